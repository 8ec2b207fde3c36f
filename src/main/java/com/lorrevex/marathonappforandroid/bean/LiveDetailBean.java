/*
 * Bundles what one live session carries at once: a schedule record describing the session, a list
 * of product entries, a system notice, and two URL strings named for video push and websocket.
 * Each nested type is a flat record of strings and numbers whose getters return exactly what the
 * setters stored; nothing is computed or checked. The schedule and the store list are independent
 * references, and nothing ties a store's schedule_id to schedule.id, so callers match them
 * themselves if needed.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveDetailBean {
    /**
     * Null on a fresh instance; every schedule value (times, banners, share text) is reached
     * through this one reference, so a missing schedule makes all of them unreachable.
     */
    private ScheduleBean schedule;
    /**
     * Holds LiveDetailBean.StoresBean, not ListProductBean.StoresBean; the two share field names
     * but are separate types, so a list of one cannot be assigned to the other.
     */
    private List<StoresBean> stores;
    private String sys_notice;
    /**
     * The push and websocket URLs are plain strings with no format check; an empty or null value
     * is returned to the caller unchanged.
     */
    private String video_push_url;
    private String websocket_url;

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public String getSys_notice() {
        return sys_notice;
    }

    public String getVideo_push_url() {
        return video_push_url;
    }

    public String getWebsocket_url() {
        return websocket_url;
    }

    public void setSchedule(ScheduleBean schedule) {
        this.schedule = schedule;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public void setSys_notice(String sys_notice) {
        this.sys_notice = sys_notice;
    }

    public void setVideo_push_url(String video_push_url) {
        this.video_push_url = video_push_url;
    }

    public void setWebsocket_url(String websocket_url) {
        this.websocket_url = websocket_url;
    }

    /**
     * Describes the session itself; apart from id and live_status every field is text, so ordering
     * by start_time or end_time compares strings unless callers parse them.
     */
    public static class ScheduleBean {
        private String activity_id;
        /**
         * Each banner string is stored separately with no fallback between them, so a null
         * banner_top2 does not default to banner_top1 or to any other value.
         */
        private String banner_left;
        private String banner_right;
        private String banner_top1;//直播间左上角图标
        private String banner_top2;//直播间右上角图标
        /**
         * Kept as a String here although LiveBlackListBean stores conductor_id as a long; a value
         * such as "42" must be parsed before it can equal that long 42.
         */
        private String conductor_id;
        private String conductor_name;
        private String conductor_pic;
        private String cover_url;
        /**
         * end_time and start_time are stored with no parsing or ordering check, so an end earlier
         * than the start is kept as given.
         */
        private String end_time;
        private int id;
        private String live_key;
        /**
         * An int code whose meanings this class does not define; left unset it reads 0, which
         * cannot be told apart from a real status of 0.
         */
        private int live_status;
        private String liveshow_name;
        private String notice;
        private String scene_id;
        /**
         * Share icon, link and text are independent strings; nothing checks that the link is well
         * formed or that all three are present together.
         */
        private String share_icon;
        private String share_link;
        private String share_text;
        private String start_time;

        public String getActivity_id() {
            return activity_id;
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

        public String getConductor_id() {
            return conductor_id;
        }

        public String getConductor_name() {
            return conductor_name;
        }

        public String getConductor_pic() {
            return conductor_pic;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public String getLive_key() {
            return live_key;
        }

        public int getLive_status() {
            return live_status;
        }

        public String getLiveshow_name() {
            return liveshow_name;
        }

        public String getNotice() {
            return notice;
        }

        public String getScene_id() {
            return scene_id;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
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

        public void setConductor_id(String conductor_id) {
            this.conductor_id = conductor_id;
        }

        public void setConductor_name(String conductor_name) {
            this.conductor_name = conductor_name;
        }

        public void setConductor_pic(String conductor_pic) {
            this.conductor_pic = conductor_pic;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_key(String live_key) {
            this.live_key = live_key;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public void setLiveshow_name(String liveshow_name) {
            this.liveshow_name = liveshow_name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public void setShare_text(String share_text) {
            this.share_text = share_text;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * Same fourteen fields and accessors as ListProductBean.StoresBean and
     * LiveAddProductShopBean.StoreBean; a change to one of the three is not reflected in the
     * others, so a new field has to be added to each by hand.
     */
    public static class StoresBean {
        private String activity_id;
        private int id;
        private String live_key;
        private String popup;
        private String product_location;
        private String product_name;
        private String product_picture;
        private String product_price;
        private String scene_id;
        /**
         * Can be matched against ScheduleBean.id, also an int, to tie this product to the outer
         * schedule; the bean never enforces that they agree.
         */
        private int schedule_id;
        /**
         * slash_price and slash_price_prefix are stored apart, and any joining of the two for
         * display happens outside this class.
         */
        private String slash_price;
        private String slash_price_prefix;
        private String visible;
        /**
         * A long, so values past int's 2,147,483,647 limit are held without wrapping; it reads 0
         * when unset, ranking level with any real weight of 0.
         */
        private long weight;

        public String getActivity_id() {
            return activity_id;
        }

        public int getId() {
            return id;
        }

        public String getLive_key() {
            return live_key;
        }

        public String getPopup() {
            return popup;
        }

        public String getProduct_location() {
            return product_location;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_picture() {
            return product_picture;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getScene_id() {
            return scene_id;
        }

        public int getSchedule_id() {
            return schedule_id;
        }

        public String getSlash_price() {
            return slash_price;
        }

        public String getSlash_price_prefix() {
            return slash_price_prefix;
        }

        public String getVisible() {
            return visible;
        }

        public long getWeight() {
            return weight;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_key(String live_key) {
            this.live_key = live_key;
        }

        public void setPopup(String popup) {
            this.popup = popup;
        }

        public void setProduct_location(String product_location) {
            this.product_location = product_location;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_picture(String product_picture) {
            this.product_picture = product_picture;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public void setSchedule_id(int schedule_id) {
            this.schedule_id = schedule_id;
        }

        public void setSlash_price(String slash_price) {
            this.slash_price = slash_price;
        }

        public void setSlash_price_prefix(String slash_price_prefix) {
            this.slash_price_prefix = slash_price_prefix;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public void setWeight(long weight) {
            this.weight = weight;
        }
    }


}
