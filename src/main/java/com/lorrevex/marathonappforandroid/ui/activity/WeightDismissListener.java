package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.DialogInterface;

/** The profile's weight popup closed: a choice is kept only by its confirm button, so nothing is left to do. */
class WeightDismissListener implements DialogInterface.OnDismissListener {

    WeightDismissListener(MyMessageActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
