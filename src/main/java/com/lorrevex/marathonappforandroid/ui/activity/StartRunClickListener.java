package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The pace setup's start button, bound by its binder: the screen's onStartRunClick.
 */
class StartRunClickListener extends DebouncingOnClickListener {

    private final SetupPaceActivity target;

    StartRunClickListener(Object binder, SetupPaceActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onStartRunClick(v);
    }
}
