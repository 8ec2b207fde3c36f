package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrevex.marathonappforandroid.BaseApplication;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's own files of the older screens: pictures kept on the phone (the shoes' pictures under
 * files/equip/), saved as PNG.
 */
public final class GpxFileUtil {

    public enum FileType {
        EQUIP
    }

    private static GpxFileUtil instance;

    private final Context context;

    private GpxFileUtil(Context context) {
        this.context = context;
    }

    public static synchronized GpxFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GpxFileUtil(context.getApplicationContext());
        }
        return instance;
    }

    /** Where the shoe's picture is kept: files/equip/<id>.png. */
    public static String getEquipImagePath(UserEquipModle equip) {
        return new File(new File(BaseApplication.getInstance().getFilesDir(), "equip"), equip.getId() + ".png").getPath();
    }

    /** Writes the bitmap to path as PNG; returns the path, or null when it could not be written. */
    public String saveBitmap(Bitmap bitmap, String path, FileType type) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? path : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as a new picture under files/images/; returns its path, or null. */
    public String saveBitmap(Bitmap bitmap) {
        String path = new File(new File(context.getFilesDir(), "images"), System.currentTimeMillis() + ".png").getPath();
        return saveBitmap(bitmap, path, null);
    }

    /** Writes a run detail's share picture under its name (GpxExporter.toImagePath). */
    public String saveShareImage(Bitmap bitmap, String name) {
        return saveBitmap(bitmap, GpxExporter.toImagePath(name), null);
    }
}
