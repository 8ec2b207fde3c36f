/*
 * Reacts to a request result for a retry dialog reached through RetryDialogHost: codes 200 and 415
 * cancel and clear the dialog, and any other code switches a showing dialog to its retry state and
 * shows a network error toast.
 */
package com.qiyukf;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;

class DialogResultCallback extends RequestCallbackWrapper<String> {

    public DialogResultCallback(RetryDialogHost dialog) {
        this.dialog = dialog;
    }

    public final RetryDialogHost dialog;

    @Override
    public void onResult(int code, String result, Throwable exception) {
        if (code == 200 || code == 415) {
            if (RetryDialogHost.getDialog(dialog) != null) {
                RetryDialogHost.getDialog(dialog).cancel();
                RetryDialogHost.setDialog(dialog, null);
            }
        } else if (code != 200 && RetryDialogHost.getDialog(dialog) != null && RetryDialogHost.getDialog(dialog).isShowing()) {
            RetryDialogHost.getDialog(dialog).setRetryVisible(true);
            RetryDialogHost.getDialog(dialog).setProgressVisible(false);
            ToastUtil.showToast(RetryDialogHost.getContext(dialog).getString(R.string.ysf_network_error));
        }
    }
}
