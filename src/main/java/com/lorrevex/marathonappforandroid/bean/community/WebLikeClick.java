package com.lorrevex.marathonappforandroid.bean.community;

/**
 * Posted when a moment is liked or unliked, so every list showing it can update.
 */
public class WebLikeClick {
    private boolean liked;
    private String topicID;
    private int likeCnt;
    public WebLikeClick(boolean liked, String topicID, int likeCnt) {
        this.liked = liked;
        this.topicID = topicID;
        this.likeCnt = likeCnt;
    }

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
