/*
 * Connects the three buttons of the finish-confirmation dialog to its confirm, delete and cancel
 * handlers, each behind a debouncing click listener that passes the tapped view along; no fields
 * are assigned.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrevex.marathonappforandroid.R;

public class RunningActivity$ConfirmFinishDialog$$ViewBinder<T extends RunningActivity.ConfirmFinishDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the dialog's content view, or findRequiredView throws naming the
        // handler it was meant for.
        view = finder.findRequiredView(source, R.id.btn_confirm_finish, "method 'onConfirmFinishClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onConfirmFinishClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete_data, "method 'onDeleteDataClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDeleteDataClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    /**
     * Nothing was stored on the target, so there is nothing to clear; the listeners stay on the
     * dialog's views.
     */
    @Override public void unbind(T target) {
    }
}
