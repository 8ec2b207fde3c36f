// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcardquality.IDCardQualityResult): a frame's verdict and why it failed.
package com.megvii.idcardquality;

import android.graphics.Bitmap;

import java.util.List;

public class IDCardQualityResult {

    public enum IDCardFailedType {
        QUALITY_FAILED_TYPE_NOIDCARD,
        QUALITY_FAILED_TYPE_BLUR,
        QUALITY_FAILED_TYPE_HIGHLIGHT,
        QUALITY_FAILED_TYPE_WRONGSIDE
    }

    public final List<IDCardFailedType> fails;
    private final Bitmap croppedImage;

    IDCardQualityResult(List<IDCardFailedType> fails, Bitmap croppedImage) {
        this.fails = fails;
        this.croppedImage = croppedImage;
    }

    public boolean isValid() {
        return fails == null || fails.isEmpty();
    }

    public Bitmap croppedImageOfIDCard() {
        return croppedImage;
    }
}
