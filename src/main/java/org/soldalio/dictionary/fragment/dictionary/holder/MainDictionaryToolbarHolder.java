/*
 * Extends the search toolbar with a favorites button. It also shows a launcher icon that turns
 * into a back arrow while a query is typed, and switches the field between the hint text size and
 * the query text size. Its prepareCustomToolbar runs inside the base constructor, and the base
 * setup finishes before the favorites button is wired. Search changes update the icon before they
 * reach the listener.
 */
package org.soldalio.dictionary.fragment.dictionary.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import bibel.lexikon.R;

import butterknife.BindView;

import org.soldalio.dictionary.util.ColorUtil;

public class MainDictionaryToolbarHolder extends SearchDictionaryToolbarHolder {
    @BindView(R.id.favoritesIcon)
    ImageView favoritesIcon;
    @BindView(R.id.favoritesIconContainer)
    View favoritesIconContainer;

    /**
     * Kept alongside the base class's listener so that favorites clicks can be routed; setListener
     * fills both.
     */
    private Listener listener;
    /**
     * Assigned in prepareCustomToolbar, which runs during the superclass constructor and before
     * this class's field initializers, so an initializer here would overwrite the value.
     */
    private float searchHintTextSize;

    public MainDictionaryToolbarHolder(View view) {
        super(view);
    }

    @Override
    protected void prepareCustomToolbar() {
        super.prepareCustomToolbar();

        searchHintTextSize = getDimenPixelSize(R.dimen.dictionary_search_hint_text_size);

        ColorUtil.getInstance().setIconColorState(favoritesIcon);

        favoritesIconContainer.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }
            listener.onFavoritesClick();
        });

        // The base subscription already emitted the empty text before the hint size was read, so
        // this call sets the icon and the size again now that the hint size is in place.
        updateMenuIcon("");
    }

    @Override
    protected void onSearchChange(String text) {
        updateMenuIcon(text);
        if (this.listener == null) {
            return;
        }
        listener.onSearchChange(text);
    }

    /**
     * Empty text gives the launcher icon and the hint size; any other text gives the back arrow
     * and the regular search size.
     */
    private void updateMenuIcon(String text) {
        if (text.length() == 0) {
            menuIcon.setImageResource(R.mipmap.ic_launcher);
            searchAutoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchHintTextSize);
        } else {
            menuIcon.setImageResource(R.drawable.ic_arrow_back_white_24dp);
            searchAutoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize);
        }
    }

    /**
     * Stores the listener in both classes so that the base search callbacks and the favorites
     * clicks reach it.
     */
    public void setListener(Listener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    public interface Listener extends SearchDictionaryToolbarHolder.Listener {
        void onFavoritesClick();
    }
}
