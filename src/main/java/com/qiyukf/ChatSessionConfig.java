/*
 * Holds a chat session's appearance and feature settings as a JSON-mapped model, with each
 * annotated field tied to the JSON key named in its JsonKey annotation. Getters for colors, pk and
 * pv replace a null, empty or zero stored value with a fixed or ConfigDefaults fallback. Most
 * color getters pass a present value through ColorUtils.normalizeColor. Nested static classes
 * model the JSON sub-objects for images, icons and theme colors, and getTheme lazily supplies an
 * empty ThemeColors so it never returns null. Four boolean flags have setters so code can adjust
 * them after parsing, and two of those flags carry no JsonKey at all.
 */
package com.qiyukf;

import android.text.TextUtils;

import java.util.List;

public class ChatSessionConfig implements JsonModel {

    @JsonKey("actionSetting")
    private List<Object> actionSetting;

    @JsonKey("announcementImage")
    private AnnouncementImage announcementImage;

    @JsonKey("audioSwitch")
    private int audioSwitch;

    @JsonKey("chatBgCustomColor")
    private String chatBgCustomColor;

    @JsonKey("chatBgCustomImage")
    private BackgroundImage chatBgCustomImage;

    @JsonKey("chatBgType")
    private int chatBgType;

    @JsonKey("corpName")
    private String corpName;

    @JsonKey("dialogColor")
    private String dialogColor;

    @JsonKey("dialogColorIndex")
    private int dialogColorIndex;

    @JsonKey("dialogTitleSwitch")
    private int dialogTitleSwitch;

    @JsonKey("emojiSwitch")
    private int emojiSwitch;

    @JsonKey("entranceSetting")
    private List<Object> entranceSetting;

    @JsonKey("id")
    private int id;

    @JsonKey("infoSwitch")
    private int infoSwitch;

    /**
     * Has no JsonKey annotation, unlike the mapped fields, so its value comes from setEnabled; it
     * starts false.
     */
    private boolean isEnabled;

    @JsonKey("isNewPortrait")
    private boolean isNewPortrait;
    /**
     * Also unannotated, but it starts true, so portraits count as enabled until
     * setPortraitEnabled(false) is called.
     */
    private boolean isPortraitEnabled = true;

    @JsonKey("isVisitorPortrait")
    private boolean isVisitorPortrait;

    @JsonKey("logoIcon")
    private LogoIcon logoIcon;

    @JsonKey("logoSwitch")
    private int logoSwitch;

    @JsonKey("navigationBarBgCustomColor")
    private String navigationBarBgCustomColor;

    @JsonKey("navigationBarTextColor")
    private String navigationBarTextColor;

    @JsonKey("notice")
    private String notice;

    @JsonKey("noticeClickHref")
    private String noticeClickHref;

    @JsonKey("noticeClickSwitch")
    private int noticeClickSwitch;

    @JsonKey("open")
    private int open;

    @JsonKey("pictureUrl")
    private String pictureUrl;

    @JsonKey("pk")
    private String pk;

    @JsonKey("placeHolder")
    private String placeHolder;

    @JsonKey("pv")
    private int pv;

    @JsonKey("showCorpLogo")
    private int showCorpLogo;

    @JsonKey("showCorpName")
    private int showCorpName;

    @JsonKey("showNavBarNew")
    private int showNavBarNew;

    @JsonKey("showStaffPortrait")
    private int showStaffPortrait;

    @JsonKey("showVisitorPortrait")
    private int showVisitorPortrait;

    @JsonKey("showWaterMask")
    private int showWaterMask;

    @JsonKey("staffPortraitIcon")
    private StaffPortraitIcon staffPortraitIcon;

    @JsonKey("staffPortraitPosition")
    private int staffPortraitPosition;

    @JsonKey("theme")
    private ThemeColors theme;

    /**
     * Read through isUserSensitivityOff, which reports true only for 0, the field's initial value;
     * any nonzero value, negatives included, reports false.
     */
    @JsonKey("userSensitivitySwitch")
    private int userSensitivitySwitch;

    @JsonKey("visitorPortraitIcon")
    private VisitorPortraitIcon visitorPortraitIcon;

    @JsonKey("waterMaskType")
    private int waterMaskType;

    public boolean isUserSensitivityOff() {
        return this.userSensitivitySwitch == 0;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isPortraitEnabled() {
        return this.isPortraitEnabled;
    }

    public boolean isNewPortrait() {
        return this.isNewPortrait;
    }

    public boolean isVisitorPortrait() {
        return this.isVisitorPortrait;
    }

    public int getAudioSwitch() {
        return this.audioSwitch;
    }

    /**
     * A null or empty value falls back to a fixed default color; any other value is passed through
     * ColorUtils.normalizeColor rather than returned raw.
     */
    public String getChatBgColor() {
        if (TextUtils.isEmpty(this.chatBgCustomColor)) {
            return "#EDEEF0";
        }
        return ColorUtils.normalizeColor(this.chatBgCustomColor);
    }

    public BackgroundImage getChatBgCustomImage() {
        return this.chatBgCustomImage;
    }

    public int getChatBgType() {
        return this.chatBgType;
    }

    public String getCorpName() {
        return this.corpName;
    }

    /**
     * Unlike the other color getters, a present value is returned exactly as stored without
     * normalizeColor, so its format is whatever the JSON supplied.
     */
    public String getDialogColor() {
        if (TextUtils.isEmpty(this.dialogColor)) {
            return "#337EFF";
        }
        return this.dialogColor;
    }

    public int getEmojiSwitch() {
        return this.emojiSwitch;
    }

    /**
     * Returns null when no logoIcon was set, unlike getTheme, which creates an empty default; the
     * same holds for getChatBgCustomImage.
     */
    public LogoIcon getLogoIcon() {
        return this.logoIcon;
    }

    public String getNavigationBarBgColor() {
        if (TextUtils.isEmpty(this.navigationBarBgCustomColor)) {
            return "#FFFFFF";
        }
        return ColorUtils.normalizeColor(this.navigationBarBgCustomColor);
    }

    public String getNavigationBarTextColor() {
        if (TextUtils.isEmpty(this.navigationBarTextColor)) {
            return "#222222";
        }
        return ColorUtils.normalizeColor(this.navigationBarTextColor);
    }

    public String getNotice() {
        return this.notice;
    }

    public String getNoticeClickHref() {
        return this.noticeClickHref;
    }

    public int getNoticeClickSwitch() {
        return this.noticeClickSwitch;
    }

    public int getOpen() {
        return this.open;
    }

    /**
     * A null or empty pk is replaced by ConfigDefaults.getDefaultPk() on every call; the field
     * itself is never overwritten.
     */
    public String getPk() {
        if (TextUtils.isEmpty(this.pk)) {
            return ConfigDefaults.getDefaultPk();
        }
        return this.pk;
    }

    public String getPlaceHolder() {
        return this.placeHolder;
    }

    /**
     * 0 is treated as unset: a stored pv of 0 returns ConfigDefaults.getDefaultPv(), while pv 3
     * returns 3, so a real 0 can only come back if the default is itself 0.
     */
    public int getPv() {
        int pv = this.pv;
        return pv == 0 ? ConfigDefaults.getDefaultPv() : pv;
    }

    public int getShowCorpLogo() {
        return this.showCorpLogo;
    }

    public int getShowCorpName() {
        return this.showCorpName;
    }

    public int getShowNavBarNew() {
        return this.showNavBarNew;
    }

    public int getShowStaffPortrait() {
        return this.showStaffPortrait;
    }

    public int getShowVisitorPortrait() {
        return this.showVisitorPortrait;
    }

    public int getShowWaterMask() {
        return this.showWaterMask;
    }

    public int getStaffPortraitPosition() {
        return this.staffPortraitPosition;
    }

    /**
     * Creates and keeps an empty ThemeColors when none is set, so later calls return the same
     * instance; because its fields are all null, each of its getters then returns its fallback
     * color.
     */
    public ThemeColors getTheme() {
        if (this.theme == null) {
            this.theme = new ThemeColors();
        }
        return this.theme;
    }

    public int getWaterMaskType() {
        return this.waterMaskType;
    }

    /**
     * These four setters let code override flags after parsing; isNewPortrait and
     * isVisitorPortrait also have JsonKey mappings, so a later set call replaces the parsed value.
     */
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setPortraitEnabled(boolean portraitEnabled) {
        this.isPortraitEnabled = portraitEnabled;
    }

    public void setVisitorPortrait(boolean visitorPortrait) {
        this.isVisitorPortrait = visitorPortrait;
    }

    public void setNewPortrait(boolean newPortrait) {
        this.isNewPortrait = newPortrait;
    }

    /**
     * Background image sub-object; only url has a getter, and id and size are numeric here,
     * whereas the icon classes below keep the same keys as strings.
     */
    public static class BackgroundImage implements JsonModel {

        @JsonKey("id")
        private long id;

        @JsonKey("name")
        private String name;

        @JsonKey("size")
        private long size;

        @JsonKey("url")
        private String url;

        public String getUrl() {
            return this.url;
        }
    }

    /**
     * Theme color sub-object: every getter returns its own fixed fallback for a null or empty
     * value and otherwise passes the stored value through ColorUtils.normalizeColor.
     */
    public static class ThemeColors implements JsonModel {

        @JsonKey("borderColor")
        private String borderColor;

        @JsonKey("foreColor")
        private String foreColor;

        @JsonKey("linkColor")
        private String linkColor;

        @JsonKey("onForeColor")
        private String onForeColor;

        @JsonKey("onPrimaryColor")
        private String onPrimaryColor;

        @JsonKey("placeholderColor")
        private String placeholderColor;

        @JsonKey("tipColor")
        private String tipColor;

        public String getBorderColor() {
            if (TextUtils.isEmpty(this.borderColor)) {
                return "#1A000000";
            }
            return ColorUtils.normalizeColor(this.borderColor);
        }

        public String getForeColor() {
            if (TextUtils.isEmpty(this.foreColor)) {
                return "#FFFFFF";
            }
            return ColorUtils.normalizeColor(this.foreColor);
        }

        public String getLinkColor() {
            if (TextUtils.isEmpty(this.linkColor)) {
                return "#176AE5";
            }
            return ColorUtils.normalizeColor(this.linkColor);
        }

        public String getOnForeColor() {
            if (TextUtils.isEmpty(this.onForeColor)) {
                return "#D9000000";
            }
            return ColorUtils.normalizeColor(this.onForeColor);
        }

        public String getOnPrimaryColor() {
            if (TextUtils.isEmpty(this.onPrimaryColor)) {
                return "#FFFFFF";
            }
            return ColorUtils.normalizeColor(this.onPrimaryColor);
        }

        public String getPlaceholderColor() {
            if (TextUtils.isEmpty(this.placeholderColor)) {
                return "#40000000";
            }
            return ColorUtils.normalizeColor(this.placeholderColor);
        }

        public String getTipColor() {
            if (TextUtils.isEmpty(this.tipColor)) {
                return "#73000000";
            }
            return ColorUtils.normalizeColor(this.tipColor);
        }
    }

    public static class AnnouncementImage implements JsonModel {

        @JsonKey("id")
        private String imageId;

        @JsonKey("name")
        private String name;

        @JsonKey("size")
        private String size;

        @JsonKey("url")
        private String url;
    }

    /**
     * Visitor and staff portrait icons share LogoIcon's id, name, size and url keys, all held as
     * strings, and expose no getters in this class.
     */
    public static class VisitorPortraitIcon implements JsonModel {

        @JsonKey("id")
        private String id;

        @JsonKey("name")
        private String name;

        @JsonKey("size")
        private String size;

        @JsonKey("url")
        private String url;
    }

    public static class StaffPortraitIcon implements JsonModel {

        @JsonKey("id")
        private String imageId;

        @JsonKey("name")
        private String name;

        @JsonKey("size")
        private String size;

        @JsonKey("url")
        private String url;
    }

    public static class LogoIcon implements JsonModel {

        @JsonKey("id")
        private String imageId;

        @JsonKey("name")
        private String name;

        @JsonKey("size")
        private String size;

        @JsonKey("url")
        private String url;

        public String getUrl() {
            return this.url;
        }
    }
}
