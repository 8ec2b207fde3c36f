/*
 * Holds one snapshot of live run figures: distance, total duration, lap pace and pace, speed,
 * altitude with its rise and fall, heart rate, calorie, GPS status and a position. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and CREATOR is what Android calls
 * to rebuild an instance from a parcel.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrevex.marathonappforandroid.map.MaraLatLng;

/**
 * 实时记录实体数据
 */
public class RunRecordDisplay implements Parcelable {
    private float distance;
    private long totalDuration;
    private long lapPace;
    private long pace;
    private double speed;
    private float altitude;
    private float asc;//海拔上升高度
    private float dsc;//海拔下降高度


    private int bpm;
    private double calorie;
    private int gpsStatus;
    /**
     * May be null; writeParcelable records the null and readParcelable then returns null, so a
     * snapshot without a position survives the round trip.
     */
    private MaraLatLng latLng;

    public RunRecordDisplay(){

    }

    public float getAltitude() {
        return altitude;
    }

    public float getAsc() {
        return asc;
    }

    public int getBpm() {
        return bpm;
    }

    public double getCalorie() {
        return calorie;
    }

    public float getDistance() {
        return distance;
    }

    public float getDsc() {
        return dsc;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }

    public long getLapPace() {
        return lapPace;
    }

    public MaraLatLng getLatLng() {
        return latLng;
    }

    public long getPace() {
        return pace;
    }

    public double getSpeed() {
        return speed;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setAsc(float asc) {
        this.asc = asc;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDsc(float dsc) {
        this.dsc = dsc;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setLapPace(long lapPace) {
        this.lapPace = lapPace;
    }

    public void setLatLng(MaraLatLng latLng) {
        this.latLng = latLng;
    }

    public void setPace(long pace) {
        this.pace = pace;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is not the field declaration order: gpsStatus and bpm come before altitude,
        // and calorie comes last. The constructor below reads in this order, not in field order.
        dest.writeFloat(getDistance());
        dest.writeLong(getTotalDuration());
        dest.writeLong(getLapPace());
        dest.writeLong(getPace());
        dest.writeDouble(getSpeed());
        dest.writeInt(gpsStatus);
        dest.writeInt(bpm);
        dest.writeFloat(getAltitude());
        dest.writeFloat(getAsc());
        dest.writeFloat(getDsc());
        dest.writeParcelable(getLatLng(), 0);
        dest.writeDouble(calorie);
    }

    /**
     * Reads values in the exact order writeToParcel wrote them; a Parcel has no field names, so
     * swapping two reads of the same type, such as gpsStatus and bpm, would silently exchange
     * their values.
     */
    public RunRecordDisplay(Parcel in) {
        setDistance(in.readFloat());
        setTotalDuration(in.readLong());
        setLapPace(in.readLong());
        setPace(in.readLong());
        setSpeed(in.readDouble());
        setGpsStatus(in.readInt());
        setBpm(in.readInt());
        setAltitude(in.readFloat());
        setAsc(in.readFloat());
        setDsc(in.readFloat());
        // MaraLatLng's class loader is passed so the parcel can locate that class's CREATOR when
        // rebuilding the position.
        setLatLng((MaraLatLng) in.readParcelable(MaraLatLng.class.getClassLoader()));
        setCalorie(in.readDouble());
    }

    /**
     * Android finds this static CREATOR field to rebuild single instances and to allocate arrays
     * of them.
     */
    public static final Creator<RunRecordDisplay> CREATOR = new Creator<RunRecordDisplay>() {
        @Override
        public RunRecordDisplay createFromParcel(Parcel in) {
            return new RunRecordDisplay(in);
        }

        @Override
        public RunRecordDisplay[] newArray(int size) {
            return new RunRecordDisplay[size];
        }
    };
}
