/*
 * Adapts Glide to the UnicornImageLoader interface: loadImage fetches a URL as a Bitmap
 * asynchronously and reports either the bitmap or a failure to the given listener, while
 * loadImageSync returns null. The constructor keeps the application context, so a short-lived
 * context passed to it is not held.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader implements UnicornImageLoader {

    public Context appContext;

    public GlideImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(final String url, int targetWidth, int targetHeight,
            final ImageLoaderListener listener) {
        // A non-positive size becomes Integer.MIN_VALUE, which is Glide's Target.SIZE_ORIGINAL, so
        // that dimension is requested at the image's own size instead of being passed to
        // CustomTarget as 0.
        targetWidth = targetWidth <= 0 ? Integer.MIN_VALUE : targetWidth;
        targetHeight = targetHeight <= 0 ? Integer.MIN_VALUE : targetHeight;
        com.bumptech.glide.Glide.with(appContext)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>(targetWidth, targetHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        // The listener is called from i with the loaded bitmap, and from
                        // onLoadFailed when loading fails. g is empty.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (listener != null) {
                            // Glide supplies no exception for a failed load here, so the listener
                            // gets a new generic Exception instead.
                            listener.onLoadFailed(new Exception("Image load failed"));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * The listener-based loadImage is the only way this class delivers a bitmap; a synchronous
     * request always gets null.
     */
    @Nullable
    @Override
    public Bitmap loadImageSync(String s, int i, int i1) {
        return null;
    }

}
