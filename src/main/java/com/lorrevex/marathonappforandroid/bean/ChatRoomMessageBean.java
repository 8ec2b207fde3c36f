/*
 * Mirrors a list of chat messages. Each MessagesBean has an id, a sender uid, a ContentBean, and
 * its time both as a string (happen) and as a long (happenTime). ContentBean holds a type with
 * text or an image and the image's size.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ChatRoomMessageBean {
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private String id;
        private String uid;
        private ContentBean content;
        /**
         * happen is the only field with a setter, so callers can replace this string while
         * happenTime keeps the number as read.
         */
        private String happen;
        private long happenTime;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getHappen() {
            return happen;
        }

        public void setHappen(String happen) {
            this.happen = happen;
        }

        public long getHappenTime() {
            return happenTime;
        }

        public static class ContentBean {
            private String type;
            private String text;
            private String img;
            /**
             * The image size arrives as two strings, imgWeight and imgHeight, left for callers to
             * parse.
             */
            private String imgWeight;
            private String imgHeight;

            public String getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }

            public String getImgWeight() {
                return imgWeight;
            }

            public String getImgHeight() {
                return imgHeight;
            }
        }
    }
}
