/*
 * Reports app events to Umeng analytics through MobclickAgent. Each method builds a one-entry map
 * and sends it under a fixed event id. Several methods take the map key from the caller, so one
 * event id can carry different keys. The constants supply fixed keys and values. Every call uses
 * the application context, and no state is kept between calls.
 */
package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatHelper {

    /**
     * These strings are sent verbatim to the analytics backend, so changing one reports data under
     * a new key or value, separate from what was recorded before.
     */
    public static final String PARAM_RUN_START = "开始";
    public static final String PARAM_RUN_CONTINUE = "继续";
    public static final String PARAM_RUN_FINISH = "完成";
    public static final String PARAM_RUN_END = "结束";
    public static final String PARAM_RUN_MAP = "地图隐私";
    public static final String PARAM_RUN_DETAIL_TAB = "页面切换";
    public static final String PARAM_RUN_SUSPECTED = "问题数据";
    public static final String PARAM_RUN_START_NOW = "直接开始";

    public static final String PARAM_SETTING_PACE = "启用状态";
    public static final String PARAM_SETTING_VOICE = "语音开关";
    public static final String PARAM_SETTING_VOICE_LAST_KM = "上一公里配速";
    public static final String PARAM_SETTING_VOICE_TIME = "总用时";
    public static final String PARAM_SETTING_VOICE_AVG_PACE = "平均配速";
    public static final String PARAM_SETTING_CYCLING_DURATION = "距离";
    public static final String PARAM_SETTING_CYCLINT_SPEED = "时速";

    public static final String PARAM_SETTING_AUTO_PAUSE = "自动暂停";

    public static final String PARAM_CHANNEL = "渠道";
    public static final String PARAM_TYPE = "类型";

    public static final String VALUE_WECHAT = "微信";
    public static final String VALUE_MOMENTS = "朋友圈";
    public static final String VALUE_SOCIAL = "社区";

    public static final String VALUE_THIRD = "第三方";
    public static final String VALUE_WEIBO = "微博";
    public static final String VALUE_PHONE = "手机";
    public static final String VALUE_EMAIL = "邮箱";

    public static final String VALUE_ON = "开";
    public static final String VALUE_OFF = "关";

    public static final String VALUE_FAST = "快捷";

    public static final String PARAM_BBID = "bbid";
    public static final String VALUE_SKIP = "跳过";

    public static final String VALUE_RUN_DETAIL_OVERVIEW = "跑步详情";
    public static final String VALUE_RUN_DETAIL_CHARTS = "详细图表";
    public static final String VALUE_RUN_DETAIL_LAPS = "路段数据";

    /**
     * Placeholder value for events where only the key carries information, as in onRunningEvent.
     */
    public static final String VALUE_EMPTY = "-";

    /**
     * A null or empty bbid is reported as VALUE_SKIP, so the bbid parameter is never sent empty.
     */
    public static void onSplashEvent(String bbid) {
        if (TextUtils.isEmpty(bbid)) {
            bbid = VALUE_SKIP;
        }
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_BBID, bbid);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "splash_event", valueMap);
    }

    public static void onRunningEvent(String type) {
        Map<String, String> valueMap = new HashMap<>();
        // The caller's type becomes the key and the value is always "-", so only which key appears
        // distinguishes these events.
        valueMap.put(type, VALUE_EMPTY);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "run_event", valueMap);
    }

    public static void onRunDetailEvent(String type, String value) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(type, value);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "run_detail_event", valueMap);
    }

    public static void onTrackRunEvent(String type, String type2, String value) {
        Map<String, String> valueMap = new HashMap<>();
        // Joins type2 and value with an underscore, so type2 "a" and value "b" send "a_b"; a null
        // part appears as the text "null".
        valueMap.put(type, type2 + "_" + value);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "track_run_event", valueMap);
    }

    public static void onChangeRunSettings(String type, boolean isOpen) {
        Map<String, String> valueMap = new HashMap<>();
        // The boolean is sent as VALUE_ON or VALUE_OFF rather than as true or false.
        valueMap.put(type, isOpen ? VALUE_ON : VALUE_OFF);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "change_run_settings", valueMap);
    }

    public static void onChangePaceSettings(boolean enable) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_SETTING_PACE, enable ? VALUE_ON : VALUE_OFF);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "change_pace_settings", valueMap);
    }

    /**
     * onRegister and onLogin send the same PARAM_TYPE key and differ only by event id.
     */
    public static void onRegister(String type) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_TYPE, type);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "register", valueMap);
    }

    public static void onLogin(String type) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_TYPE, type);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "login", valueMap);
    }

    /**
     * The three share methods all key by PARAM_CHANNEL; only the event id tells certificate, medal
     * and run shares apart.
     */
    public static void onShareCert(String type) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_CHANNEL, type);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "share_certificate", valueMap);
    }

    public static void onShareMedal(String type) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_CHANNEL, type);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "share_medal", valueMap);
    }

    public static void onShareRun(String type) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put(PARAM_CHANNEL, type);
        MobclickAgent.onEvent(NortaRixApplication.getAppContext(), "share_run", valueMap);
    }
}
