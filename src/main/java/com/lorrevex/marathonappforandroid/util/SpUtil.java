/*
 * Wraps one private SharedPreferences file behind a singleton and defines the string keys stored
 * in it. getInstance opens the file on its first call and keeps it in a static field that every
 * getter and setter reads. getInstance must therefore run before any of them, or they throw
 * NullPointerException when called through INSTANCE. Writes use apply, so a value is visible to
 * later reads at once while the disk write finishes in the background. Reads return the caller's
 * default when a key is absent.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

/**
 * 本地存储
 **/
public class SpUtil {
    /**
     * The file name comes from the class's simple name, "SpUtil", so renaming the class would open
     * a different, empty file and leave saved values behind.
     */
    public static final String PREF_FILE_NAME = SpUtil.class.getSimpleName();

    /**
     * Null until getInstance assigns it. It is public and static, so code outside this class can
     * read or replace it too.
     */
    public static SharedPreferences sharedPreferences;
    // 参数相关
    public static final String POLLING_INTERVAL = "polling_interval";
    /**
     * The stored key is each constant's string value, not the field name. Editing a value strands
     * data saved under the old key. Keys here mix lower and upper case and must match exactly.
     */
    public static final String MIN_DURATION = "min_duration";
    public static final String MAX_DURATION = "max_duration";
    public static final String CHAT_MESSAGE_DURATION = "chat_duration";
    public static final String SESSION_MESSAGE_DURATION = "session_duration";

    public static final String UNION_SE_PAY_TYPE = "union_se_pay_type";// 帐交易手续费
    public static final String LOCATE_ALTER = "locate_alter";//定位提示不再显示
    public static final String PRIVACY_POLICY = "privacy_policy"; // 隐私政策
    public static final String USER_AGREEMENT_PRIVACY = "user_agreement_privacy"; // 已同意隐私政策
    public static final String STARTUP_PAGE_JUMP = "startup_page_jump";// 推荐好友广告位
    public static final String AD_MESSAGE_ID = "AD_MESSAGE_ID";// 广告id
    public static final String MITION_TIPS_TIME = "MITION_TIPS_TIME";// 首页任务提示时间
    public static final String MOTION_AD_MESSAGE_ID = "MOTION_AD_MESSAGE_ID";// 首页公告
    public static final String FIRST_LIGHT_UP = "FIRST_LIGHT_UP";
    public static final String MOTION_TOP_LEFT = "MOTION_TOP_LEFT";// 公告广告id
    public static final String IS_FIRST_START_RUN = "IS_FIRST_START_RUN";// 是否第一次运动
    public static final String SHOW_NEW_ICON_TIME = "SHOW_NEW_ICON_TIME";

    /*版本请求检查*/
    public static final String APP_VERSION_CODE = "APP_VERSION_CODE";// 版本
    public static final String MARKET_VERSION= "marketVersion";// 渠道
    public static final String PAGE_UPGRADE_MESSAGE = "PAGE_UPGRADE_MESSAGE"; //升级信息
    public static final String INTERVAL_TIME = "INTERVAL_TIME";//间隔时间

    /*用户信息*/
    public static final String USER_ID = "USER_ID";//userid
    public static final String USER_NAME = "USER_NAME";//用户名
    public static final String HAS_NEW_RUN = "HAS_NEW_RUN";//是否有新运动

    /*搜索*/
    public static final String MATCH_CITY_HOT = "match_city_hot";//赛事城市热点词
    public static final String MATCH_CITY_HISTORY = "match_city_history";//赛事城市历史记录
    public static final String MATCH_KEYWORDS = "match_keywords";//赛事热点词
    public static final String MATCH_LOCATION_PRE_DATE = "match_location_pre_date";//上次定位日期
    public static final String SEARCH_ALL_HISTORY = "search_all_history";
    public static final String HOT_SEARCH = "hot_search";
    public static final String MALL_KEYWORDS = "mall_keywords";

    /*评分相关*/
    public static final String USER_EVALUATE_PRE_DATE = "user_evaluate_pre_date";  //上次评分日期
    public static final String USER_EVALUATE_CANCEL = "user_evaluate_cancel"; //取消评分
    public static final String USER_EVALUATE_HAS_CLICK = "user_evaluate_has_click";//是否点击评分
    public static final String USER_OPEN_APP_TIMES = "user_open_app_times";//打开app次数

    /*日历*/
    public static final String CALENDAR_MONTH_DATE = "calendar_month_date";
    public static final String CALENDAR_ID = "calendar_id";
    public static final String CALENDAR_UPDATE_VERSION = "calendar_update_version";


    /*定位相关*/
    public static final String CITY_LNG = "CITY_LNG";
    public static final String CITY_LAT = "CITY_LAT";
    public static final String CITY_AD_CODE = "CITY_AD_CODE";
    public static final String CITY_NAME = "CITY_NAME";

    public static final String CITY_AD_CODE_SELECT = "CITY_AD_CODE_SELECT";
    public static final String CITY_NAME_SELECT = "CITY_NAME_SELECT";
    public static final String CITY_LNG_SELECT = "CITY_LNG_SELECT";
    public static final String CITY_LAT_SELECT = "CITY_LAT_SELECT";
    public static final String CITY_CODE = "CITY_CODE";

    /*运动*/
    public static final String HAVE_SPORT_TIPS = "HAVE_SPORT_TIPS";    //长按运动按钮,首次显示提示
    public static final String RUN_LAST_DISPLAY_DATA = "run_last_display_data";  //上次运动统计日期(用来判断运动次数是否需要重新显示)
    public static final String SPORT_PB_PEEK_HEIGHT = "sport_pb_peek_height"; //上次运动PB弹出框高度
    public static final String SPORT_BOTTOM_PEEK_HEIGHT = "sport_bottom_peek_height"; //运动历史弹出框高度

    /*运动权限*/
    public static final String PERMISSIONS_POP_TO_SERVICE = "PERMISSIONS_POP_TO_SERVICE"; //服务条款
    public static final String PERMISSIONS_POP_CLOSE = "PERMISSIONS_POP_CLOSE";  //关闭
    public static final String PERMISSIONS_POP_TODAY = "PERMISSIONS_POP_TODAY";  //当前选择

    /*other*/
    public static final String SOCIAL_SHARE_FILE = "social_share_file";  //分享界面自定义图片
    public static final String ACTIVITY_PAUSE = "ACTIVITY_PAUSE"; //活动暂停界面
    public static final String RUN_ICON_URL = "RUN_ICON_URL";
    public static final String XIANG_JI = "XIANG_JI";//相机
    public static final String TONG_XUN = "TONG_XUN";//联系人
    public static final String CUN_CHU = "CUN_CHU";//存储
    public static final String ACTIVITY_IMAGE = "ACTIVITY_IMAGE";
    public static final String ACTIVITY_SHARE_IMAGE = "ACTIVITY_SHARE_IMAGE";
    /**
     * 单例模式
     */
    public static final SpUtil INSTANCE = new SpUtil();

    /**
     * 存值，使用对应的key
     */
    public void setString(String key, String value) {
        // Each setter opens its own editor and applies one change, so writing several keys means
        // one apply per key.
        sharedPreferences.edit().putString(key, value).apply();
    }


    /**
     * The boxed Boolean is unboxed when passed to putBoolean, so passing null throws
     * NullPointerException.
     */
    public void setBoolean(String key, Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }


    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }


    public void setFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }


    public void setLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 取值，使用对应的key，如果没有值，返回默认的Value
     */
    public String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent. A key saved as a different type
        // makes the typed getters throw ClassCastException instead of falling back.
        return sharedPreferences.getString(key, defaultValue);
    }


    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }


    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }


    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }


    /**
     * synchronized serializes the null check and the first assignment of the static field when
     * several threads call this at once.
     */
    public static synchronized SpUtil getInstance() {
        if (null == sharedPreferences) {
            sharedPreferences = NortaRixApplication.getAppContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        }
        return INSTANCE;
    }


}
