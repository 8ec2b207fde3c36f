/*
 * Defines the provider-neutral map view that screens embed: a FrameLayout whose subclasses wrap
 * one concrete map SDK and convert the Mara* wrapper types to and from that SDK's objects. The
 * lifecycle hooks are named after Activity callbacks and are empty here, so subclasses override
 * only the ones they need. Callers register listeners through setters that only store them in
 * public fields. Markers, polylines and ground overlays are drawn through abstract methods whose
 * results carry the SDK object inside a generic wrapper.
 */
package com.lorrevex.marathonappforandroid.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;

import java.util.List;

/**
 * T is what createRawLatLng returns, V is carried by MaraMarker, P by MaraPolylineOptions, O by
 * MaraPolyline and G by MaraGroundOverlay; one subclass fixes all five to the types of a single
 * SDK.
 */
public abstract class BaseMap<T, V, P, O, G> extends FrameLayout {

    /**
     * Assigned only together with listener in setMaraMapLoadFinishListener and stays null until
     * that call.
     */
    public MaraMap maraMap;
    public MaraMapLoadFinishListener listener;
    public MaraMapClickListener mapClickListener;
    public MaraMarkerClickListener markerClickListener;
    public View.OnTouchListener mapOnTouchListener;
    public MaraMapScreenShotListener mapScreenShot;

    public BaseMap(@NonNull Context context) {
        super(context);
    }


    /**
     * Empty defaults, so a subclass with nothing to restore, save or release need not override
     * them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public abstract void fieldInit(Context context);

    public abstract void runPrepareInit(Context context);

    public abstract void tripInit(Context context);

    public abstract void setMapType(int mapType);

    public abstract MaraLatLng screenPositionToLatLng(int x, int y);

    /**
     * Takes an AMap listener type directly and does nothing here; it has an effect only when a
     * subclass overrides it.
     */
    public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener){

    }

    public abstract String setMarkerStaus(MaraMarker<V> marker, boolean clicked);

    public abstract boolean getMarkerStatus(MaraMarker<V> marker);

    public abstract boolean isRepeatedTrack(List<MaraLatLng> list, int imageNumber);

    public abstract MaraMarker<V> drawMarker(Context context, double lat, double lon, int drawable, float degree);

    public abstract MaraMarker<V> drawMarker(Context context, double lat, double lon, int drawable, float degree, String tag);

    public abstract MaraMarker<V> drawMarker(double lat, double lon, View view, float degree);

    public abstract MaraMarker<V> drawMarker(Context context, double lat, double lon, int drawable, float degree, float anchorU, float anchorV);

    public abstract MaraMarker<V> drawMarker(double lat, double lon, View view, float degree, float anchorU, float anchorV);

    public abstract MaraMarker<V> drawMarker(Context context, double lat, double lon, int drawable, float degree, String title, Object object);

    public abstract MaraMarker<V> drawMarker(Context context, double lat, double lon, Bitmap bitmap, float degree, float anchorU, float anchorV);

    public abstract void removeMarker(MaraMarker<V> flagicon);

    public abstract void setMaraMapZoomControlsEnabled(boolean isZoomter);

    public abstract void setMaraMarkerPosition(MaraMarker<V> marker, MaraLatLng location);

    /**
     * Returns the subclass's T rather than a MaraLatLng.
     */
    public abstract T createRawLatLng(double lat, double lon);

    public abstract void moveMarker(MaraMarker<V> marker, double lat, double lon);

    public abstract void setMaraMapScreenShotListener(MaraMapScreenShotListener listener);

    /**
     * Stores both arguments; BaseMap itself never calls mapLoaded.
     */
    public void setMaraMapLoadFinishListener(MaraMapLoadFinishListener listener, MaraMap map) {
        this.listener = listener;
        this.maraMap = map;
    }

    /**
     * This setter and the next two only assign fields: a later call replaces the earlier listener,
     * and null clears it; BaseMap never invokes any of them.
     */
    public void setMarkerClickListener(MaraMarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public void setMapOnTouchListener(View.OnTouchListener mapOnTouchListener) {
        this.mapOnTouchListener = mapOnTouchListener;
    }

    public void setMaraMapClickListener(MaraMapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    public abstract boolean getLocation(MaraLatLng northeast, boolean isGetSouthwest, List<MaraLatLng> trackPoints, int TrackImages, int size);

    public abstract void moveTo(double latitude, double longitude, int padding);

    public abstract void moveTo(List<MaraLatLng> trackPoints, int left, int right, int move_bottome);

    public abstract void moveTo(List<MaraLatLng> trackPoints, int left, int right, int move_bottome, int zoom);

    /**
     * Has a single abstract method, so a lambda can be passed to setMaraMapLoadFinishListener.
     */
    @FunctionalInterface
    public interface MaraMapLoadFinishListener {

        public void mapLoaded(MaraMap maraMap);

    }

    public interface MaraMarkerClickListener {
        /**
         * Receives a raw MaraMarker, not MaraMarker<V>.
         */
        void onMarkerClickListener(MaraMarker m);
    }

    public interface MaraMapClickListener {
        void onClickListener();
    }

    /**
     * Takes one color; the overload below takes a list of colors. Both return options of type P
     * that drawLine consumes.
     */
    public abstract MaraPolylineOptions<P> createPolylineOptions(float width, int color, float tint);

    /**
     * Combines options of type P with the point list and returns the drawn line wrapped as O, the
     * same type polylineRemove accepts.
     */
    public abstract MaraPolyline<O> drawLine(MaraPolylineOptions<P> polylineOptions, List<MaraLatLng> latLngss);

    public abstract MaraPolylineOptions<P> createPolylineOptions(float width, List<Integer> colors, float tint);

    /**
     * Returns the G wrapper that groundOverlayVisible later takes.
     */
    public abstract MaraGroundOverlay<G> createGroundOverlay(float bearing, int drawable);

    public abstract void groundOverlayVisible(MaraGroundOverlay<G> customOverlay, boolean falg);

    public abstract void polylineRemove(MaraPolyline<O> line);

    public abstract void addPolyline(List<MaraLatLng> latLngs);

    public abstract void clearOverlay();

    public abstract void setInfoWindowAdapter(Activity context, MaraInfoWindowAdapter maraInfoWindowAdapter);

    public abstract void showInfoWindow(Activity context, View parentView, MaraLatLng t, String snippet, boolean isShowWindow);

    public abstract void zoomTo(float twpZoom, Runnable runnable);

    public abstract void zoomTo(List<MaraLatLng> list);

    public abstract void changeTilt(float z);

    public abstract void setOnInfoWindowClickListener(Activity routeActivity, MaraOnInfoWindowClickListener maraInfoWindowAdapter);

    public abstract void setAllGesturesEnabled(boolean b);

    /**
     * The AMap.CancelableCallback parameter ties every subclass to AMap's callback type.
     */
    public abstract void scrollBy(float dx, float dy, AMap.CancelableCallback canCelLink);

    public abstract void startSmoothMove(List<MaraLatLng> latLngs, List<MaraLatLng> oldLatLngs, double distance);

    /**
     * The mapScreenShot field exists, but setMaraMapScreenShotListener is abstract, so storing the
     * listener falls to the subclass.
     */
    public interface MaraMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

}
