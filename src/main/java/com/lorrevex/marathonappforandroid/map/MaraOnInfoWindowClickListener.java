package com.lorrevex.marathonappforandroid.map;

/**
 * 用户点击地图上的信息窗口后调用的接口。
 */
@FunctionalInterface
public interface MaraOnInfoWindowClickListener {
    /**
     * 信息窗口被点击时，调用此方法.
     */
    void onInfoWindowClick(MaraMarker marker);
}
