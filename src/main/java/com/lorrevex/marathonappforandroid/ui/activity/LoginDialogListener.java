/*
 * Handles both buttons of the registration screen's "already registered" dialog.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;

/**
 * The registration's "already registered" dialog: log in now opens the login screen instead.
 */
class LoginDialogListener implements ConfirmDialog.OnConfirmListener {

    private final RegisterActivity activity;
    private final ConfirmDialog dialog;

    LoginDialogListener(RegisterActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // Cancel only closes the dialog, and the registration screen stays open.
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The registration screen finishes right after the login screen starts, so going back from
        // login does not return to it.
        Navigator.toLogin(activity);
        activity.finish();
    }
}
