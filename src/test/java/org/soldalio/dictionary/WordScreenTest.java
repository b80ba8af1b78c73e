/*
 * Tests the word detail screen under Robolectric: title and description, toolbar switching, the
 * lookup fallback, favorites, copy, share, zoom steps, in-text links and full-screen ads. Most
 * tests open a word through base-class helpers, act on its views, then check the UI, stored
 * settings, the clipboard, started intents or the stub ad's static show counter.
 */
package org.soldalio.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import bibel.lexikon.R;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.soldalio.dictionary.service.WordFavorites;
import org.soldalio.dictionary.service.db.dictionary.WordDataService;
import org.soldalio.dictionary.util.Settings;

public class WordScreenTest extends AppTest {

    /**
     * Expected plain Mose description with its trailing blank line; both the copy and share tests
     * compare against it, so the text they send must keep those two newlines.
     */
    private static final String MOSE = "Mose führte Israel aus Ägypten.\n\n";

    private TextView description() {
        return view(R.id.descriptionTextView);
    }

    /**
     * Compares the drawable's source resource id through its Robolectric shadow, so the star state
     * is checked by icon id rather than by pixels.
     */
    private int star() {
        return shadowOf(((ImageView) view(R.id.favoriteImageView)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the fragment container's BELOW rule; 0 means the container is not anchored under any
     * view.
     */
    private int containerBelow() {
        return ((RelativeLayout.LayoutParams) view(R.id.fragmentContainer).getLayoutParams()).getRules()[RelativeLayout.BELOW];
    }

    @Test
    public void wordIsShownOverSharedToolbarUntilBack() {
        openWord("Abraham");
        assertEquals("Abraham", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Abraham, Stammvater Israels, zog von Ur nach Kanaan.\n\n", description().getText().toString());
        // While a word is open, the app toolbar and its shadow stay hidden and the content fills
        // from the top.
        assertFalse(shown(R.id.appToolbar) || shown(R.id.toolbarShadow));
        assertEquals(0, containerBelow());
        Toolbar toolbar = view(R.id.toolbar);
        // Clicks the toolbar's first child, then expects the toolbar container, app toolbar and
        // shadow to return, with the container anchored below appToolbar again.
        toolbar.getChildAt(0).performClick();
        waitFor(() -> shown(R.id.toolbarContainer));
        assertTrue(shown(R.id.appToolbar) && shown(R.id.toolbarShadow));
        assertEquals(R.id.appToolbar, containerBelow());
    }

    @Test
    public void wordLookupFallsBackToNameAndOtherwiseCompletesEmpty() {
        start();
        // Id 99 yields David by name, while id 1 yields Abraham despite the name David, so a
        // matching id wins over the name.
        assertEquals("David", WordDataService.getWordByIdObservable(99, "David").blockingFirst().getName());
        assertEquals("Abraham", WordDataService.getWordByIdObservable(1, "David").blockingFirst().getName());
        WordDataService.getWordByIdObservable(0, "Noah").test().assertNoValues().assertComplete();
    }

    @Test
    public void favoriteTogglesAndSurvivesRestart() {
        openWord("Mose");
        assertEquals(R.drawable.ic_star_border_24dp, star());
        click(R.id.favoriteWordView);
        assertEquals(R.drawable.ic_star_24dp, star());
        // Re-initialising favorites from the activity stands for a restart; the stored favorite
        // must still be found.
        WordFavorites.init(activity);
        assertTrue(WordFavorites.instance().isInFavorites(5, 5));
        click(R.id.favoriteWordView);
        assertEquals(R.drawable.ic_star_border_24dp, star());
    }

    @Test
    public void copyPutsPlainDescriptionOnClipboard() {
        openWord("Mose");
        click(R.id.copyWordView);
        assertEquals(MOSE, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Text kopiert", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsPlainDescription() {
        openWord("Mose");
        click(R.id.shareWordView);
        // The started intent carries the send intent in its EXTRA_INTENT extra, so the test
        // unwraps it first.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MOSE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void zoomStepsAndKeepsItsEnds() {
        openWord("Mose");
        float normal = description().getTextSize();
        click(R.id.zoomOnWordView);
        click(R.id.zoomOnWordView);
        assertEquals(Settings.ZoomSize.LARGE, Settings.instance().getWordZoomSize());
        assertTrue(description().getTextSize() > normal);
        // Three zoom-out clicks from LARGE must settle on SMALL, so the level stops at its end
        // instead of wrapping.
        for (int i = 0; i < 3; i++) {
            click(R.id.zoomOffWordView);
        }
        assertEquals(Settings.ZoomSize.SMALL, Settings.instance().getWordZoomSize());
        assertTrue(description().getTextSize() < normal);
    }

    @Test
    public void linkShowsItsTextsInDialog() {
        openWord("David");
        Spanned text = (Spanned) description().getText();
        // Fires the first ClickableSpan in David's description directly and expects a dialog
        // titled with the linked word.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bethlehem", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Bethlehem: Brothaus, Stadt in Juda.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void adIsShownOnceLoadedUnlessSettingIsOff() {
        // The stub's show count is static and shared across tests, so this test measures from a
        // baseline.
        int shown = InterstitialAd.getShownCount();
        openWord("Mose");
        waitFor(() -> InterstitialAd.getShownCount() == shown + 1);
        // commit writes synchronously, so the setting is off before the word is reopened.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("showFullScreenAds", false).commit();
        activity.onBackPressed();
        tap(R.id.wordRecyclerView, 0, "Mose");
        waitFor(() -> shown(R.id.descriptionTextView));
        // One more wait gives ad callbacks posted to the main looper a chance to run before the
        // count is checked as unchanged.
        waitFor(() -> true);
        assertEquals(shown + 1, InterstitialAd.getShownCount());
    }
}
