/*
 * Shows each letter's name in an item_letter view, whose root must be a TextView because bind
 * casts it to one. Taps go to the listener by position.
 */
package org.soldalio.dictionary.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import bibel.lexikon.R;

import java.util.List;

import org.soldalio.dictionary.dao.model.Letter;

public class LetterRecyclerViewAdapter extends BaseRecyclerViewAdapter<Letter> {

    public LetterRecyclerViewAdapter(List<Letter> letters, OnItemClickListener listener) {
        super(letters, listener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_letter;
    }

    @Override
    protected void bind(View itemView, Letter letter) {
        ((TextView) itemView).setText(letter.getName());
    }
}
