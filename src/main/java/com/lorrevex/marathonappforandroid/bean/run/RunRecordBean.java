/*
 * Holds one run: lists of track points, hbInfo samples and step samples, a LapinfoBean, and totals
 * for distance, duration, time span, pace, altitude, steps and calories, plus equipment names and
 * flags. Gson maps snake_case JSON names such as start_time and avr_pace onto the camelCase fields
 * through @SerializedName; fields without the annotation use their own names. Only hbInfo has a
 * setter, so no other value can be changed through the class's methods.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A run as the run engine records it (maraGetTrackerInfo) and the server stores it.
 */
public class RunRecordBean implements Serializable {
    private List<TrackpointsBean> trackpoints;
    private LapinfoBean lapinfo;
    @SerializedName("hb_info")
    private List<HbInfoBean> hbInfo;
    @SerializedName("step_info")
    private List<StepInfoBean> stepInfo;
    private double distance;
    private double duration;
    /**
     * start_time and end_time are read as longs, and nothing here checks that endTime minus
     * startTime matches duration.
     */
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("avr_pace")
    private double avrPace;
    @SerializedName("max_pace")
    private double maxPace;
    @SerializedName("min_pace")
    private double minPace;
    @SerializedName("altitude_up")
    private double altitudeUp;
    @SerializedName("altitude_down")
    private double altitudeDown;
    @SerializedName("total_step_num")
    private double totalStepNum;
    @SerializedName("avr_step_freq")
    private double avrStepFreq;
    @SerializedName("avr_step_length")
    private double avrStepLength;
    private double calorie;
    private List<String> equipments;
    /**
     * cheat_flag is an int, not a boolean, so it can hold more than two values.
     */
    @SerializedName("cheat_flag")
    private int cheatFlag;
    @SerializedName("faint_duration")
    private double faintDuration;
    private int environment;
    /**
     * data_completed is a primitive boolean, so data lacking it leaves the value false.
     */
    @SerializedName("data_completed")
    private boolean dataCompleted;

    public List<TrackpointsBean> getTrackpoints() {
        return trackpoints;
    }

    public LapinfoBean getLapinfo() {
        return lapinfo;
    }

    public List<HbInfoBean> getHbInfo() {
        return hbInfo;
    }

    public void setHbInfo(List<HbInfoBean> hbInfo) {
        this.hbInfo = hbInfo;
    }

    public List<StepInfoBean> getStepInfo() {
        return stepInfo;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getAvrPace() {
        return avrPace;
    }

    public double getMaxPace() {
        return maxPace;
    }

    public double getMinPace() {
        return minPace;
    }

    public double getAltitudeUp() {
        return altitudeUp;
    }

    public double getAltitudeDown() {
        return altitudeDown;
    }

    public double getTotalStepNum() {
        return totalStepNum;
    }

    public double getAvrStepFreq() {
        return avrStepFreq;
    }

    public double getAvrStepLength() {
        return avrStepLength;
    }

    public double getCalorie() {
        return calorie;
    }

    public List<String> getEquipments() {
        return equipments;
    }

    public int getCheatFlag() {
        return cheatFlag;
    }

    public double getFaintDuration() {
        return faintDuration;
    }

    public int getEnvironment() {
        return environment;
    }

    public boolean isDataCompleted() {
        return dataCompleted;
    }
}
