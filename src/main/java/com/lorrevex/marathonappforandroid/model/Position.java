package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a run's track, as the run detail's track JSON holds it.
 */
public class Position {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
