/*
 * Builds file locations and names for temporary recordings: getCacheMovieDir nests the standard
 * movies folder name under the app's external cache directory, and getDateName turns the current
 * time into a millisecond timestamp name, optionally prefixed.
 */
package com.lorrevex.marathonappforandroid.service.recoreservice.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * Shared and reused by getDateName, which resets it to the current time on each call instead
     * of allocating a new Date.
     */
    public static Date lastDate = new Date();

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale
            .getDefault());

    public static File getCacheDir(Context ctx) {
        return ctx.getExternalCacheDir();
    }

    /**
     * 视频临时缓存路径
     */
    public static File getCacheMovieDir(Context ctx) {
        return new File(getCacheDir(ctx), android.os.Environment.DIRECTORY_MOVIES);
    }

    public static String getDateName() {
        return getDateName(null);
    }

    public static String getDateName(String prefix) {
        lastDate.setTime(System.currentTimeMillis());
        String time = dateFormat.format(lastDate);
        // A null or empty prefix yields the bare 18-character timestamp, while a prefix "clip"
        // yields "clip_" followed by that timestamp.
        if (!TextUtils.isEmpty(prefix)) {
            return prefix + "_" + time;
        }
        return time;
    }
}
