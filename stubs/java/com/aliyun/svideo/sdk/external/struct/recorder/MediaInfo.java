// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo): output video settings.
package com.aliyun.svideo.sdk.external.struct.recorder;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class MediaInfo {

    private int fps;
    private int videoWidth;
    private int videoHeight;
    private VideoCodecs videoCodec;
    private int crf;

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
