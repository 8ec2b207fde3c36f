/*
 * Shows one stored running record as summary figures in text views and as a route on an AMap map.
 * The "type" extra picks the source: server endpoints for "list", "farthest" and "pb", or a local
 * JSON file for "unup"; when offline, "list" falls back to a cached file. Network fetches run in
 * getRunDate on a background thread and pass the reply to UI-thread handlers, which call
 * setRunDate and then setRunMap. setRunMap fills shared fields (markers, polyline, bounds) that
 * map_show later reuses to cover or restore the map. The same background method sends the delete
 * request, and the isDel flag decides which handler reads the reply.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.RunDateJson;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@EActivity(R.layout.activity_my_rundata_one) public class ActivityMyRunDataOne extends BaseActivity {

    @ViewById
    ImageView map_mala_logo;
    @ViewById
    ImageView map_show;
    @ViewById
    TextView tv_nodata;
    @ViewById
    TextView tv_distance, tv_time, tv_topspeed, tv_avgspeed, tv_altitude_rise, tv_altitude_down, tv_smartpause;
    AMap aMap;
    /**
     * Replaced on each setRunMap call with the decoded track points.
     */
    ArrayList<Position> pointsListArray;
    /**
     * Also makes getRunDate send record_id and makes initViews show the delete button; set only
     * for an online, logged-in "list" load.
     */
    private boolean isList; //是否点击列表
    /**
     * True when the stored user id is absent or empty, since the lookup defaults to "".
     */
    private boolean unLogin; //是否未登录
    /**
     * Looked up by hand in initViews; the lifecycle overrides below forward each callback to it,
     * which the map view needs in order to run.
     */
    MapView mapView;

    @ViewById
    TextView title_recent;
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    ImageView top_more;

    /**
     * Meaning depends on type: a server record id for "list", a file name under the files dir for
     * "unup", and a key passed to Url.RunDate for the offline "list" cache path.
     */
    @Extra("id")
    String record_id;

    @Extra("type")
    String type;

    /**
     * Runs after the extras are injected and before the views exist; it creates the dialog that
     * showUserDateDialog later reuses.
     */
    @AfterInject void init() {
        dialog = new DoubleDialog(this);
        unLogin = getSharedPreferences("App_mala", Context.MODE_PRIVATE).getString("data_userId", "").equals("");
    }

    /**
     * Kept so initViews can hand the bundle to mapView.onCreate, which runs after onCreate has
     * returned.
     */
    Bundle savedInstanceState;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * Decides where the record comes from: nothing when logged out, the server or a file when
     * online, and files only when offline.
     */
    @AfterViews
    void initViews() {
        title_recent.setText("跑步记录");
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        top_head_container.setVisibility(View.VISIBLE);
        // Logged out: only the no-data view shows, nothing loads and, because isList stays false,
        // no delete button appears.
        if (unLogin) {
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            if (hasNetWork()) {
                // Visible with empty text as a placeholder; setRunDate hides it once data arrives,
                // while failures replace the text.
                tv_nodata.setVisibility(View.VISIBLE);
                tv_nodata.setText("");

                // With no type, nothing is loaded and no progress bar starts.
                if (type != null) {
                    // Stopped later by getRunDateResult, by loadFail, or directly in the "unup"
                    // branch.
                    ProgressDialogUtil.startProgressBar(this, "");
                    if ("list".equals(type)) {
                        isList = true;
                        // Returns at once because getRunDate runs in the background; the result
                        // arrives through getRunDateResult.
                        getRunDate(Url.run_getRunRecordDetail);
                    } else if ("farthest".equals(type)) {
                        getRunDate(Url.my_runLongestRecordDetail);
                    } else if ("pb".equals(type)) {
                        getRunDate(Url.my_runBestPace);
                    } else if ("unup".equals(type)) {
                        // For "unup", record_id is the name of a file directly under the app files
                        // dir. Parse and read errors show the load failure.
                        try {
                            RunDateModle jsonObject = getFileBean(record_id);
                            setRunDate(jsonObject);
                            setRunMap(jsonObject);
                            ProgressDialogUtil.stopProgressBar();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            loadFail();
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadFail();
                        }
                    }
                }
            } else {
                showShortToast("网络异常,请检查网络");
                // Offline, "farthest" and "pb" have no local copy, so they only show the failure
                // text.
                if ("farthest".equals(type)) {
                    tv_nodata.setText("加载数据失败");
                    tv_nodata.setVisibility(View.VISIBLE);
                } else if ("pb".equals(type)) {
                    tv_nodata.setText("加载数据失败");
                    tv_nodata.setVisibility(View.VISIBLE);
                } else if ("unup".equals(type)) {
                    try {
                        RunDateModle jsonObject = getFileBean(record_id);
                        setRunDate(jsonObject);
                        setRunMap(jsonObject);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if ("list".equals(type)) {
                    // The cache path is the files dir plus whatever Url.RunDate builds from the
                    // id; if that file is missing, nothing is shown and no error is reported.
                    File file = new File(getFilesDir().getAbsolutePath()+Url.RunDate(record_id));
                    if (file.exists()){
                        try {
                            RunDateModle jsonObject2 = getFileBeanFromPath(getFilesDir().getAbsolutePath()+Url.RunDate(record_id));
                            setRunDate(jsonObject2);
                            setRunMap(jsonObject2);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            tv_nodata.setText("加载数据失败");
                            tv_nodata.setVisibility(View.VISIBLE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            tv_nodata.setText("加载数据失败");
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                }
    		ProgressDialogUtil.stopProgressBar();
            }
        }

        // Only an online "list" load sets isList, so only those records can be deleted from here.
        if (isList) {
            top_more.setImageResource(R.drawable.my_rundata_del);
            top_more.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the first line is parsed, so the whole JSON record must sit on one line. An empty file
     * is reported as an IOException.
     */
    private RunDateModle getFileBean(String fileName) throws JsonSyntaxException, IOException {
        return getFileBeanFromPath(getFilesDir().getAbsolutePath()+ File.separator + fileName);
    }

    /**
     * Takes a full path; the offline "list" branch passes one directly, and getFileBean builds one
     * from a bare file name. The finally block closes the reader whether parsing succeeds or
     * throws.
     */
    private RunDateModle getFileBeanFromPath(String fileName) throws JsonSyntaxException, IOException {
        BufferedReader inputStream = new BufferedReader(new FileReader(fileName));
        try {
            RunDateModle bean =  GsonUtil.getGson().fromJson(inputStream.readLine(), new TypeToken<RunDateModle>(){}.getType());
            if (bean == null) throw new IOException("empty record file");
            return bean;
        } finally {
            inputStream.close();
        }
    }


    /**
     * True while the route is shown normally; each map_show click flips it.
     */
    boolean isShowMap=true;
    @Click
    void map_show() {
        if (isShowMap){
            map_show.setImageResource(R.drawable.img_finshed_running_map_hide_);
            try {
                // The padding is 100 pixels; the empty catch lets the cover still be drawn if the
                // bounds are unset or cannot be applied.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }catch (Exception e){}
            LatLng target =  aMap.getCameraPosition().target;
            float zoom = aMap.getCameraPosition().zoom;
            // createRectangle ignores the zoom, so the cover is always 1 degree tall and 2 degrees
            // wide around the camera centre.
            List<LatLng> polygonPointsList = createRectangle(target, zoom);
            picBound = new LatLngBounds.Builder();
            for (int i = 0; i < polygonPointsList.size(); i++) {
                picBound.include(polygonPointsList.get(i));
            }
            // zIndex 0.1 keeps the cover below the polyline (0.4) and the markers (0.5), so the
            // route stays visible on top of it.
            groundoverlay = new GroundOverlayOptions()
                    .image(BitmapDescriptorFactory.fromResource(R.drawable.bg_hide_map)).positionFromBounds(picBound.build()).zIndex(0.1f);
            aMap.addGroundOverlay(groundoverlay);
            aMap.getUiSettings().setScrollGesturesEnabled(false);
            aMap.getUiSettings().setZoomGesturesEnabled(false);
            map_mala_logo.setVisibility(View.VISIBLE);
            isShowMap = false;
        }else{
            map_show.setImageResource(R.drawable.img_finshed_running_map_hide);
            // clear also removes the cover overlay, which is why the saved markers and polyline
            // are added again.
            aMap.clear();
            aMap.addMarker(startPoint);
            aMap.addMarker(endPoint);
            aMap.addPolyline(currentPolyline);
            aMap.getUiSettings().setScrollGesturesEnabled(true);
            aMap.getUiSettings().setZoomGesturesEnabled(true);
            map_mala_logo.setVisibility(View.GONE);
            isShowMap = true;
        }
    }
    /**
     * The first track point, used to centre the camera before the fit to the whole route.
     */
    LatLng startLatLng=null;

    MarkerOptions startPoint;
    MarkerOptions endPoint;
    LatLngBounds.Builder picBound;
    LatLngBounds.Builder bounds;
    PolylineOptions currentPolyline;
    GroundOverlayOptions groundoverlay;
    /**
     * Set by the map-loaded listener; until then the fit to bounds waits for that listener instead
     * of running right away.
     */
    boolean isMapOk = false;
    /**
     * Zoom for the first view around the start point, applied before any fit to bounds.
     */
    private float zoomLevel = 18f;
    /**
     * Decodes the track into points, builds a red polyline and the route bounds from them, and
     * puts start and end markers on the first and last points.
     */
    private void setRunMap(RunDateModle model) {
        // The track arrives as JSON with its quotes escaped as &quot;, so they are restored before
        // parsing.
        String replace = model.getTrack().replace("&quot;", "\"");

        // Each Position supplies getLat and getLon, which become the map coordinates below.
        pointsListArray = GsonUtil.getGson().fromJson(replace, new TypeToken<ArrayList<Position>>() {
        }.getType());
        bounds=new LatLngBounds.Builder();
        ArrayList<Position> singleTrack = pointsListArray;
        currentPolyline = new PolylineOptions();
        // Opaque red line, 18 pixels wide, drawn above the cover overlay and below the markers.
        currentPolyline.color(Color.argb(255, 228,51,51));
        currentPolyline.width(18f);
        currentPolyline.zIndex(0.4f);
        for (int j = 0; j < singleTrack.size(); j++) {
            Position p = singleTrack.get(j);
            LatLng ll = new LatLng(p.getLat(), p.getLon());
            currentPolyline.add(ll);
            bounds.include(ll);

            // A one-point track meets both conditions, so the start and end markers sit on the
            // same spot.
            if(j==0){
                startPoint = new MarkerOptions();
                startPoint.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_start));
                startPoint.perspective(true);
                startPoint.draggable(true);
                startPoint.position(new LatLng(p.getLat(), p.getLon()));
                startPoint.zIndex(0.5f);
                startLatLng=new LatLng(p.getLat(), p.getLon());
            }
            if(j==singleTrack.size()-1){
                endPoint = new MarkerOptions();
                endPoint.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_point_end));
                endPoint.perspective(true);
                endPoint.draggable(true);
                endPoint.position(new LatLng(p.getLat(), p.getLon()));
                endPoint.zIndex(0.5f);
            }
        }
        aMap.addMarker(startPoint);
        aMap.addMarker(endPoint);
        // The camera first centres on the start at zoom 18, then fits the whole route with 100
        // pixels of padding if the map has already loaded.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(startLatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        if (isMapOk){
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
        aMap.addPolyline(currentPolyline);
        // On first load this sets isMapOk and fits the route; setRunMap calls made after that fit
        // straight away.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                isMapOk = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }
        });

    }
    // 以中心点为准的固定大小矩形，用于覆盖隐藏地图
    List<LatLng> createRectangle(LatLng center, float zoom) {
        // For example, centre (30.0, 120.0) gives corners spanning latitude 29.5 to 30.5 and
        // longitude 119 to 121.
        return Arrays.asList(new LatLng(center.latitude-0.5, center.longitude-1),
                new LatLng(center.latitude-0.5, center.longitude+1),
                new LatLng(center.latitude+0.5, center.longitude+1),
                new LatLng(center.latitude+0.5, center.longitude-1));
    }
    private DoubleDialog dialog;
    /**
     * Turns raw model fields into display text. For example, distance 5230 gives 5.23, takeTime
     * 3725 gives 1 h 2 min 5 s, and pace 330 gives 5 and 30.
     */
    private void setRunDate(RunDateModle model) {
        tv_nodata.setVisibility(View.GONE);
        String startTime = model.getStartTime();
        // The start time replaces the "跑步记录" title set in initViews.
        title_recent.setText(model.getStartTime());
        float distance = model.getDistance() / 1000f;
        int takeTime = model.getTakeTime();
        int hours = takeTime/3600;
        int minutes = (takeTime % 3600) / 60;
        // Taking % 60 after % 3600 gives the same value as takeTime % 60.
        int seconds = (takeTime % 3600) % 60;
        // Dividing by 1000 and multiplying by 1000 cancel, so this rounds to two decimals: 3.14159
        // becomes 314.159, rounds to 314, then 3.14.
        float maxSpeed = Math.round((model.getMaxSpeed()/1000f)*1000f*100f)/100f;
        int pace = model.getPace() / 60;
        int pace2 = model.getPace() % 60;
        tv_distance.setText(String.format(getResources().getString(R.string.finshed_running_data_distance_), distance));
        tv_time.setText(String.format(getResources().getString(R.string.finshed_running_data_time_)
                ,hours
                ,minutes
                ,seconds));
        tv_topspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_topspeed_), maxSpeed));
        tv_avgspeed.setText(String.format(getResources().getString(R.string.finshed_running_data_avgspeed_), pace, pace2));
        tv_altitude_rise.setText(String.format(getResources().getString(R.string.finshed_running_data_rise_altitude_), model.getRiseAltitude()));
        tv_altitude_down.setText(String.format(getResources().getString(R.string.finshed_running_data_drop_altitude_), model.getDropAltitude()));
        // Rest time is truncated to whole units before formatting.
        tv_smartpause.setText(String.format(getResources().getString(R.string.finshed_running_data_smartpause_), (int) model.getRestTime()));
    }

    /**
     * 获取跑步数据
     *
     * @param url
     */
    @Background
    void getRunDate(String url) {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");
            NameValuePair user_id2 = new BasicNameValuePair("user_id", user_id);
            NameValuePair token2 = new BasicNameValuePair("token", token);
            String result;
            if (isList) {
                NameValuePair record_id2 = new BasicNameValuePair("record_id", record_id);
                result = HttpUtil.postByHttpClient(this, url, user_id2, token2, record_id2);
            } else {
                result = HttpUtil.postByHttpClient(this, url, user_id2, token2);
            }
            Log.i("xi", " url = " + url + " user_id = " + user_id + " record_id= " + record_id);
            Log.i("xi", "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                if (isDel) {
                    getDelDataResult(result);
                } else {
                    getRunDateResult(result);
                }
            } else {
                loadFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFail();
        }

    }


    @UiThread
    void getRunDateResult(String result) {
        RunDateModle runDate = RunDateJson.instance(this).readJsonGetInfo(result);
        if (runDate == null) {
            ProgressDialogUtil.stopProgressBar();
            int status = RunDateJson.instance(this).status;
            String msg = RunDateJson.instance(this).message;
            // Status 4 shows a no-data message, with its own wording for "pb"; any other failure
            // status only stops the progress bar.
            if (status == 4) {
                if(type != null){
                    if("pb".equals(type)){
                        tv_nodata.setText("你还没有全程马拉松最快记录");
                    }else{
                        tv_nodata.setText("无跑步数据");
                    }
                }else{
                    tv_nodata.setText("无跑步数据");
                }
                tv_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            setRunDate(runDate);
            setRunMap(runDate);
            ProgressDialogUtil.stopProgressBar();
        }
    }

    @UiThread
    void getDelDataResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("message");
            if (status == 1) {
                showShortToast(msg);
                setResult(77);
                this.finish();
            } else {
                showShortToast("删除失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void loadFail() {
        tv_nodata.setText("加载数据失败");
        tv_nodata.setVisibility(View.VISIBLE);
        showShortToast("加载数据失败");
        ProgressDialogUtil.stopProgressBar();
    }

    @Click
    void top_head_container(View view) {
        onBackPressed();
    }

    @Click
    void top_more() {
        showUserDateDialog();
    }

    /**
     * Set once deletion is confirmed and never cleared, so every later getRunDate reply goes to
     * getDelDataResult.
     */
    private boolean isDel;

    //显示是否删除单次跑步纪录弹框
    private void showUserDateDialog() {
        // The right-hand button confirms the delete; the left button and cancel only close the
        // dialog.
        dialog.setDialog(R.string.my_dialog_rundataone_msg, R.string.my_dialog_cancel,
                R.string.my_dialog_ok, 2, true);
        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
            @Override public void onRightClick(View view) {
                dialog.dismiss();
                isDel = true;
                // Reuses getRunDate with the delete URL; isList is true whenever this button is
                // visible, so record_id goes with the request.
                getRunDate(Url.my_runDataDelOne);
            }

            @Override public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override public void onCencelClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
