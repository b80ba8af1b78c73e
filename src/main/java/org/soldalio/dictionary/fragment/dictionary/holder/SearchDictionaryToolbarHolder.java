/*
 * Drives a custom search toolbar. After binding, prepareCustomToolbar sizes and tints the views,
 * then wires trimmed, deduplicated text changes, the cancel and menu buttons, and the keyboard
 * search action to a Listener. Subclasses can override prepareCustomToolbar, onSearchChange and
 * getToolBarBackgroundResource. prepareCustomToolbar runs from this constructor, before any
 * subclass field initializers. lastSearch holds the last text passed on, which keeps repeated
 * values from reaching the listener.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import bibel.lexikon.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;

import org.soldalio.dictionary.util.ColorUtil;

public class SearchDictionaryToolbarHolder {
    @BindView(R.id.toolbarContainer)
    View toolbarContainer;
    @BindView(R.id.menuIconContainer)
    View menuIconContainer;
    @BindView(R.id.menuIcon)
    ImageView menuIcon;
    @BindView(R.id.searchAutoCompleteTextView)
    AutoCompleteTextView searchAutoCompleteTextView;
    @BindView(R.id.customSearchCancelView)
    ImageView customSearchCancelView;
    @BindView(R.id.customSearchIconView)
    ImageView customSearchIconView;
    @BindView(R.id.divider)
    View divider;

    /**
     * Pixel size used for typed queries, read in prepareCustomToolbar; subclasses use it when they
     * switch sizes.
     */
    protected float searchTextSize;

    private Listener listener;
    /**
     * Null at first, so the first emission passes the filter even when the text is empty.
     */
    private String lastSearch;

    public SearchDictionaryToolbarHolder(View view) {
        ButterKnife.bind(this, view);
        prepareCustomToolbar();
    }

    protected void prepareCustomToolbar() {
        searchTextSize = getDimenPixelSize(R.dimen.dictionary_search_text_size);

        toolbarContainer.setBackgroundResource(getToolBarBackgroundResource());

        ColorUtil.getInstance().setIconColorState(customSearchCancelView);
        ColorUtil.getInstance().setIconColorState(customSearchIconView);
        ColorUtil.getInstance().setIconColorStateBg(divider);

        // RxBinding emits the current text on subscribe, so onSearchChange runs once during
        // construction. Trimming comes before the comparison, so going from "abc" to "abc " is not
        // reported.
        RxTextView.textChanges(searchAutoCompleteTextView)
                .map(CharSequence::toString)
                .map(String::trim)
                .filter(text -> !text.equals(lastSearch))
                .subscribe(text -> {
                    lastSearch = text;
                    onSearchChange(text);
                });

        customSearchCancelView.setOnClickListener((view) -> clearSearchText());

        menuIconContainer.setOnClickListener((view) -> {
            // When a query is present, the menu button clears it instead of calling onMenuClick.
            if (!getSearchText().isEmpty()) {
                clearSearchText();
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onMenuClick();
        });

        searchAutoCompleteTextView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the search action is consumed; any other action returns false and gets the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onEditorActionSearch();
                return true;
            }
            return false;
        });

        menuIcon.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        searchAutoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize);
    }

    private void onEditorActionSearch() {
        if (listener == null) {
            return;
        }
        listener.onEditorActionSearch();
    }

    public String getSearchText() {
        return searchAutoCompleteTextView.getText().toString().trim();
    }

    /**
     * Checks the raw text, so input made only of spaces, such as "  ", is still cleared even
     * though getSearchText reports it as empty.
     */
    public void clearSearchText() {
        if (searchAutoCompleteTextView.getText().toString().isEmpty()) {
            return;
        }
        setSearchText("");
    }

    /**
     * Setting the text fires the change stream, and the cursor is then moved to the end.
     */
    public void setSearchText(String text) {
        searchAutoCompleteTextView.setText(text);
        searchAutoCompleteTextView.setSelection(searchAutoCompleteTextView.getText().length());
    }

    /**
     * Resolves the size through toolbarContainer's context, so the views must already be bound.
     */
    protected int getDimenPixelSize(int res) {
        return toolbarContainer.getContext().getResources().getDimensionPixelSize(res);
    }

    /**
     * MainDictionaryToolbarHolder overrides this without calling it, and forwards through its own
     * listener field instead.
     */
    protected void onSearchChange(String text) {
        if (listener == null) {
            return;
        }
        listener.onSearchChange(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected int getToolBarBackgroundResource() {
        return R.drawable.toolbar_background;
    }

    public interface Listener {
        void onEditorActionSearch();
        void onMenuClick();
        void onSearchChange(String text);
    }
}
