/*
 * A singleton over the default SharedPreferences; init must run before instance() returns anything
 * but null. selectWord toggles a key, isInFavorites tests for it, and getWordIds strips the letter
 * part for the id query.
 */
package org.soldalio.dictionary.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The favorite words, kept in SharedPreferences as "letterId:wordId". */
public class WordFavorites {

    private static final String FAVORITES = "favoriteWords";

    private static WordFavorites instance;

    private final SharedPreferences preferences;

    private WordFavorites(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new WordFavorites(context);
    }

    public static WordFavorites instance() {
        return instance;
    }

    /** Adds the word to the favorites, or takes it out when it is there. */
    public void selectWord(long letterId, long wordId) {
        // A copy is needed because the set returned by getStringSet must not be changed in place.
        // The copy is then written back whole.
        Set<String> favorites = new HashSet<>(getFavorites());
        // Letter 5 and word 5 give "5:5". If remove returns false the key was absent, so it is
        // added; a second call removes it again.
        String key = letterId + ":" + wordId;
        if (!favorites.remove(key)) {
            favorites.add(key);
        }
        preferences.edit().putStringSet(FAVORITES, favorites).apply();
    }

    public boolean isInFavorites(long letterId, long wordId) {
        return getFavorites().contains(letterId + ":" + wordId);
    }

    public List<String> getWordIds() {
        List<String> wordIds = new ArrayList<>();
        for (String key : getFavorites()) {
            // Keeps the text after the first colon, so "5:12" becomes "12".
            wordIds.add(key.substring(key.indexOf(':') + 1));
        }
        return wordIds;
    }

    private Set<String> getFavorites() {
        return preferences.getStringSet(FAVORITES, Collections.emptySet());
    }
}
