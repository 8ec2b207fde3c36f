// Stand-in for the AMap map SDK (com.amap.api.maps.AMap, in place of the served jar's class, which drives the native map
// engine): holds the markers, lines and ground overlays (the jar's own model classes), the camera and the listeners, and
// draws nothing. The my-location point is the last fix fed to the stand-in AMapLocationClient.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.BaseOptions;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.FPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Overlays overlays = new Overlays();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean mapCustomEnable;
    private String customMapStylePath;
    private int mapTextZIndex;
    private boolean mapTextShown = true;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, viewWidth(), viewHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The move is done at once; the callback hears it finished on the main thread.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    /**
     * Here durationMs is ignored: the real map eases the camera over that many milliseconds, while
     * this stub jumps at once through the two-argument form.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        String id = overlays.createId("MARKER");
        return overlays.add(id, new Marker(overlays, options, id));
    }

    public Polyline addPolyline(PolylineOptions options) {
        String id = overlays.createId("POLYLINE");
        return overlays.add(id, new Polyline(overlays, options, id));
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        String id = overlays.createId("GROUNDOVERLAY");
        return overlays.add(id, new GroundOverlay(overlays, options, id));
    }

    /**
     * Here every marker added and not yet removed is returned, wherever the camera is, while the
     * real map gives only the markers inside the current screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return overlays.getMapScreenMarkers();
    }

    /**
     * The lines now on the map (stand-in only: the real map keeps them in its engine).
     */
    public List<Polyline> getPolylines() {
        List<Polyline> lines = new ArrayList<>();
        for (BaseOverlay overlay : overlays.all.values()) {
            if (overlay instanceof Polyline) {
                lines.add((Polyline) overlay);
            }
        }
        return lines;
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Here keepMyLocationOverlay is ignored and every overlay is removed either way, while the
     * real map keeps its my-location overlay when the flag is true.
     */
    public void clear(boolean keepMyLocationOverlay) {
        overlays.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /**
     * With my-location on, the last fix the location client was fed; otherwise null.
     */
    public Location getMyLocation() {
        return myLocationEnabled ? AMapLocationClient.lastFedLocation() : null;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }

    public void showMapText(boolean shown) {
        mapTextShown = shown;
    }

    /**
     * There is nothing to load, so the listener hears the map loaded on the main thread.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            handler.post(listener::onMapLoaded);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Nothing is drawn, so the shot is a blank bitmap of the view's size.
     */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, viewWidth()), Math.max(1, viewHeight()), Bitmap.Config.ARGB_8888);
        handler.post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        // Here each finger lift counts as a map click, even at the end of a drag or pinch, while
        // the real map reports a click only for a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(
                    new android.graphics.Point((int) event.getX(), (int) event.getY())));
        }
    }

    /**
     * A tap on a marker: the click listener first, then, unless it took the click, the marker's
     * info window from the adapter.
     */
    public boolean performMarkerClick(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return true;
        }
        if (infoWindowAdapter != null) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            return window != null;
        }
        return false;
    }

    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * The overlay layer the jar's Marker, Polyline and GroundOverlay report to: it keeps them by
     * id until they are removed or the map is cleared.
     */
    private static final class Overlays implements IGlOverlayLayer {
        final Map<String, BaseOverlay> all = new LinkedHashMap<>();
        int nextId;

        <T extends BaseOverlay> T add(String id, T overlay) {
            all.put(id, overlay);
            return overlay;
        }

        @Override
        public String createId(String prefix) {
            return prefix + (++nextId);
        }

        @Override
        public BaseOverlay addOverlayObject(String id, BaseOverlay overlay, BaseOptions options) {
            all.put(id, overlay);
            return overlay;
        }

        @Override
        public boolean removeOverlay(String id) {
            return all.remove(id) != null;
        }

        @Override
        public boolean removeOverlay(String id, boolean async) {
            return removeOverlay(id);
        }

        @Override
        public void clear(String... keep) {
            all.clear();
        }

        @Override
        public void destroy() {
            all.clear();
        }

        @Override
        public List<Marker> getMapScreenMarkers() {
            List<Marker> markers = new ArrayList<>();
            for (BaseOverlay overlay : all.values()) {
                if (overlay instanceof Marker) {
                    markers.add((Marker) overlay);
                }
            }
            return markers;
        }

        @Override
        public void updateOption(String id, BaseOptions options) {
        }

        @Override
        public int getCurrentParticleNum(String id) {
            return 0;
        }

        @Override
        public LatLng getNearestLatLng(PolylineOptions options, LatLng point) {
            return null;
        }

        @Override
        public boolean IsPolygonContainsPoint(PolygonOptions options, LatLng point) {
            return false;
        }

        @Override
        public boolean IsCircleContainPoint(CircleOptions options, LatLng point) {
            return false;
        }

        @Override
        public Object getNativeProperties(String id, String name, Object[] args) {
            return null;
        }

        @Override
        public boolean draw(int mapWidth, int mapHeight, boolean force) {
            return false;
        }

        @Override
        public Polyline getHitOverlay(LatLng point, int type) {
            return null;
        }

        @Override
        public BaseOverlay getHitBaseOverlay(LatLng point, int type) {
            return null;
        }

        @Override
        public BaseOverlay getHitBaseOverlay(MotionEvent event, int type) {
            return null;
        }

        @Override
        public IAMapDelegate getMap() {
            return null;
        }

        @Override
        public void onCreateAMapInstance() {
        }

        @Override
        public void changeOverlayIndex() {
        }

        @Override
        public void setRunLowFrame(boolean low) {
        }

        @Override
        public void showInfoWindow(String id) {
        }

        @Override
        public void hideInfoWindow(String id) {
        }

        @Override
        public boolean checkInBounds(String id) {
            return all.containsKey(id);
        }

        @Override
        public void getMarkerInfoWindowOffset(String id, FPoint point) {
        }

        @Override
        public void getOverlayScreenPos(String id, FPoint point) {
        }

        @Override
        public MultiPointItem getMultiPointItem(LatLng point) {
            return null;
        }

        @Override
        public void set2Top(String id) {
        }

        @Override
        public void setFlingState(boolean fling) {
        }

        @Override
        public void clearTileCache() {
        }
    }
}
