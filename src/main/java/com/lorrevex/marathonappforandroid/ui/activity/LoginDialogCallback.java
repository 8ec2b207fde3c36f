package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;

/**
 * The wrong-password dialog of the old login: type again clears the password, the other button
 * opens the password recovery.
 */
class LoginDialogCallback implements ConfirmDialog.OnConfirmListener {

    private final LoginActivity activity;
    private final ConfirmDialog dialog;

    LoginDialogCallback(LoginActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        activity.ed_pwd.setText("");
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        Navigator.openForgetPassword(activity);
    }
}
