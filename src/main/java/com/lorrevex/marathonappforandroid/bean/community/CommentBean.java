/*
 * Models a page of comments: the outer bean holds two counters and a list of CommentContent, and
 * each comment holds its own list of ReplayContent. Every string getter in the nested classes
 * turns null into an empty string, and every list getter turns null into a new empty list, so
 * callers need no null checks when reading. All three classes are Serializable, so the whole tree
 * can go through Java serialization.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentBean implements Serializable {
    /**
     * Kept apart from total; both come only from input, and neither is derived from the other or
     * from the size of datas.
     */
    private int commentAndReplayTotal;
    private int total;
    /**
     * May be null when the key is missing from the input; read it through getDatas().
     */
    private List<CommentContent> datas;

    public int getCommentAndReplayTotal() {
        return commentAndReplayTotal;
    }

    public void setCommentAndReplayTotal(int commentAndReplayTotal) {
        this.commentAndReplayTotal = commentAndReplayTotal;
    }

    /**
     * The empty list returned for a null field is a fresh ArrayList that is not stored, so adding
     * to it leaves the bean unchanged; call setDatas to attach items.
     */
    public List<CommentContent> getDatas() {
        return datas == null ? new ArrayList<>() : datas;
    }

    public void setDatas(List<CommentContent> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Implements Serializable because the outer bean's datas list holds these, and Java
     * serialization throws NotSerializableException on any element that is not serializable.
     */
    public static class CommentContent implements Serializable {
        private String content;       // 评论内容
        private String createtime;      // 创建时间
        private String headImg;         // 头像
        private String id;            // 主键ID
        private boolean liked;          // 是否已经赞过
        /**
         * The field keeps the is prefix, but its accessors are isMerchant() and setMerchant();
         * mapping by field name sees isMerchant, while mapping by bean property sees merchant.
         */
        private boolean isMerchant;        // 是否为企业用户
        private boolean isVip;             // 是否是VIP
        private String nickname;      // 昵称
        private String uid;           // 用户ID
        private String updatetime;    // 更新时间
        private int likeNumber;       // 点赞数量
        /**
         * Stored separately from replays and never computed from getReplays().size(), so the two
         * values can differ.
         */
        private int replayCount;
        /**
         * Display string kept next to createtime; nothing here formats it from createtime.
         */
        private String createtimeLabel;
        private String postID;
        private List<ReplayContent> replays;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public String getHeadImg() {
            return headImg == null ? "" : headImg;
        }

        /**
         * An absent id reads as an empty string, not null, so a test for a missing id must use
         * isEmpty().
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isMerchant() {
            return isMerchant;
        }

        public boolean isVip() {
            return isVip;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUpdatetime() {
            return updatetime == null ? "" : updatetime;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getReplayCount() {
            return replayCount;
        }

        public String getCreatetimeLabel() {
            return createtimeLabel == null ? "" : createtimeLabel;
        }

        public String getPostID() {
            return postID == null ? "" : postID;
        }

        /**
         * Same as getDatas: an empty result for a null field is a new list that is not stored.
         */
        public List<ReplayContent> getReplays() {
            return replays == null ? new ArrayList<>() : replays;
        }

        public void setReplayCount(int replayCount) {
            this.replayCount = replayCount;
        }

        public void setCreatetimeLabel(String createtimeLabel) {
            this.createtimeLabel = createtimeLabel;
        }

        public void setPostID(String postID) {
            this.postID = postID;
        }

        public void setReplays(List<ReplayContent> replays) {
            this.replays = replays;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        /**
         * Setters store values unchanged, null included; the null-to-empty substitution happens
         * only on read.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * setLiked does not touch likeNumber; a caller toggling a like must update both fields
         * itself.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setMerchant(boolean merchant) {
            isMerchant = merchant;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }

    /**
     * A reply entry with the same null-to-empty getters as CommentContent; it has no replies list
     * of its own, so nesting stops at one level.
     */
    public static class ReplayContent implements Serializable {
        private String content;
        private String createtime;
        private String createtimeLabel;
        private String formHeadImg;
        private String fromNickname;
        private String fromUID;
        private String id;
        /**
         * Same arrangement as in CommentContent: the accessors are isMerchant() and setMerchant().
         */
        private boolean isMerchant;
        private boolean isVip;
        private int likeNumber;
        private boolean liked;
        private String toHeadImg;
        private String toNickname;
        private String toUID;
        private String updatetime;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public String getCreatetimeLabel() {
            return createtimeLabel == null ? "" : createtimeLabel;
        }

        public String getFormHeadImg() {
            return formHeadImg == null ? "" : formHeadImg;
        }

        public String getFromNickname() {
            return fromNickname == null ? "" : fromNickname;
        }

        public String getFromUID() {
            return fromUID == null ? "" : fromUID;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getToHeadImg() {
            return toHeadImg == null ? "" : toHeadImg;
        }

        public String getToNickname() {
            return toNickname == null ? "" : toNickname;
        }

        public String getToUID() {
            return toUID == null ? "" : toUID;
        }

        public String getUpdatetime() {
            return updatetime == null ? "" : updatetime;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isMerchant() {
            return isMerchant;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCreatetimeLabel(String createtimeLabel) {
            this.createtimeLabel = createtimeLabel;
        }

        public void setFormHeadImg(String formHeadImg) {
            this.formHeadImg = formHeadImg;
        }

        public void setFromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
        }

        public void setFromUID(String fromUID) {
            this.fromUID = fromUID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        /**
         * As in CommentContent, this leaves likeNumber unchanged.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setMerchant(boolean merchant) {
            isMerchant = merchant;
        }

        public void setToHeadImg(String toHeadImg) {
            this.toHeadImg = toHeadImg;
        }

        public void setToNickname(String toNickname) {
            this.toNickname = toNickname;
        }

        public void setToUID(String toUID) {
            this.toUID = toUID;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * As a primitive, isVip has no null state; an absent key leaves it false, while absent
         * string fields read back as empty strings.
         */
        public void setVip(boolean vip) {
            isVip = vip;
        }
    }
}
