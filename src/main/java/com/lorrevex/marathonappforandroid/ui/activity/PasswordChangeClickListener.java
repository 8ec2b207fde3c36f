package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by PasswordChangeActivity's binder, handed to the screen's onClick().
 */
class PasswordChangeClickListener extends DebouncingOnClickListener {

    private final PasswordChangeActivity target;

    PasswordChangeClickListener(Object binder, PasswordChangeActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
