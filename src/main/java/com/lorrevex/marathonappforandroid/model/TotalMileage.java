/*
 * Totals read from JSON: the two distances are float and default to 0, pb and totalTakeTime are
 * nullable Integers, and pb maps by its own field name.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class TotalMileage extends BaseModel {
    @SerializedName("longest_distance")
    public float longestDistance;

    public Integer pb;

    @SerializedName("total_distance")
    public float totalDistance;

    @SerializedName("total_take_time")
    public Integer totalTakeTime;

    /**
     * No-argument constructor for an empty instance: floats start at 0 and the Integers at null.
     */
    public TotalMileage(){}

    public TotalMileage(float longestDistance, Integer pb, float totalDistance, Integer totalTakeTime) {
        this.longestDistance = longestDistance;
        this.pb = pb;
        this.totalDistance = totalDistance;
        this.totalTakeTime = totalTakeTime;
    }
}
