package com.lorrevex.marathonappforandroid.watermark;

import android.graphics.Bitmap;

public interface WatermarkSelectionListener {

    /**
     * Callback to notify the host a watermark image has been selected
     * and to pass the image that should be used when generating the
     * watermarked images
     */
    void onWaterMarkSelected(Bitmap bitmap, String name);

    /**
     * Only the name is passed, so hosts identify watermarks by name.
     */
    void onWaterMarkDeleted(String name);
}
