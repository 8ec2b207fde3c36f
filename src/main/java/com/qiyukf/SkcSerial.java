/*
 * A Parcelable value keyed by app, name, pid and device number. equals and hashCode both use all
 * four fields, so equal instances hash alike and the type can serve as a map or set key. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.qiyukf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class SkcSerial implements Parcelable {


    private String app;

    private String skcName;

    private int pid;

    private String deviceNum;

    /**
     * Defaults the device number to "0". A three-argument instance therefore equals a
     * four-argument one only when that one was given "0".
     */
    public SkcSerial(String app, String skcName, int pid) {
        this(app, skcName, pid, "0");
    }

    public SkcSerial(String app, String skcName, int pid, String deviceNum) {
        this.app = app;
        this.skcName = skcName;
        this.pid = pid;
        this.deviceNum = deviceNum;
    }

    public String getSkcName() {
        return skcName;
    }


    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        if (obj == null) return false;

        // An exact class check, so an instance of any subclass never equals a SkcSerial.
        if (SkcSerial.class != obj.getClass()) return false;

        SkcSerial other = (SkcSerial) obj;
        // The int pid is compared first and cheaply before the three string comparisons.
        if (pid != other.pid) {
            return false;
        }
        if (!ObjectUtils.isEqual(app, other.app)) {
            return false;
        }
        if (!ObjectUtils.isEqual(skcName, other.skcName)) {
            return false;
        }
        if (!ObjectUtils.isEqual(deviceNum, other.deviceNum)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {

        // Hashes the same four fields equals compares, with pid boxed into the array, which keeps
        // equal objects in the same hash bucket.
        return Arrays.hashCode(new Object[]{this.app, this.skcName, pid, deviceNum});
    }

    @Override
    public String toString() {

        return "SKCSerial{" +
                "app='" + app + '\'' +
                ", skcName='" + skcName + '\'' +
                ", pid=" + pid +
                ", deviceNum='" + deviceNum + '\'' +
                '}';
    }

    public static final Creator<SkcSerial> CREATOR = new Creator<SkcSerial>() {
        @Override
        public SkcSerial createFromParcel(Parcel source) {
            return new SkcSerial(source);
        }

        @Override
        public SkcSerial[] newArray(int size) {
            return new SkcSerial[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int source) {

        // The write order of app, skcName, pid, deviceNum must match the reads in the Parcel
        // constructor, or fields come back shifted.
        dest.writeString(app);
        dest.writeString(skcName);
        dest.writeInt(pid);
        dest.writeString(deviceNum);
    }

    public SkcSerial(Parcel parcel) {
        app = parcel.readString();
        skcName = parcel.readString();
        pid = parcel.readInt();
        deviceNum = parcel.readString();


    }
}
