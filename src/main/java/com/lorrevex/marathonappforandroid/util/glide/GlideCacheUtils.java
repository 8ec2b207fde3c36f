/*
 * Helpers that empty and measure Glide's image caches. clearImageAllCache combines Glide's disk
 * and memory clears with a manual delete of an image_manager_disk_cache folder under the external
 * cache directory. The disk clear is moved off the main thread, while the memory clear runs only
 * when the caller is already on it. getCacheSize measures the folder of the same name under the
 * internal cache directory by summing file lengths recursively and converting the total to
 * megabytes.
 */
package com.lorrevex.marathonappforandroid.util.glide;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;

import logging.Logger;

public class GlideCacheUtils {


    /**
     * 递归删除目录下的文件，isDeleteDirectory 为 true 时同时删除该文件或空目录
     */
    public static void deleteRecursive(String path, boolean isDeleteDirectory) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {

            File file = new File(path);

            if (file.isDirectory()) {
                File[] childs = file.listFiles();
                for (File child : childs) {
                    deleteRecursive(child.getAbsolutePath(), true);
                }
            }

            if (isDeleteDirectory) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    File[] contents = file.listFiles();
                    if (contents.length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 清空缓存
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * 清除所有的缓存
     */

    public static void clearImageAllCache(Context AppContext) {
        clearImageDiskCache(AppContext);
        clearImageMemoryCache(AppContext);
        deleteRecursive(AppContext.getExternalCacheDir() + "/" + "image_manager_disk_cache", true);
    }

    /**
     * 清理磁盘缓存，需要在子线程中执行
     */
    public static void clearImageDiskCache(Context context) {
        try {
            // On the main thread the clear runs on a new thread, since Glide's clearDiskCache must
            // not run on the main thread; on any other thread it runs inline and blocks the
            // caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> clearDiskCache(context)).start();
            } else {
                clearDiskCache(context);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 清理内存缓存，需要在主线程中执行
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Called from a background thread, this does nothing and raises no error.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    public static double getCacheSize(Context context) {
        double length = 0;
        try {
            File cacheDirectory = new File(context.getCacheDir() + "/" + "image_manager_disk_cache");
            length = getFolderSize(cacheDirectory);
            // Returns megabytes; for example, 5,242,880 bytes gives 5.0.
            return getFormatSize(length);
        } catch (Exception e) {
            Logger.exception(e);
        }
        return length;
    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public static long getFolderSize(File file) {

        long size = 0;

        try {

            File[] fileList = file.listFiles();

            // A missing path or a plain file yields null here, so its size counts as 0.
            if (fileList == null) {
                return 0;
            }

            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();

                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return size;
    }


    /**
     * @param size 字节
     * @return 以M为单位的大小
     */
    public static double getFormatSize(double size) {
        double kiloByte = size / 1024;

        double megaByte = kiloByte / 1024;

        return megaByte;
    }
}
