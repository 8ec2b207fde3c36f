/*
 * Carries a RequestId, a PlayAuth string and a nested VideoMeta with cover URL, duration, status,
 * title and video ID. Every getter returns its field unchanged, so missing values read as null and
 * Duration reads 0.0 until set; this differs from CommunityBean.VideoAuth, whose getters map null
 * to "".
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;

public class CommunityVideoPlayAuth implements Serializable {

    private String RequestId;
    private VideoMetaBean VideoMeta;
    private String PlayAuth;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public VideoMetaBean getVideoMeta() {
        return VideoMeta;
    }

    public void setVideoMeta(VideoMetaBean VideoMeta) {
        this.VideoMeta = VideoMeta;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    /**
     * Nested metadata; it is also Serializable, so a serialized CommunityVideoPlayAuth can carry
     * it along.
     */
    public static class VideoMetaBean implements Serializable {

        private String CoverURL;
        /**
         * A double, so fractional durations are kept; it reads 0.0 when never set.
         */
        private double Duration;
        private String Status;
        private String Title;
        private String VideoId;

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public double getDuration() {
            return Duration;
        }

        public void setDuration(double Duration) {
            this.Duration = Duration;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }
    }
}
