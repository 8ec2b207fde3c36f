// Stand-in for the Fenqile pay SDK's last-location cache (com.ixlelor.base): held in memory.
package com.ixlelor.base;

public class LbsCache {
    private static final LbsCache INSTANCE = new LbsCache();

    public volatile double longitude;
    public volatile double latitude;
    public volatile String city;
    public volatile long updateTime;

    public static LbsCache getInstance() {
        return INSTANCE;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
