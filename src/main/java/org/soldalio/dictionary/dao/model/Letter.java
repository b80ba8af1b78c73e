/*
 * An immutable row of the letters table: the id that words refer to as their letter id, and the
 * name that is shown.
 */
package org.soldalio.dictionary.dao.model;

public class Letter {
    private final long id;
    private final String name;

    public Letter(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
