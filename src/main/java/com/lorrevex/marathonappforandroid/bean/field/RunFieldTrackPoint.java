/*
 * Holds a latitude, longitude and int status for each point; none of them has a setter, so they
 * stay 0 in a newly built instance.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.io.Serializable;

public class RunFieldTrackPoint implements Serializable {
    private double lat;
    private double lng;
    private int status;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getStatus() {
        return status;
    }
}
