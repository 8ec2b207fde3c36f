/*
 * Mutable location record holding a coordinate type, longitude, latitude and address parts.
 * isValid treats a missing type or any zero coordinate as no fix. convertToBd09llFromServerOrLocal
 * returns the object itself when it is already BD09LL. GCJ02 is converted locally through
 * CoordinateConverter, and any other type is sent to ServerCoordinateConverter. The converted
 * address fields are copied into a new BD09LL instance, and the method yields null for invalid
 * input or an unusable server answer.
 */
package com.ixlelor.lbs;

import com.ixlelor.base.LogUtil;

public class FqlLocation {
    /**
     * Zero means unset, so a real point lying exactly on the equator or the prime meridian counts
     * as invalid.
     */
    public static final double NO_LNG_LAT = 0d;

    public MyCoordinateType mCoordinateType;

    public double mLongitude = NO_LNG_LAT;
    public double mLatitude = NO_LNG_LAT;
    public String mCountry;
    public String mProvince;
    public String mCity;
    public String mDistrict;
    public String mStreet;
    public String mStreetNumber;

    public FqlLocation() {
    }

    public FqlLocation(MyCoordinateType type) {
        mCoordinateType = type;
    }

    /**
     * For BD09LL input the same instance is returned, not a copy, so changes to the result also
     * change this object.
     */
    public FqlLocation convertToBd09llFromServerOrLocal() {
        if (!isValid()) {
            LogUtil.error("FqlPaySDK-LBS", "invalid location: " + toString());
            return null;
        }
        if (mCoordinateType == MyCoordinateType.BD09LL) {
            // 不用转换
            return this;
        }

        FqlLocation result = new FqlLocation(MyCoordinateType.BD09LL);
        result.setCountry(mCountry);
        result.setProvince(mProvince);
        result.setCity(mCity);
        result.setDistrict(mDistrict);
        result.setStreet(mStreet);
        result.setStreetNumber(mStreetNumber);

        if (mCoordinateType == MyCoordinateType.GCJ02) {
            LogUtil.debug("FqlPaySDK-LBS", "local convert gcj02ToBd09");
            double[] newLngLat = CoordinateConverter.gcj02ToBd09(mLongitude, mLatitude);
            result.setLongitude(newLngLat[0]);
            result.setLatitude(newLngLat[1]);
        } else {
            LogUtil.debug("FqlPaySDK-LBS", "server convert from " + mCoordinateType);
            double[] newLngLat = ServerCoordinateConverter.convert(
                    mCoordinateType.getId(), MyCoordinateType.BD09LL.getId(), mLongitude, mLatitude
            );
            // The server answer must be exactly {longitude, latitude}; null or any other length
            // discards the partly filled result and returns null.
            if (newLngLat == null || newLngLat.length != 2) {
                return null;
            }
            result.setLongitude(newLngLat[0]);
            result.setLatitude(newLngLat[1]);
        }

        return result;
    }

    public MyCoordinateType getCoordinateType() {
        return mCoordinateType;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getStreetNumber() {
        return mStreetNumber;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public void setStreetNumber(String streetNumber) {
        mStreetNumber = streetNumber;
    }

    /**
     * Example: type GCJ02 with longitude 116.4 and latitude 0 gives false, as does any location
     * built with the no-argument constructor until a type is set.
     */
    public boolean isValid() {
        return mCoordinateType != null && mLongitude != 0 && mLatitude != 0;
    }

    @Override
    public String toString() {
        return "FqlLocation{" +
                "mCoordinateType=" + mCoordinateType +
                ", mLongitude=" + mLongitude +
                ", mLatitude=" + mLatitude +
                ", mCountry='" + mCountry + '\'' +
                ", mProvince='" + mProvince + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mDistrict='" + mDistrict + '\'' +
                ", mStreet='" + mStreet + '\'' +
                ", mStreetNumber='" + mStreetNumber + '\'' +
                '}';
    }
}
