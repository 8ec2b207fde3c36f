package com.lorrevex.marathonappforandroid.ui.fragment;

import com.amap.api.maps.AMap;

/**
 * The run detail map's move to the track: when it ends, the expand switch is free again and the
 * track, its start and end marks and the overlays are drawn.
 */
class TrackCameraCallback implements AMap.CancelableCallback {

    private final RunningDetailFragment fragment;

    TrackCameraCallback(RunningDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.mCheckboxMapExpand.setEnabled(true);
        fragment.drawTrack();
        fragment.addStartEndMarkers();
        fragment.createNormalOverlay();
        fragment.createHideOverlay();
        fragment.refreshMapOverlays();
    }

    @Override
    public void onCancel() {
        fragment.mCheckboxMapExpand.setEnabled(true);
    }
}
