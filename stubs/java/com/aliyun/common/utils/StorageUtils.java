// Stand-in for the Aliyun short-video SDK (com.aliyun.common.utils.StorageUtils): the app's cache directory.
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
