package com.ralmebex.ui;

import android.content.DialogInterface;

/**
 * A loading dialog cancelled by the user leaves the activity no longer loading.
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {

    private final BaseActivity activity;

    LoadingCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.loading = false;
    }
}
