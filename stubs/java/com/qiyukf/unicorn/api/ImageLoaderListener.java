// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.ImageLoaderListener): receives an image the app's loader fetched, or why it could not.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
