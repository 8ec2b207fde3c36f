package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The pace setup's start button, bound by its binder: the screen's onStartRunClick.
 */
class StartRunClickListeners extends DebouncingOnClickListener {

    private final SetupPaceActivity target;

    StartRunClickListeners(Object binder, SetupPaceActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onStartRunClick(v);
    }
}
