package com.lorrevex.marathonappforandroid.util.community;

import android.graphics.Bitmap;

/**
 * One extracted video frame, handed from FrameExtractor to its callbacks.
 */
public class ShareableBitmap {

    private final Bitmap data;

    public ShareableBitmap(Bitmap data) {
        this.data = data;
    }

    public Bitmap getData() {
        return data;
    }
}
