/*
 * Provider-neutral coordinate pair with an extra int status, made Parcelable so it can be passed
 * between Android components in a Bundle or Intent.
 */
package com.lorrevex.marathonappforandroid.map;

import android.os.Parcel;
import android.os.Parcelable;

public class MaraLatLng implements Parcelable {

    public double lat;
    public double lng;
    /**
     * Left at 0 by the two-argument constructor.
     */
    public int status;

    public MaraLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public MaraLatLng(double lat, double lng, int status) {
        this.lat = lat;
        this.lng = lng;
        this.status = status;
    }

    public double  getLat(){return lat;}
    public double  getLng(){return lng;}
    public int  getStatus(){return status;}
    public void  setLat(double lat){this.lat = lat;}
    public void  setLng(double lng){this.lng = lng;}
    public void  setStatus(int status){this.status = status;}






    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order lat, lng, status must match the reads in the Parcel constructor, or the values
        // come back in the wrong fields.
        dest.writeDouble(getLat());
        dest.writeDouble(getLng());
        dest.writeInt(getStatus());
    }
    public static final Parcelable.Creator<MaraLatLng> CREATOR = new Parcelable.Creator<MaraLatLng>() {

        @Override
        public MaraLatLng createFromParcel(Parcel source) {
            return new MaraLatLng(source);
        }

        @Override
        public MaraLatLng[] newArray(int size) {
            return new MaraLatLng[size];
        }
    };
    /**
     * Reads in the same order writeToParcel writes: two doubles, then the int status.
     */
    public MaraLatLng(Parcel in) {
        setLat( in.readDouble());
        setLng( in.readDouble());
        setStatus ( in.readInt());
    }


}
