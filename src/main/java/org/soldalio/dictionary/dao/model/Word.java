/*
 * An immutable row of the words table. id is what favorites and word entries refer to, letterId
 * ties the word to a Letter, and name is what lists show and searches match.
 */
package org.soldalio.dictionary.dao.model;

public class Word {
    private final long id;
    private final long letterId;
    private final String name;
    private final String description;

    public Word(long id, long letterId, String name, String description) {
        this.id = id;
        this.letterId = letterId;
        this.name = name;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public long getLetterId() {
        return letterId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
