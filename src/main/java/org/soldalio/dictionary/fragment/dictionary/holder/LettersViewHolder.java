/*
 * Wraps the letter picker. It binds the container and the grid, fills the grid with letters from
 * LetterCache, and reports taps through a Listener that the owner sets. show and hide switch the
 * whole container between visible and gone.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bibel.lexikon.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.soldalio.dictionary.adapter.recycler.BaseRecyclerViewAdapter;
import org.soldalio.dictionary.adapter.recycler.LetterRecyclerViewAdapter;
import org.soldalio.dictionary.dao.model.Letter;
import org.soldalio.dictionary.service.db.dictionary.cache.LetterCache;
import org.soldalio.dictionary.util.ScreenUtil;

public class LettersViewHolder {

    @BindView(R.id.letterContainer)
    View letterContainer;
    @BindView(R.id.letterRecyclerView)
    RecyclerView letterRecyclerView;

    /**
     * Created in initLetterList; the click lambda reads models back from it by position.
     */
    private LetterRecyclerViewAdapter letterAdapter;

    /**
     * Read at click time, so it can be set after construction; taps that come before it is set are
     * ignored.
     */
    private Listener listener;

    public LettersViewHolder(View view) {
        // Binding must come first, since initLetterList and getContext both use the bound views.
        ButterKnife.bind(this, view);

        initLetterList();
    }

    private void initLetterList() {
        letterRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        // The decoration gets the medium indent and the same column count as the layout manager.
        letterRecyclerView.addItemDecoration(new BaseRecyclerViewAdapter.ActionTopSpaceDecoration(
                getContext().getResources().getDimensionPixelSize(R.dimen.indent_medium), getColumnCount()));

        letterAdapter = new LetterRecyclerViewAdapter(LetterCache.getInstance().getLetterList(),
                position -> {
                    Letter letter = letterAdapter.getModel(position);
                    // Positions that have no model, and taps with no listener set, are skipped.
                    if (letter == null || listener == null) {
                        return;
                    }
                    listener.onLetterClick(letter);
                });
        letterRecyclerView.setAdapter(letterAdapter);
        letterAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the container's context, so it is valid only after binding.
     */
    private Context getContext() {
        return letterContainer.getContext();
    }

    /**
     * The column count is shared by the grid layout manager and the spacing decoration.
     */
    private int getColumnCount() {
        return ScreenUtil.getInstance().isTablet() ? 5 : 5;
    }

    public void show() {
        letterContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        letterContainer.setVisibility(View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onLetterClick(Letter letter);
    }
}
