/*
 * Hosts every screen as a fragment in one container and lets the screens steer the shared toolbar
 * through NavigationHandler. On a fresh start it puts DictionaryFragment into the container. Each
 * fragment then calls setToolbarMode and bindCustomToolbar while it sets up its view.
 */
package org.soldalio.dictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import bibel.lexikon.R;

import org.soldalio.dictionary.fragment.BaseFragment;
import org.soldalio.dictionary.fragment.dictionary.DictionaryFragment;

/** The launcher: the shared toolbar over a fragment container that starts with the main dictionary screen. */
public class MainActivity extends AppCompatActivity implements BaseFragment.NavigationHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after recreation the fragment manager restores its fragments,
        // and replacing here would throw away the restored screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new DictionaryFragment())
                    .commit();
        }
    }

    @Override
    public void setToolbarMode(ToolbarMode toolbarMode) {
        View container = findViewById(R.id.fragmentContainer);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // OVERLAP passes 0 as the anchor, which drops the BELOW rule so the container starts at
        // the top, under the toolbar. NORMAL anchors it below appToolbar.
        params.addRule(RelativeLayout.BELOW, toolbarMode == ToolbarMode.OVERLAP ? 0 : R.id.appToolbar);
        container.setLayoutParams(params);
    }

    @Override
    public void bindCustomToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The navigation icon acts as the back key, so it pops the back stack, for example from a
        // word entry back to the list.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
