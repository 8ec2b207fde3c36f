/*
 * Carries four strings, RequestId, UploadAddress, UploadAuth and VideoId, for a video upload; each
 * getter turns null into "", and unlike the other community beans this class does not implement
 * Serializable.
 */
package com.lorrevex.marathonappforandroid.bean.community;

public class CommunityUploadVideoBean {

    /**
     * Field names start with capitals, so name-based mapping needs keys spelled the same way.
     */
    private String RequestId;
    private String UploadAddress;
    private String UploadAuth;
    private String VideoId;

    public String getRequestId() {
        return RequestId == null ? "" : RequestId;
    }

    public String getUploadAddress() {
        return UploadAddress == null ? "" : UploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth == null ? "" : UploadAuth;
    }

    public String getVideoId() {
        return VideoId == null ? "" : VideoId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public void setUploadAddress(String UploadAddress) {
        this.UploadAddress = UploadAddress;
    }

    public void setUploadAuth(String UploadAuth) {
        this.UploadAuth = UploadAuth;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }
}
