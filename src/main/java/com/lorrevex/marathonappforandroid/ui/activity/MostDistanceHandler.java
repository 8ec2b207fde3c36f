package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * The record map's main-thread handler; it holds its screen weakly, so a pending post does not keep it.
 */
class MostDistanceHandler extends Handler {

    private final WeakReference<MostDistanceActivity> activity;

    MostDistanceHandler(MostDistanceActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }
}
