package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by PasswordForgetActivity's binder, handed to the screen's onClick(v).
 */
class RetrieveButtonClickListener extends DebouncingOnClickListener {

    private final PasswordForgetActivity target;

    RetrieveButtonClickListener(Object binder, PasswordForgetActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
