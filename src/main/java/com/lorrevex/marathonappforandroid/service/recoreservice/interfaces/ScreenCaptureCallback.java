/*
 * Reports capture results as a bitmap; both methods default to doing nothing.
 */
package com.lorrevex.marathonappforandroid.service.recoreservice.interfaces;

import android.graphics.Bitmap;

public abstract class ScreenCaptureCallback {
    public void onSuccess(Bitmap bm){}

    public void onFail(){}
}
