package com.lorrevex.marathonappforandroid.util.editvideo;

/**
 * One clip of an edited video: its file, length in milliseconds, size and rotation.
 */
public class VideoInfo {

    public String path;
    public int duration;
    public int width;
    public int height;
    public int rotation;

    public VideoInfo(String path, int duration, int width, int height, int rotation) {
        this.path = path;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
