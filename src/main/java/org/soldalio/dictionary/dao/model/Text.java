/*
 * The content of one row of the texts table, as loaded for a link.
 */
package org.soldalio.dictionary.dao.model;

public class Text {
    private final String content;

    public Text(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
