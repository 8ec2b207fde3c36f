package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.DialogInterface;

/** The profile's choose popup closed: a choice is kept only by its confirm button, so nothing is left to do. */
class ChooseDismissListener implements DialogInterface.OnDismissListener {

    ChooseDismissListener(MyMessageActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
