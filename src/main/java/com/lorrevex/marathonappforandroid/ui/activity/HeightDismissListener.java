package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.DialogInterface;

/** The profile's height popup closed: a choice is kept only by its confirm button, so nothing is left to do. */
class HeightDismissListener implements DialogInterface.OnDismissListener {

    HeightDismissListener(MyMessageActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
