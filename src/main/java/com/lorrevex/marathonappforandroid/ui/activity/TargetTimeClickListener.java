package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The pace setup's target time row, bound by its binder: the screen's onTimeClick.
 */
class TargetTimeClickListener extends DebouncingOnClickListener {

    private final SetupPaceActivity target;

    TargetTimeClickListener(Object binder, SetupPaceActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onTimeClick(v);
    }
}
