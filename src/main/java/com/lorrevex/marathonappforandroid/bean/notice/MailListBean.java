/*
 * Holds a list of messages as plain data: MailListBean wraps a list of MessagesBean, and each
 * message combines a ContentBean for what is shown, a FromUserBean for the sender, a happen string
 * and a RouterEntity route. Every class here only stores and returns values through getters and
 * setters, with no checks, so reference fields stay null and booleans stay false until set. The
 * three TYPE_ strings are the values that ContentBean's type field is matched against.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in this class or its nested classes, so each gets a default one
 * computed from its structure. Adding or removing fields changes it and makes earlier serialized
 * instances unreadable.
 */
public class MailListBean implements Serializable {
    /**
     * Match these against ContentBean.getType() with equals, not ==, because a String read from
     * data is usually not the same object as the constant.
     */
    public static final String TYPE_GOODS = "goodsCard";
    public static final String TYPE_MATCH = "matchCard";
    public static final String TYPE_TEXT = "textCard";

    /**
     * content : {"text":"嗯，可以啊","type":"textCard"}
     * fromUser : {"headImg":"http://www.baidu.com/images/iknow.png","isMerchant":true,"isVip":false}
     * route : {"alias":"nickPage","path":"nickPage:nickName","type":1,"params":{"userID":""},"tabName":"商家"}
     */

    private List<MessagesBean> messages;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean. It
     * is null until setMessages is called.
     */
    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    /**
     * Each nested class also implements Serializable, so a whole MailListBean can go through Java
     * serialization. A non-null route whose class is not Serializable would still make writing
     * fail with NotSerializableException.
     */
    public static class MessagesBean implements Serializable {
        private ContentBean content;
        private FromUserBean fromUser;
        /**
         * Kept as a raw string; nothing in this class parses or validates it.
         */
        private String happen;
        private RouterEntity route;

        public ContentBean getContent() {
            return content;
        }

        public FromUserBean getFromUser() {
            return fromUser;
        }

        public String getHappen() {
            return happen;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setFromUser(FromUserBean fromUser) {
            this.fromUser = fromUser;
        }

        public void setHappen(String happen) {
            this.happen = happen;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        /**
         * One class covers every card kind, so which fields are filled depends on type. For a
         * textCard, the goods and match fields may simply stay null.
         */
        public static class ContentBean implements Serializable {
            /**
             * text : 嗯，可以啊
             * head  http://www.baidu.com/images/iknow.png
             * type : textCard      首字段决定消息的样式，如果有图片的协议，本字段可以和img字段配合。本字段从MailListBean.TYPE_XXX来的
             * matchName : 澳网青年精英赛
             * goodsName : MIZUNO美孚片
             * img : http://www.baidu.com/images.html
             */

            private String text;
            private String head;
            private String type;
            private String matchName;
            private String goodsName;
            private String img;
            /**
             * The price is held as a String, so no rounding or number formatting happens here.
             * Parse it before doing any arithmetic.
             */
            private String goodsPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getHead() {
                return head;
            }

            public String getImg() {
                return img;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Sender details attached to a message; the two flags default to false when the data
         * leaves them out.
         */
        public static class FromUserBean implements Serializable {
            /**
             * headImg : http://www.baidu.com/images/iknow.png
             * isMerchant : true
             * isVip : false
             */

            private String headImg;
            /**
             * The field is named isMerchant, but the accessors are isMerchant() and
             * setMerchant(boolean). Bean-property tools therefore see a property called merchant,
             * while field reflection sees isMerchant, as in the example above. Check both before
             * renaming.
             */
            private boolean isMerchant;
            private String nickname;
            private String uid;
            /**
             * Same naming pattern as isMerchant: the field is isVip and the setter is setVip.
             */
            private boolean isVip;

            public String getHeadImg() {
                return headImg;
            }

            public boolean isMerchant() {
                return isMerchant;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            public boolean isVip() {
                return isVip;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setMerchant(boolean merchant) {
                isMerchant = merchant;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setVip(boolean vip) {
                isVip = vip;
            }
        }
    }
}
