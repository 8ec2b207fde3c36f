package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click bound by PasswordForgetActivity's binder, handed to the screen's onClick(v).
 */
class RetrieveCodeClickListener extends DebouncingOnClickListener {

    private final PasswordForgetActivity target;

    RetrieveCodeClickListener(Object binder, PasswordForgetActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
