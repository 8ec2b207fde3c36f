/*
 * Holds build-wide constants: feature switches, version values, header and intent names, and
 * client identifiers for third-party sign-in, payment, push and analytics services. Most
 * credentials are filled once in the static initializer by asking the native MaraAppKey library
 * for each one by name. Loading this class therefore initializes NortaRixApplication and needs
 * that native library to load. getEnvironment reports a fixed environment name.
 */
package com.lorrevex.marathonappforandroid.app;

public final class NortaRixCommon {
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String AD_CODE_ID = "YOUR_AD_CODE_ID";
    public static final int APP_VERSION_CODE = 273;
    public static final String AUTH_TYPE_REFRESH = "refresh_token";
    public static final String BUILD_VERSION = "4.7.73";
    /**
     * Of the two duplicate-track checks, only the bound-based one is switched on.
     */
    public static final boolean CHECK_REPEATED_TRACK_BY_BOUND = true;
    public static final boolean CHECK_REPEATED_TRACK_BY_POINTS = false;
    public static final String CITY = "City";
    public static final String CITY_NAME = "CITY_NAME";
    /**
     * A blank final assigned in the static block, so it is not a compile-time constant and javac
     * does not fold away code that tests it.
     */
    public static final boolean DEMO;
    public static final boolean ENABLE_BIND_FORCIBLY = true;
    public static final boolean ENABLE_INTERCEPT_SCREENSHOT = false;
    public static final boolean ENABLE_LAP_PACE_LINE = false;
    public static final boolean ENABLE_MONEY_ACCOUNT = true;
    public static final boolean ENABLE_RUN_LIST_ROUTE_ICON = true;
    public static final boolean ENABLE_STATS_PACE_CHART = false;
    public static final boolean ENABLE_TRAIL_RUN = false;
    public static final boolean ENABLE_URL_VALIDATION = false;
    public static final boolean ENABLE_WATERMARK_CAM = true;
    public static final String EXTERNAL_DATA_FOLDER = "Mara";
    public static final String FQL_CLIENT_ID = "YOUR_FQL_CLIENT_ID";
    public static final boolean ISDEBUG = false;
    public static final String MAPBOX_TOKEN = "YOUR_MAPBOX_TOKEN";
    public static final boolean MONKEY = false;
    public static final String NETWORK = "Network";
    public static final String PROVINCE_NAME = "PROVINCE_NAME";
    public static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static final String SHARE_SIG_EXTRA = "YOUR_SHARE_SIG_EXTRA";
    public static final String TIMESTAMP = "Timestamp";
    public static final String UNION_PAY_RECEIVER = "unionPayReceiver";
    public static final String USERAGENTNAME = "User-Agent";
    public static final int VIDEO_MAX_DURATION = 30000;
    public static final String WX_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    public static final String WX_GRANT_TYPE_TOKEN = "authorization_code";
    public static final String WX_PAY_RECEIVER = "wxPayReceiver";
    public static final String WX_SCOPE = "snsapi_userinfo";
    public static final String WX_STATUS = "mara_wechat_";
    public static final String X_NORTARIX_LIVESHOW_KEY = "X-Nortarix-Liveshow-Key";
    /**
     * Blank finals assigned in the static block below. Each must be assigned exactly once there,
     * or the class does not compile.
     */
    public static final String WX_APP_SECRET;
    public static final String WX_APP_ID;
    public static final String WX_APP_PAY_SECRET;
    public static final String WX_APP_PAY_ID;
    public static final String UMENG_KEY;
    public static final String UMENG_MESSAGE_SECRET;
    public static final String XIAOMI_PUSH_APP_ID;
    public static final String XIAOMI_PUSH_APP_KEY;
    public static final String QQ_APP_ID;
    public static final String QQ_APP_KEY;
    public static final String AUTHORIZATIONNAME;
    public static final String AUTH_TYPE;
    public static final String AUTH_CLIENT_ID;
    public static final String AUTH_CLIENT_KEY;
    public static final String BUGLY_APP_ID;
    public static final String WB_APP_KEY;
    public static final String SIGNATURE_APP_KEY;

    static {
        DEMO = false;
        // 密钥由native库按名称提供
        WX_APP_SECRET = NortaRixApplication.getMaraAppKey().maraGetAppKey("WX_APP_SECRET", false);
        WX_APP_ID = NortaRixApplication.getMaraAppKey().maraGetAppKey("WX_APP_ID", false);
        WX_APP_PAY_SECRET = NortaRixApplication.getMaraAppKey().maraGetAppKey("WX_APP_PAY_SECRET", false);
        WX_APP_PAY_ID = NortaRixApplication.getMaraAppKey().maraGetAppKey("WX_APP_PAY_ID", false);
        UMENG_KEY = NortaRixApplication.getMaraAppKey().maraGetAppKey("UMENG_KEY", false);
        UMENG_MESSAGE_SECRET = NortaRixApplication.getMaraAppKey().maraGetAppKey("UMENG_MESSAGE_SECRET", false);
        // These three identifiers are assigned directly instead of being fetched from the native
        // library.
        XIAOMI_PUSH_APP_ID = "YOUR_XIAOMI_PUSH_APP_ID";
        XIAOMI_PUSH_APP_KEY = "YOUR_XIAOMI_PUSH_APP_KEY";
        QQ_APP_ID = "YOUR_QQ_APP_ID";
        QQ_APP_KEY = NortaRixApplication.getMaraAppKey().maraGetAppKey("QQ_APP_KEY", false);
        AUTHORIZATIONNAME = NortaRixApplication.getMaraAppKey().maraGetAppKey("AUTHORIZATIONNAME", false);
        AUTH_TYPE = NortaRixApplication.getMaraAppKey().maraGetAppKey("AUTH_TYPE", false);
        AUTH_CLIENT_ID = NortaRixApplication.getMaraAppKey().maraGetAppKey("AUTH_CLIENT_ID", false);
        AUTH_CLIENT_KEY = NortaRixApplication.getMaraAppKey().maraGetAppKey("AUTH_CLIENT_KEY", false);
        BUGLY_APP_ID = NortaRixApplication.getMaraAppKey().maraGetAppKey("BUGLY_APP_ID", false);
        WB_APP_KEY = NortaRixApplication.getMaraAppKey().maraGetAppKey("WB_APP_KEY", false);
        // The lookup name here is SIGNATURE, which differs from the field's own name.
        SIGNATURE_APP_KEY = NortaRixApplication.getMaraAppKey().maraGetAppKey("SIGNATURE", false);
    }

    /**
     * Returns a fixed string rather than reading any build setting.
     */
    public static String getEnvironment() {
        return "ONLINE";
    }
}
