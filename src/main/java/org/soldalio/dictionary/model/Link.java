/*
 * Holds a link's target, which is matched against r_word when its texts load.
 */
package org.soldalio.dictionary.model;

public class Link {
    private final String rWord;

    public Link(String rWord) {
        this.rWord = rWord;
    }

    public String getRWord() {
        return rWord;
    }
}
