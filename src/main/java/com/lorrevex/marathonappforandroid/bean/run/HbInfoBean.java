/*
 * Holds one heart-rate sample, a bpm reading paired with a timestamp, mapped by Gson from the keys
 * "bpm" and "timestamp". Its fields are public and also exposed through getters and setters.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 心率数据
 */
public class HbInfoBean implements Serializable {
    @SerializedName("bpm")
    public int bpm;

    @SerializedName("timestamp")
    public long timestamp;

    public int getBpm() {
        return bpm;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
