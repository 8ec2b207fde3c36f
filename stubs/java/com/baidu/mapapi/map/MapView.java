// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a plain view holding its BaiduMap; draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws no map; lifecycle calls do nothing except onDestroy, which clears the
 * map, touches reach the map only while all gestures are enabled, and every touch is reported as
 * consumed.
 */
public class MapView extends FrameLayout {

    private static String customMapStylePath;
    private static boolean mapCustomEnable;

    private final BaiduMap map;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public static String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public static boolean isMapCustomEnable() {
        return mapCustomEnable;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.getUiSettings().isAllGesturesEnabled()) {
            map.dispatchTouch(event);
        }
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }
}
