package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by PasswordSetNewActivity's binder, handed to the screen's onClick(v).
 */
class SetPasswordClickListener extends DebouncingOnClickListener {

    private final PasswordSetNewActivity target;

    SetPasswordClickListener(Object binder, PasswordSetNewActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
