/*
 * Reads and writes two run switches in the app's default shared preferences; each getter gives its
 * own default when the key was never written. Setters use apply(), which saves in the background
 * while a read right after already sees the new value.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The experimental run settings: hybrid GPS (off until turned on) and the lock screen while
 * running (on until turned off).
 */
public final class AppSettings {

    private static final String KEY_HYBRID_GPS = "pref_hybrid_gps";
    private static final String KEY_LOCK_SCREEN = "pref_lock_screen";

    private AppSettings() {
    }

    /**
     * The package's default preferences file, so these keys sit beside any other default-file
     * settings.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isHybridGpsEnabled(Context context) {
        return prefs(context).getBoolean(KEY_HYBRID_GPS, false);
    }

    public static void setHybridGpsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_HYBRID_GPS, enabled).apply();
    }

    public static boolean isLockScreenEnabled(Context context) {
        return prefs(context).getBoolean(KEY_LOCK_SCREEN, true);
    }

    public static void setLockScreenEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_LOCK_SCREEN, enabled).apply();
    }
}
