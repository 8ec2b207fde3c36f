/*
 * Records one run in progress: location fixes arrive by broadcast, are turned into distance,
 * moving time, pause time, speed extremes and an altitude range, and are drawn as a track on an
 * AMap map. When the user saves, the totals are written as JSON to a file in app storage before
 * the results screen opens. The main-thread handler mHandler runs a 3-2-1 countdown dialog, then
 * starts recording and runs a five-second auto-lock countdown. A separate looper thread owns
 * audioPlayHandler and turns message codes into AudioPlayUtil voice prompts. A java.util.Timer
 * running PauseTask pauses the run automatically when no movement restarts it within five seconds.
 * The user's own pause and resume go through the unlock screen and onActivityResult.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lanvarex.bean.LocationModle;
import com.lanvarex.bean.Position;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.utils.AudioPlayUtil;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.GpsUtil;
import com.lanvarex.utils.GsonUtil;
import com.lanvarex.utils.RunDateUtil;
import com.lanvarex.wedget.slideingactivity.IntentNoBgUtils;
import com.lorrevex.marathonappforandroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_having_run)
public class ActivityHavingRun extends Activity implements View.OnClickListener {

    static final String TAG = "ActivityHavingRun";

    /**
     * Delay in milliseconds before a fresh LockTask runs; every touch, dialog dismissal or return
     * from the unlock screen cancels lockTimer and schedules it again with this delay.
     */
    static final int LockTime = 3000;
    /**
     * Message codes handled by audioPlayHandler's switch. They only need to be distinct from each
     * other there. pauseRun and reStartRun are also the names of methods, and the field and the
     * method are separate members.
     */
    static final int countdown = 10006;
    static final int inRun = 10004;
    static final int pauseRun = 10002;
    static final int reStartRun = 10003;
    static final int paceFast = 10008;
    static final int smartPauseRun = 10009;
    static final int startRun = 10001;
    static final int finshRun = 10005;
    static final int stopThread = 10007;

    /**
     * Milliseconds without movement before PauseTask fires; each fix that moves more than 1 m
     * cancels and reschedules it.
     */
    static final int smartPauseTime = 5000;
    /**
     * Message codes for mHandler's switch. They travel on a different handler from the audio
     * codes, so only their distinctness among themselves matters.
     */
    private static final int countdownfinsh = 65536;
    private static final int countdown1 = 65537;
    private static final int countdown2 = 65538;
    private static final int countdown3 = 65539;
    private static final int startRunning = 65540;
    private static final int autoLock = 65541;
    private static final int runCanPause = 65543;
    private static final int firstLock = 65558;
    private static final int setVis = 65557;

    /**
     * When isMala is true, AudioPlayThread divides malaTime by malaType with integer division, so
     * malaType must be non-zero in that case. For example, 7200 and 2 give 3600.
     */
    @Extra("malaType")
    int malaType;
    @Extra("isMala")
    boolean isMala;
    @Extra("malaTime")
    int malaTime;
    /**
     * Passed to the saved record as the equipment id, and only when it is not null.
     */
    @Extra("shouse")
    String shouse;
    /**
     * Last known fix handed in by the caller. When its error code is 0 it seeds lastLocation and
     * currentLocation and centres the map. It is also forwarded unchanged to the results screen.
     */
    @Extra("lastLoc")
    LocationModle lastLoc;

    /**
     * Root layout; its touch listener restarts the lock timer.
     */
    @ViewById
    LinearLayout having_run;
    @ViewById
    RelativeLayout rl_having_run_unlock;
    @ViewById
    LinearLayout ll_having_run_buttun;
    @ViewById
    TextView tv_having_run_ok;
    /**
     * Filled by setDate on each accepted fix, with elapsed time, kilometres, speed and pace.
     */
    @ViewById
    TextView tv_having_run_time;
    @ViewById
    TextView tv_having_run_mileage;
    @ViewById
    TextView tv_having_run_speed;
    @ViewById
    TextView tv_having_run_pace;
    @ViewById
    TextView tv_having_run_continue;
    /**
     * Made visible by each pause method and hidden by each resume method.
     */
    @ViewById
    TextView tv_is_pause;
    /**
     * Shows the remaining lockTime seconds in red until autoLock hides it.
     */
    @ViewById
    TextView tv_having_run_autolock;

    /**
     * Partial wake lock, taken in onStart and released in onDestroy, so the CPU keeps handling
     * fixes while the screen is off.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Seconds left in the auto-lock countdown. The firstLock messages decrement it from 5 to 0.
     */
    int lockTime = 5;
    /**
     * Passed to zoomBy, which changes the zoom relative to the current level rather than setting
     * it to 15.
     */
    private float zoomLevel = 15;
    AudioPlayUtil audio;
    /**
     * Integer part of the stored BMI string. The thresholds 24 and 28 in onLocationChanged decide
     * whether pace warnings are spoken.
     */
    int bmi = 0;
    /**
     * Moving time in milliseconds: the sum of gaps between consecutive fixes while the run is not
     * paused.
     */
    long runTime = 0;
    /**
     * Number of pauses, saved as restCount.
     */
    int pauseNum = 0;
    /**
     * Total paused milliseconds, added each time a pause ends and once more in saveRunDate if the
     * run is still paused.
     */
    long pauseTime = 0;
    /**
     * Wall-clock time of the last whole-kilometre announcement. It stays 0 until the first one,
     * which switches the lap calculation to measure from startTime.
     */
    long lastDisTime = 0L;
    /**
     * Value of pauseTime at the last announcement, so the next lap subtracts only the pauses taken
     * since then.
     */
    long lastDisPauseTime = 0L;

    /**
     * Created on AudioPlayThread and null until audioPlayReady is released. Every send assumes
     * init has already waited for it.
     */
    private Handler audioPlayHandler;
    AudioPlayThread audioPlayThread;
    final CountDownLatch audioPlayReady = new CountDownLatch(1);
    @AfterInject
    void init(){
        // A fix with error code 0 becomes the baseline, so the startRunning message can proceed at
        // once instead of polling for a first fix.
        if (lastLoc != null && lastLoc.getErrorCode() == 0) {
            currentLocation = lastLoc;
            lastLocation = lastLoc;
        }
        mSharedPreferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
        // The default "0" parses to 0. A value such as "27.9" is truncated to 27, and a parse
        // failure leaves bmi at 0, which turns off pace warnings.
        String data_bmi = mSharedPreferences.getString("data_bmi", "0");
        try {
            bmi = (int) Float.parseFloat(data_bmi);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The thread must be started before the await below, or the latch would never be released.
        audioPlayThread = new AudioPlayThread();
        audioPlayThread.start();
        try {
            audioPlayReady.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A cancelled java.util.Timer rejects new tasks with IllegalStateException, which is why
        // every reschedule in this class cancels the old Timer and creates a new one.
        timer = new Timer();
        lockTimer = new Timer();
        // Loaded here, before setTimeDialog creates the digit TextViews. This is why the end
        // listeners check those views for null.
        setAnimation();
    }


    /**
     * Looked up in initViews and given the saved state kept by onCreate. The lifecycle methods
     * below forward to it.
     */
    MapView mapView;
    private AMap aMap;
    /**
     * Grows by one Polyline on every drawn fix, because the whole track is cleared and re-added
     * each time.
     */
    private ArrayList<Polyline> polyLineList;
    /**
     * Null until startRunning runs. Before that, fixes only move the marker and add nothing to the
     * track.
     */
    private PolylineOptions currentPolyline;
    /**
     * Previous accepted fix, against which each step's distance is measured. While the run is
     * paused it is not advanced.
     */
    private LocationModle lastLocation;
    /**
     * Latest fix with usable coordinates, whatever its error code. The startRunning message waits
     * until this is set.
     */
    private LocationModle currentLocation;
    /**
     * Kept sorted and trimmed to at most 20 entries: the 10 lowest and 10 highest speeds seen.
     * saveRunDate averages them.
     */
    private ArrayList<Float> everyPointSpeedsArr;
    /**
     * All three stay null until the first accepted fix while running. saveRunDate unboxes them, so
     * a run with no such fix makes it fail.
     */
    private Double everyPointAltitudeFirst;
    private Double everyPointAltitudeMax;
    private Double everyPointAltitudeMin;
    /**
     * Every drawn point, including points taken while paused. It is serialised as the saved track.
     */
    List<Position> trackPointsSingleList;
    Bundle savedInstanceState;
    /**
     * Timestamp of the previous counted fix, or of the last resume, so paused time never enters
     * runTime.
     */
    long lastTimeValue;
    long startTime;
    Marker locationMarker;
    private boolean isRunning;
    MarkerOptions markerOptions;
    /**
     * Metres covered while not paused.
     */
    private float runningDistance;
    LatLng currentPosition;
    /**
     * Every track point is included, so the camera framing keeps the whole route in view.
     */
    LatLngBounds.Builder bounds;
    Timer timer;
    Timer lockTimer;
    String time;
    String mileage;
    String pace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

    }

    @AfterViews
    void initViews(){
        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>" + 5 + "</big><smail>s</smail></font>后自动锁定"));
        mapView = (MapView) findViewById(R.id.map_having_run);
        mapView.onCreate(savedInstanceState);

        // One icon, anchored at its centre, so the dot sits on the coordinate rather than above
        // it.
        markerOptions = new MarkerOptions();
        ArrayList<BitmapDescriptor> bits = new ArrayList<BitmapDescriptor>();
        bits.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_point));
        markerOptions.icons(bits);
        markerOptions.anchor(0.5f, 0.5f);

        setUpMap();
        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>" + lockTime + "</big><smail>s</smail></font>后自动锁定"));
        setTimeDialog();
        IntentFilter filter = new IntentFilter("com.havingRun.LocationReceiver");
        havingRun = new HavingRunReceiver();
        registerReceiver(havingRun, filter);
        // Any touch on the root layout restarts the lock delay. Returning false lets the touch
        // still reach child views.
        having_run.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
                return false;
            }
        });
    }
    /**
     * The "App_mala" preferences also supply data_userId in saveRunDate.
     */
    SharedPreferences mSharedPreferences;
    /**
     * Ensures the countdown dialog starts only on the first gain of window focus, not on every
     * return to this screen.
     */
    boolean isFirst = true;
    /**
     * Last readiness value from the location broadcast. It is only logged.
     */
    int numGps = 0;
    DoubleDialog dialog;
    Dialog dateErrorDialog;
    Dialog finshRunDialog;
    Dialog timeDialog;
    TextView timeText1, timeText2, timeText3;
    Animation animation1, animation2, animation3;
    HavingRunReceiver havingRun;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            isFirst = false;
            timeDialog.show();
            mHandler.sendEmptyMessage(countdown3);
        }
    }

    /**
     * Two decimal places with at least one integer digit; for example, 1530 m shows as "1.53".
     */
    DecimalFormat fnum = new DecimalFormat("##0.00");
    boolean isPause = false;
    /**
     * Wall-clock start of the current pause. Both resume paths add now minus this to pauseTime.
     */
    long pauseThisTime;
    /**
     * While true, the next fix during a run only becomes the new baseline and adds no distance. It
     * starts true, so the first fix after the countdown is a baseline too.
     */
    boolean reStartFirstPoint = true;
    /**
     * Set once the record file is written. Every path to the results screen passes it along.
     */
    boolean runSuccess = false;

    @Click
    void tv_having_run_ok() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_finish_running, null);
        finshRunDialog = new Dialog(this, R.style.finsh_running_dialog);
        TextView tv_finsh_running_save = (TextView) view.findViewById(R.id.tv_finsh_running_save);
        TextView tv_finsh_running_delect = (TextView) view.findViewById(R.id.tv_finsh_running_delect);
        TextView tv_finsh_running_cancel = (TextView) view.findViewById(R.id.tv_finsh_running_cancel);
        tv_finsh_running_save.setOnClickListener(this);
        tv_finsh_running_delect.setOnClickListener(this);
        tv_finsh_running_cancel.setOnClickListener(this);
        finshRunDialog.setContentView(view);
        finshRunDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        finshRunDialog.show();
        open = false;
    }
    @Click
    void tv_having_run_autolock(){
    }

    @Click
    void tv_having_run_continue(){
        lockScreen();
    }

    // 打开解锁界面并恢复跑步
    private void lockScreen() {
        Intent intent = new Intent(ActivityHavingRun.this, ActivityUnlock_.class);
        IntentNoBgUtils.startPreviewActivity(ActivityHavingRun.this, intent, 1);
        userReStartRun();
        open = false;
        timer.cancel();
        timer = new Timer();
        timer.schedule(new PauseTask(), smartPauseTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
                open = true;
                userPauseRun();
                break;

            default:
                break;
        }
    }


    @UiThread
    void noGpsToast(){
        Log.w(TAG,"noGps:"+numGps);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置是否显示缩放按钮
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(2);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent arg0) {
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
            }
        });
        if (lastLoc != null && lastLoc.getErrorCode() == 0) {
            LatLng latLng = new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude());
            try {
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                aMap.moveCamera(CameraUpdateFactory.zoomBy(zoomLevel));
            } catch (Exception e) {
                e.printStackTrace();
            }
            markerOptions.position(new LatLng(lastLoc.getLatitude(), lastLoc.getLongitude()));
            if (locationMarker != null) {
                locationMarker.remove();
            }
            locationMarker = aMap.addMarker(markerOptions);
        }
    }

    /**
     * Each listener hides its digit when the animation ends, so only the current digit is visible.
     * The null checks cover listeners set up before setTimeDialog has created the views.
     */
    private void setAnimation() {
        animation3 = AnimationUtils.loadAnimation(this, R.anim.countdown3);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.countdown2);
        animation1 = AnimationUtils.loadAnimation(this, R.anim.countdown2);
        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (timeText3 != null) {
                    timeText3.setVisibility(View.GONE);
                }
            }
        });
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (timeText2 != null) {
                    timeText2.setVisibility(View.GONE);
                }
            }
        });
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (timeText1 != null) {
                    timeText1.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置跑步开始的定时器
    private void setTimeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_countdown, null);
        timeText3 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown3);
        timeText2 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown2);
        timeText1 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown1);
        timeDialog = new Dialog(this, R.style.run_countdown_dialog);
        timeDialog.setContentView(view);
        timeDialog.setCanceledOnTouchOutside(false);
        timeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return true;
            }
        });

        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // After this, timeDialog is null; only the single countdownfinsh message touches
                // it, and that happens before the dismissal.
                timeDialog = null;
            }
        });

        timeText3.setVisibility(View.GONE);
        timeText2.setVisibility(View.GONE);
        timeText1.setVisibility(View.GONE);
    }

    //初始化位置
    private void startRunning() {
        isRunning = true;
        runningDistance = 0;
        lastTimeValue = System.currentTimeMillis();
        // startTime equals the first lastTimeValue, so both the moving time and the first
        // kilometre lap are measured from here.
        startTime = lastTimeValue;
        aMap.setMyLocationType(2);
        trackPointsSingleList = new ArrayList<Position>();
        currentPolyline = new PolylineOptions();
        currentPolyline.color(Color.argb(255, 228, 51, 51));
        currentPolyline.width(18);
        bounds = new LatLngBounds.Builder();
        if (currentPolyline != null && currentPosition != null) {
            currentPolyline.add(currentPosition);
        }
        everyPointSpeedsArr = new ArrayList<Float>();
    }

    /**
     * Called on the main thread by HavingRunReceiver. During a run, each fix adds distance and
     * moving time unless the run is paused, updates the speed and altitude statistics and the
     * views, may queue voice prompts, and restarts the pause timer if it moved more than 1 m.
     * After startRunning, each fix is also appended to the track and redrawn.
     */
    public void onLocationChanged(LocationModle aLocation) {
        Log.w(TAG, "runTime:" + runTime + " pauseTime:" + pauseTime);
        // A fix with both coordinates below 0.0001 is dropped entirely, and currentLocation is not
        // updated either.
        if (aLocation.getLongitude() < 0.0001 && aLocation.getLatitude() < 0.0001) {
        } else {
            if (polyLineList == null) {
                polyLineList = new ArrayList<Polyline>();
            }
            // The marker position is updated before the error-code check, but the marker is
            // re-added only for fixes with error code 0.
            markerOptions.position(new LatLng(aLocation.getLatitude(),
                    aLocation.getLongitude()));
            if (aLocation != null
                    && aLocation.getErrorCode() == 0) {

                Double geoLat = aLocation.getLatitude();
                Double geoLng = aLocation.getLongitude();
                LatLng ll = new LatLng(geoLat, geoLng);
                currentPosition = new LatLng(geoLat, geoLng);
                if (isRunning) {
                    if (lastLocation != null) {

                        float distance = AMapUtils.calculateLineDistance(
                                new LatLng(lastLocation.getLatitude(),
                                        lastLocation.getLongitude()), ll);

                        Log.w(TAG, "distance:" + distance);
                        // Right after a user resume this fix becomes the baseline. Its distance
                        // from the pre-pause point is not counted.
                        if (reStartFirstPoint) {
                            lastLocation = aLocation;
                            reStartFirstPoint = false;
                            currentLocation = aLocation;
                            return;
                        }
                        if (!isPause) {
                            try {
                                // Announces when the whole-kilometre count goes up by one. For
                                // example, 990 m plus a 15 m step gives 1 versus 0, so kilometre 1
                                // is spoken.
                                if (((int) ((runningDistance + distance) / 1000)) - ((int) (runningDistance / 1000f)) == 1) {
                                    // Lap time is wall time since the last announcement minus the
                                    // pauses since then. For the first kilometre it is measured
                                    // from startTime: reaching it 400000 ms after start with 40000
                                    // ms paused gives 360 seconds in obj.
                                    long thisDisTime = System.currentTimeMillis() - lastDisTime - (pauseTime - lastDisPauseTime);
                                    if (lastDisTime == 0)
                                        thisDisTime = System.currentTimeMillis() - startTime - pauseTime;
                                    lastDisTime = System.currentTimeMillis();
                                    lastDisPauseTime = pauseTime;
                                    Message message = new Message();
                                    message.what = inRun;
                                    message.arg1 = (int) ((runningDistance + distance) / 1000);
                                    // Average pace in seconds per kilometre, using the distance
                                    // before this step is added. For example, 300000 ms over 990 m
                                    // gives 303.
                                    message.arg2 = (int) (runTime * 1f / 1000f / ((runningDistance*1f) / 1000f));
                                    Log.e(TAG, "thisDisTime:" + thisDisTime);
                                    if (thisDisTime / 1000 > Integer.MAX_VALUE)
                                        message.obj = Integer.MAX_VALUE;
                                    else
                                        message.obj = safeLongToInt(thisDisTime / 1000);
                                    audioPlayHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // costTime covers the gap since the previous counted fix or since the
                            // last resume, because both resume methods reset lastTimeValue.
                            lastLocation = aLocation;
                            if (!reStartFirstPoint)
                                runningDistance += distance;
                            long currentSecondValue = System.currentTimeMillis();
                            long costTime = currentSecondValue - lastTimeValue;
                            lastTimeValue = currentSecondValue;
                            runTime += costTime;
                            // Rounded to two decimals; for example, 3.456 becomes 3.46.
                            float speed = Math.round(aLocation.getSpeed() * 100f) / 100f;
                            everyPointSpeedsArr.add(speed);
                            // Once the sorted list passes 20 entries, only the 10 lowest and 10
                            // highest are kept, with list as scratch space. For example, 21
                            // entries lose the single middle value. The kept order is not
                            // ascending, but every use sorts the list again first.
                            Collections.sort(everyPointSpeedsArr);
                            if (everyPointSpeedsArr.size() > 20) {

                                list.clear();
                                list.add(everyPointSpeedsArr.get(0));
                                list.add(everyPointSpeedsArr.get(1));
                                list.add(everyPointSpeedsArr.get(2));
                                list.add(everyPointSpeedsArr.get(3));
                                list.add(everyPointSpeedsArr.get(4));
                                list.add(everyPointSpeedsArr.get(5));
                                list.add(everyPointSpeedsArr.get(6));
                                list.add(everyPointSpeedsArr.get(7));
                                list.add(everyPointSpeedsArr.get(8));
                                list.add(everyPointSpeedsArr.get(9));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 2));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 6));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 7));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 8));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 9));
                                list.add(everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 10));
                                everyPointSpeedsArr.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    everyPointSpeedsArr.add(list.get(i));
                                }
                            }
                            // Altitude tracking starts at the first counted fix; rise and drop are
                            // later measured from that first value.
                            if (everyPointAltitudeFirst == null) {
                                everyPointAltitudeFirst = aLocation.getAltitude();
                                everyPointAltitudeMax = aLocation.getAltitude();
                                everyPointAltitudeMin = aLocation.getAltitude();
                            }
                            if (aLocation.getAltitude() > everyPointAltitudeMax) {
                                everyPointAltitudeMax = aLocation.getAltitude();
                            }
                            if (aLocation.getAltitude() < everyPointAltitudeMin) {
                                everyPointAltitudeMin = aLocation.getAltitude();
                            }
                            // Seconds per kilometre; for example, 600000 ms over 2000 m gives 300.
                            // With zero distance the float division gives Infinity, which the cast
                            // turns into Integer.MAX_VALUE, so no warning is sent.
                            int pace = (int) (runTime * 1f / 1000f / ((runningDistance*1f) / 1000f));
                            setDate(speed);
                            // A BMI of 28 or more warns below 600 s/km, 24 to 27 warns below 300,
                            // and lower values never warn. The prompt is queued again on every
                            // counted fix while the condition holds.
                            if (bmi >= 28) {
                                if (pace < 600) {
                                    Message message = new Message();
                                    message.what = paceFast;
                                    audioPlayHandler.sendMessage(message);
                                }
                            } else if (bmi >= 24) {
                                if (pace < 300) {
                                    Message message = new Message();
                                    message.what = paceFast;
                                    audioPlayHandler.sendMessage(message);
                                }
                            }
                        }
                        // Movement of more than 1 m from lastLocation counts as activity. It ends
                        // a smart pause and restarts the five-second PauseTask. While paused,
                        // lastLocation stays at the pre-pause point, so drifting away from it
                        // resumes the run.
                        if (distance > 1) {
                            if (isPause) {
                                if(distance > 0.5f) {
                                    reStartRun();
                                    timer.cancel();
                                    timer = new Timer();
                                    timer.schedule(new PauseTask(), smartPauseTime);
                                }
                            } else {
                                reStartRun();
                                timer.cancel();
                                timer = new Timer();
                                timer.schedule(new PauseTask(), smartPauseTime);
                            }
                        }
                    }
                }
                // aMap.clear removes the old polyline and the marker, so the whole track is
                // re-added here and the marker is re-added below. The camera fits all points with
                // 100 px padding.
                if (currentPolyline != null) {
                    currentPolyline.add(ll);
                    aMap.clear();
                    Polyline pl = aMap.addPolyline(currentPolyline);
                    polyLineList.add(pl);
                    Position p = new Position();
                    p.setLat(ll.latitude);
                    p.setLon(ll.longitude);
                    trackPointsSingleList.add(p);
                    bounds.include(ll);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
                }
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                locationMarker = aMap.addMarker(markerOptions);
            }
            currentLocation = aLocation;
        }
    }

    /**
     * Any value outside the int range, negative ones included, becomes Integer.MAX_VALUE.
     */
    public static int safeLongToInt(long l) {
        if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        return (int) l;
    }

    /**
     * Writes distance, elapsed time, pace and speed to the views. For example, runTime 3725000 ms
     * gives "01:02:05", and a pace of 305 s gives "05:05". Pace is capped at 3600 s, so zero
     * distance shows "60:00".
     */
    private void setDate(float speed) {
        mileage = fnum.format(runningDistance / 1000f);
        tv_having_run_mileage.setText(mileage);
        time = fnum.format((float) runTime / (60f * 60f * 1000f));
        int time = (int) runTime / 1000;
        int h = time / 3600;
        int i = (time % 3600) / 60;
        int s = time % 60;
        String sh = h + "";
        if (h < 10) {
            sh = "0" + h;
        }
        String si = i + "";
        if (i < 10) {
            si = "0" + i;
        }
        String ss = s + "";
        if (s < 10) {
            ss = "0" + s;
        }
        tv_having_run_time.setText(sh + ":" + si + ":" + ss);
        int costEveryKM = (int) (runTime * 1f / 1000f / ((runningDistance*1f) / 1000f));
        if(costEveryKM >= 3600){
            costEveryKM = 3600;
        }
        String mPace = costEveryKM / 60 + "";
        if (costEveryKM / 60 < 10) {
            mPace = 0 + mPace;
        }
        String sPace = costEveryKM % 60 + "";
        if (costEveryKM % 60 < 10) {
            sPace = 0 + sPace;
        }
        tv_having_run_pace.setText(mPace + ":" + sPace);
        tv_having_run_speed.setText(speed+"");

    }

    @UiThread
    void pauseRun() {
        pauseNum++;
        if (!isPause) {
            Message message = new Message();
            message.what = smartPauseRun;
            audioPlayHandler.sendMessage(message);
        }
        isPause = true;
        pauseThisTime = System.currentTimeMillis();
        tv_is_pause.setVisibility(View.VISIBLE);
    }

    @UiThread
    void reStartRun() {
        if (isPause) {
            isPause = false;
            pauseTime += System.currentTimeMillis() - pauseThisTime;
            lastTimeValue = System.currentTimeMillis();
            Message message = new Message();
            message.what = reStartRun;
            audioPlayHandler.sendMessage(message);
        }
        tv_is_pause.setVisibility(View.GONE);
    }

    @UiThread
    void userPauseRun() {
        if (isPause) {
            isRunning = false;
        } else {
            pauseNum++;
            isPause = true;
            isRunning = false;
            pauseThisTime = System.currentTimeMillis();
        }
        Message message = new Message();
        message.what = pauseRun;
        audioPlayHandler.sendMessage(message);
        tv_is_pause.setVisibility(View.VISIBLE);
    }

    @UiThread
    void userReStartRun() {
        if (isPause && !isRunning) {
            reStartFirstPoint = true;
            pauseTime += System.currentTimeMillis() - pauseThisTime;
            lastTimeValue = System.currentTimeMillis();
            isPause = false;
            isRunning = true;
            Message message = new Message();
            message.what = reStartRun;
            audioPlayHandler.sendMessage(message);
        }
        tv_is_pause.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        acquireWakeLock();
        Intent mIntent = new Intent();
        mIntent.setAction("com.LocationService.LocationReceiver");
        mIntent.putExtra("command", 10012);
        sendBroadcast(mIntent);
        Log.i("dawn", "onStart");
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
        mHandler.removeCallbacksAndMessages(null);
        releaseWakeLock();
        Intent mIntent = new Intent();
        mIntent.setAction("com.LocationService.LocationReceiver");
        mIntent.putExtra("command", 10013);
        sendBroadcast(mIntent);
        Log.i("dawn", "onDestroy");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        if (audioPlayHandler != null) {
            audioPlayHandler.getLooper().quit();
        }
        unregisterReceiver(havingRun);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds the record from the accumulated totals. Any exception, such as unboxing the altitude
     * fields when no fix was counted, makes it return null, and onClick treats null as a failed
     * save.
     */
    RunDateModle saveRunDate() {
        RunDateModle modle;
        try {
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            Log.i("TAG", "startTime time:" + time.format(startTime));
            SharedPreferences s = getSharedPreferences(
                    "App_mala",
                    Context.MODE_PRIVATE);
            String user_id = s.getString("data_userId", "");
            float maxSpeed = 0;
            float minSpeed = 0;
            // Because of the trimming in onLocationChanged, the list holds at most 20 entries.
            // Twenty entries average the top and bottom 10, 10 to 19 average the top and bottom 5,
            // 1 to 9 take the extremes, and an empty list leaves both at 0. For example, speeds 1
            // to 20 give a maximum of 15.5 and a minimum of 5.5.
            Collections.sort(everyPointSpeedsArr);
            if (everyPointSpeedsArr.size() >= 20) {
                maxSpeed =
                        (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 2)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 6)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 7)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 8)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 9)
                                + everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 10)
                        ) / 10f;
                minSpeed = (everyPointSpeedsArr.get(0)
                        + everyPointSpeedsArr.get(1)
                        + everyPointSpeedsArr.get(2)
                        + everyPointSpeedsArr.get(3)
                        + everyPointSpeedsArr.get(4)
                        + everyPointSpeedsArr.get(5)
                        + everyPointSpeedsArr.get(6)
                        + everyPointSpeedsArr.get(7)
                        + everyPointSpeedsArr.get(8)
                        + everyPointSpeedsArr.get(9)) / 10f;
            } else if (everyPointSpeedsArr.size() >= 10 && everyPointSpeedsArr.size() < 20) {
                maxSpeed =
                        (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1) +
                                everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 2) +
                                everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3) +
                                everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4) +
                                everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5)
                        ) / 5f;
                minSpeed = (everyPointSpeedsArr.get(0) + everyPointSpeedsArr.get(1) +
                        everyPointSpeedsArr.get(2) + everyPointSpeedsArr.get(3) +
                        everyPointSpeedsArr.get(4)) / 5f;
            } else if (everyPointSpeedsArr.size() > 0) {

                maxSpeed = everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1);
                minSpeed = everyPointSpeedsArr.get(0);
            }
            // Measured from the first counted altitude and truncated. For example, first 50.0,
            // maximum 62.7 and minimum 44.2 give a rise of 12 and a drop of 5.
            int riseAltitude = (int) (everyPointAltitudeMax - everyPointAltitudeFirst);
            int dropAltitude = (int) (everyPointAltitudeFirst - everyPointAltitudeMin);
            // Closes a pause still open at save time so restTime includes it; runTime is
            // unaffected.
            if (isPause)
                pauseTime += System.currentTimeMillis() - pauseThisTime;
            modle = new RunDateModle();
            modle.setUserId(user_id);// id

            modle.setDistance(Math.round(runningDistance * 100f) / 100f);// 距离
            if (shouse != null)
                modle.setEquipId(shouse);// 鞋子id
            modle.setStartTime(time.format(startTime));// 开始时间
            modle.setEndTime(time.format(System.currentTimeMillis()));// 结束时间
            modle.setTakeTime((int) (runTime / 1000));// 总用时
            // Scaled by 1000/3600 and rounded to two decimals; for example, 10.8 becomes 3.0.
            modle.setMaxSpeed(Math.round((maxSpeed * 1000f / 3600f) * 100f) / 100f);// 最大速度
            modle.setMinSpeed(Math.round((minSpeed * 1000f / 3600f) * 100f) / 100f);// 最小速度
            // Metres per minute of moving time. For example, 3000 m over 1200000 ms gives 150, and
            // a runTime of 0 gives 0.
            float d = runTime > 0 ? runningDistance / (runTime / 60000f) : 0;
            modle.setAvgSpeed(Math.round(d * 100f) / 100f);// 平均速度
            // Seconds per kilometre, capped at 3600 as in setDate.
            int avgPace = (int)(runTime * 1f / 1000f / ((runningDistance*1f) / 1000f));
            if(avgPace >= 3600){
                avgPace = 3600;
            }
            modle.setPace(avgPace);// 平均配速
            modle.setRiseAltitude(riseAltitude);// 上升海拔
            modle.setDropAltitude(dropAltitude);// 下降海拔
            modle.setRestCount(pauseNum);// 暂停次数
            // Minutes with one decimal; for example, 95000 ms gives 1.58, which rounds to 1.6.
            modle.setRestTime(Math.round(((float) pauseTime / 60000f * 10f)) / 10f); // 暂停时间
            // Starts at 0. onClick sets it to 1 when runDateCheck returns 1.
            modle.setIsGps(0);// gps

            Log.i("TAG", "trackPointsSingleList:" + trackPointsSingleList.size());

            modle.setTrack(GsonUtil.getGson().toJson(trackPointsSingleList));// 运动轨迹
        }catch (Exception e){
            e.printStackTrace();
            modle = null;
        }
        return modle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finsh_running_cancel:
                finshRunDialog.dismiss();
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
                open = true;
                break;
            case R.id.tv_finsh_running_delect:
                // One DoubleDialog is reused for the delete prompt and the case-2 prompt; its text
                // and listeners are replaced each time.
                if (dialog == null) {
                    dialog = new DoubleDialog(this);
                }
                dialog.setDialog(R.string.having_run_dialog_del,
                        R.string.having_run_dialog_cencel,
                        R.string.having_run_dialog_ok, LinearLayout.VERTICAL, false);
                dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick(View v) {
                        finish();
                    }

                    @Override
                    public void onLeftClick(View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCencelClick(View v) {
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        open = true;
                        lockTimer.cancel();
                        lockTimer = new Timer();
                        lockTimer.schedule(new LockTask(), LockTime);
                    }
                });
                finshRunDialog.dismiss();
                open = false;
                dialog.show();
                break;
            case R.id.tv_finsh_running_save:
                RunDateModle runDate = saveRunDate();
                // A failed build still opens the results screen, with runSuccess false and no file
                // name.
                if (runDate == null) {
                    Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    i.setClass(this, ActivityFinishedRunningData_.class);
                    i.putExtra("runSuccess",runSuccess);
                    i.putExtra("lastLoc",lastLoc);
                    startActivity(i);
                    finish();
                    break;
                }
                // The name comes from the current time in milliseconds. It is relative to the app
                // files directory, where saveToFile writes and deleteFile removes it.
                final String fileName = System.currentTimeMillis() + ".mal";

                // The file is written only when a user id is present. A write error shows the
                // failure toast and leaves for the results screen with runSuccess false.
                if (runDate.getUserId() != null) {
                    try {
                        saveToFile(fileName, runDate);
                        runSuccess = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent();
                        i.setClass(this, ActivityFinishedRunningData_.class);
                        i.putExtra("runSuccess",runSuccess);
                        i.putExtra("lastLoc",lastLoc);
                        startActivity(i);
                        finish();
                        return;
                    }
                }
                // Result 1 marks the record, rewrites the file and shows a blocking dialog whose
                // button opens the results screen. Result 3 opens the results screen at once.
                // Result 2 asks whether to keep or delete the record. Any other value does
                // nothing, and the finish dialog stays open.
                int mark2 = RunDateUtil.runDateCheck(runDate);

                switch (mark2) {
                    case 1:
                        runDate.setIsGps(1);
                        // Rewritten only if the first write succeeded, so the stored file carries
                        // isGps 1; an error here is only printed.
                        if (runSuccess) {
                            try {
                                saveToFile(fileName, runDate);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        View view = LayoutInflater.from(this).inflate(
                                R.layout.dialog_run_date_error, null);
                        TextView tv_dialog_run_gps_ok = (TextView) view
                                .findViewById(R.id.tv_dialog_run_gps_ok);
                        tv_dialog_run_gps_ok
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dateErrorDialog.dismiss();
                                        lockTimer.cancel();
                                        Intent i = new Intent();
                                        i.setClass(ActivityHavingRun.this,
                                                ActivityFinishedRunningData_.class);
                                        i.putExtra("thisRunFile", fileName);
                                        i.putExtra("isMala", isMala);
                                        i.putExtra("malaType", malaType);
                                        i.putExtra("malaTime", malaTime);
                                        i.putExtra("runSuccess",runSuccess);
                                        i.putExtra("lastLoc",lastLoc);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                        dateErrorDialog = new Dialog(this,
                                R.style.run_gpd_dialog);
                        dateErrorDialog.setCanceledOnTouchOutside(false);
                        // Only the dialog's button can close it; back is consumed.
                        dateErrorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog,
                                                 int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            }
                        });
                        dateErrorDialog.setContentView(view);
                        dateErrorDialog.show();
                        // Set after show, but it still applies when the dialog is dismissed later.
                        dateErrorDialog
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(
                                            DialogInterface arg0) {
                                        open = true;
                                        lockTimer.cancel();
                                        lockTimer = new Timer();
                                        lockTimer.schedule(new LockTask(),
                                                LockTime);
                                    }
                                });
                        open = false;
                        break;

                    case 3:
                        finshRunDialog.dismiss();
                        lockTimer.cancel();
                        Intent i = new Intent();
                        i.setClass(this, ActivityFinishedRunningData_.class);
                        i.putExtra("thisRunFile", fileName);
                        i.putExtra("isMala", isMala);
                        i.putExtra("malaType", malaType);
                        i.putExtra("malaTime", malaTime);
                        i.putExtra("runSuccess",runSuccess);
                        i.putExtra("lastLoc",lastLoc);
                        startActivity(i);
                        finish();

                        break;
                    case 2:
                        // 弹出是否保存的提示框
                        if (dialog == null) {
                            dialog = new DoubleDialog(this);
                        }
                        dialog.setDialog(R.string.having_run_dialog_short,
                                R.string.having_run_dialog_save,
                                R.string.having_run_dialog_delect, LinearLayout.VERTICAL, false);
                        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
                            @Override
                            public void onRightClick(View v) {
                                lockTimer.cancel();
                                deleteFile(fileName);
                                finish();
                            }
                            @Override
                            public void onLeftClick(View v) {
                                lockTimer.cancel();
                                dialog.dismiss();
                                Intent i = new Intent();
                                i.setClass(ActivityHavingRun.this, ActivityFinishedRunningData_.class);
                                i.putExtra("thisRunFile", fileName);
                                i.putExtra("isMala", isMala);
                                i.putExtra("malaType", malaType);
                                i.putExtra("malaTime", malaTime);
                                i.putExtra("runSuccess",runSuccess);
                                i.putExtra("lastLoc",lastLoc);
                                startActivity(i);
                                finish();
                            }
                            @Override
                            public void onCencelClick(View v) {
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface arg0) {
                                open = true;
                                lockTimer.cancel();
                                lockTimer = new Timer();
                                lockTimer.schedule(new LockTask(),
                                        LockTime);
                            }
                        });
                        dialog.show();
                        open = false;
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Replaces any existing file with the record's JSON, encoded with the platform default
     * charset. The stream is closed even if the write fails, and the IOException goes back to
     * onClick.
     */
    private void saveToFile(String fileName, RunDateModle runDate)
            throws IOException {
        File file = new File(getFilesDir().getAbsolutePath() + File.separator
                + fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outStream = new FileOutputStream(file);
        try {
            outStream.write(GsonUtil.getGson().toJson(runDate).getBytes());
        } finally {
            outStream.close();
        }
    }

    /**
     * Acquired only once. The tag is the class's canonical name.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this
                    .getClass().getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Scratch buffer reused on every trim of everyPointSpeedsArr.
     */
    List<Float> list = new ArrayList<Float>();

    /**
     * Releases only a held lock, and clears the field so a later acquireWakeLock creates a new
     * one.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    class LockTask extends TimerTask {
        @Override
        public void run() {

        }
    }

    /**
     * Cleared while a dialog or the unlock screen is in front, and set back to true when control
     * returns to this screen.
     */
    boolean open = false;

    /**
     * Runs on the Timer thread five seconds after its last reschedule. It does nothing until
     * canPause is set.
     */
    class PauseTask extends TimerTask {
        @Override
        public void run() {
            if (canPause)
                pauseRun();

        }
    }

    /**
     * Stays false for the first 30 seconds after recording starts, so a slow start does not count
     * as a pause.
     */
    boolean canPause = false;

    /**
     * Created on the main thread, so every step runs there. countdown3 at 0 s leads to countdown2
     * at 1 s and countdown1 at 2 s; at about 3.1 s, countdownfinsh closes the dialog and
     * startRunning begins recording. The first firstLock comes 1 s after countdownfinsh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case setVis:
                    tv_having_run_autolock.setVisibility(View.GONE);
                    break;
                case autoLock:
                    // Locks the screen, then hides the countdown label half a second later.
                    lockScreen();
                    mHandler.sendEmptyMessageDelayed(setVis, 500);
                    break;
                case countdownfinsh:
                    if (timeDialog.isShowing()) {
                        timeDialog.dismiss();
                    }
                    mHandler.sendEmptyMessageDelayed(firstLock, 1000);
                    break;
                case firstLock:
                    // lockTime counts down from 5 to 1 across the firstLock messages. When it
                    // reaches 1, autoLock is queued 500 ms later; one more firstLock brings it to
                    // 0, and then the chain stops.
                    if(lockTime > 0){
                        mHandler.sendEmptyMessageDelayed(firstLock, 1000);
                        lockTime--;
                        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>" + lockTime + "</big><smail>s</smail></font>后自动锁定"));
                    }
                    if(lockTime == 1){
                        mHandler.sendEmptyMessageDelayed(autoLock, 500);
                    }
                    break;
                case countdown1:
                    // Both are scheduled 1100 ms later, slightly after the last digit's one-second
                    // step.
                    mHandler.sendEmptyMessageDelayed(countdownfinsh, 1100);
                    mHandler.sendEmptyMessageDelayed(startRunning, 1100);
                    timeText1.setVisibility(View.VISIBLE);
                    //时间动画执行
                    animation1.reset();
                    timeText1.startAnimation(animation1);
                    Message message = new Message();
                    message.what = countdown;
                    message.obj = 1;
                    audioPlayHandler.sendMessage(message);
                    break;
                case countdown2:
                    timeText2.setVisibility(View.VISIBLE);
                    animation2.reset();
                    timeText2.startAnimation(animation2);
                    mHandler.sendEmptyMessageDelayed(countdown1, 1000);
                    Message message2 = new Message();
                    message2.what = countdown;
                    message2.obj = 2;
                    audioPlayHandler.sendMessage(message2);
                    break;
                case countdown3:
                    mHandler.sendEmptyMessageDelayed(countdown2, 1000);
                    timeText3.setVisibility(View.VISIBLE);
                    animation3.reset();
                    timeText3.startAnimation(animation3);
                    Message message3 = new Message();
                    message3.what = countdown;
                    message3.obj = 3;
                    audioPlayHandler.sendMessage(message3);
                    break;
                case startRunning:
                    // Polls every 500 ms until a fix exists, then uses it as the distance baseline
                    // and starts recording once.
                    if (currentLocation == null) {
                        mHandler.sendEmptyMessageDelayed(startRunning, 500);
                    } else {
                        lastLocation = currentLocation;
                        startRunning();
                    }
                    // Runs on the first startRunning message even while still polling, so the
                    // start prompt, the first pause timer and the 30-second runCanPause delay are
                    // set up only once.
                    if(noStartRun) {
                        noStartRun = false;
                        Message messages = new Message();
                        messages.what = startRun;
                        audioPlayHandler.sendMessage(messages);
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new PauseTask(), smartPauseTime);
                        mHandler.sendEmptyMessageDelayed(runCanPause, 30 * 1000);
                    }
                    break;
                case runCanPause:
                    // Enables smart pausing and restarts PauseTask, so the earliest automatic
                    // pause comes five seconds after this point.
                    canPause = true;
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    timer.schedule(new PauseTask(), smartPauseTime);
                    break;
            }
        }

    };
    /**
     * Builds AudioPlayUtil and a handler on its own looper. It releases audioPlayReady only after
     * audioPlayHandler is assigned, then loops until onDestroy quits the looper, so every voice
     * prompt plays off the main thread.
     */
    class AudioPlayThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (isMala) {
                // Integer division of the two extras is passed to AudioPlayUtil when isMala is
                // true; otherwise 0 is passed.
                int avgPace = malaTime / malaType;
                audio = AudioPlayUtil.getInstance(getApplication(), isMala, avgPace);
            } else {
                audio = AudioPlayUtil.getInstance(getApplication(), isMala, 0);
            }
            Looper.prepare();
            audioPlayHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case countdown:
                            // The countdown messages carry the digit 3, 2 or 1 as a boxed Integer.
                            int i = (int) msg.obj;
                            audio.playNum(i);
                            break;
                        case startRun:
                            audio.startRun();
                            break;
                        case inRun:
                            try {
                                // obj holds the last kilometre's seconds, arg1 the whole
                                // kilometres covered, and arg2 the average pace in seconds per
                                // kilometre.
                                int useTime = (int) msg.obj;
                                audio.inRun(msg.arg1, useTime, msg.arg2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case pauseRun:
                            audio.pauseRun();
                            break;
                        case reStartRun:
                            audio.reStartRun();
                            break;
                        case smartPauseRun:
                            audio.smartPauseRun();
                            break;
                        case paceFast:
                            audio.paceTooFast();
                            break;
                    }
                }
            };
            audioPlayReady.countDown();
            Looper.loop();

        }
    }

    // 接收定位服务广播的位置更新
    class HavingRunReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int command = intent.getIntExtra("command", -1);
            switch (command) {
                // Command 50001 carries numGps and a serialised LocationModle under
                // "aMapLocation"; other commands are ignored. The extra must be present, because
                // onLocationChanged reads it at once.
                case 50001:
                    numGps = intent.getIntExtra("numGps", -1);
                    if (!GpsUtil.isGPSReady(numGps)) {
                        noGpsToast();
                    }
                    LocationModle aLocation = (LocationModle) intent.getSerializableExtra("aMapLocation");
                    onLocationChanged(aLocation);
                    break;

                default:
                    break;
            }

        }

    }

    /**
     * Ensures the start prompt and timers are set up once, even though startRunning messages
     * repeat while waiting for a fix.
     */
    boolean noStartRun = true;
}
