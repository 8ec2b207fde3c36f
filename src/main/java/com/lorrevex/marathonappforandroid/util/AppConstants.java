package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.Account;

/**
 * The signed-in account's values as the older screens ask for them (kept by UserManager).
 */
public final class AppConstants {

    private AppConstants() {
    }

    public static Account getAccount() {
        return UserManager.getAccount();
    }

    public static String getUserId() {
        return UserManager.getUserId();
    }

    public static String getUserToken() {
        return UserManager.getToken();
    }

    public static boolean isLoggedIn() {
        return UserManager.isLoggedIn();
    }

    /** Replaces the account's token (an empty one signs the account out of its requests). */
    public static void setToken(Context context, String token) {
        Account account = UserManager.getAccount();
        if (account != null) {
            account.token = token;
            UserManager.refresh();
        }
    }

    /** The preferences file of the signed-in user's screens (UserManager's). */
    public static String getPrefsName() {
        return UserManager.getPreferencesName();
    }
}
