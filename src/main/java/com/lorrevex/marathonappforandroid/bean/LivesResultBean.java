/*
 * Groups the values of one result into a top-level object with three nested holders, BannersBean,
 * ShareInfoBean and VideoUrlBean, each reached through its getter. Each type only stores what its
 * setters or a Gson mapping put in: int fields read 0, and String and nested fields read null,
 * when never set. The one Gson annotation renames a JSON key that cannot be a Java identifier. By
 * default Gson matches every other field by its own name.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.google.gson.annotations.SerializedName;

public class LivesResultBean {

    private String activity;
    private BannersBean banners;
    private int code;
    private String conductor_id;
    private String conductor_name;
    private String conductor_pic;
    /**
     * start_time, end_time and ttl are 32-bit ints and no unit is fixed here; nothing checks that
     * end_time comes after start_time.
     */
    private int end_time;
    private String notice;
    private String scene;
    /**
     * The explicit 0 equals the int default, so a missing schedule_id reads as 0 either way, and
     * callers cannot tell an absent value from a real 0.
     */
    private int schedule_id = 0;
    private String schedule_key;
    private ShareInfoBean share_info;
    private int start_time;
    private String sys_notice;
    private int ttl;
    /**
     * May be null when no video data was set; getVideo_url().getOrigin() then throws
     * NullPointerException, so check the holder before reading its fields.
     */
    private VideoUrlBean video_url;
    private String websocket_url;

    public String getActivity() {
        return activity;
    }

    public BannersBean getBanners() {
        return banners;
    }

    public int getCode() {
        return code;
    }

    public String getConductor_id() {
        return conductor_id;
    }

    public String getConductor_name() {
        return conductor_name;
    }

    public String getConductor_pic() {
        return conductor_pic;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getNotice() {
        return notice;
    }

    public String getScene() {
        return scene;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public String getSchedule_key() {
        return schedule_key;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getSys_notice() {
        return sys_notice;
    }

    public int getTtl() {
        return ttl;
    }

    public VideoUrlBean getVideo_url() {
        return video_url;
    }

    public String getWebsocket_url() {
        return websocket_url;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBanners(BannersBean banners) {
        this.banners = banners;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConductor_id(String conductor_id) {
        this.conductor_id = conductor_id;
    }

    public void setConductor_name(String conductor_name) {
        this.conductor_name = conductor_name;
    }

    public void setConductor_pic(String conductor_pic) {
        this.conductor_pic = conductor_pic;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSchedule_key(String schedule_key) {
        this.schedule_key = schedule_key;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setSys_notice(String sys_notice) {
        this.sys_notice = sys_notice;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setVideo_url(VideoUrlBean video_url) {
        this.video_url = video_url;
    }

    public void setWebsocket_url(String websocket_url) {
        this.websocket_url = websocket_url;
    }

    /**
     * Five string slots for banner and ad values, each nullable on its own; nothing here requires
     * any of them to be present.
     */
    public static class BannersBean {

        private String ad_right;
        private String banner_left;
        private String banner_right;
        private String banner_top1;
        private String banner_top2;

        public String getAd_right() {
            return ad_right;
        }

        public String getBanner_left() {
            return banner_left;
        }

        public String getBanner_right() {
            return banner_right;
        }

        public String getBanner_top1() {
            return banner_top1;
        }

        public String getBanner_top2() {
            return banner_top2;
        }

        public void setAd_right(String ad_right) {
            this.ad_right = ad_right;
        }

        public void setBanner_left(String banner_left) {
            this.banner_left = banner_left;
        }

        public void setBanner_right(String banner_right) {
            this.banner_right = banner_right;
        }

        public void setBanner_top1(String banner_top1) {
            this.banner_top1 = banner_top1;
        }

        public void setBanner_top2(String banner_top2) {
            this.banner_top2 = banner_top2;
        }
    }

    /**
     * Four independent nullable strings; no method here combines them or checks that link is a
     * well-formed address.
     */
    public static class ShareInfoBean {

        private String icon;
        private String link;
        private String text;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds two string variants side by side; neither getter falls back to the other when one is
     * null.
     */
    public static class VideoUrlBean {

        private String origin;
        /**
         * Java identifiers cannot begin with a digit, so Gson maps the JSON key "720P" onto
         * _$720P; renaming the field is harmless, but removing or changing this annotation stops
         * that key from being read.
         */
        @SerializedName("720P")
        private String _$720P;

        public String getOrigin() {
            return origin;
        }

        /**
         * The odd accessor names follow the field name; Gson reads and writes the field itself,
         * not these methods, so renaming them does not affect parsing.
         */
        public String get_$720P() {
            return _$720P;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void set_$720P(String _$720P) {
            this._$720P = _$720P;
        }
    }
}
