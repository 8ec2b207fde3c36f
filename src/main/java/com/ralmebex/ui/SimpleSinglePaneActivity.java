/*
 * Hosts one fragment from createFragment in the root_container of getLayoutResId, passing it the
 * intent's data URI and extras as arguments, and titles the screen from Intent.EXTRA_TITLE when
 * present.
 */
package com.ralmebex.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.ralmebex.R;

public abstract class SimpleSinglePaneActivity extends BaseActivity {

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        if (getIntent().hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        }

        // Re-applies the title; without EXTRA_TITLE the current title stays.
        CharSequence title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        setTitle(title == null ? getTitle() : title);

        // On a fresh start the fragment is added; after recreation the fragment manager restores
        // it, so it is looked up by the same tag rather than added twice.
        if (savedInstanceState == null) {
            fragment = createFragment();
            fragment.setArguments(extractArguments(getIntent()));
            getSupportFragmentManager().beginTransaction().add(R.id.root_container, fragment, "single_pane").commit();
        } else
            fragment = getSupportFragmentManager().findFragmentByTag("single_pane");
    }

    /**
     * A replacement layout must contain root_container.
     */
    protected int getLayoutResId() {
        return R.layout.activity_singlepane_empty;
    }

    protected abstract Fragment createFragment();
}
