package com.lorrevex.marathonappforandroid.util.share;

import android.app.Activity;
import android.content.Context;

import com.ralmebex.widget.ProgressLoading;

/**
 * A spinner shown while a share is prepared; cancelling it (back) closes the sharing screen.
 */
class LoadingProgressDialog extends ProgressLoading {

    LoadingProgressDialog(Context context, Activity owner, int theme) {
        super(context, theme);
        setOnCancelListener(dialog -> owner.finish());
    }
}
