/*
 * Looks up a process name, either by pid among the running app processes or, from Android 9, for
 * the current process directly. It also checks whether a package is installed and opens an app's
 * store page through a market link. The failures the code catches give null or false.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.List;

/**
 * 进程名、应用是否安装、去应用市场
 */
public class PackageManagerUtil {

    /**
     * 按 pid 在运行中的进程里查名字，找不到时返回 null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    public static String getProcessName() {
        // Application.getProcessName exists only from Android 9, so below that this form returns
        // null and the pid form is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags of 0 ask for no extra package details, because only whether the lookup
            // succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开应用市场中该应用的页面；没有能处理的市场时返回 false
     */
    public static boolean tryHandleByMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the activity start from a non-activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
