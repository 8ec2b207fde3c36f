/*
 * Supplies custom info-window frame and content views for a MaraMarker; it is handed to
 * BaseMap.setInfoWindowAdapter.
 */
package com.lorrevex.marathonappforandroid.map;

import android.view.View;

public interface MaraInfoWindowAdapter {

    /**
     * 监听自定义infowindow窗口.
     */
    public View getInfoWindow(final MaraMarker marker);

    /**
     * 监听自定义infowindow内容事件回调.
     */
    public View getInfoContents(final MaraMarker marker);
}
