/*
 * Holds an online event parsed by Gson, with times as longs and a few string values that helper
 * methods turn into a flag, a clock time or a number.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class OnlineEvent extends BaseModel {
    public String name;
    @SerializedName("match_name")
    public String matchName;
    @SerializedName("event_m_id")
    public String eventMId;
    public String distance;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("close_door_time")
    public String closeDoorTime;
    @SerializedName("is_sign")
    public int isSign;
    @SerializedName("end_time_str")
    public long endTimeStr;
    @SerializedName("close_door_time_str")
    public long closeDoorTimeStr;
    @SerializedName("start_time_str")
    public long startTimeStr;
    @SerializedName("show_time_str")
    public long showTimeStr;
    @SerializedName("to_end_time")
    public String toEndTime;

    public boolean isAttending() {
        return isSign == 1;
    }

    public String getCloseDoorTimeHHMM(){
        // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm; a null value
        // or one shorter than 16 characters throws.
        return closeDoorTime.substring(11,16);
    }

    public float getDistance(){
        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        return Float.parseFloat(distance);
    }

}
