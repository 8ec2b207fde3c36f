/*
 * Carries the last display snapshot of a run: a pause flag and four preformatted strings for
 * distance, duration, average pace and lap pace. It is Serializable, so it can be stored or passed
 * as a whole object.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;

/**
 * 最后屏显
 */
public class RunLastDisplayBean implements Serializable{
    private boolean pause;
    private String distance;
    private String duration;
    private String avgPace;
    private String lapPace;

    public RunLastDisplayBean(){}

    /**
     * Each string getter turns null into an empty string, so callers can display the value without
     * a null check, while the setters store null as given.
     */
    public String getAvgPace() {
        return avgPace == null ? "" : avgPace;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public String getLapPace() {
        return lapPace == null ? "" : lapPace;
    }

    public boolean isPause() {
        return pause;
    }

    public void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLapPace(String lapPace) {
        this.lapPace = lapPace;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * Fills every field at once. Null strings passed here still read back as empty strings through
     * the getters.
     */
    public RunLastDisplayBean(boolean pause, String distance, String duration, String avgPace, String lapPace) {
        this.pause = pause;
        this.distance = distance;
        this.duration = duration;
        this.avgPace = avgPace;
        this.lapPace = lapPace;
    }
}
