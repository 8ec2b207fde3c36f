// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdateFactory): camera changes (centre, zoom, bounds, scroll).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Each factory returns a change that the map applies later to its current status and view size,
 * using Projection's flat degrees-per-pixel scale rather than Mercator.
 */
public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(
                status.target != null ? status.target : current.target,
                status.zoom >= 0 ? status.zoom : current.zoom,
                status.overlook, status.rotate));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(target, current.zoom, current.overlook, current.rotate));
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(target, zoom, current.overlook, current.rotate));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate((current, w, h) -> new MapStatus(current.target, zoom, current.overlook, current.rotate));
    }

    public static MapStatusUpdate scrollBy(int xPixel, int yPixel) {
        return new MapStatusUpdate((current, w, h) -> {
            double degrees = Projection.degreesPerPixel(current.zoom);
            LatLng target = new LatLng(current.target.latitude - yPixel * degrees, current.target.longitude + xPixel * degrees);
            return new MapStatus(target, current.zoom, current.overlook, current.rotate);
        });
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate((current, w, h) -> fit(current, bounds, w, h));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int width, int height) {
        return new MapStatusUpdate((current, w, h) -> fit(current, bounds, width, height));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return new MapStatusUpdate((current, w, h) -> fit(current, bounds,
                w - paddingLeft - paddingRight, h - paddingTop - paddingBottom));
    }

    /**
     * Centres on the box and takes the largest zoom whose view still holds it.
     */
    private static MapStatus fit(MapStatus current, LatLngBounds bounds, int width, int height) {
        double latSpan = Math.max(1e-6, bounds.northeast.latitude - bounds.southwest.latitude);
        double lngSpan = Math.max(1e-6, bounds.northeast.longitude - bounds.southwest.longitude);
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        // E.g. 0.01° of longitude across 1080 px gives log2(151875) ≈ 17.2; the smaller axis zoom
        // wins before the 3..21 clamp.
        double zoom = Math.min(log2(360.0 * w / (256 * lngSpan)), log2(360.0 * h / (256 * latSpan)));
        float clamped = (float) Math.max(3, Math.min(21, zoom));
        return new MapStatus(bounds.getCenter(), clamped, current.overlook, current.rotate);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
