package com.lorrevex.marathonappforandroid.map;

import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Hosts one provider map view in container, with maskView layered over it to block touches.
 * Methods that do not check map for null need create to have set map first.
 */
public class MaraMap extends FrameLayout {

    /**
     * onCreate(Bundle) zooms to the literal 14f, which is the same value as this constant.
     */
    public static final int DEFAULT_ZOOM_LEVEL = 14;
    public static final int OVERVIEW_ZOOM_LEVEL = 4;
    public static final int RUNNING_ZOOM_LEVEL = 18;
    public static final double CENTER_LAT = 29.617204;
    public static final double CENTER_LON = 116.41864285;

    // 一些常量
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public View maskView;

    public FrameLayout container;
    public BaseMap map;

    /**
     * Static, so every MaraMap shares it and the last update wins. It is only ever set to a
     * negative number: 0 or below.
     */
    public static float runningShowLatitudeAdjustment;

    public MaraMap(@NonNull Context context) {
        this(context, null);
    }

    public MaraMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaraMap(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_mara_map, this);
        container = findViewById(R.id.mara_map_container);
        maskView = findViewById(R.id.v_mask);
        // The mask consumes every touch it receives, so while it is visible the map underneath
        // gets none.
        maskView.setOnTouchListener((View v, MotionEvent event) -> onMaskTouch(v, event));
    }

    public static void refreshRunningLatitude(MaraMap map) {
        map.updateRunningShowLatitudeAdjustment();
    }

    public static float getRunningShowLatitudeAdjustment() {
        return runningShowLatitudeAdjustment;
    }

    /**
     * Converts the screen height left above the run stat area into a negative latitude offset. 651
     * px of free height gives -0.002.
     */
    public final void updateRunningShowLatitudeAdjustment() {
        runningShowLatitudeAdjustment = ScreenUtil.getScreenHeight()
                - NortaRixApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.run_road_stat_height);
        // Example: a 1953 px screen minus a 651 px stat area gives 1302 / 651 * -0.002 = -0.004.
        // The division is in float, so the result is not truncated.
        runningShowLatitudeAdjustment = runningShowLatitudeAdjustment / 651 * -0.002f;
        // A stat area taller than the screen gives a positive value. It is replaced by the -0.002
        // base offset so the offset stays negative.
        if (Float.compare(runningShowLatitudeAdjustment, 0.0f) >= 0) {
            runningShowLatitudeAdjustment = -0.002f;
        }
    }

    /**
     * The provider name must match "AMAP" or "BaiDu" exactly, including case. A null or empty name
     * returns before any view changes.
     */
    public void create(String provider, String apiKey) {
        if (TextUtils.isEmpty(provider)) {
            return;
        }
        switch (provider) {
            case "AMAP":
                // 高德地图
                map = new AMapMap(getContext());
                break;
            case "BaiDu":
                // 百度地图
                map = new BaiduMapMap(getContext(), apiKey);
                break;
            // Any other provider name leaves map as it was.
            default:
                break;
        }
        if (container != null) {
            // Clears the container first so only one provider view is ever inside it.
            container.removeAllViews();
            container.addView(map);
        }
    }

    /**
     * Not draggable shows the mask, which swallows touches. Draggable removes it from layout with
     * GONE.
     */
    public void setDraggable(boolean draggable) {
        maskView.setVisibility(draggable ? View.GONE : View.VISIBLE);
    }

    /**
     * Returning true marks the event handled, so it is not passed to views below.
     */
    public static boolean onMaskTouch(View view, MotionEvent event) {
        return true;
    }

    public void setMaraMapOnTouchListener(View.OnTouchListener listener) {
        // Listeners set before create are dropped, not queued. Set them again after create.
        if (map == null) {
            return;
        }
        map.setMapOnTouchListener(listener);
    }

    public void setAllGesturesEnabled(boolean enable) {
        map.setAllGesturesEnabled(enable);
    }

    /**
     * 移动地图
     *
     * @param xDp x 轴移动距离
     * @param yDp y 轴移动距离
     */
    public void scrollBy(float xDp, float yDp, AMap.CancelableCallback callback) {
        map.scrollBy(xDp, yDp, callback);
    }

    /**
     * 切换地图类型
     *
     * @param type 地图类型
     */
    public void setMaraMapType(int type) {
        map.setMapType(type);
    }

    /**
     * 调整地图倾斜程度
     *
     * @param newTilt 倾斜角度
     */
    public void changeTilt(float newTilt) {
        map.changeTilt(newTilt);
    }

    /**
     * 创建线绘制工具对象
     *
     * @param width 宽度
     * @param color 颜色
     * @param index zIndex
     */
    public MaraPolylineOptions createLineOptions(float width, int color, float index) {
        if (map == null) {
            return null;
        }
        return map.createPolylineOptions(width, color, index);
    }

    /**
     * 创建线绘制工具对象（多彩）
     *
     * @param width  宽度
     * @param colors 颜色集合
     * @param index  zIndex
     */
    public MaraPolylineOptions createLineOptions(float width, List<Integer> colors, float index) {
        if (map == null) {
            return null;
        }
        return map.createPolylineOptions(width, colors, index);
    }

    /**
     * 创建经纬度对象
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public MaraLatLng createMaraLatLng(double lat, double lon) {
        return new MaraLatLng(lat, lon);
    }

    /**
     * 根据经纬度集合绘制线
     *
     * @param options 多段线项
     * @param mLatLngs 经纬度集合
     */
    public MaraPolyline drawLine(MaraPolylineOptions options, MaraLatLng... mLatLngs) {
        // A null or empty point list draws nothing and returns null, as does a missing map.
        if (map == null || mLatLngs == null || mLatLngs.length == 0) {
            return null;
        }
        // Copies the points in order, because the provider API takes a List.
        List<MaraLatLng> list = new ArrayList<>(mLatLngs.length);
        for (int i = 0; i < mLatLngs.length; i++) {
            list.add(mLatLngs[i]);
        }
        return map.drawLine(options, list);
    }

    /**
     * 根据经纬度位置绘制 Marker
     *
     * @param context    上下文对象
     * @param lat        纬度
     * @param lon        经度
     * @param drawableId 资源 id
     * @param anchorV    锚点  设置 anchorU = 0.5f anchorV = 0.5f 表示 icon 设置完之后中心对锚点
     */
    public MaraMarker drawMarker(Context context, double lat, double lon, int drawableId, float anchorV) {
        if (map == null) {
            return null;
        }
        return map.drawMarker(context, lat, lon, drawableId, anchorV);
    }

    /**
     * 根据经纬度位置绘制 Marker
     * （zIndex 与 rotateAngle 不生效，均以 0 传入）
     *
     * @param context    上下文对象
     * @param lat        纬度
     * @param lon        经度
     * @param drawableId 资源 id
     * @param anchorV    锚点  设置 anchorU = 0.5f anchorV = 0.5f 表示 icon 设置完之后中心对锚点
     */
    public MaraMarker drawMarker(Context context, double lat, double lon, int drawableId, float anchorV, float zIndex, float rotateAngle) {
        if (map == null) {
            return null;
        }
        return map.drawMarker(context, lat, lon, drawableId, anchorV, 0.0f, 0.0f);
    }

    /**
     * 根据资源 icon 绘制 Marker
     *
     * @param context    上下文对象
     * @param lat        纬度
     * @param lon        经度
     * @param drawableId 资源 id
     * @param anchorV    锚点  设置 anchorU = 0.5f anchorV = 0.5f 表示 icon 设置完之后中心对锚点
     * @param title      Marker 标题
     */
    public MaraMarker drawMarker(Context context, double lat, double lon, int drawableId, float anchorV, String title) {
        if (map == null) {
            return null;
        }
        return map.drawMarker(context, lat, lon, drawableId, anchorV, title);
    }

    /**
     * 根据资源 icon 绘制 Marker
     *
     * @param context    上下文对象
     * @param lat        纬度
     * @param lon        经度
     * @param drawableId 资源 id
     * @param anchorV    锚点  设置 anchorU = 0.5f anchorV = 0.5f 表示 icon 设置完之后中心对锚点
     * @param title      Marker 标题
     * @param obj        Marker 相关实体类对象
     */
    public MaraMarker drawMarker(Context context, double lat, double lon, int drawableId, float anchorV, String title, Object obj) {
        if (map == null) {
            return null;
        }
        return map.drawMarker(context, lat, lon, drawableId, anchorV, title, obj);
    }

    /**
     * 根据指定 bitmap 绘制 Marker
     * （zIndex 与 rotateAngle 不生效，均以 0 传入）
     *
     * @param context 上下文对象
     * @param lat     纬度
     * @param lon     经度
     * @param bitmap  位图
     * @param anchorV 锚点  设置 anchorU = 0.5f anchorV = 0.5f 表示 icon 设置完之后中心对锚点
     */
    public MaraMarker drawMarker(Context context, double lat, double lon, Bitmap bitmap, float anchorV, float zIndex, float rotateAngle) {
        if (map == null) {
            return null;
        }
        return map.drawMarker(context, lat, lon, bitmap, anchorV, 0.0f, 0.0f);
    }

    /**
     * 根据指定视图绘制 Marker
     *
     * @param lat  纬度
     * @param lon  经度
     * @param view 视图
     */
    public MaraMarker drawMarker(double lat, double lon, View view, float anchorV) {
        return map.drawMarker(lat, lon, view, anchorV);
    }

    /**
     * 根据指定视图绘制 Marker
     *
     * @param lat  纬度
     * @param lon  经度
     * @param view 视图
     */
    public MaraMarker drawMarker(double lat, double lon, View view, float anchorV, float zIndex, float rotateAngle) {
        return map.drawMarker(lat, lon, view, anchorV, zIndex, rotateAngle);
    }

    /**
     * 群体移动
     *
     * @param latLngs     路径集合
     * @param interPoints 交互点
     */
    public void moveTo(List<MaraLatLng> latLngs, int interPoints, int markerId, int flag) {
        if (map == null) {
            return;
        }
        map.moveTo(latLngs, interPoints, markerId, flag);
    }

    /**
     * 群体移动（带间隔）
     *
     * @param latLngs     路径集合
     * @param interPoints 交互点
     */
    public void moveTo(List<MaraLatLng> latLngs, int interPoints, int markerId, int flag, int time) {
        if (map == null) {
            return;
        }
        map.moveTo(latLngs, interPoints, markerId, flag, time);
    }

    /**
     * 改变指定 Marker 位置
     *
     * @param marker 待改变的 Marker
     * @param latLng 新位置
     */
    public void setMaraMarkerPosition(MaraMarker marker, MaraLatLng latLng) {
        if (map == null) {
            return;
        }
        map.setMaraMarkerPosition(marker, latLng);
    }

    /**
     * 平移到指定位置
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void moveTo(double lat, double lon) {
        if (map == null) {
            return;
        }
        // Same as moveTo(lat, lon, 0): the transition value is 0.
        map.moveTo(lat, lon, 0);
    }

    /**
     * 平移到指定位置
     *
     * @param lat 纬度
     * @param lon 经度
     * @param vce 过渡值
     */
    public void moveTo(double lat, double lon, int vce) {
        if (map == null) {
            return;
        }
        map.moveTo(lat, lon, vce);
    }

    /**
     * 按照给定的经纬度显示地图范围
     *
     * @param latLngs 经纬度集合
     */
    public void zoomTo(List<MaraLatLng> latLngs) {
        map.zoomTo(latLngs);
    }

    /**
     * 获取地图中心点位置
     *
     * @param centerPoint 地图中心点位置
     * @param fromStart   比较的方式
     * @param routes      跑场路径集合
     * @param start       跑场路径集合起点索引
     * @param end         跑场路径集合终点索引
     */
    public boolean getLocation(MaraLatLng centerPoint, boolean fromStart, List<MaraLatLng> routes, int start, int end) {
        return map.getLocation(centerPoint, fromStart, routes, start, end);
    }

    /**
     * 设置气泡适配
     *
     * @param activity 实现 OnInfoWindowClickListener 的 Activity
     * @param adapter  气泡实现对象
     */
    public void setInfoWindowAdapter(Activity activity, MaraInfoWindowAdapter adapter) {
        if (map == null) {
            return;
        }
        map.setInfoWindowAdapter(activity, adapter);
    }

    /**
     * 设置气泡点击活动
     *
     * @param activity 实现 OnInfoWindowClickListener 的 Activity
     * @param listener 气泡点击监听器
     */
    public void setOnInfoWindowClickListener(Activity activity, MaraOnInfoWindowClickListener listener) {
        if (map == null) {
            return;
        }
        map.setOnInfoWindowClickListener(activity, listener);
    }

    /**
     * 气泡显示于指定位置
     *
     * @param activity 实现 OnInfoWindowClickListener 的 Activity
     * @param view     气泡视图
     * @param latLng   显示的地理位置
     * @param title    气泡内容
     * @param flag     气泡状态
     */
    public void showInfoWindow(Activity activity, View view, MaraLatLng latLng, String title, boolean flag) {
        if (map == null) {
            return;
        }
        map.showInfoWindow(activity, view, latLng, title, flag);
    }

    /**
     * 添加（绘制）多段线
     *
     * @param latLngs 路径集合
     */
    public void addPolyline(List<MaraLatLng> latLngs) {
        map.addPolyline(latLngs);
    }

    /**
     * 获取 Marker 状态
     *
     * @param marker Marker 对象
     */
    public boolean getMarkerStatus(MaraMarker marker) {
        if (map == null) {
            return false;
        }
        return map.getMarkerStatus(marker);
    }

    /**
     * 移除 Marker
     *
     * @param marker 待移除 Marker
     */
    public void removeMarker(MaraMarker marker) {
        if (map == null) {
            return;
        }
        map.removeMarker(marker);
    }

    /**
     * 是否是重复轨迹
     *
     * @param latLngs 路径集合
     * @param index   分段位置
     */
    public boolean isRepeatedTrack(List<MaraLatLng> latLngs, int index) {
        if (map == null) {
            return false;
        }
        return map.isRepeatedTrack(latLngs, index);
    }

    /**
     * 设置 Marker 状态
     *
     * @param marker    Marker 对象
     * @param isArrived 是否到达中心点
     */
    public String setMarkerStaus(MaraMarker marker, boolean isArrived) {
        return map.setMarkerStaus(marker, isArrived);
    }

    /**
     * 创建 GroundOverlay 对象
     *
     * @param zIndex     层级
     * @param drawableId 资源 id
     */
    public MaraGroundOverlay createGroundOverlay(float zIndex, int drawableId) {
        if (map == null) {
            return null;
        }
        return map.createGroundOverlay(zIndex, drawableId);
    }

    /**
     * 设置 GroundOverlay 可见性
     *
     * @param groundOverlay GroundOverlay 对象
     * @param flag          是否可见
     */
    public void groundOverlayVisible(MaraGroundOverlay groundOverlay, boolean flag) {
        if (map == null) {
            return;
        }
        map.groundOverlayVisible(groundOverlay, flag);
    }

    /**
     * 销毁多段线
     *
     * @param polyline 多段线对象
     */
    public void polylineRemove(MaraPolyline polyline) {
        map.polylineRemove(polyline);
    }

    /**
     * 清除所有覆盖物
     */
    public void clearOverlay() {
        if (map == null) {
            return;
        }
        map.clearOverlay();
    }

    /**
     * Completion target for the zoom in onCreate(Bundle). It does nothing.
     */
    public static void onZoomFinished() {

    }

    /**
     * 设置 BaseMap 监听
     *
     * @param listener 地图加载完成监听器
     */
    public void setMaraMapLoadFinishListener(BaseMap.MaraMapLoadFinishListener listener) {
        if (map == null) {
            return;
        }
        map.setMaraMapLoadFinishListener(listener, this);
    }

    /**
     * 设置 Map Marker 监听
     *
     * @param listener Marker 点击监听器
     */
    public void setMaraMarkerClickListener(BaseMap.MaraMarkerClickListener listener) {
        if (map == null) {
            return;
        }
        map.setMarkerClickListener(listener);
    }

    /**
     * 设置 Map Click 监听
     *
     * @param listener 地图点击监听
     */
    public void setMaraMapClickListener(BaseMap.MaraMapClickListener listener) {
        if (map == null) {
            return;
        }
        map.setMaraMapClickListener(listener);
    }

    /**
     * 设置 Map 截屏监听
     *
     * @param listener 地图截屏监听器
     */
    public void setMaraMapScreenShotListener(BaseMap.MaraMapScreenShotListener listener) {
        if (map == null) {
            return;
        }
        map.setMaraMapScreenShotListener(listener);
    }

    /**
     * 设置 Map 放大缩小按钮可见性
     *
     * @param flag 是否显示
     */
    public void setMaraMapZoomControlsEnabled(boolean flag) {
        if (map == null) {
            return;
        }
        map.setMaraMapZoomControlsEnabled(flag);
    }

    /**
     * 开始平滑移动
     *
     * @param duration 动画持续时间
     */
    public void startSmoothMove(List<MaraLatLng> mara, List<MaraLatLng> interPoint, double duration) {
        if (map == null) {
            return;
        }
        map.startSmoothMove(mara, interPoint, duration);
    }

    /**
     * The provider map must get its onCreate before any camera change, so the zoom comes second.
     */
    public void onCreate(Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
        map.zoomTo(14f, () -> onZoomFinished());
    }

    public void onCreate(Bundle bundle, int zoomLevel) {
        map.onCreate(bundle);
        // zoomLevel is an int here. DEFAULT_ZOOM_LEVEL, OVERVIEW_ZOOM_LEVEL and RUNNING_ZOOM_LEVEL
        // fit this overload.
        map.zoomTo(zoomLevel, () -> onZoomFinishedWithLevel());
    }

    public static void onZoomFinishedWithLevel() {

    }

    /**
     * Recomputes the shared latitude offset 2000 ms after resume.
     */
    public void onResume() {
        map.onResume();
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        refreshRunningLatitude(MaraMap.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the timer still triggers the recompute, so the offset is
                        // refreshed either way.
                        refreshRunningLatitude(MaraMap.this);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Lifecycle calls pass straight to the provider map. They need create to have run, or they
     * throw on a null map.
     */
    public void onPause() {
        map.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        map.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        map.onDestroy();
    }

    public void onLowMemory() {
        map.onLowMemory();
    }

    public void onStart() {
        map.onStart();
    }

    public void onStop() {
        map.onStop();
    }

    public void fieldInit(Context context) {
        map.fieldInit(context);
    }

    public void runPrepareInit(Context context) {
        map.runPrepareInit(context);
    }

    public void tripInit(Context context) {
        map.tripInit(context);
    }

}
