/*
 * Holds a page of discussion posts as a single list of PostsBean entries; each entry is a plain
 * value holder with getters and setters only, and the list reference is stored and returned
 * without copying.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class DiscussdetailListBean {


    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsBean> posts) {
        this.posts = posts;
    }

    /**
     * Same fields as DiscussdetailBean's Posts1Bean and Posts2Bean plus isBBKing and isHot, but a
     * separate type, so entries from one class cannot be placed in a list of the other without
     * copying fields.
     */
    public static class PostsBean {
        private int commentNumber;
        private String content;
        private String headImg;
        private String id;
        /**
         * isBBKing and isHot are primitive booleans, so when never set they read as false, not as
         * unknown.
         */
        private boolean isBBKing;
        private boolean isHot;
        private boolean isMerchant;
        private boolean isVip;
        /**
         * likeNumber and liked are separate; updating one leaves the other as it was.
         */
        private int likeNumber;
        private boolean liked;
        private String nickname;
        private String uid;

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Getter names repeat the is prefix because the fields already start with is: field isHot
         * is read by isIsHot and written by setIsHot.
         */
        public boolean isIsBBKing() {
            return isBBKing;
        }

        public boolean isIsHot() {
            return isHot;
        }

        public boolean isIsMerchant() {
            return isMerchant;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsBBKing(boolean isBBKing) {
            this.isBBKing = isBBKing;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
