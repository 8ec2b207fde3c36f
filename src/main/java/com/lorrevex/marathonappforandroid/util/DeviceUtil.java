package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's own settings and pending notices of the older screens, kept in one preferences
 * file: push channel, avatar key, voice prompts, and the update, offline and win-ballot notices
 * a push leaves for the next screen.
 */
public final class DeviceUtil {

    private static final String PREFS = "device";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_ICON = "icon";
    private static final String KEY_VOICE_SWITCH = "voice_switch";
    private static final String KEY_VOICE_SEX = "voice_sex";
    private static final String KEY_FIRST_VOICE_SETTING = "first_voice_setting";
    private static final String KEY_HAS_UPDATE = "has_update";
    private static final String KEY_UPDATE_INFO = "update_info";
    private static final String KEY_HAS_OFFLINE = "has_offline";
    private static final String KEY_HAS_WIN_BALLOT = "has_win_ballot";
    private static final String KEY_WIN_BALLOT_SHARE = "win_ballot_share";
    private static final String KEY_HAS_SYSTEM_MESSAGE = "has_system_message";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_TOTAL_MILEAGE = "total_mileage";
    private static final String KEY_LATEST_RUN = "latest_run";
    private static final String ICON_DEFAULT = "pref_icon_default";

    private DeviceUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's Android id, sent along with a login or registration. */
    public static String getDeviceId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void saveChannelId(Context context, String channelId) {
        prefs(context).edit().putString(KEY_CHANNEL_ID, channelId).apply();
    }

    public static void saveIcon(Context context, String icon) {
        prefs(context).edit().putString(KEY_ICON, icon).apply();
    }

    /** The saved avatar's address, or "pref_icon_default" when the user has none. */
    public static String getAvatarIcon(Context context) {
        return getAvatarUri(context);
    }

    /** 1 (on) until the user turns the voice prompts off. */
    public static int getVoiceSwitch(Context context) {
        return prefs(context).getInt(KEY_VOICE_SWITCH, 1);
    }

    public static int getVoiceSex(Context context) {
        return prefs(context).getInt(KEY_VOICE_SEX, 0);
    }

    /** The voice prompts' switch (1 on, 2 off) and voice (1 female, 2 male) as the server keeps them. */
    public static void saveVoice(Context context, int voiceSwitch, int voiceSex) {
        prefs(context).edit().putInt(KEY_VOICE_SWITCH, voiceSwitch).putInt(KEY_VOICE_SEX, voiceSex).apply();
    }

    /** True until the user has been asked once whether to turn the voice prompts off. */
    public static boolean isFirstVoiceSetting(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_VOICE_SETTING, true);
    }

    public static void setFirstVoiceSetting(Context context, boolean first) {
        prefs(context).edit().putBoolean(KEY_FIRST_VOICE_SETTING, first).apply();
    }

    public static void setHasUpdate(Context context, boolean has) {
        prefs(context).edit().putBoolean(KEY_HAS_UPDATE, has).apply();
    }

    public static boolean hasUpdateNotice(Context context) {
        return prefs(context).getBoolean(KEY_HAS_UPDATE, false);
    }

    public static String getUpdateInfo(Context context) {
        return prefs(context).getString(KEY_UPDATE_INFO, "");
    }

    public static void setHasOfflineMessage(Context context, boolean has) {
        prefs(context).edit().putBoolean(KEY_HAS_OFFLINE, has).apply();
    }

    public static boolean hasOfflineNotice(Context context) {
        return prefs(context).getBoolean(KEY_HAS_OFFLINE, false);
    }

    public static void saveWinBallotShare(Context context, String shareJson) {
        prefs(context).edit().putString(KEY_WIN_BALLOT_SHARE, shareJson).apply();
    }

    public static String getWinBallotContent(Context context) {
        return prefs(context).getString(KEY_WIN_BALLOT_SHARE, null);
    }

    public static void setHasWinBallot(Context context, boolean has) {
        prefs(context).edit().putBoolean(KEY_HAS_WIN_BALLOT, has).apply();
    }

    public static void setWinBallotPending(Context context, boolean pending) {
        setHasWinBallot(context, pending);
    }

    public static boolean hasWinBallotNotice(Context context) {
        return prefs(context).getBoolean(KEY_HAS_WIN_BALLOT, false);
    }

    public static void setHasSystemMessage(Context context, boolean has) {
        prefs(context).edit().putBoolean(KEY_HAS_SYSTEM_MESSAGE, has).apply();
    }

    public static boolean hasNewMessage(Context context) {
        return prefs(context).getBoolean(KEY_HAS_SYSTEM_MESSAGE, false);
    }

    public static void setHasNewMessage(Context context, boolean has) {
        setHasSystemMessage(context, has);
    }

    public static void setUpdateInfo(Context context, String info) {
        prefs(context).edit().putString(KEY_UPDATE_INFO, info).apply();
    }

    /** The version code of the app that ran last. */
    public static void setVersionCode(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_VERSION_CODE, versionCode).apply();
    }

    public static int getVersionCode(Context context) {
        return prefs(context).getInt(KEY_VERSION_CODE, 0);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** The user's run totals as last loaded; zeros when none were. */
    public static com.lorrevex.marathonappforandroid.model.TotalMileage getTotalMileage(Context context) {
        String json = prefs(context).getString(KEY_TOTAL_MILEAGE, null);
        com.lorrevex.marathonappforandroid.model.TotalMileage totals = json == null ? null
                : new com.google.gson.Gson().fromJson(json, com.lorrevex.marathonappforandroid.model.TotalMileage.class);
        return totals != null ? totals : new com.lorrevex.marathonappforandroid.model.TotalMileage(0f, 0, 0f, 0);
    }

    public static void saveTotalMileage(Context context, com.lorrevex.marathonappforandroid.model.TotalMileage totals) {
        prefs(context).edit().putString(KEY_TOTAL_MILEAGE, new com.google.gson.Gson().toJson(totals)).apply();
    }

    /** The user's latest run as the server last gave it (JSON). */
    public static void saveLatestRun(Context context, String runJson) {
        prefs(context).edit().putString(KEY_LATEST_RUN, runJson).apply();
    }

    /** The saved avatar's URI, or "pref_icon_default" when the user has none. */
    public static String getAvatarUri(Context context) {
        String icon = prefs(context).getString(KEY_ICON, null);
        return icon == null || icon.isEmpty() ? ICON_DEFAULT : icon;
    }

    /** A screen of at least 600dp on its shorter side. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The user's run totals (getTotalMileage). */
    public static com.lorrevex.marathonappforandroid.model.TotalMileage getUserInfo(Context context) {
        return getTotalMileage(context);
    }
}
