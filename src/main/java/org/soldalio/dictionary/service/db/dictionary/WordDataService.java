/*
 * Builds word queries as lazy observables, each of which runs its SQL only when subscribed, on the
 * subscribing thread. All of them share one SELECT and vary only the WHERE tail, which must not be
 * empty.
 */
package org.soldalio.dictionary.service.db.dictionary;

import android.text.TextUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import org.soldalio.dictionary.dao.model.Word;
import org.soldalio.dictionary.service.db.DaoServiceFactory;

public class WordDataService {

    /** The word with that id; where no word has it, the word with that name; where neither exists, no item. */
    public static Observable<Word> getWordByIdObservable(long wordId, String wordName) {
        String id = String.valueOf(wordId);
        return Maybe.fromCallable(() -> {
            // ORDER BY id = ? DESC puts an id match (1) before a name match (0). If id 7 is absent
            // but the name exists, the row with that name is returned.
            List<Word> words = query("id = ? OR name = ? ORDER BY id = ? DESC LIMIT 1", id, wordName, id);
            // Maybe.fromCallable completes empty on null, so a missing word gives no item rather
            // than an error.
            return words.isEmpty() ? null : words.get(0);
        }).toObservable();
    }

    public static Observable<List<Word>> getWordsByLetterObservable(long letterId) {
        return Observable.fromCallable(() -> query("letter_id = ? ORDER BY name", String.valueOf(letterId)));
    }

    public static Observable<List<Word>> getWordsByNameObservable(String text) {
        // The text is wrapped in % for a contains match. Any % or _ inside the text also act as
        // LIKE wildcards.
        return Observable.fromCallable(() -> query("name LIKE ? ORDER BY name", "%" + text + "%"));
    }

    public static Observable<List<Word>> getWordsByIdsObservable(List<String> wordIds) {
        // One ? per id, so three ids give "?,?,?". No ids give "id IN ()", which matches nothing.
        String placeholders = TextUtils.join(",", Collections.nCopies(wordIds.size(), "?"));
        return Observable.fromCallable(() -> query("id IN (" + placeholders + ") ORDER BY name", wordIds.toArray(new String[0])));
    }

    private static List<Word> query(String where, String... args) {
        return DaoServiceFactory.getInstance().query("SELECT id, letter_id, name, description FROM words WHERE " + where,
                cursor -> new Word(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3)), args);
    }
}
