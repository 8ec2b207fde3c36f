/*
 * Wraps one TopicBean that holds a topic's title, content and image strings; neither class assigns
 * its fields, so a new instance yields null from every getter.
 */
package com.lorrevex.marathonappforandroid.bean.community;

public class TopicInfoBean {
    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
        private String title;
        private String content;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}
