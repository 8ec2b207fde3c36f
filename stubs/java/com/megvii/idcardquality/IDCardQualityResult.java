// Stand-in for the Megvii ID-card quality SDK's result (com.megvii.idcardquality).
package com.megvii.idcardquality;

import android.graphics.Bitmap;

import java.util.List;

public class IDCardQualityResult {
    public enum IDCardFailedType {
    }

    public List<IDCardFailedType> fails;
    public Bitmap croppedImage;

    public boolean isValid() {
        return fails == null || fails.isEmpty();
    }

    public Bitmap croppedImageOfIDCard() {
        return croppedImage;
    }
}
