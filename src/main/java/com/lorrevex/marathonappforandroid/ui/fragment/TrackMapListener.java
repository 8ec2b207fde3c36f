package com.lorrevex.marathonappforandroid.ui.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * Keeps the run detail map's overlays around the camera: each finished camera move sets their
 * bounds again.
 */
class TrackMapListener implements AMap.OnCameraChangeListener {

    private final RunningDetailFragment fragment;

    TrackMapListener(RunningDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        fragment.updateBoundsAndOverlays();
    }
}
