/*
 * Holds a page of comment log entries: a list of DatasBean records plus a separate total. Its
 * getters turn a null list or null strings into empty values, so display code can read fields
 * without null checks. Each DatasBean carries the text, id and user fields of one entry, three
 * flags, an optional RouterEntity and an isVideo test derived from resourceType. Both classes are
 * Serializable, so Java serialization works only if every object they reference is serializable
 * too.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentLogBean implements Serializable {
    /**
     * May stay null until setDatas is called, so read it through getDatas rather than directly.
     */
    private List<DatasBean> datas;
    /**
     * Set independently of datas, so it need not equal datas.size(); nothing here keeps the two in
     * step.
     */
    private int total;

    public List<DatasBean> getDatas() {
        // When datas is null, each call returns a new empty ArrayList that is never stored, so
        // items added to the result are lost; store a list with setDatas first.
        return datas == null ? new ArrayList<>() : datas;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One log entry. Every String getter maps null to "", so callers cannot tell an unset field
     * from an empty one.
     */
    public static class DatasBean implements Serializable {

        private String createtime;
        private String id;
        private String postID;
        private String publishContent;
        private String publishHeadImg;
        private String publishNickname;
        private String publishUID;
        private String resourceType;
        private String targetContent;
        private String targetID;
        private String targetPostID;
        private String targetType;
        private String targetUID;
        private String updatetime;
        private String ver;
        private String targetPostImage;
        private boolean isMerchant;
        private boolean isNew;
        private boolean isVip;
        /**
         * The only non-String reference field; serializing an entry whose route is non-null throws
         * NotSerializableException unless RouterEntity is Serializable.
         */
        private RouterEntity route;

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getPostID() {
            return postID == null ? "" : postID;
        }

        public String getPublishContent() {
            return publishContent == null ? "" : publishContent;
        }

        public String getPublishHeadImg() {
            return publishHeadImg == null ? "" : publishHeadImg;
        }

        public String getPublishNickname() {
            return publishNickname == null ? "" : publishNickname;
        }

        public String getPublishUID() {
            return publishUID == null ? "" : publishUID;
        }

        public String getResourceType() {
            return resourceType == null ? "" : resourceType;
        }

        /**
         * Unlike the String getters, this returns null when no route was set.
         */
        public RouterEntity getRoute() {
            return route;
        }

        public String getTargetContent() {
            return targetContent == null ? "" : targetContent;
        }

        public String getTargetID() {
            return targetID == null ? "" : targetID;
        }

        public String getTargetPostID() {
            return targetPostID == null ? "" : targetPostID;
        }

        public String getTargetPostImage() {
            return targetPostImage == null ? "" : targetPostImage;
        }

        public String getTargetType() {
            return targetType == null ? "" : targetType;
        }

        public String getTargetUID() {
            return targetUID == null ? "" : targetUID;
        }

        public String getUpdatetime() {
            return updatetime == null ? "" : updatetime;
        }

        public String getVer() {
            return ver == null ? "" : ver;
        }

        /**
         * The three flags default to false when never set, and their setters drop the is prefix,
         * so setMerchant writes isMerchant.
         */
        public boolean isMerchant() {
            return isMerchant;
        }

        public boolean isNew() {
            return isNew;
        }

        /**
         * Reads the raw field rather than getResourceType. TextUtils.isEmpty covers both null and
         * "", and equals is case-sensitive, so "video" gives true while "Video", null and "" all
         * give false.
         */
        public boolean isVideo() {
            return !TextUtils.isEmpty(resourceType) ? resourceType.equals("video") : false;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchant(boolean merchant) {
            isMerchant = merchant;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setPostID(String postID) {
            this.postID = postID;
        }

        public void setPublishContent(String publishContent) {
            this.publishContent = publishContent;
        }

        public void setPublishHeadImg(String publishHeadImg) {
            this.publishHeadImg = publishHeadImg;
        }

        public void setPublishNickname(String publishNickname) {
            this.publishNickname = publishNickname;
        }

        public void setPublishUID(String publishUID) {
            this.publishUID = publishUID;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        public void setTargetContent(String targetContent) {
            this.targetContent = targetContent;
        }

        public void setTargetID(String targetID) {
            this.targetID = targetID;
        }

        public void setTargetPostID(String targetPostID) {
            this.targetPostID = targetPostID;
        }

        public void setTargetPostImage(String targetPostImage) {
            this.targetPostImage = targetPostImage;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public void setTargetUID(String targetUID) {
            this.targetUID = targetUID;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }
    }

}
