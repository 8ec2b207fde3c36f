// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLComposeItem): one image or video to compose, with its length.
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {

    private final String filePath;
    private long durationMs;
    private PLTransitionType transitionType = PLTransitionType.NONE;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public PLComposeItem setTransitionType(PLTransitionType transitionType) {
        this.transitionType = transitionType;
        return this;
    }
}
