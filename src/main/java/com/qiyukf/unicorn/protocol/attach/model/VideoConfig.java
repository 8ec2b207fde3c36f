/*
 * Holds video call settings read from JSON: camera and microphone switches and x/y resolutions as
 * ints, plus a background string for a virtual human. Getters and setters store and return values
 * exactly as given, with no range or null checks, so an int that is never assigned keeps Java's
 * default of 0.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;

/**
 * video config
 */
public class VideoConfig implements JsonModel {

    /**
     * Kept as an int rather than a boolean, so any value, not just 0 or 1, is stored as received.
     */
    @JsonField("cameraSwitch")
    private int cameraSwitch;

    @JsonField("microphoneSwitch")
    private int microphoneSwitch;

    @JsonField("virtualHumanBackground")
    private String virtualHumanBackground;

    @JsonField("xResolution")
    private int xResolution;

    @JsonField("yResolution")
    private int yResolution;

    public int getCameraSwitch() {
        return cameraSwitch;
    }

    public void setCameraSwitch(int cameraSwitch) {
        this.cameraSwitch = cameraSwitch;
    }

    public int getMicrophoneSwitch() {
        return microphoneSwitch;
    }

    public void setMicrophoneSwitch(int microphoneSwitch) {
        this.microphoneSwitch = microphoneSwitch;
    }

    public String getVirtualHumanBackground() {
        return virtualHumanBackground;
    }

    public void setVirtualHumanBackground(String virtualHumanBackground) {
        this.virtualHumanBackground = virtualHumanBackground;
    }

    /**
     * Accessor names keep a lowercase x or y right after get/set, matching the field names
     * xResolution and yResolution.
     */
    public int getxResolution() {
        return xResolution;
    }

    public void setxResolution(int xResolution) {
        this.xResolution = xResolution;
    }

    public int getyResolution() {
        return yResolution;
    }

    public void setyResolution(int yResolution) {
        this.yResolution = yResolution;
    }
}
