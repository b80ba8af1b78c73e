/*
 * Shows one dictionary entry in a screen with its own toolbar. The word is loaded by the id in the
 * fragment arguments and its HTML description is rendered into a marker text view. Toolbar actions
 * toggle a favorite, copy or share the description, and step the text size. initToolbar hides the
 * inherited toolbar so that initActions can bind the layout's own toolbar in its place. The loaded
 * word is kept in a field that the favorite actions read, so they do nothing until onWordLoad has
 * run. Tapping a link in the description loads its texts into a dialog, and a full-screen ad may
 * be requested and shown as soon as it loads.
 */
package org.soldalio.dictionary.fragment.dictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bibel.lexikon.R;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.soldalio.dictionary.dao.model.Text;
import org.soldalio.dictionary.dao.model.Word;
import org.soldalio.dictionary.dialog.DictionaryDialog;
import org.soldalio.dictionary.fragment.BaseFragment;
import org.soldalio.dictionary.model.Link;
import org.soldalio.dictionary.service.WordFavorites;
import org.soldalio.dictionary.service.db.DaoServiceFactory;
import org.soldalio.dictionary.service.db.dictionary.TextDBService;
import org.soldalio.dictionary.service.db.dictionary.WordDataService;
import org.soldalio.dictionary.util.AppUtil;
import org.soldalio.dictionary.util.ColorUtil;
import org.soldalio.dictionary.util.RxUtil;
import org.soldalio.dictionary.util.Settings;
import org.soldalio.dictionary.view.MarkerSpanTextView;

public class WordDictionaryFragment extends BaseFragment {

    @BindView(R.id.favoriteImageView)
    ImageView favoriteImageView;
    @BindView(R.id.favoriteWordView)
    View favoriteView;
    @BindView(R.id.copyWordView)
    View copyView;
    @BindView(R.id.shareWordView)
    View shareView;
    @BindView(R.id.zoomOnWordView)
    View zoomOnView;
    @BindView(R.id.zoomOffWordView)
    View zoomOffView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.descriptionTextView)
    MarkerSpanTextView descriptionTextView;

    /**
     * Set only by onWordLoad, and only with a non-null word. It is null until then, which makes
     * changeFavorite and updateFavoriteIcon return early.
     */
    private Word word;
    /**
     * Shared settings, read for the ad switch and for the stored zoom size that zoomChange
     * updates.
     */
    private Settings settings = Settings.instance();
    /**
     * Created only when initInterstitialAd passes its checks; otherwise it stays null and
     * showInterstitialAd returns early.
     */
    private InterstitialAd interstitialAd;

    /**
     * Hides the inherited toolbar and puts the navigation handler in overlap mode, because this
     * screen uses the toolbar from its own layout, which initActions binds.
     */
    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        setToolbarShadowVisibility(false);
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initActions() {
        // Ad setup runs first and returns at once when ads are off or there is no network.
        initInterstitialAd();

        prepareToolbar(toolbar);
        mNavigationHandler.bindCustomToolbar(toolbar);

        // Click listeners are attached before the arguments check, so the buttons exist even with
        // no arguments, but the favorite button stays inert without a loaded word.
        favoriteView.setOnClickListener((view) -> changeFavorite());
        copyView.setOnClickListener((view) -> copy());
        shareView.setOnClickListener((view) -> share());

        zoomOnView.setOnClickListener((view) -> zoomChange(true));
        zoomOffView.setOnClickListener((view) -> zoomChange(false));

        // Without arguments no word is requested, so word stays null and the description stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        String wordName = getArguments().getString("wordName", "");

        // The name from the arguments is shown while loading; onWordLoad replaces it with the
        // loaded word's name drawn in white.
        toolbar.setTitle(wordName);

        long wordId = getArguments().getLong("wordId", 0);

        // The lookup receives both the id and the name. Its result arrives through RxUtil's
        // schedulers, and the subscription is registered with addDisposable.
        addDisposable(WordDataService.getWordByIdObservable(wordId, wordName)
                .compose(RxUtil.applyNetSchedulers())
                .subscribe(this::onWordLoad));
    }

    /**
     * A null result is ignored, leaving the argument title and no description on screen.
     */
    private void onWordLoad(Word word) {
        if (word == null) {
            return;
        }

        this.word = word;

        Spannable wordSpannable = new SpannableString(word.getName());
        // The span runs from 0 to the name's length, so the whole title is drawn white.
        wordSpannable.setSpan(new ForegroundColorSpan(Color.WHITE),
                0, wordSpannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        toolbar.setTitle(wordSpannable);

        // Html.fromHtml turns the description markup into styled text, and link taps in it are
        // routed to onLinkClick.
        descriptionTextView.setText(new SpannableString(Html.fromHtml(word.getDescription())));
        descriptionTextView.setSimpleListener(this::onLinkClick);

        // Applies the stored size so that the description opens at the level last chosen through
        // zoomChange.
        setZoomSize(settings.getWordZoomSize());

        updateFavoriteIcon();
    }

    /**
     * Requests a full-screen ad only when the setting allows it and the network is available; the
     * listener shows the ad as soon as it has loaded.
     */
    private void initInterstitialAd() {
        if (!settings.isShowFullScreenAds() || !AppUtil.isNetworkAvailable(getActivity())) {
            return;
        }

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }

    /**
     * Checks the setting again at show time and ignores an ad that is missing or not yet loaded.
     */
    private void showInterstitialAd() {
        if (!settings.isShowFullScreenAds() || interstitialAd == null) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Passes the word's letter id and id to WordFavorites.selectWord, then reads the favorite
     * state again to redraw the star, so the icon follows whatever selectWord did.
     */
    private void changeFavorite() {
        if (word == null) {
            return;
        }
        WordFavorites.instance().selectWord(word.getLetterId(), word.getId());
        updateFavoriteIcon();
    }

    private void updateFavoriteIcon() {
        if (word == null) {
            return;
        }

        // Favorites are keyed by letter id and word id together.
        boolean wordInFavorite = WordFavorites.instance().isInFavorites(word.getLetterId(), word.getId());

        favoriteImageView.setImageResource(wordInFavorite ? R.drawable.ic_star_24dp : R.drawable.ic_star_border_24dp);
        // The white tint is applied again after each image change.
        ColorUtil.getInstance().setIconColorState(favoriteImageView, R.color.white);
    }

    /**
     * Copies the description as plain text, without spans, to the clipboard. With no activity or
     * no clipboard service it returns without a toast, while any exception shows the error toast.
     */
    private void copy() {
        if (getActivity() == null) {
            return;
        }
        try {
            String content = descriptionTextView.getText().toString();

            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return;
            }
            ClipData clip = ClipData.newPlainText("text", content);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(getContext(), getString(R.string.dictionary_copy_success), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.dictionary_copy_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the description as plain text through a system chooser titled with the share string.
     */
    private void share() {
        if (getActivity() == null) {
            return;
        }
        String content = descriptionTextView.getText().toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.dictionary_share_text)));
    }

    /**
     * Steps the size one level up or down, clamped at both ends. NORMAL with up gives LARGE. LARGE
     * with up gives LARGE again, which equals the current size, so the method returns without
     * touching the view or the settings.
     */
    private void zoomChange(boolean up) {
        Settings.ZoomSize oldZoomSize = settings.getWordZoomSize();
        Settings.ZoomSize newZoomSize = null;
        switch (oldZoomSize) {
            case SMALL:
                newZoomSize = up ? Settings.ZoomSize.NORMAL : Settings.ZoomSize.SMALL;
                break;
            case NORMAL:
                newZoomSize = up ? Settings.ZoomSize.LARGE : Settings.ZoomSize.SMALL;
                break;
            case LARGE:
                newZoomSize = up ? Settings.ZoomSize.LARGE : Settings.ZoomSize.NORMAL;
                break;
        }
        if (newZoomSize == settings.getWordZoomSize()) {
            return;
        }
        setZoomSize(newZoomSize);
        settings.setWordZoomSize(newZoomSize);
    }

    /**
     * Maps each size to a platform text appearance; any value not listed falls through default to
     * the medium appearance.
     */
    private void setZoomSize(Settings.ZoomSize zoomSize) {
        int zoomTextAppearance;
        switch (zoomSize) {
            default:
            case NORMAL:
                zoomTextAppearance = android.R.style.TextAppearance_Medium;
                break;
            case LARGE:
                zoomTextAppearance = android.R.style.TextAppearance_Large;
                break;
            case SMALL:
                zoomTextAppearance = android.R.style.TextAppearance_Small;
                break;
        }
        descriptionTextView.setTextAppearance(getActivity(), zoomTextAppearance);
        // setTextAppearance also takes the text color from the style, so the content color is
        // reapplied after it.
        ColorUtil.getInstance().setTextColor(descriptionTextView, R.color.content_button_text);
    }

    /**
     * Loads the text models the link points to through TextDBService and opens them in a dialog
     * titled with the link's getRWord value. The subscription is registered with addDisposable.
     */
    private void onLinkClick(Link link) {
        TextDBService textDBService = DaoServiceFactory.getInstance().getService(TextDBService.class);
        addDisposable(textDBService.loadTextModels(link)
                .compose(RxUtil.applyNetSchedulers())
                .subscribe(texts -> showDictionaryDialog(link.getRWord(), texts)));
    }

    private void showDictionaryDialog(String word, List<Text> texts) {
        DictionaryDialog.show(getContext(), word, texts);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_word_dictionary;
    }
}
