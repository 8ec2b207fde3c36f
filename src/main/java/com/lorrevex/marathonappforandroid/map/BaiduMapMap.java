/*
 * Adapts the Baidu map SDK to the app's BaseMap contract, converting MaraLatLng points to SDK
 * LatLng and wrapping markers, polylines and ground overlays in the app's Mara types. The
 * constructor may copy a custom style from assets and inflates the MapView, but baiduMap is only
 * obtained in onCreate, so drawing and camera calls expect onCreate to have run first. Location
 * comes from a LocationClient that startLocating rebuilds on each call; its listener feeds an
 * optional callback, moves myLocationMarker and recentres the camera while followLocation is set.
 * Camera fits that wait for map load install a load callback that replaces the previous one and
 * still notifies the map-loaded listener. The host forwards onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to the MapView, and onDestroy also stops location updates.
 */
package com.lorrevex.marathonappforandroid.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlay;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nc.Logger;

/**
 * 封装地图类
 */
public class BaiduMapMap extends BaseMap<LatLng, Marker, PolylineOptions, Polyline, GroundOverlay> {
    /**
     * Created in the constructor from the inflated layout; every lifecycle call is forwarded to
     * it.
     */
    public MapView mapView;
    /**
     * Null until onCreate fetches it from mapView; drawLine and the drawMarker overloads return
     * null while it is null, and the other methods dereference it directly.
     */
    public BaiduMap baiduMap;
    /**
     * Read by MyLocationListener on every fix; runPrepareInit turns it on so each new location
     * pans the camera without changing the zoom.
     */
    public boolean followLocation;
    /**
     * Drawn at 0,0 by tripInit or fieldInit and moved to each reported location by the listener,
     * which skips it while it is still null.
     */
    public Marker myLocationMarker;
    /**
     * Replaced by every startLocating call, so the callback that getLocation sets lands on the
     * newest listener only.
     */
    public MyLocationListener locationListener;
    public BaiduMapMap(@NonNull Context context) {
        this(context, "");
    }

    /**
     * The style copy runs before inflation, so the custom style path is already set when the
     * layout creates the MapView; an empty or null name skips styling.
     */
    public BaiduMapMap(@NonNull Context context, String mapCustomStylePath) {
        super(context);
        setMapCustomFile(context, mapCustomStylePath);
        LayoutInflater.from(context).inflate(R.layout.mara_map_baidu, this);
        mapView = findViewById(R.id.baidu_map_view);
    }

    /**
     * Holds the client from the most recent startLocating; onDestroy stops it and unregisters the
     * current listener.
     */
    public LocationClient locationClient;
    /**
     * Stops and unregisters any earlier client before building a new one, so repeated calls from
     * getLocation, tripInit or runPrepareInit do not leave an old client reporting to this view.
     */
    public final void startLocating() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        try {
            // Built on the application context from NortaRixApplication rather than on this view's
            // context.
            locationClient = new LocationClient(NortaRixApplication.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//设置定位模式为高精度

        option.setCoorType("GCJ02");
//设置返回经纬度坐标类型为gcj02（国测局坐标）

        option.setScanSpan(60000);
//设置发起定位请求的间隔，单位ms

        option.setOpenGps(true);
//设置使用gps

        option.setLocationNotify(true);
//设置当GPS有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);
//设置stop的时候是否杀死定位进程

        option.SetIgnoreCacheException(false);

        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
//设置WiFi缓存的有效期，单位ms

        option.setEnableSimulateGps(false);
//设置是否需要GPS仿真结果

        locationClient.setLocOption(option);
//locationClient为定位服务客户端，通过setLocOption将以上参数设置进去。
        //启动定位
        locationClient.start();
    }

    /**
     * The static accessors take the instance explicitly and simply return its public fields.
     */
    public static Marker getMyLocationMarker(BaiduMapMap baiduMapMap) {
        return baiduMapMap.myLocationMarker;
    }

    public static boolean isFollowLocation(BaiduMapMap baiduMapMap) {
        return baiduMapMap.followLocation;
    }

    public static BaiduMap getBaiduMap(BaiduMapMap baiduMapMap) {
        return baiduMapMap.baiduMap;
    }

    /**
     * Main conversion from app coordinates to SDK LatLng; several methods below still build LatLng
     * inline instead.
     */
    @Override
    public LatLng createRawLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    /**
     * 获取当前位置的
     * @param latlng 获取只后的坐标写到latlng 中，初始latlng.lat，latlng.lon = 0
     * @param autoMove 是否移动视角到当前位置
     * @return isFirstLocated
     */
    @Override
    public boolean getLocation(MaraLatLng latlng, boolean autoMove, List<MaraLatLng> track, int repeatScare, int percentPadding) {
        // The result is read right after the callback is registered, not inside it, so it reflects
        // latlng's latitude at that moment rather than a fix delivered later.
        boolean isFirstLocated;
        //开启定位
        startLocating();
        // Every call stops the previous LocationClient, then builds a new client and listener and
        // replaces the fields, so onDestroy stops the client from the latest call.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().overlook(0).build()));
        // Each fix overwrites latlng in place, so the caller's object keeps receiving the latest
        // position after this method has returned.
        locationListener.setCallback(location -> {
            latlng.setLat(location.getLatitude());
            latlng.setLng(location.getLongitude());
            if (autoMove) {
                // A latitude of exactly 0 takes the fallback: instead of zooming to level 14 on
                // the fix, the camera fits the whole track with the caller's repeatScare and
                // percentPadding.
                if (latlng.getLat() != 0) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(createRawLatLng(location.getLatitude(), location.getLongitude()), 14));
                } else {
                    moveTo(track, repeatScare, percentPadding, 150);
                }
            }
        });
        isFirstLocated = latlng.getLat() != 0;
        return isFirstLocated;
    }

    /**
     * 延迟适应轨迹大小位置
     */
    @Override
    public void zoomTo(List<MaraLatLng> track) {
        // The fit is deferred: the bounds are gathered now, but the camera only animates when the
        // map reports it has loaded, and this callback replaces the one set in onCreate while
        // still notifying the map-loaded listener.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < track.size(); i++) {
            builder.include(createRawLatLng(track.get(i).getLat(), track.get(i).getLng()));
        }
        baiduMap.setOnMapLoadedCallback(() -> { animateToBounds(builder); notifyMapLoaded(); });
    }

    /**
     * 适应轨迹大小位置
     */
    @Override
    public void moveTo(List<MaraLatLng> track, int repeatScare, int percentPadding, int unavaliableScare) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MaraLatLng geoPoint : track) {
            builder.include(createRawLatLng(geoPoint.getLat(), geoPoint.getLng()));
        }

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), repeatScare, percentPadding));
        // The fit is animated now and again once the map finishes loading, so it also takes effect
        // when the map was not ready yet. This sets the map-loaded callback and takes the place of
        // the one set in onCreate, so it also notifies the map-loaded listener.
        baiduMap.setOnMapLoadedCallback(() -> { animateToBoundsWithSize(builder, repeatScare, percentPadding); notifyMapLoaded(); });
    }

    /**
     * Called from the load callback with the same builder, so the delayed fit uses the same bounds
     * as the immediate one.
     */
    private void animateToBoundsWithSize(LatLngBounds.Builder builder, int repeatScare, int repeatScare1) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                repeatScare,repeatScare1));
    }

    /**
     * 适应轨迹大小位置
     */
    @Override
    public void moveTo(List<MaraLatLng> track, int height, int percentPaddingTop, int percentPaddingBottom, int percentPaddingHorizontal) {
        // Same twofold fit as the four-argument moveTo, animated now and again on map load, with
        // separate top, bottom and horizontal values.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MaraLatLng geoPoint : track) {
            builder.include(createRawLatLng(geoPoint.getLat(), geoPoint.getLng()));
        }

        // The SDK receives the bottom value before the top value in this argument list.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), height, percentPaddingBottom, percentPaddingTop, percentPaddingHorizontal));

        baiduMap.setOnMapLoadedCallback(() -> {
            // animateToBoundsWithPadding names its third and fourth parameters top and bottom but
            // receives bottom then top here and forwards them by position, so the SDK gets the
            // same order as the immediate call.
            animateToBoundsWithPadding(builder, height, percentPaddingBottom, percentPaddingTop, percentPaddingHorizontal);
            notifyMapLoaded();
        });
    }

    private void animateToBoundsWithPadding(LatLngBounds.Builder builder, int height, int percentPaddingTop, int percentPaddingBottom, int percentPaddingHorizontal) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), height, percentPaddingTop, percentPaddingBottom, percentPaddingHorizontal));
    }

    @Override
    public MaraPolylineOptions<PolylineOptions> createPolylineOptions(float width, int color, float zIndex) {
        // Width and z-index are truncated to int, so a width of 7.9f becomes 7.
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width((int)width);
        polylineOptions.color(color);
        polylineOptions.zIndex((int)zIndex);
        return new MaraPolylineOptions<>(polylineOptions);
    }

    @Override
    public MaraPolylineOptions<PolylineOptions> createPolylineOptions(float width, List<Integer> colors, float zIndex) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width((int)width);
        // A list of colours is passed in place of the single colour the other overload sets.
        polylineOptions.colorsValues(colors);
        polylineOptions.zIndex((int)zIndex);
        return new MaraPolylineOptions<>(polylineOptions);
    }

    /**
     * 画折线
     * @param polylineOptions
     * @param track
     */
    @Override
    public MaraPolyline<Polyline> drawLine(MaraPolylineOptions<PolylineOptions> polylineOptions, List<MaraLatLng> track) {
        // Returns null before onCreate and also for missing options or an empty track, so callers
        // must handle null rather than an empty polyline.
        if (baiduMap == null) {
            return null;
        }
        if (polylineOptions == null || track == null || track.isEmpty()) {
            return null;
        }
        PolylineOptions rawPolylineOptions = polylineOptions.getRawOptions();
        List<LatLng> rawLatLngs = new ArrayList<>();
        for (int index = 0; index < track.size(); index++) {
            rawLatLngs.add(createRawLatLng(track.get(index).getLat(), track.get(index).getLng()));
        }
        // The options object may be reused across calls; any point list it still holds is emptied
        // before the new points are set.
        if (rawPolylineOptions.getPoints() != null) {
            rawPolylineOptions.getPoints().clear();
        }
        rawPolylineOptions.points(rawLatLngs);

        // addOverlay returns the generic overlay type; the cast to Polyline matches the polyline
        // options passed in.
        return new MaraPolyline<>((Polyline)baiduMap.addOverlay(rawPolylineOptions));
    }

    @Override
    public void addPolyline(List<MaraLatLng> track) {

    }

    @Override
    public MaraMarker<Marker> drawMarker(Context mContext, double lat, double lng, int iconResId, float anchorY) {
        // With six arguments this resolves to the overload taking a String title and passes null,
        // so the marker ends up centre-anchored, untitled and without data.
        return drawMarker(mContext, lat, lng, iconResId, anchorY, null);
    }

    @Override
    public MaraMarker<Marker> drawMarker(Context mContext, double lat, double lng, int iconResId,
                                         float anchorY, float anchorX, float anchorW) {
        // anchorY becomes the marker's z-index after truncation to int; no anchor is set here, so
        // the SDK default anchor applies.
        if (baiduMap == null) {
            return null;
        }
        // The drawable is wrapped in an ImageView because the icon is built from a view through
        // fromView.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(iconResId);
        MarkerOptions options = new MarkerOptions().position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromView(imageView)).zIndex((int)anchorY);
        Marker rawMarker = (Marker)baiduMap.addOverlay(options);

        return new MaraMarker<>(this, rawMarker, lat, lng);
    }

    @Override
    public MaraMarker<Marker> drawMarker(Context mContext, double lat, double lng, int iconResId,
                                         float anchorY, String title, Object data) {
        if (baiduMap == null) {
            return null;
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(iconResId);
        // Anchoring at 0.5, 0.5 centres the icon on the coordinate.
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromView(imageView)).zIndex((int)anchorY);
        Marker rawMarker = (Marker)baiduMap.addOverlay(options);
        // Empty or null titles are not set on the SDK marker, though the title still goes into the
        // MaraMarker.
        if (!TextUtils.isEmpty(title)) {
            rawMarker.setTitle(title);
        }

        return new MaraMarker<>(this, rawMarker, lat, lng, title, data);
    }

    @Override
    public MaraMarker<Marker> drawMarker(double lat, double lng, View v, float anchorY) {
        // Delegates with 0.5, 0.5 for the anchor values.
        return drawMarker(lat, lng, v, anchorY, 0.5f, 0.5f);
    }

    @Override
    public MaraMarker<Marker> drawMarker(double lat, double lng, View markerIcon, float anchorY, float anchorU, float anchorV) {
        if (baiduMap == null) {
            return null;
        }
        // The anchor here is fixed at the centre, and anchorY is truncated to int to become the
        // z-index.
        MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromView(markerIcon)).zIndex((int)anchorY);
        Marker rawMarker = (Marker)baiduMap.addOverlay(options);

        return new MaraMarker<>(this, rawMarker, lat, lng);
    }

    @Override
    public MaraMarker<Marker> drawMarker(Context mContext, double lat, double lng, int position, float anchorY, String title) {
        return drawMarker(mContext, lat, lng, position, anchorY, title, null);
    }
    /**
     *  绘制覆盖物
     * @param mContext 上下文
     * @param lat 纬度
     * @param lng 经度
     * @param bitmap 自定义图片
     * @param anchorY 覆盖物层级
     * @return 覆盖物
     */
    @Override
    public MaraMarker<Marker> drawMarker(Context mContext, double lat, double lng, Bitmap bitmap, float anchorY, float anchorX, float anchorW) {
        // As in the resource overload, no anchor is set, so the SDK default applies; anchorY
        // becomes the z-index.
        if (baiduMap == null) {
            return null;
        }

        MarkerOptions options = new MarkerOptions().position(createRawLatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).zIndex((int)anchorY);
        Marker rawMarker = (Marker)baiduMap.addOverlay(options);

        return new MaraMarker<>(this, rawMarker, lat, lng);
    }

    /**
     * 移动marker图标的坐标
     * @param marker
     * @param latitude
     * @param longitude
     */
    @Override
    public void moveMarker(MaraMarker<Marker> marker, double latitude, double longitude) {
        // Moves only the SDK marker; the coordinates stored in the MaraMarker when it was drawn
        // are not touched here.
        marker.getRealMarker().setPosition(createRawLatLng(latitude, longitude));
    }


    /**
     * 移动视角至指定经纬度，scare为0时不改变缩放级别
     * @param latitude
     * @param longitude
     * @param scare
     */
    @Override
    public void moveTo(double latitude, double longitude, int scare) {
        // Example: scare 16 animates to the point at zoom 16, while scare 0 only pans and keeps
        // the current zoom.
        if (scare == 0) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(createRawLatLng(latitude, longitude)));
        } else {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(createRawLatLng(latitude, longitude), scare));
        }
    }

    /**
     * 设置地图缩放控件的显示或隐藏
     * @param visibility
     */
    @Override
    public void setMaraMapZoomControlsEnabled(boolean visibility) {
        mapView.showZoomControls(visibility);
    }

    /**
     * 设置marker的显示或隐藏
     *
     * @param marker
     * @param mapType true 显示；false 隐藏
     * @return marker的id
     */
    @Override
    public String setMarkerStaus(MaraMarker<Marker> marker, boolean mapType) {
        // Hides or shows the marker without removing it and returns the SDK marker id for the
        // caller.
        marker.getRealMarker().setVisible(mapType);
        return marker.getRealMarker().getId();
    }

    /**
     * 设置 marker的位置
     *
     * @param marker
     * @param latlng
     */
    @Override
    public void setMaraMarkerPosition(MaraMarker<Marker> marker, MaraLatLng latlng) {
        marker.getRealMarker().setPosition(new LatLng(latlng.getLat(), latlng.getLng()));
    }


    /**
     * 设置是否启用所有手势
     */
    @Override
    public void setAllGesturesEnabled(boolean isTrue) {
        //setAllGesturesEnabled 是BaiduMap.UiSettings的方法，启用或禁止所有手势操作
        baiduMap.getUiSettings().setAllGesturesEnabled(isTrue);
    }

    /**
     * 取marker状态  true表示可见 false表示隐藏
     * @param marker
     */
    @Override
    public boolean getMarkerStatus(MaraMarker<Marker> marker) {

        return marker.getRealMarker().isVisible();
    }

    @Override
    public void startSmoothMove(List<MaraLatLng> geoPointList, List<MaraLatLng> runnedGeoList, double averageSpeed) {

    }

    /**
     * 判断轨迹范围的对角距离是否不大于min，是则为重复轨迹
     * @param points
     * @param min
     */
    @Override
    public boolean isRepeatedTrack(List<MaraLatLng> points, int min) {
        // Builds the bounding box of all points and measures its diagonal with DistanceUtil.
        // Example: a diagonal of 30 with min 50 gives true, and a diagonal equal to min also
        // counts because the check is <= 0.
        boolean isRepeatedTrack;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (MaraLatLng geo : points) {
            boundsBuilder.include(new LatLng(geo.getLat(), geo.getLng()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        double distance = DistanceUtil.getDistance(bounds.northeast, bounds.southwest);
        isRepeatedTrack = Double.compare(distance, min) <= 0;
        return isRepeatedTrack;
    }

    /**
     * 创建地面覆盖物
     * @param width
     * @param id
     * @return
     */
    @Override
    public MaraGroundOverlay<GroundOverlay> createGroundOverlay(float width, int id) {
        // The image is stretched over a fixed box from latitude 0 to 90 and longitude 0 to 160,
        // whatever the arguments; width only sets the z-index after truncation to int.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(0, 0));
        builder.include(new LatLng(0, 160f));
        builder.include(new LatLng(90, 160f));
        builder.include(new LatLng(90, 0));
        GroundOverlayOptions recOptions = new GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromResource(id)) // 以资源图片作为覆盖物图像
                .positionFromBounds(builder.build()) //以 LatLngBounds 范围渲染图片
                .zIndex((int)width);
        return new MaraGroundOverlay<>((GroundOverlay)baiduMap.addOverlay(recOptions));
    }

    /**
     * 设置显示或隐藏 GroundOverlay
     * @param baseGroundOverlay
     * @param isShow
     */
    @Override
    public void groundOverlayVisible(MaraGroundOverlay<GroundOverlay> baseGroundOverlay, boolean isShow) {
        baseGroundOverlay.getOverlay().setVisible(isShow);
    }

    @Override
    public void setInfoWindowAdapter(Activity activity, MaraInfoWindowAdapter infoWindowAdapter) {

    }

    @Override
    public void setMapType(int mapType) {
        int type;
        // Only 2 selects satellite; every other value falls back to the normal map.
        switch (mapType) {
            case 2:
                type = BaiduMap.MAP_TYPE_SATELLITE;
                break;
            default: {
                type = BaiduMap.MAP_TYPE_NORMAL;
                break;
            }
        }
        baiduMap.setMapType(type);
    }
    @Override
    public void setOnInfoWindowClickListener(Activity activity, MaraOnInfoWindowClickListener listener) {

    }

    @Override
    public void setMaraMapScreenShotListener(MaraMapScreenShotListener slistener) {
        // The snapshot is delivered asynchronously; the bitmap goes to the listener when the SDK
        // returns it, and a null listener drops it.
        baiduMap.snapshot(bitmap -> notifyScreenShot(slistener, bitmap));
    }

    /**
     * 将assets中的自定义地图样式文件复制到应用目录并设置为地图样式
     * @param customMapStyleFileName
     */
    public void setMapCustomFile(Context context, String customMapStyleFileName) {
        // An empty or null name returns before anything is copied or set, leaving the style path
        // as it was.
        if (TextUtils.isEmpty(customMapStyleFileName)) {
            return;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String path = null;
        try {
            inputStream = context.getAssets().open("baidu_map/" + customMapStyleFileName);
            // Reads the asset in a single read into a buffer sized by available().
            byte[] trunk = new byte[inputStream.available()];
            inputStream.read(trunk);

            path = context.getFilesDir().getAbsolutePath();
            // Any earlier copy is deleted and recreated, so the file in the app directory is
            // replaced by the asset's current content.
            File file = new File(path + "/" + customMapStyleFileName);
            if (FileUtils.isFileExists(file)) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(trunk);
        } catch (IOException e) {
            Logger.logError(e);
        } finally {
            // Both streams are closed in finally, so they are released whether the copy succeeded
            // or threw.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Logger.logError(e);
            }
        }
        // The path is set through a static MapView method, so it is process-wide state rather than
        // belonging to this instance.
        MapView.setCustomMapStylePath(path + "/" + customMapStyleFileName);
    }

    @Override
    public void tripInit(Context context) {
        // Must run after onCreate, because drawMarker returns null while baiduMap is null and
        // getRealMarker is called on the result.
        myLocationMarker = drawMarker(context, 0, 0,
                R.drawable.ic_marker_my, 0).getRealMarker();
        startLocating();
        // Marker clicks in this mode carry the marker's real position and title.
        baiduMap.setOnMarkerClickListener(marker -> dispatchMarkerClickWithInfo(marker));
    }

    @Override
    public void runPrepareInit(Context context) {
        // Zooms to 14 and starts locating; followLocation is read on each fix by the listener, so
        // the fixes that follow recentre the camera.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
        startLocating();
        followLocation = true;
    }

    @Override
    public void fieldInit(Context context) {
        // Zoom 11 gives a wider view than the 14 used by runPrepareInit; map clicks go to
        // mapClickListener and POI clicks are ignored.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(11));
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mapClickListener != null) {
                    mapClickListener.onClickListener();
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // In this mode the MaraMarker passed on a click carries 0,0, not the marker's position.
        baiduMap.setOnMarkerClickListener(marker -> dispatchMarkerClick(marker));
        // The location marker is drawn but no locating is started here, so it stays at 0,0 until
        // startLocating runs.
        myLocationMarker = drawMarker(context, 0, 0,
                R.drawable.ic_marker_my, 0).getRealMarker();
    }

    /**
     * 清除地图上所有的覆盖物
     */
    @Override
    public void clearOverlay() {
        // Removes every overlay on the map; myLocationMarker is not reset here and still points at
        // its removed marker.
        baiduMap.clear();
    }

    /**
     * 屏幕坐标转地图坐标
     */
    @Override
    public MaraLatLng screenPositionToLatLng(int x, int y) {
        // Uses the current projection, so the same pixel gives a different result after the camera
        // moves.
        Point point = new Point( x, y);
        LatLng ll = baiduMap.getProjection().fromScreenLocation(point);
        return new MaraLatLng(ll.latitude,ll.longitude);
    }

    @Override
    public void scrollBy(float f2, float f3, AMap.CancelableCallback callback) {
        // Pixel offsets are truncated to int before the scroll is animated.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.scrollBy((int)f2, (int)f3));
    }

    @Override
    public void changeTilt(float tltStart) {
        // The overlook is set to the negative of tltStart, so 30 becomes -30, and it applies at
        // once rather than animated.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().overlook(0- tltStart).build()));
    }

    /**
     * 移除折线
     * @param polyline
     */
    @Override
    public void polylineRemove(MaraPolyline<Polyline> polyline) {
        polyline.getPolyline().remove();
    }

    /**
     * 移除Marker
     * @param marker
     */
    @Override
    public void removeMarker(MaraMarker<Marker> marker) {
        marker.getRealMarker().remove();
    }

    @Override
    public void zoomTo(float scare, Runnable delayRunnable) {
        // Deferred until the map reports loaded; this replaces any earlier load callback and still
        // notifies the listener.
        baiduMap.setOnMapLoadedCallback(() -> {
            zoomThenRun(scare, delayRunnable);
            notifyMapLoaded();
        });
    }

    private void zoomThenRun(float scare, Runnable delayRunnable) {
        // The runnable runs right after the zoom animation is started, not once it has finished.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(scare));
        delayRunnable.run();
    }

    /**
     * Returns true only when a listener exists and has received the click.
     */
    private boolean dispatchMarkerClickWithInfo(Marker marker) {
        if (markerClickListener != null) {
            MaraMarker<Marker> maraMarker = new MaraMarker<Marker>(this, marker,
                    marker.getPosition().latitude,
                    marker.getPosition().longitude,
                    marker.getTitle());

            markerClickListener.onMarkerClickListener(maraMarker);
            return true;
        }

        return false;
    }


    private boolean dispatchMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            // Only the marker itself is passed on; coordinates are 0,0 and no title is given.
            MaraMarker<Marker> maraMarker = new MaraMarker<Marker>(this, marker, 0.0, 0.0);

            markerClickListener.onMarkerClickListener(maraMarker);
            return true;
        }

        return false;
    }

    /**
     * 弹出窗口
     */
    @Override
    public void showInfoWindow(Activity activity, View v, MaraLatLng position, String mapName, boolean autoHidePopWindow) {
        // The view is rendered into a bitmap descriptor, -40 is the vertical offset given to
        // InfoWindow, and tapping the window calls openMapApp.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(v);
        InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, new LatLng(position.getLat(), position.getLng()), -40,
                () -> openMapApp(autoHidePopWindow, position, mapName, activity));
        baiduMap.showInfoWindow(mInfoWindow);
    }

    public static void openMapApp(boolean autoHidePopWindow, MaraLatLng position, String mapName, Activity activity) {
        // When autoHidePopWindow is false, a tap on the window starts nothing.
        if (autoHidePopWindow) {
            // Example: lat 31.2, lng 121.5 and name "X" give "geo:31.200000,121.500000?q=X",
            // always with a dot as the decimal mark.
            Uri intentUri = Uri.parse(String.format(Locale.US, "geo:%1$f,%2$f?q=%3$s",
                    position.getLat(), position.getLng(), mapName));
            Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
            activity.startActivity(intent);
        }
    }

    /**
     * A null listener is ignored; otherwise the snapshot bitmap is passed straight through.
     */
    public static void notifyScreenShot(MaraMapScreenShotListener slistener, Bitmap bitmap) {
        if (slistener != null) {
            slistener.onMapScreenShot(bitmap);
        }
    }

    /**
     * Every map-load callback in this class ends here; listener and maraMap come from the base
     * class.
     */
    private void notifyMapLoaded() {
        if (listener != null) {
            listener.mapLoaded(maraMap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the child at index 1 is checked, and it is hidden only when it is an ImageView or
        // ZoomControls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(INVISIBLE);
        }
        // Zoom and scale controls start hidden; setMaraMapZoomControlsEnabled can show the zoom
        // controls later.
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // baiduMap first becomes non-null here, and the load and touch listeners are attached only
        // when it is.
        baiduMap = mapView.getMap();
        if(baiduMap!=null){
            // Default load callback; zoomTo and moveTo later replace it with ones that also move
            // the camera.
            baiduMap.setOnMapLoadedCallback(() -> notifyMapLoaded());

            baiduMap.setOnMapTouchListener(event -> dispatchMapTouch(event));
        }
    }

    /**
     * Touches go to mapOnTouchListener with the MapView given as the touched view.
     */
    private void dispatchMapTouch(MotionEvent event) {
        if (mapOnTouchListener != null) {
            mapOnTouchListener.onTouch(this.mapView, event);
        }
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

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // locationClient is null when startLocating never ran, so stopping it is guarded.
        baiduMap.setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
    }

    private void animateToBounds(LatLngBounds.Builder builder) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 实现定位功能监听器
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Optional per-fix hook; getLocation installs it on the current listener.
         */
        public LocationCallback callback;
        public void setCallback(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (callback != null) {
                callback.onLocation(location);
            }
            if ( myLocationMarker != null ) {
                myLocationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            if (followLocation) {
                // Pans to the fix without changing the zoom level.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(createRawLatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    }

    /**
     * Lets callers receive each raw BDLocation without subclassing the listener.
     */
    public interface LocationCallback {
        void onLocation(BDLocation location);
    }
}
