/*
 * Holds a list of schedule entries. Each entry is a plain record of strings and ints with matching
 * getters and setters. Neither class checks or converts anything: every getter returns its stored
 * field as is. An unset String therefore comes back null and an unset int comes back 0. Callers
 * must null-check the list itself, because getSchedules returns null until setSchedules runs.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class MyLiveListBean {
    /**
     * Null until assigned. The list reference is stored and returned directly, so any change a
     * caller makes to it is seen by every later reader.
     */
    private List<SchedulesBean> schedules;

    public List<SchedulesBean> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<SchedulesBean> schedules) {
        this.schedules = schedules;
    }

    /**
     * One schedule entry. Times, ids and links are kept as raw strings with no parsing, so format
     * checks and comparisons are left to the caller.
     */
    public static class SchedulesBean {
        /**
         * Numeric id that reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String liveshow_name;
        private String cover_url;
        private String notice;
        /**
         * Start and end are independent strings. Nothing here checks that either one parses or
         * that the end comes after the start.
         */
        private String start_time;
        private String end_time;
        /**
         * Stored as a bare int with no range check or named constants. An unset value reads as 0.
         */
        private int live_status;
        private String share_link;
        private String conductor_name;
        /**
         * Unlike id, this id is held as a String, so comparing it with a numeric id needs an
         * explicit conversion.
         */
        private String conductor_id;
        private String conductor_pic;
        private String share_text;
        private String share_icon;
        private String banner_left;
        private String banner_right;
        private String banner_top1;
        private String banner_top2;
        private String activity_id;
        private String update_time;
        /**
         * Kept as an opaque string. This class neither validates nor transforms it.
         */
        private String live_key;
        /**
         * Plain int with no mapping to named values here. It reads 0 when unset.
         */
        private int screen_direction;
        private String scene_id;

        /**
         * The accessors below pass values straight through with no defaults. Unlike the
         * null-to-empty getters in RemoteConfResponse's nested beans, they can return null.
         */
        public String getScene_id() {
            return scene_id;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getLive_key() {
            return live_key;
        }

        public void setLive_key(String live_key) {
            this.live_key = live_key;
        }

        public int getScreen_direction() {
            return screen_direction;
        }

        public void setScreen_direction(int screen_direction) {
            this.screen_direction = screen_direction;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getBanner_left() {
            return banner_left;
        }

        public void setBanner_left(String banner_left) {
            this.banner_left = banner_left;
        }

        public String getBanner_right() {
            return banner_right;
        }

        public void setBanner_right(String banner_right) {
            this.banner_right = banner_right;
        }

        public String getBanner_top1() {
            return banner_top1;
        }

        public void setBanner_top1(String banner_top1) {
            this.banner_top1 = banner_top1;
        }

        public String getBanner_top2() {
            return banner_top2;
        }

        public void setBanner_top2(String banner_top2) {
            this.banner_top2 = banner_top2;
        }

        public String getConductor_id() {
            return conductor_id;
        }

        public void setConductor_id(String conductor_id) {
            this.conductor_id = conductor_id;
        }

        public String getConductor_pic() {
            return conductor_pic;
        }

        public void setConductor_pic(String conductor_pic) {
            this.conductor_pic = conductor_pic;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getShare_text() {
            return share_text;
        }

        public void setShare_text(String share_text) {
            this.share_text = share_text;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLiveshow_name() {
            return liveshow_name;
        }

        public void setLiveshow_name(String liveshow_name) {
            this.liveshow_name = liveshow_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getConductor_name() {
            return conductor_name;
        }

        public void setConductor_name(String conductor_name) {
            this.conductor_name = conductor_name;
        }
    }
}
