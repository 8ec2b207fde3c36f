package com.lorrevex.marathonappforandroid.bean.community;

public class TopicInfoBean {
    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {
    }
}
