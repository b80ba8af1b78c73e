/*
 * Base for Robolectric tests of the whole app. start launches MainActivity through the package's
 * launcher intent, and the helpers find, click and read views by id. Loads finish on the io pool,
 * so waitFor polls the main looper until a condition holds. The database is closed after each
 * test.
 */
package org.soldalio.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import bibel.lexikon.R;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.soldalio.dictionary.service.db.DaoServiceFactory;

/** Starts the app from the launcher intent, as Android does, and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainActivity activity;

    @After
    public void closeDatabase() {
        // Runs after each test and closes the database opened through that test's factory.
        DaoServiceFactory.getInstance().getDatabase().close();
    }

    protected void start() {
        Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bibel.lexikon");
        // Fails if the manifest's launcher activity is not MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Runs the main looper, where the Schedulers.io() work lands, for 100 ms and until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // Each round parks 10 ms and then advances the looper 20 ms. After 500 rounds, about 5 s,
        // the final assert fails. Because the first 10 rounds always run, waitFor(() -> true) acts
        // as a plain settle delay.
        for (int i = 0; i < 500 && (i < 10 || !condition.getAsBoolean()); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
    }

    protected boolean shown(int id) {
        // False, not a crash, when the id is not in the current layout, for example after the
        // screen changed.
        return view(id) != null && view(id).isShown();
    }

    protected String itemText(int listId, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) view(listId)).findViewHolderForAdapterPosition(position);
        // null when no holder is bound at that position, for example past the end of a list.
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    protected void tap(int listId, int position, String text) {
        // Waits for the row to show the expected text, so the tap never lands on a stale row.
        waitFor(() -> shown(listId) && text.equals(itemText(listId, position)));
        ((RecyclerView) view(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected void search(String text) {
        ((TextView) view(R.id.searchAutoCompleteTextView)).setText(text);
    }

    protected void openWord(String name) {
        start();
        search(name);
        // The searched name must be the first match in sort order, since position 0 is tapped.
        tap(R.id.wordRecyclerView, 0, name);
        waitFor(() -> shown(R.id.descriptionTextView) && ((TextView) view(R.id.descriptionTextView)).length() > 0);
    }
}
