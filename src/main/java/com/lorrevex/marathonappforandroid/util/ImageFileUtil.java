package com.lorrevex.marathonappforandroid.util;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.lorrevex.marathonappforandroid.MarathonApp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Image files of the older screens: an image read from its path, and a bitmap saved to the
 * phone's album.
 */
public final class ImageFileUtil {

    private ImageFileUtil() {
    }

    /** The bytes of the image file at path; null when it cannot be read. */
    public static byte[] load(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /** Saves the bitmap to the album; whether it was saved. */
    public static boolean saveToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String uri = MediaStore.Images.Media.insertImage(MarathonApp.getAppContext().getContentResolver(), bitmap,
                "marathon_" + System.currentTimeMillis(), null);
        return uri != null;
    }
}
