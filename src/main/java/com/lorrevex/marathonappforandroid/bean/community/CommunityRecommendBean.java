/*
 * Holds a recommendation feed in three parts, matching the shape in the class note: carousel
 * items, grid items and a CommunityFindingBean page of posts. CarouselsBean and GridsBean declare
 * the same seventeen fields, each with a plain getter and setter, but stay separate types, so a
 * change to one does not reach the other. No getter in this file replaces null, unlike
 * CommunityBean, so a missing list, posts object or string field reads as null and callers must
 * check. Each class declared here implements Serializable.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.List;

public class CommunityRecommendBean implements Serializable {

    /**
     * carousels : []
     * grids : []
     * posts : {"total":0,"datas":[]}
     */

    private List<CarouselsBean> carousels;
    /**
     * Grid entries shown alongside the carousels; the list is null until set.
     */
    private List<GridsBean> grids;
    /**
     * Reuses CommunityFindingBean, whose getDatas falls back to an empty list, though getPosts
     * itself may still return null.
     */
    private CommunityFindingBean posts;

    /**
     * Returns the stored list or null; there is no empty-list fallback as in CommunityBean.
     */
    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public List<GridsBean> getGrids() {
        return grids;
    }

    /**
     * May return null when no posts object was set, so check before calling getDatas on it.
     */
    public CommunityFindingBean getPosts() {
        return posts;
    }

    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    public void setGrids(List<GridsBean> grids) {
        this.grids = grids;
    }

    public void setPosts(CommunityFindingBean posts) {
        this.posts = posts;
    }

    /**
     * One carousel slot: picture, title texts, route, and begin and end times, all kept as raw
     * values with no parsing or validation.
     */
    public static class CarouselsBean implements Serializable {

        /**
         * id, status, ver, type, jumpType and pos are Strings, so any comparison against them is a
         * string comparison, not a numeric one.
         */
        private String id;
        private String pic;
        /**
         * The route is returned without a null check.
         */
        private RouterEntity route;
        private String status;
        private String title;
        private String ver;
        private String type;
        private String subTitle;
        /**
         * beginTime and endTime are plain strings; nothing in this class compares them to the
         * current time.
         */
        private String beginTime;
        private String endTime;
        private String jumpType;
        private String pos;
        private String targetID;
        private String smallTitle;
        private String url;
        private String createtime;
        private String updatetime;

        /**
         * Getters in this class return fields unchanged, so each may be null.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getPic() {
            return pic;
        }

        public String getPos() {
            return pos;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public String getSmallTitle() {
            return smallTitle;
        }

        public String getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTargetID() {
            return targetID;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public String getVer() {
            return ver;
        }

        /**
         * Setters store values as given, null included.
         */
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        public void setSmallTitle(String smallTitle) {
            this.smallTitle = smallTitle;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }

    /**
     * Same field set and accessors as CarouselsBean but a separate class, so a field added to one
     * must be added to the other by hand if both should carry it.
     */
    public static class GridsBean implements Serializable {

        private String id;
        private String pic;
        /**
         * The route may be null and is returned without a check.
         */
        private RouterEntity route;
        private String status;
        private String title;
        private String ver;
        private String type;
        private String subTitle;
        /**
         * The begin and end times are plain strings here too, with no time comparison in this
         * class.
         */
        private String beginTime;
        private String endTime;
        private String jumpType;
        private String pos;
        private String targetID;
        private String smallTitle;
        private String url;
        private String createtime;
        private String updatetime;

        /**
         * Getters return fields unchanged and may return null.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getPic() {
            return pic;
        }

        public String getPos() {
            return pos;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public String getSmallTitle() {
            return smallTitle;
        }

        public String getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTargetID() {
            return targetID;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getUrl() {
            return url;
        }

        public String getVer() {
            return ver;
        }

        /**
         * Setters store values as given, null included.
         */
        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        public void setSmallTitle(String smallTitle) {
            this.smallTitle = smallTitle;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }


}
