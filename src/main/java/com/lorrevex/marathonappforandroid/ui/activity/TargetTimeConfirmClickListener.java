package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The target time picker's confirm button, bound by its binder: the dialog's onConfirmClick.
 */
class TargetTimeConfirmClickListener extends DebouncingOnClickListener {

    private final SetupPaceActivity.TimePickerDialog target;

    TargetTimeConfirmClickListener(Object binder, SetupPaceActivity.TimePickerDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onConfirmClick(v);
    }
}
