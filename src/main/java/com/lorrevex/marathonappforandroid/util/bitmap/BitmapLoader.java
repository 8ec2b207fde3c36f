package com.lorrevex.marathonappforandroid.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture (a file or a content address) as a bitmap.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The picture, or null when it cannot be read. */
    public static Bitmap loadBitmap(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
