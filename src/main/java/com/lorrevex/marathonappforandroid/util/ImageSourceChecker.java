package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

/**
 * Which image a record shows: its server address while the device is online, its local copy
 * otherwise.
 */
public final class ImageSourceChecker {

    private ImageSourceChecker() {
    }

    public static boolean isNetworkImage(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
