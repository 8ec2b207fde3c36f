/*
 * Holds a provider-specific polyline object of type T, so callers can keep it without depending on
 * one map library.
 */
package com.lorrevex.marathonappforandroid.map;

/**
 * 多段线
 */
public class MaraPolyline<T> {
    public T polyline;

    public MaraPolyline(T polyline) {
        this.polyline = polyline;
    }

    public T getPolyline() {
        return polyline;
    }

    public void setPolyline(T polyline) {
        this.polyline = polyline;
    }
}
