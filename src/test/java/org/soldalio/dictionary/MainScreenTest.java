/*
 * Drives the main screen end to end against the bundled database: start-up, the letter grid,
 * search, favorites, the menu icon and opening a word. The expected names, letters and positions
 * depend on that database's contents.
 */
package org.soldalio.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import bibel.lexikon.R;
import org.junit.Test;
import org.soldalio.dictionary.service.WordFavorites;

public class MainScreenTest extends AppTest {

    private int menuIcon() {
        // Reads which drawable resource the menu icon was last set from.
        return shadowOf(((ImageView) view(R.id.menuIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsSharedToolbarAndMainScreen() {
        start();
        assertEquals("Bibel-Lexikon", ((Toolbar) view(R.id.appToolbar)).getTitle());
        assertTrue(shown(R.id.toolbarContainer) && shown(R.id.letterRecyclerView));
    }

    @Test
    public void letterGridShowsDatabaseLetters() {
        start();
        waitFor(() -> "A".equals(itemText(R.id.letterRecyclerView, 0)) && "M".equals(itemText(R.id.letterRecyclerView, 4)));
    }

    @Test
    public void letterListsItsWordsOrNoEntries() {
        start();
        RecyclerView letters = view(R.id.letterRecyclerView);
        // A holder made outside the list has no adapter position, so its tap reports -1. The test
        // asserts that nothing opens.
        letters.getAdapter().createViewHolder(letters, 0).itemView.performClick();
        waitFor(() -> true);
        assertFalse("a tap with no model does nothing", shown(R.id.wordsContainer));
        tap(R.id.letterRecyclerView, 0, "A");
        waitFor(() -> "Altar".equals(itemText(R.id.wordRecyclerView, 1)));
        // With words loaded, the grid is hidden and the empty view is gone.
        assertFalse(shown(R.id.letterContainer) || shown(R.id.noEntriesView));
        click(R.id.menuIconContainer);
        // E is the fourth letter and, by this assertion, has no words, so the empty view shows.
        tap(R.id.letterRecyclerView, 3, "E");
        waitFor(() -> shown(R.id.noEntriesView));
    }

    @Test
    public void searchListsMatchingWordsUntilCleared() {
        start();
        search(" avi ");
        // An empty position 1 means exactly one word matched.
        waitFor(() -> "David".equals(itemText(R.id.wordRecyclerView, 0)) && itemText(R.id.wordRecyclerView, 1) == null);
        assertEquals(R.drawable.ic_arrow_back_white_24dp, menuIcon());
        click(R.id.favoritesIconContainer);
        // Favorites are empty at this point. The assertion below expects this search to leave that
        // empty list in place.
        search("avi ");
        waitFor(() -> true);
        assertTrue("a repeated search is dropped", shown(R.id.noEntriesView));
        click(R.id.customSearchCancelView);
        // Cancelling returns to the grid, and the menu icon goes back to the launcher icon.
        assertTrue(shown(R.id.letterContainer) && !shown(R.id.wordsContainer));
        assertEquals(R.mipmap.ic_launcher, menuIcon());
        search("Mose");
        // With text in the search box, the menu icon clears it.
        click(R.id.menuIconContainer);
        assertEquals("", ((TextView) view(R.id.searchAutoCompleteTextView)).getText().toString());
    }

    @Test
    public void searchKeyClosesKeyboard() {
        start();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(view(R.id.searchAutoCompleteTextView), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        ((TextView) view(R.id.searchAutoCompleteTextView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void favoritesIconListsFavoriteWords() {
        start();
        click(R.id.favoritesIconContainer);
        waitFor(() -> shown(R.id.noEntriesView));
        // Marks letter 5, word 5 as a favorite. The next tap re-reads the favorites, so the word
        // appears without a restart.
        WordFavorites.instance().selectWord(5, 5);
        click(R.id.favoritesIconContainer);
        waitFor(() -> "Mose".equals(itemText(R.id.wordRecyclerView, 0)) && !shown(R.id.noEntriesView));
    }

    @Test
    public void menuIconReturnsToLetterGrid() {
        start();
        tap(R.id.letterRecyclerView, 0, "A");
        // Waits until the word list shows before returning, so the menu tap has something to
        // leave.
        waitFor(() -> shown(R.id.wordsContainer));
        click(R.id.menuIconContainer);
        assertTrue(shown(R.id.letterContainer) && !shown(R.id.wordsContainer));
    }

    @Test
    public void tapOnWordOpensItsEntry() {
        start();
        tap(R.id.letterRecyclerView, 0, "A");
        tap(R.id.wordRecyclerView, 0, "Abraham");
        waitFor(() -> shown(R.id.descriptionTextView));
        // Checks the exact arguments that DictionaryFragment put on the opened screen.
        assertEquals("Bundle[{wordId=1, wordName=Abraham}]", activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getArguments().toString());
    }
}
