/*
 * Loads the letters once, in name order, on the first request and keeps them for the life of the
 * process. The method is synchronized, so concurrent first calls run only one query.
 */
package org.soldalio.dictionary.service.db.dictionary.cache;

import java.util.List;

import org.soldalio.dictionary.dao.model.Letter;
import org.soldalio.dictionary.service.db.DaoServiceFactory;

public class LetterCache {

    private static final LetterCache instance = new LetterCache();

    private List<Letter> letterList;

    public static LetterCache getInstance() {
        return instance;
    }

    public synchronized List<Letter> getLetterList() {
        if (letterList == null) {
            letterList = DaoServiceFactory.getInstance().query("SELECT id, name FROM letters ORDER BY name",
                    cursor -> new Letter(cursor.getLong(0), cursor.getString(1)));
        }
        return letterList;
    }
}
