/*
 * Pairs a nested FriendBean with a list of ChatRoomMessageBean.MessagesBean objects. FriendBean
 * holds a uid, a nickname, a head image string and two flags. The getters return fields as they
 * are, so any object or list that was never set comes back as null.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class SendMessageResultBean {

    private FriendBean friend;
    private List<ChatRoomMessageBean.MessagesBean> messages;

    public FriendBean getFriend() {
        return friend;
    }

    public List<ChatRoomMessageBean.MessagesBean> getMessages() {
        return messages;
    }

    public void setFriend(FriendBean friend) {
        this.friend = friend;
    }

    public void setMessages(List<ChatRoomMessageBean.MessagesBean> messages) {
        this.messages = messages;
    }

    /**
     * Plain holder nested in the outer result. Its String getters return null when unset, and its
     * two boolean flags default to false.
     */
    public static class FriendBean {

        private String uid;
        private String nickname;
        private String headImg;
        private boolean isVip;
        private boolean isMerchant;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * The accessor name joins "is" with the field name isMerchant, and setIsMerchant follows
         * the same pattern.
         */
        public boolean isIsMerchant() {
            return isMerchant;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

}
