/*
 * Pairs a provider-specific marker object of type T with the BaseMap that created it, plus a
 * latitude, longitude, title and optional tag kept beside it. Moving is handed back to that owning
 * map, so map must not be null when moveTo is called.
 */
package com.lorrevex.marathonappforandroid.map;

/**
 * 地图覆盖物
 */
public class MaraMarker<T> {
    public BaseMap<?, T, ?, ?, ?> map;

    public double lat; // 纬度
    public double lng; // 经度
    public String title;
    public T realMarker;
    public Object tag;

    public MaraMarker(BaseMap<?, T, ?, ?, ?> map, T realMarker, double lat, double lng) {
        // Title defaults to an empty string; tag stays null in this and the next constructor.
        this(map, realMarker, lat, lng, "");
    }

    public MaraMarker(BaseMap<?, T, ?, ?, ?> map, T realMarker, double lat, double lng, String title) {
        this.map = map;
        this.lat = lat;
        this.lng = lng;
        this.realMarker = realMarker;
        this.title = title;
    }

    public MaraMarker(BaseMap<?, T, ?, ?, ?> map, T realMarker, double lat, double lng, String title, Object tag) {
        this.map = map;
        this.lat = lat;
        this.lng = lng;
        this.realMarker = realMarker;
        this.title = title;
        this.tag = tag;
    }

    /**
     * 移动到某个位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void moveTo(double latitude, double longitude) {
        // Neither lat nor lng is written here; any update to them is left to moveMarker.
        map.moveMarker(this, latitude, longitude);
    }

    public T getRealMarker() {
        return realMarker;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
