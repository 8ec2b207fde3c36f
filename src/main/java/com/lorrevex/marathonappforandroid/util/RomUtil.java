/*
 * Works out which vendor Android build the device runs by reading system properties through a
 * `getprop` subprocess, and caches the result in two static fields. `check` fills that cache on
 * its first call, and every later call compares against it. `getName`, `getVersion` and the `isX`
 * methods all go through `check`. The `xxxBrand` helpers are separate: they compare `Build.BRAND`
 * directly and ignore the cache. The class also launches a settings activity by component name,
 * and `checkMethod` reads a property through reflection.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import logging.Logger;

/**
 * 获取手机 ROM 相关工具类
 */
public class RomUtil {

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_FLYME = "FLYME";

    /**
     * Null until the first `check` call. After that no shown code resets it, so detection runs at
     * most once per process unless another caller writes these public fields.
     */
    public static String romName;
    public static String romVersion;

    /**
     * Returns whether the cached ROM name equals `rom`, running detection first if needed.
     * Properties are probed in a fixed order and the first non-empty one wins. For example, if
     * `ro.miui.ui.version.name` gives "V12", then `romVersion` becomes "V12", `romName` becomes
     * "MIUI", and `check("MIUI")` returns true.
     */
    public static boolean check(String rom) {

        if (romName != null) {
            return romName.equals(rom);
        } else {
            // The assignment sits inside each condition, so `romVersion` holds the last probed
            // value. A null or empty probe result just falls through to the next branch.
            if (!TextUtils.isEmpty(romVersion = getProp("ro.miui.ui.version.name"))) {
                romName = ROM_MIUI;
            } else if (!TextUtils.isEmpty(romVersion = getProp("ro.build.version.emui"))) {
                romName = ROM_EMUI;
            } else if (!TextUtils.isEmpty(romVersion = getProp("ro.build.version.opporom"))) {
                romName = ROM_OPPO;
            } else if (!TextUtils.isEmpty(romVersion = getProp("ro.vivo.os.version"))) {
                romName = ROM_VIVO;
            } else if (!TextUtils.isEmpty(romVersion = getProp("ro.smartisan.version"))) {
                romName = ROM_SMARTISAN;
            } else {
                // When no vendor property matched, `Build.DISPLAY` is kept as the version only if
                // it contains "FLYME" in any letter case.
                romVersion = Build.DISPLAY;
                if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                    romName = ROM_FLYME;
                } else {
                    romVersion = "unknown";
                    // The fallback name is the uppercased manufacturer, for example "samsung"
                    // becomes "SAMSUNG". No branch above assigns `ROM_QIKU`, so a QIKU or "360"
                    // match can only come from this manufacturer value.
                    romName = Build.MANUFACTURER.toUpperCase();
                }
            }
            return romName.equals(rom);
        }
    }

    /**
     * Calls the hidden `android.os.SystemProperties.get(key, defValue)` through reflection. Any
     * failure (class missing, access denied, invoke error) is logged, and an empty string is
     * returned instead of `defValue`.
     */
    public static String checkMethod(String key, String defValue) {
        try {
            Class object = Class.forName("android.os.SystemProperties");
            Method method = object.getMethod("get", new Class[]{String.class, String.class});
            // `get` is static, so the receiver argument passed to `invoke` is ignored.
            String value = (String) method.invoke(object, new Object[]{key, defValue});
            return value;
        } catch (Exception ex) {
            Logger.logError(ex);
        }
        return "";

    }


    /**
     * 获取 ROM 名称，保证非空
     */
    public static String getName() {
        // `check("")` is called only for its side effect of filling the cache. Afterwards
        // `romName` is non-null, because the fallback branch always assigns a name.
        if (romName == null) {
            check("");
        }
        return romName;
    }

    /**
     * Runs `getprop <name>` and returns the first line of its output. Returns null on an
     * IOException, and also when the output is empty because `readLine` hits end of stream.
     * Callers treat null and "" the same through `TextUtils.isEmpty`.
     */
    public static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            // Closes the reader again in case `readLine` threw before the close inside the try
            // block ran.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 获取 ROM 版本，保证非空
     */
    public static String getVersion() {
        // Triggers detection just like `getName`. The result is a property value, `Build.DISPLAY`,
        // or the literal "unknown".
        if (romVersion == null) {
            check("");
        }
        return romVersion;
    }


    /**
     * 检测 ROM 是否 Flyme
     */
    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    /**
     * 检测 ROM 是否 Miui
     */
    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    /**
     * 检测 ROM 是否 360 （qiku）
     */
    public static boolean is360() {
        // The first `check` call fills the cache, so the second is only a cached comparison
        // against the manufacturer-based name "360".
        return check(ROM_QIKU) || check("360");
    }

    /**
     * 检测 ROM 是否 Emui
     */
    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    /**
     * 检测 ROM 是否 Oppo
     */
    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    /**
     * 检测 ROM 是否 Vivo
     */
    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    /**
     * 检测 ROM 是否锤子
     */
    public static boolean isSmartisan() {
        return check(ROM_SMARTISAN);
    }


    /**
     * 按包名和类名启动指定的设置页面
     */
    public static void startToSettingActivity(Context context, String packageName, String activityName) {
        // Targets an explicit package and activity. `FLAG_ACTIVITY_NO_HISTORY` keeps that activity
        // off the back stack once the user leaves it.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Each brand helper lowercases `Build.BRAND` and requires an exact match, so substrings do not
     * count, and a null brand gives false.
     */
    public static boolean samsungBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("samsung") ? true : false;
    }

    public static boolean xiaomiBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("xiaomi") ? true : false;
    }

    public static boolean huaweiBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        // Huawei and Honor both count, so this returns true for either brand string.
        return brand.toLowerCase().equals("huawei") || brand.toLowerCase().equals("honor") ? true : false;
    }

    public static boolean letvBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("letv") ? true : false;
    }

    public static boolean oneplusBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("oneplus") ? true : false;
    }

    public static boolean vivoBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("vivo") ? true : false;
    }

    public static boolean oppoBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("oppo") ? true : false;
    }

    public static boolean smartisanBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("smartisan") ? true : false;
    }

    public static boolean googleBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("google") ? true : false;
    }

    public static boolean meizuBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return false;
        }
        return brand.toLowerCase().equals("meizu") ? true : false;
    }

    public static boolean isHuaweiOreo() {
        if (!huaweiBrand()) {
            return false;
        }
        // True only for a Huawei/Honor brand on API 26 (`O`) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }


}
