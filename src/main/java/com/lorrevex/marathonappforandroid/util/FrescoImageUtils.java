package com.lorrevex.marathonappforandroid.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows an image address in a Fresco view.
 */
public final class FrescoImageUtils {

    private FrescoImageUtils() {
    }

    public static void displayImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
