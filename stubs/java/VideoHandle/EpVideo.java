// Stand-in for VideoHandle.EpVideo (EpMedia): a source video and the part of it to keep.
package VideoHandle;

public class EpVideo {
    private final String videoPath;
    private boolean isClip;
    private float clipStart;
    private float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Keeps duration seconds from start seconds. */
    public EpVideo clip(float start, float duration) {
        isClip = true;
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public boolean isClip() {
        return isClip;
    }

    public float getClipStart() {
        return clipStart;
    }

    public float getClipDuration() {
        return clipDuration;
    }
}
