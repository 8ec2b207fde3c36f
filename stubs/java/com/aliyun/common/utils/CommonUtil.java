// Stand-in for the Aliyun short-video SDK (com.aliyun.common.utils.CommonUtil): free bytes on external storage.
package com.aliyun.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class CommonUtil {

    public static long SDFreeSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
