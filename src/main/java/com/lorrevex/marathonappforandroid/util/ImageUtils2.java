package com.lorrevex.marathonappforandroid.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows an image address in a Fresco view.
 */
public final class ImageUtils2 {

    private ImageUtils2() {
    }

    public static void displayImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
