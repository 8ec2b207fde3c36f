// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.GroundOverlayOptions): builds a GroundOverlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Copies image and bounds into a new GroundOverlay; neither is checked for null.
 */
public final class GroundOverlayOptions extends OverlayOptions {

    private BitmapDescriptor image;
    private LatLngBounds bounds;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay newOverlay() {
        GroundOverlay overlay = new GroundOverlay();
        overlay.image = image;
        overlay.bounds = bounds;
        return overlay;
    }
}
