package com.lorrevex.marathonappforandroid.ui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * The record map's loaded callback: while the map follows, it moves to the route's centre once one is known.
 */
class MapLoadedListener implements AMap.OnMapLoadedListener {

    private final MostDistanceActivity activity;

    MapLoadedListener(MostDistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        if (activity.followLocation && activity.center != null) {
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLng(activity.center));
        }
    }
}
