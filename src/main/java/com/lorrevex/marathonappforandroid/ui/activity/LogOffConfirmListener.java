package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;

/**
 * The log-off question: confirmed, the server is told and the account signs out.
 */
class LogOffConfirmListener implements ConfirmDialog.OnConfirmListener {

    private final MyAccountSafeActivity activity;

    LogOffConfirmListener(MyAccountSafeActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        activity.requestLogOff();
    }
}
