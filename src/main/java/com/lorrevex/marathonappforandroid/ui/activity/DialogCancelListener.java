package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.DialogInterface;

/**
 * The unbinding question's cancel: the dialog closes and nothing changes.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

    DialogCancelListener(MyAccountSafeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
