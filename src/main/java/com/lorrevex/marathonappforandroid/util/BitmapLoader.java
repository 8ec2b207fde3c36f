package com.lorrevex.marathonappforandroid.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture by its address: a web address or a file on the phone. Null when it cannot be had.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    public static Bitmap loadBitmap(String address) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            return BitmapFactory.decodeFile(address);
        }
        try (InputStream in = new URL(address).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
