/*
 * Gathers one remote configuration payload. It holds nested beans for upgrade info, URLs, the
 * splash screen, slideshows, feature switches, moments labels and complaint types. It also holds
 * scalar settings such as intervals, durations, city lists and search data. Every top-level getter
 * returns its stored field without defaults, so unset objects and lists read null, ints read 0 and
 * booleans read false. Only the nested HotSearchBean and KeywordsBean turn a null string into an
 * empty one in their getters.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.community.ComplaintBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;

import java.io.Serializable;
import java.util.List;

public class RemoteConfResponse {
    /**
     * Nested config sections. Each is null when not supplied, so callers must check it before
     * reading into it.
     */
    private UpdateResponseBean v1_conf_listsUpgrade;
    private RemoteUrlsResponse v1_conf_listsUrl;
    private SplashScreenBean v1_conf_listsFlashScreen;

    private ADBean v1_conf_listsSlideShowIndex;
    private MotionADBean v1_conf_listsSlideShowRun;
    private FeatureSwitchBean v1_conf_listSwitch;

    /**
     * Primitive flags default to false, so a flag that was never set reads the same as an explicit
     * false.
     */
    private boolean training_plan;
    private boolean run_notice;
    /**
     * These ints have no unit or range stated here. Primitives cannot hold null, so 0 may simply
     * mean the value was never set.
     */
    private int locate_alter;
    private int private_msg_talk_refresh_interval;
    private int private_msg_friends_refresh_interval;

    /**
     * Raw int with no unit or lower bound enforced in this class.
     */
    private int v1_conf_pollingInterval;

    /**
     * Both city lists are returned by reference and start as null, not as empty lists.
     */
    private List<CityPickerBean> hotcities;
    private List<CityPickerBean> foreigncities;//后台返回的城市列表

    /**
     * Kept as a raw string. No version comparison happens in this class.
     */
    private String marketVersion;

    private ModuleUpgrades module_upgrades;
    /**
     * Int with no comparison logic here. Any check against a previously stored value happens at
     * the call site.
     */
    private int calendar_refreshVersion;
    private int startup_page_jump;//启动页常来了图片停留的时间

    private String runBG;//不显示水印的跑步背景图Url
    private String runShareBG;//带水印的跑步背景图Url

    private List<HotSearchBean> hotSearch;//热门搜索
    private KeywordsBean keywords;//默认搜索关键字

    /**
     * Nothing here ensures the minimum is below the maximum. Both default to 0.
     */
    private int moments_video_max_duration;//允许录制/选择的最长视频时间，超过该时间不允许选择
    private int moments_video_min_duration;//允许录制/选择的最短视频时间，短于该时间不允许选择

    /**
     * May be null when not supplied, like the other nested sections.
     */
    private MomentsLabelBean v1_moments_labels;

    private ComplaintBean v1_moments_complaintTypeAndTags;
    /**
     * The accessors that follow are plain pass-through pairs for the fields above, with no copying
     * or validation.
     */
    public UpdateResponseBean getV1_conf_listsUpgrade() {
        return v1_conf_listsUpgrade;
    }

    public void setV1_conf_listsUpgrade(UpdateResponseBean v1_conf_listsUpgrade) {
        this.v1_conf_listsUpgrade = v1_conf_listsUpgrade;
    }

    public RemoteUrlsResponse getV1_conf_listsUrl() {
        return v1_conf_listsUrl;
    }

    public void setV1_conf_listsUrl(RemoteUrlsResponse v1_conf_listsUrl) {
        this.v1_conf_listsUrl = v1_conf_listsUrl;
    }

    public SplashScreenBean getV1_conf_listsFlashScreen() {
        return v1_conf_listsFlashScreen;
    }

    public void setV1_conf_listsFlashScreen(SplashScreenBean v1_conf_listsFlashScreen) {
        this.v1_conf_listsFlashScreen = v1_conf_listsFlashScreen;
    }

    /**
     * Returns the live list reference, or null if never set.
     */
    public List<CityPickerBean> getHotcities() {
        return hotcities;
    }

    public void setHotcities(List<CityPickerBean> hotcities) {
        this.hotcities = hotcities;
    }

    public List<CityPickerBean> getForeigncities() {
        return foreigncities;
    }

    public void setForeigncities(List<CityPickerBean> foreigncities) {
        this.foreigncities = foreigncities;
    }

    public ADBean getV1_conf_listsSlideShowIndex() {
        return v1_conf_listsSlideShowIndex;
    }

    public void setV1_conf_listsSlideShowIndex(ADBean v1_conf_listsSlideShowIndex) {
        this.v1_conf_listsSlideShowIndex = v1_conf_listsSlideShowIndex;
    }

    public String getMarketVersion() {
        return marketVersion;
    }

    public void setMarketVersion(String marketVersion) {
        this.marketVersion = marketVersion;
    }

    public ModuleUpgrades getModule_upgrades() {
        return module_upgrades;
    }

    public void setModule_upgrades(ModuleUpgrades module_upgrades) {
        this.module_upgrades = module_upgrades;
    }

    public MotionADBean getV1_conf_listsSlideShowRun() {
        return v1_conf_listsSlideShowRun;
    }

    public void setV1_conf_listsSlideShowRun(MotionADBean v1_conf_listsSlideShowRun) {
        this.v1_conf_listsSlideShowRun = v1_conf_listsSlideShowRun;
    }

    public int getCalendar_refreshVersion() {
        return calendar_refreshVersion;
    }

    public void setCalendar_refreshVersion(int calendar_refreshVersion) {
        this.calendar_refreshVersion = calendar_refreshVersion;
    }

    /**
     * Returns 0 when unset. A caller that uses this as a delay gets no pause in that case.
     */
    public int getStartup_page_jump() {
        return startup_page_jump;
    }

    public void setStartup_page_jump(int startup_page_jump) {
        this.startup_page_jump = startup_page_jump;
    }

    public FeatureSwitchBean getV1_conf_listSwitch() {
        return v1_conf_listSwitch;
    }

    public void setV1_conf_listSwitch(FeatureSwitchBean v1_conf_listSwitch) {
        this.v1_conf_listSwitch = v1_conf_listSwitch;
    }

    public boolean isTraining_plan() {
        return training_plan;
    }

    public void setTraining_plan(boolean training_plan) {
        this.training_plan = training_plan;
    }

    public boolean isRun_notice() {
        return run_notice;
    }

    public void setRun_notice(boolean run_notice) {
        this.run_notice = run_notice;
    }

    public int getLocate_alter() {
        return locate_alter;
    }

    public void setLocate_alter(int locate_alter) {
        this.locate_alter = locate_alter;
    }

    public String getRunBG() {
        return runBG;
    }

    public void setRunBG(String runBG) {
        this.runBG = runBG;
    }

    public String getRunShareBG() {
        return runShareBG;
    }

    public void setRunShareBG(String runShareBG) {
        this.runShareBG = runShareBG;
    }

    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<HotSearchBean> hotSearch) {
        this.hotSearch = hotSearch;
    }

    /**
     * Serializable, while the enclosing class is not, so these records can be serialized on their
     * own.
     */
    public static class HotSearchBean implements Serializable {

        private String word;

        public String getWord() {
            // Returns "" instead of null, so callers can use string methods on the result without
            // a null check. The stored field itself stays null.
            return word == null ? "" : word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * Holds two default keyword strings, each null-guarded in its getter the same way as
     * HotSearchBean.
     */
    public static class KeywordsBean implements Serializable {
        private String market;
        private String match;

        public String getMarket() {
            return market == null ? "" : market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMatch() {
            return match == null ? "" : match;
        }

        public void setMatch(String match) {
            this.match = match;
        }
    }

    /**
     * Returns null when unset, unlike the getters of the nested class. Check it before calling
     * getMarket or getMatch.
     */
    public KeywordsBean getKeywords() {
        return keywords;
    }

    public void setKeywords(KeywordsBean keywords) {
        this.keywords = keywords;
    }

    public int getPrivate_msg_talk_refresh_interval() {
        return private_msg_talk_refresh_interval;
    }

    public void setPrivate_msg_talk_refresh_interval(int private_msg_talk_refresh_interval) {
        this.private_msg_talk_refresh_interval = private_msg_talk_refresh_interval;
    }

    public int getPrivate_msg_friends_refresh_interval() {
        return private_msg_friends_refresh_interval;
    }

    public void setPrivate_msg_friends_refresh_interval(int private_msg_friends_refresh_interval) {
        this.private_msg_friends_refresh_interval = private_msg_friends_refresh_interval;
    }

    /**
     * No unit is stated here. The max and min values are stored independently.
     */
    public int getMoments_video_max_duration() {
        return moments_video_max_duration;
    }

    public void setMoments_video_max_duration(int moments_video_max_duration) {
        this.moments_video_max_duration = moments_video_max_duration;
    }

    public int getMoments_video_min_duration() {
        return moments_video_min_duration;
    }

    public void setMoments_video_min_duration(int moments_video_min_duration) {
        this.moments_video_min_duration = moments_video_min_duration;
    }

    public MomentsLabelBean getV1_moments_labels() {
        return v1_moments_labels;
    }

    public void setV1_moments_labels(MomentsLabelBean v1_moments_labels) {
        this.v1_moments_labels = v1_moments_labels;
    }

    public ComplaintBean getV1_moments_complaintTypeAndTags() {
        return v1_moments_complaintTypeAndTags;
    }

    public void setV1_moments_complaintTypeAndTags(ComplaintBean v1_moments_complaintTypeAndTags) {
        this.v1_moments_complaintTypeAndTags = v1_moments_complaintTypeAndTags;
    }

    /**
     * Returns 0 when unset. Nothing here guards against a zero or negative interval.
     */
    public int getV1_conf_pollingInterval() {
        return v1_conf_pollingInterval;
    }

    public void setV1_conf_pollingInterval(int v1_conf_pollingInterval) {
        this.v1_conf_pollingInterval = v1_conf_pollingInterval;
    }
}
