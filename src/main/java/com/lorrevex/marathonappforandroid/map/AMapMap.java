/*
 * Wraps the AMap SDK behind the BaseMap interface so the rest of the app can draw markers,
 * polylines and overlays and move the camera using MaraLatLng values and Mara wrapper objects. The
 * layout is inflated in the constructor, but the AMap instance only exists after onCreate, and the
 * forwarded lifecycle calls keep the MapView in step with its host. Almost every other method
 * dereferences aMap, so onCreate must run first. Map, marker, touch and load events are bridged to
 * the listener fields inherited from BaseMap. startSmoothMove plays back a track by combining a
 * SmoothMoveMarker with a Timer that drives the camera from the tilt and zoom fields, then posts a
 * TrajectoryFinishEvent when playback ends.
 */
package com.lorrevex.marathonappforandroid.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.TripPoiBean;
import com.lorrevex.marathonappforandroid.eventbus.TrajectoryFinishEvent;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The type arguments bind BaseMap to the AMap SDK types, so every Mara wrapper returned here holds
 * a raw SDK object that the methods below unwrap again.
 */
public class AMapMap extends BaseMap<LatLng, Marker, com.amap.api.maps.model.PolylineOptions, Polyline, GroundOverlay> {

    /**
     * Stays null until onCreate runs mapView.getMap(); only some drawMarker overloads and drawLine
     * guard against that.
     */
    public AMap aMap;
    public MapView mapView;
    public Context context;

    /**
     * Shared with the playback timer task: tilt steps by one per tick and reverses at 0 and 90,
     * while zoomLevel drifts and reverses outside 16 to 18.
     */
    public int tilt = 0;
    public boolean tiltIncreasing = true;
    public float zoomLevel = 17F;
    public boolean zoomIncreasing = true;
    /**
     * Holds at most one playback timer: startSmoothMove cancels the previous one before storing a
     * new one, and onDestroy cancels it.
     */
    public Timer smoothMoveTimer; //平滑移动定时器

    /**
     * The inflated layout must contain amap_map_view; the map itself is not usable until onCreate.
     */
    public AMapMap(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.mara_map_amap, this);
        mapView = findViewById(R.id.amap_map_view);
    }

    @Override
    public LatLng createRawLatLng(double lat, double longitude) {
        return new LatLng(lat, longitude);
    }

    /**
     * A zoom of 0 means keep the current zoom, so moveTo(lat, lng, 0) only pans, while moveTo(lat,
     * lng, 15) pans and zooms.
     */
    @Override
    public void moveTo(double lat, double longitude, int zoom) {
        if (zoom == 0) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(createRawLatLng(lat, longitude)));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(createRawLatLng(lat, longitude), zoom));
        }
    }

    /**
     * Fits the bounding box of all points into the view, leaving the four given pixel margins.
     */
    @Override
    public void moveTo(List<MaraLatLng> points, int top, int left, int bottom, int right) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MaraLatLng maraLatLng : points) {
            builder.include(createRawLatLng(maraLatLng.getLat(), maraLatLng.getLng()));
        }

        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), top, left, bottom, right));
    }

    /**
     * Uses the bounds overload that fits the box into a centerWidth by centerHeight area, with
     * boundsPadding pixels of margin.
     */
    @Override
    public void moveTo(List<MaraLatLng> points, int centerWidth, int centerHeight, int boundsPadding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MaraLatLng maraLatLng : points) {
            builder.include(createRawLatLng(maraLatLng.getLat(), maraLatLng.getLng()));
        }

        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), centerWidth, centerHeight, boundsPadding));
    }

    /**
     * moveCamera is not animated, and the runnable runs synchronously on the caller's thread right
     * after the camera request.
     */
    @Override
    public void zoomTo(float zoom, Runnable runnable) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        runnable.run();
    }

    /**
     * Fits all points with a fixed 60 pixel padding on every side.
     */
    @Override
    public void zoomTo(List<MaraLatLng> latLngs) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(createRawLatLng(latLngs.get(i).getLat(), latLngs.get(i).getLng()));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 60));
    }

    /**
     * The SDK polyline is not kept or returned, so clearOverlay is the only call in this class
     * that can remove it.
     */
    @Override
    public void addPolyline(List<MaraLatLng> points) {
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            latLngs.add(new LatLng(points.get(i).getLat(), points.get(i).getLng()));
        }
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(16).color(context.getResources().getColor(R.color.color_02f7d6)));
    }

    @Override
    public void moveMarker(MaraMarker<Marker> marker, double lat, double lng) {
        marker.getRealMarker().setPosition(createRawLatLng(lat, lng));
    }

    /**
     * Anchors the icon at its centre, so the view's middle sits on the coordinate.
     */
    @Override
    public MaraMarker<Marker> drawMarker(double lat, double lng, View view, float zIndex) {
        return drawMarker(lat, lng, view, zIndex, 0.5F, 0.5F);
    }

    /**
     * Returns null before onCreate has set aMap. The view is rendered into a bitmap by fromView,
     * so later changes to the view do not update the marker.
     */
    @Override
    public MaraMarker<Marker> drawMarker(double lat, double lng, View view, float zIndex, float anchorU, float anchorV) {
        if (null == aMap) {
            return null;
        }

        MarkerOptions options = new MarkerOptions()
                .anchor(anchorU, anchorV)
                .position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromView(view))
                .zIndex(zIndex);

        return new MaraMarker<>(this, aMap.addMarker(options), lat, lng);
    }

    /**
     * Returns null when the map is not ready or no context is given.
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context context, double lat, double lng, Bitmap bitmap, float zIndex, float anchorU, float anchorV) {
        if (null == aMap || null == context) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(zIndex);
        Marker marker = aMap.addMarker(options);
        return new MaraMarker<>(this, marker, lat, lng);
    }


    /**
     * The drawable resource is wrapped in an ImageView so fromView can render it as the icon.
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context context, double lat, double lng, int resId, float zIndex, float anchorU, float anchorV) {
        if (null == aMap || null == context) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);

        MarkerOptions options = new MarkerOptions()
                .position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromView(imageView))
                .zIndex(zIndex);

        Marker marker = aMap.addMarker(options);

        return new MaraMarker<>(this, marker, lat, lng);
    }

    /**
     * Passing a null title means no title is set on the SDK marker.
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context context, double lat, double lng, int resId, float zIndex) {
        return drawMarker(context, lat, lng, resId, zIndex, null);
    }

    /**
     * The SDK marker gets a title only when it is non-empty, but the wrapper records the title as
     * given, together with a null payload.
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context context, double lat, double lng, int resId, float zIndex, String title) {
        if (null != aMap && null != context) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(resId);

            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(createRawLatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromView(imageView))
                    .zIndex(zIndex);

            Marker marker = aMap.addMarker(options);
            if (!TextUtils.isEmpty(title)) {
                marker.setTitle(title);
            }
            return new MaraMarker<>(this, marker, lat, lng, title, null);
        } else {
            return null;
        }

    }

    /**
     * Same as the titled overload, except that the payload object is stored on the returned
     * MaraMarker wrapper.
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context context, double lat, double lng, int resId, float zIndex, String title, Object object) {
        if (null != aMap && null != context) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(resId);

            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(createRawLatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromView(imageView))
                    .zIndex(zIndex);

            Marker marker = aMap.addMarker(options);
            if (!TextUtils.isEmpty(title)) {
                marker.setTitle(title);
            }
            return new MaraMarker<>(this, marker, lat, lng, title, object);
        } else {
            return null;
        }

    }

    /**
     * The returned options can be reused by drawLine, which replaces their points on each call.
     */
    @Override
    public MaraPolylineOptions<PolylineOptions> createPolylineOptions(float width, int color, float zIndex) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(width);
        polylineOptions.color(color);
        polylineOptions.zIndex(zIndex);
        return new MaraPolylineOptions<>(polylineOptions);
    }

    /**
     * Returns null before onCreate or when the options or the point list are null or empty.
     * Otherwise it converts the points and adds the polyline.
     */
    @Override
    public MaraPolyline<Polyline> drawLine(MaraPolylineOptions<PolylineOptions> polylineOptions, List<MaraLatLng> latLngs) {

        if (null == aMap) {
            return null;
        }
        if (null == polylineOptions || null == latLngs || latLngs.isEmpty()) {
            return null;
        }

        PolylineOptions plo = polylineOptions.getRawOptions();

        LatLng[] rawLats = new LatLng[latLngs.size()];

        for (int i = 0; i < latLngs.size(); i++) {
            rawLats[i] = createRawLatLng(latLngs.get(i).getLat(), latLngs.get(i).getLng());
        }

        // Clearing first lets one MaraPolylineOptions draw several lines; without it, a second
        // call would also contain the first line's points.
        if (null != plo.getPoints()) {
            plo.getPoints().clear();
        }

        plo.add(rawLats);
        return new MaraPolyline<>(aMap.addPolyline(plo));
    }

    /**
     * Bounds from (-90, -180) to (90, 179) stretch the image over almost the whole globe, so it
     * works as a full-map layer whose stacking order is set by zIndex.
     */
    @Override
    public MaraGroundOverlay<GroundOverlay> createGroundOverlay(float zIndex, int image) {
        LatLngBounds bounds = new LatLngBounds(new LatLng(-90, -180), new LatLng(90, 179));
        GroundOverlayOptions options = new GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromResource(image))
                .positionFromBounds(bounds).zIndex(zIndex);
        return new MaraGroundOverlay<>(aMap.addGroundOverlay(options));
    }

    /**
     * colorValues takes one colour per segment instead of a single colour.
     */
    @Override
    public MaraPolylineOptions<PolylineOptions> createPolylineOptions(float width, List<Integer> colors, float zIndex) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(width);
        polylineOptions.colorValues(colors);
        polylineOptions.zIndex(zIndex);
        return new MaraPolylineOptions<>(polylineOptions);
    }

    /**
     * Applies the tilt immediately, without animation.
     */
    @Override
    public void changeTilt(float tilt) {
        aMap.moveCamera(CameraUpdateFactory.changeTilt(tilt));
    }

    @Override
    public boolean getMarkerStatus(MaraMarker<Marker> mara_marker) {
        return mara_marker.getRealMarker().isVisible();
    }

    @Override
    public void groundOverlayVisible(MaraGroundOverlay<GroundOverlay> maraGroundOverlay, boolean visible) {
        maraGroundOverlay.getOverlay().setVisible(visible);
    }

    /**
     * mapView.onCreate must come before getMap; after this point aMap is set and SDK load and
     * touch events reach the BaseMap listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        if (null != aMap) {
            aMap.setOnMapLoadedListener(() -> {
                notifyMapLoaded();
            });

            aMap.setOnMapTouchListener(motionEvent -> {
                dispatchMapTouch(motionEvent);
            });
        }
    }

    /**
     * Cancelling the playback timer stops its task from driving the camera of a destroyed map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != smoothMoveTimer) {
            smoothMoveTimer.cancel();
            smoothMoveTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 判断是否为重复轨迹
     */
    @Override
    public boolean isRepeatedTrack(List<MaraLatLng> latLngs, int distance) {
        // Builds the bounding box of the track and measures its diagonal in metres. The track
        // counts as repeated when the whole box fits within distance; for example, corners 800 m
        // apart with distance 1000 give true.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MaraLatLng latLng : latLngs) {
            builder.include(new LatLng(latLng.getLat(), latLng.getLng()));
        }
        LatLngBounds latLngBounds = builder.build();
        float d = AMapUtils.calculateLineDistance(latLngBounds.northeast, latLngBounds.southwest);
        return Float.compare(d, distance) <= 0;
    }

    /**
     * The arguments are a pixel position on screen, converted through the current projection;
     * passing half the view width and height gives the centre coordinate.
     */
    @Override
    public MaraLatLng screenPositionToLatLng(int screenWidth, int screenHeight) {
        Point point = new Point(screenWidth, screenHeight);
        LatLng latLng = aMap.getProjection().fromScreenLocation(point);
        return new MaraLatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * Values 2 and 3 are passed through unchanged, and every other value falls back to 1.
     */
    @Override
    public void setMapType(int maraMapType) {
        int aMapType;
        switch (maraMapType) {
            case 2:
                aMapType = 2;
                break;
            case 3:
                aMapType = 3;
                break;
            default:
                aMapType = 1;
                break;
        }
        aMap.setMapType(aMapType);
    }

    @Override
    public void polylineRemove(MaraPolyline<Polyline> polylineMaraPolyline) {
        polylineMaraPolyline.getPolyline().remove();
    }

    @Override
    public void removeMarker(MaraMarker<Marker> marker) {
        marker.getRealMarker().remove();
    }

    /**
     * Removes every marker, polyline and overlay from the map, including those still referenced by
     * Mara wrappers.
     */
    @Override
    public void clearOverlay() {
        aMap.clear();
    }

    /**
     * The callback receives the SDK's finish or cancel notice for the scroll animation.
     */
    @Override
    public void scrollBy(float xPixel, float yPixel, AMap.CancelableCallback cancelableCallback) {
        aMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel), cancelableCallback);
    }

    @Override
    public void setMaraMarkerPosition(MaraMarker<Marker> marker, MaraLatLng maraLatLng) {
        marker.getRealMarker().setPosition(new LatLng(maraLatLng.getLat(), maraLatLng.getLng()));
    }

    /**
     * Writes a found fix into the latLng out-parameter and returns whether one was found. When no
     * fix exists and needMove is set, it frames regionPoints instead.
     */
    @Override
    public boolean getLocation(MaraLatLng latLng, boolean needMove, List<MaraLatLng> regionPoints, int regionHPadding, int regionVPadding) {
        boolean result;
        Location location = aMap.getMyLocation();
        // A null location or a latitude or longitude of exactly 0 counts as no fix; for example,
        // (0.0, 116.4) gives false.
        result = null != location && Double.compare(location.getLatitude(), 0) != 0 && Double.compare(location.getLongitude(), 0) != 0;

        // Tilt is reset before either branch, so the view is flat even when no fix is found.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));

        if (result) {
            latLng.setLat(location.getLatitude());
            latLng.setLng(location.getLongitude());
            if (needMove) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
            }
        } else {
            if (needMove) {
                // Calls the width and height overload: regionHPadding and regionVPadding fill the
                // centerWidth and centerHeight slots, and 150 is the padding.
                moveTo(regionPoints, regionHPadding, regionVPadding, 150);
            }
        }
        return result;
    }


    /**
     * Sets the blue-dot style used during a trip and turns on the location layer; requires
     * onCreate first.
     */
    @Override
    public void tripInit(Context context) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.strokeColor(ContextCompat.getColor(context, R.color.trip_location_stroke));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(context, R.color.trip_location_fill));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Sets up field mode: zoom 11, click and marker-click routing to the BaseMap listeners, a
     * location refresh every 60000 ms, and the "field" custom style.
     */
    @Override
    public void fieldInit(Context context) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11)); //放大级别
        aMap.setOnMapClickListener(latLng -> {
            onMapClicked(latLng);
        });
        aMap.setOnMarkerClickListener(marker -> {
            return onMarkerClicked(marker);
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_marker_my);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        myLocationStyle.strokeColor(ContextCompat.getColor(context, android.R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(context, R.color.five_percent_white_text_color));
        myLocationStyle.interval(1000 * 60); //1分钟自动刷新一次位置
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);
        AmapUtil.setCustomMap(context, aMap, "field");
    }

    /**
     * Sets up prepare mode: map labels are drawn below overlays, the "prepare" style is applied,
     * zoom is set to 14, the accuracy circle is transparent and the location refreshes every 2 s.
     */
    @Override
    public void runPrepareInit(Context context) {
        aMap.setMapTextZIndex(-1);
        AmapUtil.setCustomMap(context, aMap, "prepare");
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14)); //放大级别
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_my));
        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(ContextCompat.getColor(context, android.R.color.transparent));
        //自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(context, android.R.color.transparent));
        //设置精度定位刷新间隔
        myLocationStyle.interval(2 * 1000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void showInfoWindow(Activity activity, View parentView, MaraLatLng latLng, String markerName, boolean isNetworkConnected) {
    }

    /**
     * The passed adapter only decides whether a window adapter is installed; the window view is
     * built here for each marker. The go button is shown for TripPoiBean markers of type
     * POINT_TOUR or POINT_TRAVEL and hidden for other TripPoiBean types; other payloads keep the
     * layout's default.
     */
    @Override
    public void setInfoWindowAdapter(Activity activity, MaraInfoWindowAdapter maraInfoWindowAdapter) {
        if (null == maraInfoWindowAdapter) {
            return;
        }
        AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
            // 自定义信息窗口
            @Override
            public View getInfoWindow(Marker marker) {
                View infoWindow = LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null);
                TextView tvName = infoWindow.findViewById(R.id.tv_name);
                tvName.setText(marker.getTitle());
                if (marker.getObject() != null && marker.getObject() instanceof TripPoiBean) {
                    TripPoiBean tripPoiBean = (TripPoiBean) marker.getObject();
                    if ("POINT_TOUR".equals(tripPoiBean.getPointType()) || "POINT_TRAVEL".equals(tripPoiBean.getPointType())) {
                        infoWindow.findViewById(R.id.tv_go).setVisibility(View.VISIBLE);
                    } else {
                        infoWindow.findViewById(R.id.tv_go).setVisibility(View.GONE);
                    }
                }
                return infoWindow;
            }

            // getInfoWindow already supplies the whole window, so no separate contents view is
            // given.
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        };
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * A click on any info window opens the marker in an external map app through
     * openMarkerInMapApp.
     */
    @Override
    public void setOnInfoWindowClickListener(Activity activity, MaraOnInfoWindowClickListener maraOnInfoWindowClickListener) {
        if (null == maraOnInfoWindowClickListener) {
            return;
        }
        AMap.OnInfoWindowClickListener infoWindowClickListener = marker -> {
            openMarkerInMapApp(activity, marker);
        };
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
    }

    @Override
    public void setMaraMapZoomControlsEnabled(boolean b) {
        aMap.getUiSettings().setZoomControlsEnabled(b);
    }

    /**
     * Requests a single screenshot; only the one-argument callback forwards the bitmap, and the
     * variant with a status does nothing.
     */
    @Override
    public void setMaraMapScreenShotListener(MaraMapScreenShotListener maraMapScreenShotListener) {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (null != maraMapScreenShotListener) {
                    maraMapScreenShotListener.onMapScreenShot(bitmap);
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }
        });
    }

    @Override
    public void setAllGesturesEnabled(boolean b) {
        aMap.getUiSettings().setAllGesturesEnabled(b);
    }

    /**
     * Skips POINT_MATCH markers and otherwise sends a geo: URI to any app that handles
     * ACTION_VIEW. Locale.US keeps a dot as the decimal mark; for example, a marker at 31.2, 121.5
     * titled "Gate A" gives geo:31.200000,121.500000?q=Gate%20A, and a null title gives an empty
     * q.
     */
    public static void openMarkerInMapApp(Activity activity, Marker marker) {
        if (marker.getObject() != null && marker.getObject() instanceof TripPoiBean) {
            if ("POINT_MATCH".equals(((TripPoiBean) marker.getObject()).getPointType())) {
                return;
            }
        }
        Uri mUri = Uri.parse(String.format(Locale.US, "geo:%1$f,%2$f?q=%3$s", marker.getPosition().latitude, marker.getPosition().longitude, null == marker.getTitle() ? "" : Uri.encode(marker.getTitle())));
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        activity.startActivity(mIntent);
    }

    /**
     * Returns the SDK marker id so the caller can tell which marker was toggled.
     */
    @Override
    public String setMarkerStaus(MaraMarker<Marker> marker, boolean visible) {
        marker.getRealMarker().setVisible(visible);
        return marker.getRealMarker().getId();
    }

    /**
     * Plays a track: map labels are hidden and a marker with a transparent icon slides along the
     * track. A 100 ms timer makes the camera follow it, and every step redraws the trail. When the
     * move listener reports zero remaining distance, the camera frames regionPoints, this run's
     * timer stops and a finish event is posted.
     */
    @Override
    public void startSmoothMove(List<MaraLatLng> trackPoints, List<MaraLatLng> regionPoints, double totalDistance) {
        aMap.showMapText(false);
        float[] zoom = {aMap.getCameraPosition().zoom};
        // 实例SmoothMoveMarker对象
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < trackPoints.size(); i++) {
            points.add(new LatLng(trackPoints.get(i).getLat(), trackPoints.get(i).getLng()));
        }
        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.ic_transparent_point));
        // Snaps the start point onto its nearest position on the track and drops the points before
        // that index, so playback starts there.
        LatLng starPoint = points.get(0);
        Pair<Integer, LatLng> positionInfo = SpatialRelationUtil.calShortestDistancePoint(points, starPoint);
        points.set(positionInfo.first, starPoint);
        List<LatLng> subPoints = points.subList(positionInfo.first, points.size());
        smoothMoveMarker.setPoints(subPoints);
        // Under 5000 m the move takes 7 s and above 5000 m it takes 13 s; a distance of 0 or
        // exactly 5000 keeps the SDK default.
        if (0D != totalDistance && totalDistance < 5000D) {
            smoothMoveMarker.setTotalDuration(7);
        } else if (totalDistance > 5000D) {
            smoothMoveMarker.setTotalDuration(13);
        }
        // The camera zoom is the current zoom plus one, capped at 17; for example, 14.3 becomes
        // 15.3 and 16.5 becomes 17.
        if (zoom[0] > 17F || (zoom[0] + 1) > 17F) {
            zoom[0] = 17F;
        } else {
            zoom[0] += 1F;
        }
        float finalZoom = zoom[0];
        // Copy-on-write because the timer thread and the move listener both append positions while
        // addAll iterates the list.
        List<LatLng> trailPoints = new CopyOnWriteArrayList<>();
        // Only one timer may drive the camera, so the previous run's timer is stopped.
        if (null != smoothMoveTimer) {
            smoothMoveTimer.cancel();
        }
        // The listener cancels this local reference, so finishing an old run cannot stop the timer
        // of a newer run.
        Timer moveTimer = new Timer();
        smoothMoveTimer = moveTimer;
        // First tick after 200 ms, then every 100 ms; tilt needs 90 ticks, about 9 s, to go from 0
        // to 90.
        smoothMoveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isTiltIncreasing()) {
                    tilt++;
                } else {
                    tilt--;
                }
                if (isZoomIncreasing()) {
                    if (getZoomLevel() > 17) {
                        setZoomLevel(getZoomLevel() + 0.01F);
                    } else {
                        setZoomLevel(getZoomLevel() + 0.05F);
                    }
                } else {
                    setZoomLevel(getZoomLevel() - 0.05F);
                }
                // Reverses direction at the ends, so tilt bounces between 0 and 90 and zoomLevel
                // between about 16 and 18.
                if (getTilt() == 90) {
                    setTiltIncreasing(false);
                } else if (getTilt() == 0) {
                    setTiltIncreasing(true);
                }
                if (getZoomLevel() > 18F) {
                    setZoomIncreasing(false);
                } else if (getZoomLevel() < 16F) {
                    setZoomIncreasing(true);
                }
                // zoom[0] already holds finalZoom here, and the test is true when it is above 16.
                // For example, a start at 16.5 gives 17 with a north-up camera, while a start at
                // 14 gives 15 with the bearing following the marker's heading.
                if (zoom[0] > 17F || (zoom[0] + 1) > 17F) {
                    // 移动相机到 Marker 位置
                    getAMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(smoothMoveMarker.getMarker().getPosition(), finalZoom, getTilt(), 0)));
                } else {
                    // 移动相机到 Marker 位置
                    getAMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(smoothMoveMarker.getMarker().getPosition(), finalZoom, getTilt(), 360 - smoothMoveMarker.getMarker().getRotateAngle())));
                }
                // Each tick redraws the whole trail as a new polyline on top of the earlier ones.
                trailPoints.add(smoothMoveMarker.getMarker().getPosition());
                getAMap().addPolyline(new PolylineOptions().addAll(trailPoints).width(16).color(context.getResources().getColor(R.color.color_02f7d6)));
            }
        }, 200, 100);
        smoothMoveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double distance) {
                trailPoints.add(smoothMoveMarker.getMarker().getPosition());
                getAMap().addPolyline(new PolylineOptions().addAll(trailPoints).width(16).color(context.getResources().getColor(R.color.color_02f7d6)));
                // A remaining distance of 0 marks the end of playback.
                if (0D == distance) {
                    // Frames the region with 40 dp on two sides and 40 dp plus 300 px on the other
                    // two.
                    moveTo(regionPoints, DensityUtils.dip2px(40F), DensityUtils.dip2px(40F), DensityUtils.dip2px(40F) + 300, DensityUtils.dip2px(40F) + 300);
                    moveTimer.cancel();
                    //轨迹播放完毕，发送结束事件
                    TrajectoryFinishEvent finishEvent = new TrajectoryFinishEvent();
                    EventBus.getDefault().post(finishEvent);
                }
            }
        });
        smoothMoveMarker.startSmoothMove();
    }

    private boolean isTiltIncreasing() {
        return tiltIncreasing;
    }

    private boolean setTiltIncreasing(boolean tiltIncreasing) {
        this.tiltIncreasing = tiltIncreasing;
        return this.tiltIncreasing;
    }

    /**
     * The clicked coordinate is not passed on; the listener only learns that a click happened.
     */
    private void onMapClicked(LatLng latLng) {
        if (null != mapClickListener) {
            mapClickListener.onClickListener();
        }
    }

    /**
     * The wrapper is built with coordinates 0, 0 rather than the marker's position. Returning true
     * tells the SDK the click was handled; returning false lets it apply its default marker
     * behaviour.
     */
    private boolean onMarkerClicked(Marker marker) {
        if (null != markerClickListener) {
            MaraMarker maraMarker = new MaraMarker(this, marker, 0, 0);
            markerClickListener.onMarkerClickListener(maraMarker);
            return true;
        }
        return false;
    }

    /**
     * Passes the maraMap reference held by BaseMap to the load listener.
     */
    private void notifyMapLoaded() {
        if (null != listener) {
            listener.mapLoaded(this.maraMap);
        }
    }

    /**
     * Forwards SDK touches with the MapView as the touched view.
     */
    private void dispatchMapTouch(MotionEvent motionEvent) {
        if (null != mapOnTouchListener) {
            mapOnTouchListener.onTouch(mapView, motionEvent);
        }
    }

    /**
     * Used by the playback timer task to set the camera tilt.
     */
    private int getTilt() {
        return tilt;
    }

    private boolean isZoomIncreasing() {
        return zoomIncreasing;
    }

    private boolean setZoomIncreasing(boolean zoomIncreasing) {
        this.zoomIncreasing = zoomIncreasing;
        return this.zoomIncreasing;
    }

    private float getZoomLevel() {
        return zoomLevel;
    }

    private float setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        return this.zoomLevel;
    }

    /**
     * Used inside the anonymous timer and move-listener classes to reach the map.
     */
    private AMap getAMap() {
        return aMap;
    }


}
