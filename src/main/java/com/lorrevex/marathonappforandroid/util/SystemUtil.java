/*
 * Answers questions about the app, its processes and the device through system services, the
 * package manager and Settings. The methods share no state: each one is a separate static helper.
 * Some take a Context, while others use NortaRixApplication.getAppContext(), so that context must
 * already be set up. isBackground, getAppProcessName and isAPPALive each scan ActivityManager's
 * running-process list. packageInfo feeds both version getters. Several methods branch on
 * Build.VERSION.SDK_INT.
 */
package com.lorrevex.marathonappforandroid.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import java.security.MessageDigest;
import java.util.List;

/**
 * App, process and device facts read from the system.
 */
public class SystemUtil {

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing manager or a null process list counts as background, and so does having no
        // entry named after the package, as the final return shows.
        List<ActivityManager.RunningAppProcessInfo> processes = null == manager ? null : manager.getRunningAppProcesses();
        if (null == processes) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name is checked. Any other
            // importance, such as visible or service, counts as background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void toOpenNotification(Activity activity) {
        Intent intent = new Intent();
        // From API 26 the notification page takes the package as an extra. Older versions open the
        // app details page instead, which is found through a "package:" Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static void setClipboard(String text) {
        // The application context is used, so this needs no activity. When the clipboard service
        // is null, nothing is copied.
        ClipboardManager clipboard = (ClipboardManager) NortaRixApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Flags 0 fetch only the basic package fields. NameNotFoundException gives null, which the two
     * getters below turn into "" and 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return null == info || null == info.versionName ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return null == info ? 0 : info.versionCode;
    }

    public static String getAppName() {
        Context context = NortaRixApplication.getAppContext();
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence, and String.valueOf turns it into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * An MD5 hex of the Android id and the device model, stable for one install.
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneUniquenessString(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The source is the Android id, or "" when it is null, followed by Build.BRAND and
        // Build.MODEL.
        String source = (null == androidId ? "" : androidId) + Build.BRAND + Build.MODEL;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(source.getBytes("UTF-8"))) {
                // MD5 gives 16 bytes, so the result has 32 hex characters. Masking with 0xff keeps
                // a negative byte such as -1 as "ff" rather than a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails for any reason, the unhashed source string is returned instead.
            return source;
        }
    }

    /**
     * The device id when the phone permission allows reading it, else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager manager = (TelephonyManager) NortaRixApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw a SecurityException without the phone permission. Any
            // exception, like a null manager or a null id, ends in "".
            String id = null == manager ? null : manager.getDeviceId();
            return null == id ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getProcessName() {
        // Application.getProcessName exists from API 28. Older versions scan the process list
        // instead, which can give null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return getAppProcessName(NortaRixApplication.getAppContext());
    }

    /**
     * The name of the process this code runs in, or null when it is not listed.
     */
    public static String getAppProcessName(Context context) {
        // The process is found by this process's own pid, so it works for any process of the app,
        // not only the main one.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null == manager ? null : manager.getRunningAppProcesses();
        if (null != processes) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static boolean isAPPALive(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null == manager ? null : manager.getRunningAppProcesses();
        // A null list or a null name gives false. A match needs the exact process name.
        if (null == processes || null == processName) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (processName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        // Before API 23 the battery-optimization API does not exist, so the app is reported as
        // ignoring it. From API 23 on, a null PowerManager gives false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return null != powerManager && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean checkFloatPermission(Context context) {
        // Before API 23 the overlay permission has no runtime check, so it is treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
