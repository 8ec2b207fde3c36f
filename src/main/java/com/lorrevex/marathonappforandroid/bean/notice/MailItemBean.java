package com.lorrevex.marathonappforandroid.bean.notice;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a friend list for the mail screen; friends stays null until set, so callers must check for
 * null before iterating.
 */
public class MailItemBean implements Serializable {

    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public static class FriendsBean {
        private String headImg;
        /**
         * Flags default to false when never set. The setters keep the field-derived names
         * setIsMerchant, setIsAdmin and setIsVip, unlike FromUserBean in MailListBean.
         */
        private boolean isMerchant;
        private boolean isAdmin;
        private boolean isVip;
        private boolean blocked;
        private String nickname;
        private String uid;
        /**
         * Defaults to 0 when never set, which reads as no unread messages.
         */
        private int unReadCnt;
        /**
         * May be null when the friend has no last message set.
         */
        private LastMessageBean lastMessage;

        public String getHeadImg() {
            return headImg;
        }

        public boolean isMerchant() {
            return isMerchant;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        public boolean isVip() {
            return isVip;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getUnReadCnt() {
            return unReadCnt;
        }

        public LastMessageBean getLastMessage() {
            return lastMessage;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnReadCnt(int unReadCnt) {
            this.unReadCnt = unReadCnt;
        }

        public void setLastMessage(LastMessageBean lastMessage) {
            this.lastMessage = lastMessage;
        }

        /**
         * Preview of a conversation's last message. brief holds its text and happen is kept as an
         * unparsed string.
         */
        public static class LastMessageBean {
            /**
             * brief : 大悲无泪
             */

            private String brief;
            private String happen;

            public String getBrief() {
                return brief;
            }

            public String getHappen() {
                return happen;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setHappen(String happen) {
                this.happen = happen;
            }
        }
    }
}
