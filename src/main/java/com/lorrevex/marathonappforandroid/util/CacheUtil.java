package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.bean.UserCenterMenu;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;

import java.util.List;

/**
 * Remote-config data kept across starts as JSON in SpUtil: the splash screen and the user
 * center menu.
 */
public class CacheUtil {

    public static final String KEY_SPLASH_SCREEN = "cache_splash_screen";
    public static final String KEY_USER_CENTER_MENU = "cache_user_center_menu";

    /**
     * null clears the cached splash screen.
     */
    public static void setSplashScreen(SplashScreenBean bean) {
        SpUtil.getInstance().setString(KEY_SPLASH_SCREEN, null == bean ? "" : new Gson().toJson(bean));
    }

    /**
     * Returns null when nothing is cached or the JSON cannot be read.
     */
    public static SplashScreenBean getSplashScreen() {
        String json = SpUtil.getInstance().getString(KEY_SPLASH_SCREEN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SplashScreenBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setUserCenterMenu(List<UserCenterMenu> menus) {
        SpUtil.getInstance().setString(KEY_USER_CENTER_MENU, null == menus ? "" : new Gson().toJson(menus,
                new TypeToken<List<UserCenterMenu>>() {
                }.getType()));
    }
}
