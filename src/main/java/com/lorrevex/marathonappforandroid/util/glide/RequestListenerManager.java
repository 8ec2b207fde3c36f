/*
 * Holds shared Glide request listeners that log load failures and otherwise leave Glide's default
 * handling in place. A lazily created singleton builds one Drawable listener, shared by the URI,
 * int and general fields, plus a separate Bitmap listener. Callers fetch them through the getters
 * and attach them to requests.
 */
package com.lorrevex.marathonappforandroid.util.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import logging.Logger;

/**
 * 设置图片加载失败回调
 */
public class RequestListenerManager {

    public static RequestListenerManager instance;

    public RequestListener<Drawable> requestUriListener;

    public RequestListener<Drawable> requestIntListener;

    public RequestListener<Bitmap> requestBitmapListener;

    public RequestListener<Drawable> requestListener;

    public RequestListenerManager() {
        RequestListener<Drawable> drawableListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                logError(e);
                // Returning false lets Glide go on with its normal failure handling, such as
                // showing the error placeholder on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // False means the listener did not consume the resource, so Glide still delivers
                // it to the target.
                return false;
            }
        };

        requestUriListener = drawableListener;

        requestIntListener = drawableListener;

        requestListener = drawableListener;

        requestBitmapListener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                logError(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                return false;
            }
        };
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance is set, and the
     * second test inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public static RequestListenerManager getInstance() {
        if (instance == null) {
            synchronized (RequestListenerManager.class) {
                if (instance == null) {
                    instance = new RequestListenerManager();
                }
            }
        }
        return instance;
    }

    public final void logError(final Exception e) {
        // onLoadFailed may receive a null exception, as its @Nullable parameter allows; in that
        // case nothing is logged.
        if (e == null) {
            return;
        }
        Logger.error("Glide Exception " + e.getMessage());
    }

    public RequestListener<Drawable> getRequestUriListener() {
        return requestUriListener;
    }

    public RequestListener<Drawable> getRequestIntListener() {
        return requestIntListener;
    }

    public RequestListener<Bitmap> getRequestBitmapListener() {
        return requestBitmapListener;
    }

    public RequestListener<Drawable> getRequestListener() {
        return requestListener;
    }
}
