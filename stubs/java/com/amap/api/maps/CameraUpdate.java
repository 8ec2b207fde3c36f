// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate, in place of the served jar's class, whose updates only
// the native engine applies): one camera change, applied by the stand-in AMap to its current camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
