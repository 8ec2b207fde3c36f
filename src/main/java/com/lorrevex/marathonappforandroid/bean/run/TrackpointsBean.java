/*
 * Holds one point's latitude, longitude, altitude, speed and status as plain values. Only latitude
 * and longitude have setters, so position can be adjusted after reading while altitude, speed and
 * status cannot.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;

/**
 * One GPS point of a run; status 1 while running, other values while paused.
 */
public class TrackpointsBean implements Serializable {
    private double latitude;
    private double longitude;
    private double altitude;
    private double speed;
    private int status;

    public double getLatitude() {
        return latitude;
    }

    /**
     * setLatitude and setLongitude do no range check, so any double is stored as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }
}
