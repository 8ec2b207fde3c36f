package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;

/**
 * Message 0: the height and weight could not be sent; the loading ends and the user is told.
 */
class HeightWeightHandler extends Handler {

    private final ChoiceHWActivity activity;

    HeightWeightHandler(ChoiceHWActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.hideLoading();
            MarathonApp.showToast(R.string.data_error);
        }
    }
}
