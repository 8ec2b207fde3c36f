package com.lorrevex.marathonappforandroid.util.community;

import android.content.Context;
import android.content.res.AssetManager;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recorder's filter resources: the assets under "mara_filter" are copied to
 * &lt;cache dir&gt;/mara_filter, and each folder under its "filter" folder is one color filter.
 */
public class Common {

    public static final String QU_NAME = "mara_filter";
    /** &lt;cache dir&gt;/mara_filter, known once copyAll has run. */
    public static String SD_DIR;

    public static void copyAll(Context context) {
        File target = new File(StorageUtils.getCacheDirectory(context), QU_NAME);
        SD_DIR = target.getAbsolutePath();
        try {
            copyAsset(context.getAssets(), QU_NAME, target);
        } catch (IOException ignored) {
            // A copy cut short leaves fewer filters listed.
        }
    }

    private static void copyAsset(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copyAsset(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A folder with no entries is not an asset file: nothing to copy.
        }
    }

    /**
     * The paths of the copied color filters, sorted by name; empty before copyAll or without any.
     */
    public static List<String> getColorFilterList() {
        List<String> list = new ArrayList<>();
        if (SD_DIR == null) {
            return list;
        }
        File[] files = new File(SD_DIR, "filter").listFiles(File::isDirectory);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }
}
