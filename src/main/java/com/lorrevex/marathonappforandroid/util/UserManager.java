package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.BaseApplication;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Account;

/**
 * The signed-in account of the older screens, kept as JSON in its own preferences file and read
 * once into memory.
 */
public final class UserManager {

    private static final String PREFS = "account";
    private static final String KEY_ACCOUNT = "account";

    private static Account account;
    private static boolean loaded;

    public enum SwipeSide {
        Left, Right
    }

    public interface OnSwipeListener {
        void onSwipe(SwipeSide side);
    }

    private UserManager() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized Account getAccount() {
        if (!loaded) {
            account = new Gson().fromJson(prefs().getString(KEY_ACCOUNT, null), Account.class);
            loaded = true;
        }
        return account;
    }

    public static synchronized void saveAccount(Account newAccount) {
        account = newAccount;
        loaded = true;
        prefs().edit().putString(KEY_ACCOUNT, newAccount == null ? null : new Gson().toJson(newAccount)).apply();
    }

    /** Stores the in-memory account again after one of its fields changed. */
    public static void refresh() {
        saveAccount(getAccount());
    }

    public static void logout() {
        saveAccount(null);
    }

    public static boolean isLoggedIn() {
        Account current = getAccount();
        return current != null && !StringUtils.isEmpty(current.token);
    }

    public static String getUserId() {
        Account current = getAccount();
        return current == null ? null : current.id;
    }

    public static String getToken() {
        Account current = getAccount();
        return current == null ? null : current.token;
    }

    /**
     * Tells that the account was signed in elsewhere and this device is signed out: the account
     * is dropped and the notice cleared. Cancel answers Left, OK answers Right.
     */
    public static void showOfflineDialog(Activity activity, OnSwipeListener listener) {
        logout();
        DeviceUtil.setHasOfflineMessage(activity, false);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.old_offline_notice)
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onSwipe(SwipeSide.Left))
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onSwipe(SwipeSide.Right))
                .show();
    }

    /** True when logged in; else tells why (the message) and opens the login screen. */
    public static boolean checkLoginWithMessage(Context context, String message) {
        if (isLoggedIn()) {
            return true;
        }
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        com.lorrevex.marathonappforandroid.Navigator.toLogin(context);
        return false;
    }

    public static boolean checkLogin(Context context, int messageRes) {
        return checkLoginWithMessage(context, context.getString(messageRes));
    }

    /** Whether the QQ app is installed (its package is known to the package manager). */
    public static boolean isQqInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQInstalled(Context context) {
        return isQqInstalled(context);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static Account getUser() {
        return getAccount();
    }

    public static Account getCurrentUser() {
        return getAccount();
    }

    /** The preferences file the signed-in user's screens keep their own state in. */
    public static String getPreferencesName() {
        return PREFS;
    }

    /** The signed-in user's profile (sex, height, weight...), null when nobody is signed in. */
    public static Account getUserInfo() {
        return getAccount();
    }
}
