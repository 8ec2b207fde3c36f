/*
 * Fills the time picker dialog's picker field from the dialog's own view tree, sends taps on its
 * confirm button to a listener that holds the dialog, and drops the picker reference on unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class SetupPaceActivity$TimePickerDialog$$ViewBinder<T extends SetupPaceActivity.TimePickerDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.time_picker, "field 'mTimePicker'");
        // This fails with the quoted description if the view at this id is missing or is not the
        // picker type.
        target.mTimePicker = finder.castView(view, R.id.time_picker, "field 'mTimePicker'");

        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
        view.setOnClickListener(new TargetTimeConfirmClickListener(this, target));
    }

    @Override
    public void unbind(T target) {

        target.mTimePicker = null;
    }
}
