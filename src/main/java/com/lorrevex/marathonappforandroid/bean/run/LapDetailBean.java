/*
 * Holds one lap's raw values, as read in, plus derived values that other code sets afterwards.
 * Gson maps lapNo from the JSON name lap_no. The raw values (lapNo, distance, duration, pace and
 * endpoint) have getters only. The derived values are written through setters. Four of them
 * (paceDiff, segmentAccumulatedTime, segmentPace and segmentPaceDiff) have no getter here, so they
 * are write-only in this class. Serialization covers endpoint too, because TrackpointsBean is
 * Serializable.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One lap (kilometre) of a run; the fields after endpoint are worked out on the device for display.
 */
public class LapDetailBean implements Serializable {
    /**
     * lap_no is read into a double, so code using it as a list index must cast; for example, 3.0
     * becomes 3.
     */
    @SerializedName("lap_no")
    private double lapNo;
    private double distance;
    private double duration;
    private double pace;
    private TrackpointsBean endpoint;
    /**
     * accumulatedTime and segmentAccumulatedTime are ints while duration is a double, so storing a
     * summed duration needs a cast that drops the fraction; for example, 305.8 becomes 305.
     */
    private int accumulatedTime;
    private boolean incomplete;
    private double paceMaxPercent;
    private double paceDiff;
    /**
     * paceDiffString is kept apart from the numeric paceDiff, so the two can disagree unless both
     * setters are called together.
     */
    private String paceDiffString;
    private boolean fasterThanAvgPace;
    private boolean slowerThanAvgPace;
    private boolean fastest;
    private boolean slowest;
    private int segmentAccumulatedTime;
    private double segmentPace;
    private double segmentPaceDiff;

    public double getLapNo() {
        return lapNo;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }

    public double getPace() {
        return pace;
    }

    public TrackpointsBean getEndpoint() {
        return endpoint;
    }

    public void setAccumulatedTime(int accumulatedTime) {
        this.accumulatedTime = accumulatedTime;
    }

    public int getAccumulatedTime() {
        return accumulatedTime;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
    }

    public double getPaceMaxPercent() {
        return paceMaxPercent;
    }

    public void setPaceMaxPercent(double paceMaxPercent) {
        this.paceMaxPercent = paceMaxPercent;
    }

    public void setPaceDiff(double paceDiff) {
        this.paceDiff = paceDiff;
    }

    public String getPaceDiffString() {
        return paceDiffString;
    }

    public void setPaceDiffString(String paceDiffString) {
        this.paceDiffString = paceDiffString;
    }

    public boolean isFasterThanAvgPace() {
        return fasterThanAvgPace;
    }

    public void setFasterThanAvgPace(boolean fasterThanAvgPace) {
        this.fasterThanAvgPace = fasterThanAvgPace;
    }

    public boolean isSlowerThanAvgPace() {
        return slowerThanAvgPace;
    }

    public void setSlowerThanAvgPace(boolean slowerThanAvgPace) {
        this.slowerThanAvgPace = slowerThanAvgPace;
    }

    public boolean isFastest() {
        return fastest;
    }

    public void setFastest(boolean fastest) {
        this.fastest = fastest;
    }

    public boolean isSlowest() {
        return slowest;
    }

    public void setSlowest(boolean slowest) {
        this.slowest = slowest;
    }

    public void setSegmentAccumulatedTime(int segmentAccumulatedTime) {
        this.segmentAccumulatedTime = segmentAccumulatedTime;
    }

    public void setSegmentPace(double segmentPace) {
        this.segmentPace = segmentPace;
    }

    public void setSegmentPaceDiff(double segmentPaceDiff) {
        this.segmentPaceDiff = segmentPaceDiff;
    }
}
