package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The sign-up result's OK, bound by its binder: the screen's onClick.
 */
class RegistrationOkClickListener extends DebouncingOnClickListener {

    private final SuccessfulRegistrationAcitivity target;

    RegistrationOkClickListener(Object binder, SuccessfulRegistrationAcitivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
