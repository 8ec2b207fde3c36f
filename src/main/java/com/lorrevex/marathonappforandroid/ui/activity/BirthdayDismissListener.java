package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.DialogInterface;

/** The profile's birthday popup closed: a choice is kept only by its confirm button, so nothing is left to do. */
class BirthdayDismissListener implements DialogInterface.OnDismissListener {

    BirthdayDismissListener(MyMessageActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
