package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The entry form's submit button, bound by its binder: the screen's onClick.
 */
class SubmitClickListener extends DebouncingOnClickListener {

    private final SubmittedPersonalInformationActivity target;

    SubmitClickListener(Object binder, SubmittedPersonalInformationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
