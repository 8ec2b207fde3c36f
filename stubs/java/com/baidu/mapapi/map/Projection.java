// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): screen point to map point, linear around the camera centre.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts linearly around the camera centre at 360/(256·2^zoom) degrees per pixel, ignoring
 * Mercator stretch, overlook and rotation.
 */
public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double degrees = degreesPerPixel(status.zoom);
        return new LatLng(status.target.latitude - (point.y - map.height() / 2.0) * degrees,
                status.target.longitude + (point.x - map.width() / 2.0) * degrees);
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double degrees = degreesPerPixel(status.zoom);
        return new Point((int) Math.round(map.width() / 2.0 + (latLng.longitude - status.target.longitude) / degrees),
                (int) Math.round(map.height() / 2.0 - (latLng.latitude - status.target.latitude) / degrees));
    }
}
