package com.lorrevex.marathonappforandroid.bean.community;

public class VideoStatusBean {

    /**
     * The post's video audit status; below 0 means the video did not pass.
     */
    private int videoStatus;

    public int getVideoStatus() {
        return videoStatus;
    }
}
