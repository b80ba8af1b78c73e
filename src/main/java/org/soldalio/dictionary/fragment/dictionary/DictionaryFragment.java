/*
 * Switches the main screen between the letter grid and a word list, and reacts to the toolbar, the
 * grid and the list through their listeners. Each word list loads off the main thread and is shown
 * when it arrives. wordsLoad keeps at most one load live, so a stale result cannot overwrite a
 * newer choice. Tapping a word replaces this screen with a WordDictionaryFragment on the back
 * stack.
 */
package org.soldalio.dictionary.fragment.dictionary;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import bibel.lexikon.R;

import io.reactivex.Observable;
import io.reactivex.disposables.SerialDisposable;

import java.util.List;

import org.soldalio.dictionary.dao.model.Letter;
import org.soldalio.dictionary.dao.model.Word;
import org.soldalio.dictionary.fragment.BaseFragment;
import org.soldalio.dictionary.fragment.dictionary.holder.LettersViewHolder;
import org.soldalio.dictionary.fragment.dictionary.holder.MainDictionaryToolbarHolder;
import org.soldalio.dictionary.fragment.dictionary.holder.WordsViewHolder;
import org.soldalio.dictionary.service.WordFavorites;
import org.soldalio.dictionary.service.db.dictionary.WordDataService;
import org.soldalio.dictionary.util.RxUtil;

/**
 * The main screen: the search toolbar over the letter grid, or over the words of a letter, a search or the
 * favorites. A tap on a word opens its entry.
 */
public class DictionaryFragment extends BaseFragment implements MainDictionaryToolbarHolder.Listener,
        LettersViewHolder.Listener, WordsViewHolder.Listener {

    private LettersViewHolder lettersViewHolder;
    private WordsViewHolder wordsViewHolder;
    /** The words being loaded; a new load or the letter grid drops the one before. */
    private SerialDisposable wordsLoad;

    /**
     * Runs from onViewCreated after the views are bound, so getView() is set. wordsLoad goes into
     * the base disposables, so a pending load is dropped when the view is destroyed.
     */
    @Override
    protected void initActions() {
        lettersViewHolder = new LettersViewHolder(getView());
        lettersViewHolder.setListener(this);
        wordsViewHolder = new WordsViewHolder(getView());
        wordsViewHolder.setListener(this);
        wordsLoad = new SerialDisposable();
        addDisposable(wordsLoad);
        // The toolbar holder is not kept; its listener is all that ties it to this screen.
        new MainDictionaryToolbarHolder(getView()).setListener(this);
    }

    @Override
    public void onLetterClick(Letter letter) {
        showWords(WordDataService.getWordsByLetterObservable(letter.getId()));
    }

    @Override
    public void onSearchChange(String text) {
        // Clearing the search returns to the letter grid and drops any pending word load.
        if (text.isEmpty()) {
            showLetters();
        } else {
            showWords(WordDataService.getWordsByNameObservable(text));
        }
    }

    @Override
    public void onFavoritesClick() {
        // The favorite ids are read at tap time, so the list reflects changes made since the last
        // tap. With no favorites the query matches nothing and noEntriesView shows.
        showWords(WordDataService.getWordsByIdsObservable(WordFavorites.instance().getWordIds()));
    }

    @Override
    public void onMenuClick() {
        showLetters();
    }

    @Override
    public void onEditorActionSearch() {
        // Only hides the keyboard; the search text and the current list stay.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onWordClick(Word word) {
        // The word's name and id travel under these two keys, which the opened entry screen
        // receives as its arguments.
        Bundle arguments = new Bundle();
        arguments.putString("wordName", word.getName());
        arguments.putLong("wordId", word.getId());
        WordDictionaryFragment wordDictionaryFragment = new WordDictionaryFragment();
        wordDictionaryFragment.setArguments(arguments);
        // Replaces this fragment inside its own container and adds the change to the back stack,
        // so back or the toolbar arrow returns here.
        getFragmentManager().beginTransaction()
                .replace(getId(), wordDictionaryFragment)
                .addToBackStack(null)
                .commit();
    }

    private void showWords(Observable<List<Word>> words) {
        // set disposes the previous load first, so only the latest of rapid taps or keystrokes can
        // update the lists. The grid is hidden only once words arrive, so it stays visible while a
        // load runs.
        wordsLoad.set(words.compose(RxUtil.applyNetSchedulers()).subscribe(wordList -> {
            lettersViewHolder.hide();
            wordsViewHolder.setWords(wordList);
            wordsViewHolder.show();
        }));
    }

    private void showLetters() {
        // Disposing the pending load stops a late result from hiding the grid again.
        wordsLoad.set(null);
        wordsViewHolder.hide();
        lettersViewHolder.show();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_dictionary;
    }
}
