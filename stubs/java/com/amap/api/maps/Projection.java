// Stand-in for the AMap map SDK (com.amap.api.maps.Projection, in place of the served jar's class): screen points to map
// points and back, linear around the stand-in camera's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double perPixel = degreesPerPixel(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - map.viewHeight() / 2.0) * perPixel,
                camera.target.longitude + (point.x - map.viewWidth() / 2.0) * perPixel);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double perPixel = degreesPerPixel(camera.zoom);
        return new Point((int) Math.round(map.viewWidth() / 2.0 + (latLng.longitude - camera.target.longitude) / perPixel),
                (int) Math.round(map.viewHeight() / 2.0 - (latLng.latitude - camera.target.latitude) / perPixel));
    }
}
