// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.GroundOverlay): an image laid over a box.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlay extends Overlay {

    BitmapDescriptor image;
    LatLngBounds bounds;

    public LatLngBounds getBounds() {
        return bounds;
    }
}
