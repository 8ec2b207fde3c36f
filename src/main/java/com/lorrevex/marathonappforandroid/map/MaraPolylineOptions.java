/*
 * Holds the provider's own polyline options of type T, as returned by createPolylineOptions and
 * passed back into drawLine.
 */
package com.lorrevex.marathonappforandroid.map;

/**
 * 构造一条路线对象
 */
public class MaraPolylineOptions<T> {
    public T rawOptions;

    public MaraPolylineOptions(T rawOptions) {
        this.rawOptions = rawOptions;
    }

    public T getRawOptions() {
        return rawOptions;
    }

    public void setRawOptions(T rawOptions) {
        this.rawOptions = rawOptions;
    }
}
