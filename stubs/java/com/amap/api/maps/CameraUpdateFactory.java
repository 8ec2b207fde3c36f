// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdateFactory, in place of the served jar's class): the camera
// changes the app asks for (centre, zoom, tilt, bounds, scroll), as plain arithmetic on the camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static CameraPosition at(LatLng target, float zoom, CameraPosition current) {
        return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, w, h) -> at(target, current.zoom, current));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) -> at(target, zoom, current));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h) -> at(current.target, zoom, current));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((current, w, h) -> at(current.target, current.zoom + amount, current));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, current.zoom, tilt, current.bearing));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((current, w, h) -> {
            double perPixel = Projection.degreesPerPixel(current.zoom);
            LatLng target = new LatLng(current.target.latitude - yPixel * perPixel, current.target.longitude + xPixel * perPixel);
            return at(target, current.zoom, current);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> fit(bounds, w - 2 * padding, h - 2 * padding, current));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h) -> fit(bounds, width - 2 * padding, height - 2 * padding, current));
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate((current, w, h) -> fit(bounds, w - paddingLeft - paddingRight, h - paddingTop - paddingBottom, current));
    }

    /**
     * The bounds' centre at the highest zoom at which both spans still fit the given pixels.
     */
    private static CameraPosition fit(LatLngBounds bounds, int widthPx, int heightPx, CameraPosition current) {
        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;
        LatLng centre = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
        // Both spans are treated as linear degrees over 256 × 2^zoom pixels, so latitude gets none
        // of the stretch of the SDK's Mercator map, which zooms out further for the same bounds
        // away from the equator.
        double lngZoom = zoomFor(ne.longitude - sw.longitude, widthPx);
        double latZoom = zoomFor(ne.latitude - sw.latitude, heightPx);
        return at(centre, (float) Math.min(lngZoom, latZoom), current);
    }

    private static double zoomFor(double spanDegrees, int pixels) {
        if (spanDegrees <= 0 || pixels <= 0) {
            return MAX_ZOOM;
        }
        return Math.log(pixels * 360.0 / (256.0 * spanDegrees)) / Math.log(2);
    }
}
