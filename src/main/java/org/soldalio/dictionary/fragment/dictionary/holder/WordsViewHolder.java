/*
 * Owns the word-list part of the main screen. It binds its views from the given root, sets up a
 * vertical list with a word adapter, and toggles the container. setWords swaps the list's models
 * and shows noEntriesView for an empty list.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bibel.lexikon.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.dictionary.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.dictionary.dao.model.Word;

/** Lists words, or noEntriesView when there are none, and passes taps on a word to its listener. */
public class WordsViewHolder {

    @BindView(R.id.wordsContainer)
    View wordsContainer;
    @BindView(R.id.wordRecyclerView)
    RecyclerView wordRecyclerView;
    @BindView(R.id.noEntriesView)
    View noEntriesView;

    /**
     * Created once and kept. Later word lists only replace its models, so the list and its scroll
     * view are reused.
     */
    private BaseRecyclerViewAdapter<Word> wordAdapter;

    private Listener listener;

    public WordsViewHolder(View view) {
        ButterKnife.bind(this, view);

        wordRecyclerView.setLayoutManager(new LinearLayoutManager(wordsContainer.getContext()));
        // The click lambda reads wordAdapter only when a tap happens, and by then the field is
        // assigned. It starts with an empty list, so nothing shows before the first setWords.
        wordAdapter = new BaseRecyclerViewAdapter<Word>(new ArrayList<>(), position -> {
            // Taps before a listener is set, or on a position with no model, are ignored.
            Word word = wordAdapter.getModel(position);
            if (word == null || listener == null) {
                return;
            }
            listener.onWordClick(word);
        }) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_word;
            }

            @Override
            protected void bind(View itemView, Word word) {
                ((TextView) itemView).setText(word.getName());
            }
        };
        wordRecyclerView.setAdapter(wordAdapter);
    }

    public void setWords(List<Word> words) {
        wordAdapter.setModels(words);
        // words must not be null. An empty list leaves the list blank and shows noEntriesView, and
        // any other size hides it.
        noEntriesView.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void show() {
        wordsContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        wordsContainer.setVisibility(View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onWordClick(Word word);
    }
}
