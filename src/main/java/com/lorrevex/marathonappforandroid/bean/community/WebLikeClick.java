package com.lorrevex.marathonappforandroid.bean.community;

public class WebLikeClick {
    private boolean liked;
    private String topicID;
    private int likeCnt;

    public boolean isLiked() {
        return liked;
    }

    public String getTopicID() {
        return topicID;
    }

    public int getLikeCnt() {
        return likeCnt;
    }
}
