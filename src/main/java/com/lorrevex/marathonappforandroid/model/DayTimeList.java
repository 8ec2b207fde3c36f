package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * One run in a month of the run list: its server id (null for a run only on the phone, which
 * dbUniqueId names), distance in km, time taken in seconds, start, and its day and hour as shown.
 */
public class DayTimeList {

    @SerializedName("id")
    private String id;
    public long dbUniqueId;
    @SerializedName("distance")
    private String distance;
    @SerializedName("take_time")
    private String take_time;
    @SerializedName("ran_start_time")
    private String ran_start_time;
    @SerializedName("day")
    private String day;
    @SerializedName("time")
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getRan_start_time() {
        return ran_start_time;
    }

    public void setRan_start_time(String ran_start_time) {
        this.ran_start_time = ran_start_time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
