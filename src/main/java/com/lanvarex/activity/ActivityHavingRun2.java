/*
 * Runs one tracked run: a 3-2-1 countdown dialog with spoken digits, then distance, moving time,
 * pace and speed built up from location updates, a route drawn on the map, and a record saved as a
 * JSON file when the user finishes. Control passes through mHandler on the main thread, which
 * chains the countdown into startRunning and the auto-lock steps, while voice prompts are posted
 * as messages to audioPlayHandler on its own looper thread. Each location passed to
 * onLocationChanged adds to runningDistance, runTime, the per-kilometre timing, a trimmed speed
 * list and altitude extremes; setDate shows these and saveRunDate packs them into a RunDateModle.
 * Broadcasts with the action com.LocationService.LocationReceiver carry numeric commands out, and
 * HavingRunReceiver handles the ones that arrive on com.havingRun.LocationReceiver. The finish
 * dialog's buttons go through onClick to save, check and leave the screen.
 */
package com.lanvarex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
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
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapTouchListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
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
import com.lanvarex.utils.StringUtils;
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

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_having_run)
public class ActivityHavingRun2 extends Activity implements OnClickListener {

    static final String TAG = "ActivityHavingRun";
    /**
     * Milliseconds of inactivity after which lockTimer fires a LockTask; it is not the same as the
     * lowercase lockTime field, which counts seconds shown on the auto-lock label.
     */
    static final int LockTime = 3000;
    // 播报线程
    AudioPlayThread audioPlayThread;
    // 播报线程Handler
    private Handler audioPlayHandler;
    // 播放语音工具类——播报功能
    AudioPlayUtil audio;
    // 计时器
    Timer timer;
    /**
     * Timer objects are cancelled and replaced rather than rescheduled, because a cancelled
     * java.util.Timer throws IllegalStateException on any later schedule call.
     */
    Timer lockTimer;
    /**
     * Set to the time of the last counted location; the gap between consecutive counted locations
     * is added to runTime, and reStartRun resets it so that a paused span is not added.
     */
    long lastTimeValue;// 上次计时时间戳
    /**
     * Wall-clock start set by startRunning; it times the first kilometre and becomes the saved
     * record's start time.
     */
    long startTime;
    /**
     * Written by setDate as hours with two decimals, for example 5400000 ms of runTime gives
     * "1.50"; inside setDate a local int with the same name hides it.
     */
    String time;
    Dialog finshRunDialog;
    Dialog dateErrorDialog;
    DoubleDialog dialog;
    Dialog timeDialog;
    TextView timeText1;
    TextView timeText2;
    TextView timeText3;
    HavingRunReceiver havingRun;
    /**
     * Kept from onCreate because mapView.onCreate only runs later, in initViews, and needs this
     * bundle.
     */
    Bundle savedInstanceState;
    PowerManager.WakeLock wakeLock;
    private AMap aMap;
    MapView mapView;
    Marker locationMarker;
    MarkerOptions markerOptions;
    /**
     * Collects every drawn route point so the camera can be fitted around the whole route after
     * each update.
     */
    LatLngBounds.Builder bounds;
    /**
     * Last error-free position; startRunning uses it as the first point of the new polyline when
     * one exists.
     */
    LatLng currentPosition;
    /**
     * Route points that saveRunDate serialises into the record's track field.
     */
    List<Position> trackPointsSingleList;
    ArrayList<Polyline> polyLineList;
    /**
     * Time at which the current pause began; reStartRun and saveRunDate add the span since then
     * into pauseTime.
     */
    long pauseThisTime;
    @ViewById
    RelativeLayout rl_having_run_unlock;
    @ViewById
    LinearLayout ll_having_run_buttun;
    @ViewById
    LinearLayout having_run;
    @ViewById
    TextView tv_is_pause;

    @ViewById
    TextView tv_having_run_ok;
    @ViewById
    TextView tv_having_run_mileage;
    @ViewById
    TextView tv_having_run_time;
    @ViewById
    TextView tv_having_run_pace;
    @ViewById
    TextView tv_having_run_speed;

    @ViewById
    TextView tv_having_run_autolock;
    @ViewById
    TextView tv_having_run_continue;

    /**
     * Extras are injected from the launching intent by key; when isMala is true AudioPlayThread
     * divides malaTime by malaType, so malaType must then be nonzero.
     */
    @Extra("isMala")
    boolean isMala;
    @Extra("malaType")
    int malaType;
    @Extra("malaTime")
    int malaTime;
    /**
     * Used only when its error code is 0: it then seeds currentLocation, lastLocation, the camera
     * and the marker; it is also forwarded to the results screen.
     */
    @Extra("lastLoc")
    LocationModle lastLoc;
    /**
     * Stored as the record's equipment id only when present.
     */
    @Extra("shouse")
    String shouse;
    /**
     * Seconds shown on the auto-lock label; the firstLock step counts it down from 5.
     */
    int lockTime = 5;
    private LocationModle currentLocation;
    private LocationModle lastLocation;

    SharedPreferences mSharedPreferences;

    private float zoomLevel = 15;

    @AfterInject
    void init() {

        // Only an error-free location seeds both fields; otherwise currentLocation stays null and
        // the startRunning step keeps re-posting itself every 500 ms until a location arrives.
        if (lastLoc != null && lastLoc.getErrorCode() == 0) {
            currentLocation = lastLoc;
            lastLocation = lastLoc;
        }
        mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);

        // The stored value is a string parsed as a float and truncated, so "27.8" gives 27; a
        // value that does not parse leaves bmi at 0, which turns off both pace-too-fast warnings.
        String data_bmi = mSharedPreferences.getString("data_bmi", "0");
        try {
            bmi = (int) Float.parseFloat(data_bmi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // audioPlayHandler is only assigned inside this thread's run, after the audio helper is
        // created and the looper prepared, so messages can be posted to it only after that point.
        audioPlayThread = new AudioPlayThread();
        audioPlayThread.start();

        // timer drives the smart-pause PauseTask and lockTimer drives LockTask; each is replaced
        // after every cancel.
        timer = new Timer();
        lockTimer = new Timer();

        // 初始化动画
        setAnimation();
    }

    int bmi = 0;
    /**
     * Milliseconds of moving time, summed from gaps between counted locations while not paused.
     */
    long runTime = 0;
    /**
     * Incremented on every pauseRun call, including calls while already paused, and saved as the
     * rest count.
     */
    int pauseNum = 0;
    /**
     * Total paused milliseconds, grown by reStartRun and by saveRunDate when saving during a
     * pause.
     */
    long pauseTime = 0;
    /**
     * Wall time of the last whole-kilometre announcement; 0 means none has been made and the first
     * kilometre is timed from startTime.
     */
    long lastDisTime = 0;
    /**
     * Value of pauseTime at the last kilometre announcement, so the next kilometre's duration
     * subtracts only the pauses made within it.
     */
    long lastDisPauseTime = 0;
    boolean open = false;
    /**
     * Stays false for the first 30 s after start, until the runCanPause step; until then a firing
     * PauseTask does nothing.
     */
    boolean canPause = false;
    /**
     * Scratch list used to keep the 10 lowest and 10 highest speeds when everyPointSpeedsArr is
     * trimmed.
     */
    List<Float> list = new ArrayList<Float>();

    /**
     * Message codes handled only by mHandler; the decimal voice codes further down go only to
     * audioPlayHandler, so the two sets never meet in one handler.
     */
    private static final int autoLock = 0x10005;
    private static final int setVis = 0x10015;
    private static final int firstLock = 0x10016;
    private static final int startRunning = 0x10004;
    private static final int countdown1 = 0x10001;
    private static final int countdown2 = 0x10002;
    private static final int countdown3 = 0x10003;
    private static final int countdownfinsh = 0x10000;
    private static final int runCanPause = 0x10007;

    /**
     * Set by startRunning; until then onLocationChanged measures no distance.
     */
    private boolean isRunning;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case countdownfinsh:
                // Reached once per countdown; the dialog's dismiss listener then sets timeDialog
                // to null, so this dialog cannot be shown again.
                if (timeDialog.isShowing())
                    timeDialog.dismiss();
                mHandler.sendEmptyMessageDelayed(firstLock, 1000);
                break;

                case countdown3:

                    // The next step is posted before the digit animates, so the one-second spacing
                    // does not depend on the animation.
                    mHandler.sendEmptyMessageDelayed(countdown2, 1000);
                    timeText3.setVisibility(View.VISIBLE);
                    animation3.reset();
                    timeText3.startAnimation(animation3);
                    Message message = new Message();
                    // The digit travels as a boxed Integer in obj, which the audio thread casts
                    // back with (Integer).
                    message.what = countdown;
                    message.obj = 3;
                    audioPlayHandler.sendMessage(message);

                    break;
                case countdown2:
                    timeText2.setVisibility(View.VISIBLE);
                    animation2.reset();
                    timeText2.startAnimation(animation2);
                    mHandler.sendEmptyMessageDelayed(countdown1, 1000);

                    message = new Message();
                    message.what = countdown;
                    message.obj = 2;
                    audioPlayHandler.sendMessage(message);
                    break;
                case countdown1:
                    // Both are posted with the same delay in this order, so the countdown dialog
                    // is closed as tracking starts.
                    mHandler.sendEmptyMessageDelayed(countdownfinsh, 1100);
                    mHandler.sendEmptyMessageDelayed(startRunning,1100);
                    timeText1.setVisibility(View.VISIBLE);
                    animation1.reset();
                    timeText1.startAnimation(animation1);

                    message = new Message();
                    message.what = countdown;
                    message.obj = 1;
                    audioPlayHandler.sendMessage(message);


                    break;
                case startRunning:
                    // Waits for a first location by re-posting itself every 500 ms; the block
                    // under noStartRun still runs on the first pass whether or not a location has
                    // arrived.
                    if(currentLocation == null){
                        mHandler.sendEmptyMessageDelayed(startRunning,500);
                    }else {
                        // The newest location becomes the distance baseline, so the first step is
                        // measured from where the run starts rather than from the location passed
                        // in as an extra.
                        lastLocation = currentLocation;
                        startRunning();
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.LocationService.LocationReceiver");
                        mIntent.putExtra("command", 10014);
                        sendBroadcast(mIntent);

                    }
                    // noStartRun makes the start announcement, the first PauseTask and the 30 s
                    // runCanPause step happen only once, even when this step re-posts itself.
                    if(noStartRun) {
                        noStartRun = false;
                        message = new Message();
                        message.what = startRun;
                        audioPlayHandler.sendMessage(message);

                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new PauseTask(), smartPauseTime);
                        // After 30000 ms canPause turns on, so a run cannot be auto-paused in its
                        // first 30 s.
                        mHandler.sendEmptyMessageDelayed(runCanPause, 30000);
                    }
                    break;

                case autoLock:
                    // Opens the unlock screen, then hides the countdown label 500 ms later.
                    lockScreen();
                    mHandler.sendEmptyMessageDelayed(setVis, 500);
                    break;

                case runCanPause:
                    // Enables smart pause and restarts the 8 s PauseTask from this moment.
                    canPause = true;
                    if(timer != null){
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new PauseTask(), smartPauseTime);
                    break;
                case setVis:
                    tv_having_run_autolock.setVisibility(View.GONE);
                    break;
                case firstLock:
                    // Starting from 5, each tick lowers the count and redraws the label: 4, 3, 2,
                    // 1, 0; when the label reaches 1, autoLock is posted 500 ms later, and at 0 no
                    // further tick is posted.
                    if(lockTime > 0){
                        mHandler.sendEmptyMessageDelayed(firstLock, 1000);
                        lockTime--;
                        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>" + lockTime + "</big><smail>s</smail></font>后自动锁定"));
                    }

                    if(lockTime == 1){
                        mHandler.sendEmptyMessageDelayed(autoLock, 500);
                    }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * The countdown starts on the first window focus only; later focus changes, such as returning
     * from the unlock screen, do nothing.
     */
    boolean isFirst = true;
    /**
     * Cleared by the first startRunning step; see its use there.
     */
    boolean noStartRun = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            isFirst = false;
            timeDialog.show();
            mHandler.sendEmptyMessage(countdown3);
        }
    }


    @AfterViews
    void initViews() {
        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>5</big><smail>s</smail></font>后自动锁定"));
        mapView = (MapView) findViewById(R.id.map_having_run);
        mapView.onCreate(savedInstanceState);
        markerOptions = new MarkerOptions();
        ArrayList<BitmapDescriptor> bits = new ArrayList<>();
        bits.add(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_blue_point));
        markerOptions.icons(bits);
        markerOptions.anchor(0.5f, 0.5f);
        setUpMap();

        tv_having_run_autolock.setText(Html.fromHtml("<font color='#FF0000'><big>5</big><smail>s</smail></font>后自动锁定"));
        setTimeDialog();

        // Registered here and unregistered in onDestroy, which must stay paired with this call.
        IntentFilter filter = new IntentFilter("com.havingRun.LocationReceiver");
        havingRun = new HavingRunReceiver();
        registerReceiver(havingRun, filter);

        //检测屏幕触摸
        having_run.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(),LockTime);

                return false;
            }
        });

    }

    @Click
    void tv_having_run_ok() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_finish_running, null);

        finshRunDialog = new Dialog(this, R.style.finsh_running_dialog);
        TextView tv_finsh_running_save = (TextView) view.findViewById(R.id.tv_finsh_running_save);
        TextView tv_finsh_running_delect = (TextView) view.findViewById(R.id.tv_finsh_running_delect);
        TextView tv_finsh_running_cancel = (TextView) view.findViewById(R.id.tv_finsh_running_cancel);
        tv_finsh_running_save.setOnClickListener(this);
        tv_finsh_running_delect.setOnClickListener(this);
        tv_finsh_running_cancel.setOnClickListener(this);
        finshRunDialog.setContentView(view);
        finshRunDialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        finshRunDialog.show();
        open = false;

    }

    @Click
    void tv_having_run_autolock() {

    }

    @Click
    void tv_having_run_continue() {
        lockScreen();
    }

    /**
     * Opens the unlock screen with request code 1, sends command 10017 through userReStartRun, and
     * restarts the 8 s PauseTask so smart pause measures from this moment.
     */
    private void lockScreen(){
        Intent intent = new Intent(this, ActivityUnlock_.class);
        IntentNoBgUtils.startPreviewActivity(this, intent, 1);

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
            // This must match the request code passed to IntentNoBgUtils.startPreviewActivity in
            // lockScreen(). Returning re-arms lockTimer and sends the command 10016 broadcast.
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

    //锁屏
    class LockTask extends TimerTask {

        @Override
        public void run() {

        }
    }

    //运动中暂停
    class PauseTask extends TimerTask {

        @Override
        public void run() {

            if (canPause) {
                // Called from the Timer thread; @UiThread on pauseRun makes AndroidAnnotations
                // post the work to the main thread.
                pauseRun();
            }

        }
    }

    @UiThread
    void noGpsToast() {
        Log.w(TAG, "noGps:" + numGps);
    }


    /**
     * Voice message codes understood by audioPlayHandler; smartPauseTime is the idle delay in
     * milliseconds before smart pause.
     */
    static final int paceFast = 10008;
    static final int startRun = 10001;
    static final int pauseRun = 10002;
    static final int reStartRun = 10003;
    static final int inRun = 10004;
    static final int finshRun = 10005;
    static final int countdown = 10006;
    static final int stopThread = 10007;
    static final int smartPauseRun = 10009;
    static final int smartPauseTime = 8000;

    /**
     * Creates the audio helper, then gives this thread its own Looper and Handler, so every voice
     * prompt is played off the main thread; onDestroy quits the looper, which ends the thread.
     */
    class AudioPlayThread extends Thread {

        @Override
        public void run() {
            super.run();
            if (isMala) {
                // Integer division: malaTime 7200 and malaType 2 give 3600.
                int avgPace = malaTime / malaType;
                audio = AudioPlayUtil.getInstance(getApplication(),
                        isMala, avgPace);
            } else {
                audio = AudioPlayUtil.getInstance(getApplication(),
                        isMala, 0);
            }
            // Looper.prepare has to come before new Handler() on this thread, because a Handler
            // created on a thread without a looper throws.
            Looper.prepare();
            audioPlayHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int id = msg.what;
                    switch (id) {
                        case startRun:
                            audio.startRun();
                            break;
                        case pauseRun:// 暂停
                            audio.pauseRun();
                            break;
                        case reStartRun:// 重开
                            audio.reStartRun();
                            break;
                        case inRun:// 进行中
                            try {
                                // obj carries the kilometre's duration in seconds as an Integer,
                                // arg1 the whole kilometres and arg2 the pace; the catch keeps a
                                // bad message from ending the looper thread.
                                int useTime = (Integer) msg.obj;

                                audio.inRun(msg.arg1, useTime, msg.arg2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case paceFast:
                            // 配速太快
                            audio.paceTooFast();
                            break;
                        case countdown:
                            int i = (Integer) msg.obj;
                            audio.playNum(i);
                            break;
                        case smartPauseRun:
                            audio.smartPauseRun();
                            break;
                        default:
                            break;
                    }
                }
            };
            Looper.loop();
        }
    }


    /**
     * Fills the panels from a command 50007 broadcast: distance in metres shown as km with two
     * decimals, time in ms, and pace in seconds per km capped at 3600.
     */
    public void upDateUi(Intent intent) {
        float dis = intent.getFloatExtra("50002", 0);
        long time = intent.getLongExtra("50003", 0);
        float speed = intent.getFloatExtra("50005", 0);
        LatLng ll = intent.getParcelableExtra("50006");

        tv_having_run_mileage.setText(fnum.format(dis / 1000));
        tv_having_run_time.setText(StringUtils.timer(time / 1000 + ""));

        // Example: 2500 m in 900000 ms gives 900 / 2.5 = 360 s per km; with zero distance the
        // float division gives Infinity, whose int cast is capped to 3600, and with zero time as
        // well it gives NaN, which casts to 0.
        int costEveryKM = (int) (time * 1.0f / 1000 / (dis * 1.0f / 1000));
        if (costEveryKM >= 3600) {
            costEveryKM = 3600;
        }

        tv_having_run_pace.setText(StringUtils.timerOnHour(costEveryKM + ""));

        // Rounds to two decimals: 3.456 becomes 346, then 3.46.
        int speedInt = Math.round(speed * 100);
        speed = (float) speedInt / 100;
        tv_having_run_speed.setText(speed + "");

        Log.e(TAG, "dis:" + dis + " time:" + time + " speed:" + speed + " ll:" + ll.toString());
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        // Turns off the built-in location and zoom buttons; map touches restart lockTimer in the
        // same way as the layout's touch listener.
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        settings.setZoomControlsEnabled(false);

        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(2);
        aMap.setOnMapTouchListener(new OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent arg0) {
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
            }
        });

        // Only an error-free starting location centres the map; zoomBy changes the zoom by
        // zoomLevel relative to the current level rather than setting it.
        if (lastLoc != null && lastLoc.getErrorCode() == 0) {
            LatLng latLng = new LatLng(lastLoc.getLatitude(), lastLoc
                    .getLongitude());
            try {
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                aMap.moveCamera(CameraUpdateFactory.zoomBy(zoomLevel));

            } catch (Exception e) {
                e.printStackTrace();
            }
            markerOptions.position(new LatLng(lastLoc.getLatitude(), lastLoc
                    .getLongitude()));
            // Removing the old marker first keeps a single position marker on the map.
            if (locationMarker != null)
                locationMarker.remove();

            locationMarker = aMap.addMarker(markerOptions);
        }

    }


    boolean isPause = false;
    /**
     * Stays null until startRunning, and onLocationChanged draws the route only once it exists.
     */
    private PolylineOptions currentPolyline;
    private float runningDistance;
    /**
     * Sorted speeds of counted locations, kept to at most 20 entries by the trimming in
     * onLocationChanged.
     */
    private ArrayList<Float> everyPointSpeedsArr;

    /**
     * Resets the distance and the time stamps and starts a new red route 18 px wide; runTime,
     * pauseTime and pauseNum are not reset here and start from their field values.
     */
    private void startRunning() {
        isRunning = true;
        runningDistance = 0;
        // 记录时间戳
        lastTimeValue = System.currentTimeMillis();
        startTime = lastTimeValue;
        aMap.setMyLocationType(2);
        trackPointsSingleList = new ArrayList<Position>();
        currentPolyline = new PolylineOptions();
        currentPolyline.color(Color.argb(255, 228, 51, 51));
        currentPolyline.width(18f);
        bounds = new LatLngBounds.Builder();
        if (currentPolyline != null && currentPosition != null) {
            currentPolyline.add(currentPosition);
        }
        everyPointSpeedsArr = new ArrayList<Float>();

    }

    /**
     * While true, the next location only becomes the new baseline and returns before any distance
     * or time is counted.
     */
    boolean reStartFirstPoint = false;
    /**
     * Set once the first saveToFile succeeds and passed on to the results screen.
     */
    boolean runSuccess = false;


    /**
     * -1 when the broadcast lacks the satellite count.
     */
    int numGps = 0;

    /**
     * Per location: drops near-zero coordinates, then, once running, measures the step from
     * lastLocation, announces each new kilometre, adds distance and time while not paused, tracks
     * speeds and altitudes, resumes and restarts the pause timer on movement, and redraws the
     * route and marker.
     */
    public void onLocationChanged(LocationModle aLocation) {
        Log.w(TAG, "runTime:" + runTime + " pauseTime:" + pauseTime);

        // Both coordinates under 0.0001, such as (0,0), are dropped completely and do not even
        // update currentLocation.
        if(aLocation.getLongitude() <0.0001 && aLocation.getLatitude() < 0.0001){
            return;
        }

        if (polyLineList == null) {
            polyLineList = new ArrayList<Polyline>();
        }

        markerOptions.position(new LatLng(aLocation.getLatitude(), aLocation
                .getLongitude()));

        if (aLocation != null && aLocation.getErrorCode() == 0) {
            Double geoLat = aLocation.getLatitude();
            Double geoLng = aLocation.getLongitude();
            LatLng ll = new LatLng(geoLat, geoLng);
            currentPosition = new LatLng(geoLat, geoLng);

            // Distance is measured only after startRunning and once a baseline exists.
            if (isRunning && lastLocation != null) {
                // 计算每次定位增加的距离
                float distance = AMapUtils.calculateLineDistance(new LatLng(
                        lastLocation.getLatitude(), lastLocation.getLongitude()), ll);
                Log.w(TAG, "distance:" + distance);

                if(reStartFirstPoint){
                    lastLocation = aLocation;
                    reStartFirstPoint = false;
                    currentLocation = aLocation;
                    return;
                }

                Log.e(TAG, "reStartFirstPoint:" + reStartFirstPoint);

                // While paused, no distance or time is added, but the movement check below and the
                // route drawing still run.
                if(!isPause){
                    try {
                        // 语音提示
                        if((int)(runningDistance + distance)/1000 - (int)(runningDistance/1000.0f) == 1){
                            // 算出消耗的时间
                            long thisDisTime = System.currentTimeMillis() - lastDisTime - (pauseTime - lastDisPauseTime);
                            if (lastDisTime == 0) {
                                thisDisTime = System.currentTimeMillis() - startTime - pauseTime;
                            }
                            lastDisTime = System.currentTimeMillis();
                            lastDisPauseTime = pauseTime;

                            Message message = new Message();
                            message.what = inRun;
                            message.arg1 = (int)((runningDistance + distance) / 1000.0f);// 距离：公里
                            // The pace uses runningDistance before this step is added, because the
                            // addition happens further down.
                            message.arg2 = (int)(runTime*1.0f/1000/(runningDistance *1.0f/1000));
                            Log.e(TAG, "thisDisTime:" + thisDisTime);
                            if(thisDisTime/1000 > Integer.MAX_VALUE) {
                                message.obj = Integer.MAX_VALUE;
                            } else {
                                message.obj = safeLongToInt(thisDisTime / 1000);
                            }
                            audioPlayHandler.sendMessage(message);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // The baseline moves only while not paused, so the first step after resuming
                    // is measured from the last location counted before the pause.
                    lastLocation = aLocation;
                    if (!reStartFirstPoint) {
                        runningDistance += distance;
                    }

                    // 更新跑步时间
                    long currentSecondValue = System.currentTimeMillis();
                    long costTime = currentSecondValue - lastTimeValue;
                    lastTimeValue = currentSecondValue;
                    runTime += costTime;
                    int speedInt = Math.round(aLocation.getSpeed() * 100);
                    float speed = (float) speedInt / 100;

                    // Sorted on every add; when a 21st value arrives, the middle value is dropped
                    // by keeping indices 0-9 and the top ten, so the list returns to 20 values.
                    everyPointSpeedsArr.add(speed);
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

                    // The first counted altitude is the baseline for rise and drop, and the max
                    // and min follow the extremes from then on.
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

                    // 界面显示:更改界面UI
                    int pace = (int) (runTime * 1.0f / 1000 / (runningDistance *1.0f/1000));
                    setDate(speed);
                    // 配速小于10分钟
                    if(bmi >= 28 && pace < 600){
                        // 播报跑步的情况
                        Message message = new Message();
                        message.what = paceFast;
                        audioPlayHandler.sendMessage(message);
                    }
                    else  if(bmi >= 24 && pace < 300){// 配速小于5分钟
                        // 播报跑步的情况
                        Message message = new Message();
                        message.what = paceFast;
                        audioPlayHandler.sendMessage(message);
                    }
                }

                // Any step over 1 m, paused or not, calls reStartRun (which only acts while
                // paused) and restarts the 8 s PauseTask; 8 s without such a step lets smart pause
                // fire.
                if(distance > 1.0f){
                    if(isPause && distance > 0.5f){
                        reStartRun();
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new PauseTask(), smartPauseTime);
                    }else {
                        reStartRun();
                        // 计算一次距离暂停法
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new PauseTask(), smartPauseTime);
                    }
                }
            }

            if (currentPolyline != null) {
                currentPolyline.add(ll);
                // Clearing removes every overlay, the old marker included, so the full polyline is
                // redrawn and the marker added again below; the camera then fits all points with
                // 100 px padding.
                aMap.clear();
                Polyline polyline = aMap.addPolyline(currentPolyline);


                polyLineList.add(polyline);
                Position p = new Position();
                p.setLat(ll.latitude);
                p.setLon(ll.longitude);
                trackPointsSingleList.add(p);

                bounds.include(ll);
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        bounds.build(), 100));
            }
            if (locationMarker != null)
                locationMarker.remove();
            locationMarker = aMap.addMarker(markerOptions);

        }

        // Updated for every location that passes the near-zero check, including ones with an error
        // code, which is what the startRunning step waits on.
        currentLocation = aLocation;
    }

    /**
     * Any value outside int range, negative ones included, returns Integer.MAX_VALUE; for example
     * -3000000000 gives Integer.MAX_VALUE.
     */
    public static int safeLongToInt(long l) {
        if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) l;
    }

    @UiThread
    void pauseRun() {
        pauseNum++;
        if(!isPause){
            // 播报跑步的情况
            Message message = new Message();
            message.what = smartPauseRun;
            audioPlayHandler.sendMessage(message);
        }
        isPause = true;
        pauseThisTime = System.currentTimeMillis();
        // 暂停后显示
        tv_is_pause.setVisibility(View.VISIBLE);
    }

    @UiThread
    void reStartRun() {

        if(isPause) {
            isPause = false;
            pauseTime += System.currentTimeMillis() - pauseThisTime;

            // 记录时间戳
            lastTimeValue = System.currentTimeMillis();
            // 播报重新开启跑步
            Message message = new Message();
            message.what = reStartRun;
            audioPlayHandler.sendMessage(message);
        }
        tv_is_pause.setVisibility(View.GONE);
    }

    @UiThread
    void userPauseRun() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.LocationService.LocationReceiver");
        mIntent.putExtra("command", 10016);
        sendBroadcast(mIntent);
    }

    @UiThread
    void userReStartRun() {
        Intent mIntent = new Intent();
        mIntent.setAction("com.LocationService.LocationReceiver");
        mIntent.putExtra("command", 10017);
        sendBroadcast(mIntent);
    }

    @Override
    protected void onStart() {
        super.onStart();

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
        if (audioPlayHandler != null) {
            audioPlayHandler.getLooper().quit();
        }

        Intent mIntent = new Intent();
        mIntent.setAction("com.LocationService.LocationReceiver");
        mIntent.putExtra("command", 10013);
        sendBroadcast(mIntent);

        Intent mIntent2 = new Intent();
        mIntent2.setAction("com.LocationService.LocationReceiver");
        mIntent2.putExtra("command", 10015);
        sendBroadcast(mIntent2);
        Log.i("dawn", "onDestroy");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }

        unregisterReceiver(havingRun);

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and may touch views; a
     * missing command reads as -1 and is ignored.
     */
    class HavingRunReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int command = intent.getIntExtra("command", -1);
            switch (command) {
                // 50001 only updates the satellite count, and 50007 also refreshes the panels from
                // the broadcast's extras.
                case 50001:
                    numGps = intent.getIntExtra("numGps", -1);
                    if (!GpsUtil.isGPSReady(numGps)) {
                        noGpsToast();
                    }
                    break;

                case 50007:
                    numGps = intent.getIntExtra("numGps", -1);
                    if (!GpsUtil.isGPSReady(numGps)) {
                        noGpsToast();
                    }
                    upDateUi(intent);
                    break;
                // 50008 and 50009 only show or hide the pause label and do not change isPause.
                case 50008:
                    tv_is_pause.setVisibility(View.VISIBLE);
                    break;
                case 50009:
                    tv_is_pause.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    String mileage;
    String pace;
    /**
     * Null until the first counted location; saveRunDate unboxes them, so a save before any
     * counted location throws and returns null.
     */
    private Double everyPointAltitudeFirst;
    private Double everyPointAltitudeMax;
    private Double everyPointAltitudeMin;
    /**
     * Two decimals with at least one integer digit: 1.2345 km shows as "1.23" and 0.5 as "0.50".
     */
    DecimalFormat fnum = new DecimalFormat("##0.00");

    /**
     * Fills the panels from runTime and runningDistance: 3725000 ms gives 3725 s, so 1 h, 2 min, 5
     * s shown as "01:02:05", and a pace of 330 s shows as "05:30".
     */
    private void setDate(float speed) { // 设置界面信息
        mileage = fnum.format(runningDistance / 1000);
        tv_having_run_mileage.setText(mileage);
        time = fnum.format(runTime / 3600000f);

        int time = (int) runTime / 1000;
        int h = time / 3600;
        int i = (time % 3600) / 60;
        int s = time % 60;
        String sh = h + "";
        if (h < 10)
            sh = "0" + h;
        String si = i + "";
        if (i < 10)
            si = "0" + i;
        String ss = s + "";
        if (s < 10)
            ss = "0" + s;
        tv_having_run_time.setText(sh + ":" + si + ":" + ss);

        // Same pace sum as upDateUi and capped at 3600, which shows as "60:00".
        int costEveryKM = (int) (runTime * 1.0f / 1000 / (runningDistance * 1.0f / 1000));
        if (costEveryKM >= 3600) {
            costEveryKM = 3600;
        }
        // 配速

        String mPace = (costEveryKM / 60) + "";
        if (costEveryKM / 60 < 10) {
            mPace = 0 + "" + mPace;
        }
        String sPace = (costEveryKM % 60) + "";
        if (costEveryKM % 60 < 10) {
            sPace = 0 + "" + sPace;
        }
        String pace = mPace + ":" + sPace;


        tv_having_run_pace.setText(pace);
        tv_having_run_speed.setText(speed + "");

    }

    /**
     * Builds the record from the run's totals; any exception inside, such as unboxing altitudes
     * that were never set, makes it return null, which onClick reports as a failed save.
     */
    RunDateModle saveRunDate() {
        RunDateModle modle = null;
        try {
            SimpleDateFormat time = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Log.i("TAG", "startTime time:" + time.format(startTime));

            String user_id = getSharedPreferences("App_mala", MODE_PRIVATE).getString("data_userId", "");
            float max = 0;
            float avg = 0;
            // 最高配速
            Collections.sort(everyPointSpeedsArr);
            if(everyPointSpeedsArr.size() >= 20) {
                max = (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 2) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 6) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 7) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 8) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 9) +
                        everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 10)) / 10.0f;

                avg = (everyPointSpeedsArr.get(0) +
                        everyPointSpeedsArr.get(1) +
                        everyPointSpeedsArr.get(2) +
                        everyPointSpeedsArr.get(3) +
                        everyPointSpeedsArr.get(4) +
                        everyPointSpeedsArr.get(5) +
                        everyPointSpeedsArr.get(6) +
                        everyPointSpeedsArr.get(7) +
                        everyPointSpeedsArr.get(8) +
                        everyPointSpeedsArr.get(9)) / 10.0f;

            }else if(everyPointSpeedsArr.size() >= 10 && everyPointSpeedsArr.size() < 20){
                    max = (everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1) +
                            everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 2) +
                            everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 3) +
                            everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 4) +
                            everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 5)) / 5.0f;

                avg = (everyPointSpeedsArr.get(0) +
                        everyPointSpeedsArr.get(1) +
                        everyPointSpeedsArr.get(2) +
                        everyPointSpeedsArr.get(3) +
                        everyPointSpeedsArr.get(4)) / 5.0f;
            }else if(everyPointSpeedsArr.size() > 0){
                max = everyPointSpeedsArr.get(everyPointSpeedsArr.size() - 1);
                avg = everyPointSpeedsArr.get(0);
            }

            // Rise is max minus first and drop is first minus min, truncated: first 50.0 and max
            // 62.7 give a rise of 12.
            int riseAltitude = (int) (everyPointAltitudeMax - everyPointAltitudeFirst);
            int dropAltitude = (int) (everyPointAltitudeFirst - everyPointAltitudeMin);

            // A save made while paused counts the ongoing pause too.
            if(isPause){
                pauseTime += System.currentTimeMillis() - pauseThisTime;
            }

            modle = new RunDateModle();
            modle.setUserId(user_id);
            // Two decimals: 1234.567 becomes 1234.57.
            modle.setDistance(Math.round(runningDistance * 100) / 100.0f);
            if (shouse != null) {
                modle.setEquipId(shouse);
            }
            modle.setStartTime(time.format(startTime));
            modle.setEndTime(time.format(System.currentTimeMillis()));
            modle.setTakeTime((int)(runTime / 1000));
            // Speeds are multiplied by 1000/3600 and rounded to two decimals, so 10 becomes 2.78.
            modle.setMaxSpeed((float) Math.round(max *1000/3600*100)/100);
            modle.setMinSpeed((float) Math.round(avg *1000/3600*100)/100);
            // This is metres per minute of runTime. For example, 3000 m over 15 min gives 200.0.
            modle.setAvgSpeed((float) Math.round(runningDistance / (runTime / 60000f) *100)/100);
            // Same seconds-per-km sum as in setDate, capped at 3600.
            int pace = (int) (runTime * 1.0f / 1000 / (runningDistance * 1.0f / 1000));
            if(pace >= 3600){
                pace = 3600;
            }
            modle.setPace(pace);
            modle.setRiseAltitude(riseAltitude);
            modle.setDropAltitude(dropAltitude);
            modle.setRestCount(pauseNum);
            // Minutes to one decimal. For example, 150000 ms is stored as 2.5.
            modle.setRestTime(Math.round(pauseTime / 60000f * 10) / 10.0f);
            // gps 等德0 --- 意外结束为1
            modle.setIsGps(0);
            Log.i("TAG", "trackPointsSingleList:" + trackPointsSingleList.size());
            modle.setTrack(GsonUtil.getGson().toJson(trackPointsSingleList));
        } catch (Exception e) {
            modle = null;
        }
        return modle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finsh_running_save:
                RunDateModle runDate = saveRunDate();
                // A null record shows the failure toast and opens the results screen without a
                // file name.
                if (runDate == null) {
                    Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    i.setClass(this, ActivityFinishedRunningData_.class);
                    i.putExtra("runSuccess", runSuccess);
                    i.putExtra("lastLoc", lastLoc);
                    startActivity(i);
                    finish();
                    return;
                }
                // The file name comes from the current time; Context.deleteFile and saveToFile
                // both resolve it in the app's files directory.
                final String fileName = System.currentTimeMillis() + ".mal";
                // The file is written only when the record has a user id; runSuccess records that
                // the write worked.
                if (runDate.getUserId() != null) {
                    try {
                        saveToFile(fileName, runDate);
                        runSuccess = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "跑步记录保存失败", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent();
                        i.setClass(this, ActivityFinishedRunningData_.class);
                        i.putExtra("runSuccess", runSuccess);
                        i.putExtra("lastLoc", lastLoc);
                        startActivity(i);
                        finish();
                        return;
                    }
                }

                // -----检查------------------------
                switch (RunDateUtil.runDateCheck(runDate)) {
                    case 1:
                        runDate.setIsGps(1);
                        if (runSuccess) {
                            try {
                                saveToFile(fileName, runDate);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_date_error, null);
                        TextView tv_dialog_run_gps_ok = (TextView) view.findViewById(R.id.tv_dialog_run_gps_ok);
                        tv_dialog_run_gps_ok.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dateErrorDialog.dismiss();
                                lockTimer.cancel();
                                Intent i = new Intent();
                                i.setClass(ActivityHavingRun2.this, ActivityFinishedRunningData_.class);
                                i.putExtra("thisRunFile", fileName);
                                i.putExtra("isMala", isMala);
                                i.putExtra("malaType", malaType);
                                i.putExtra("malaTime", malaTime);
                                i.putExtra("runSuccess", runSuccess);
                                i.putExtra("lastLoc", lastLoc);
                                startActivity(i);
                                finish();
                            }
                        });
                        // Back is consumed and outside touches are ignored, so only the OK button
                        // leaves this dialog.
                        dateErrorDialog = new Dialog(this, R.style.run_gpd_dialog);
                        dateErrorDialog.setCanceledOnTouchOutside(false);
                        dateErrorDialog.setOnKeyListener(new OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        });
                        dateErrorDialog.setContentView(view);
                        dateErrorDialog.show();
                        dateErrorDialog.setOnDismissListener(new OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                open = true;

                                lockTimer.cancel();
                                lockTimer = new Timer();
                                lockTimer.schedule(new LockTask(), LockTime);

                            }
                        });
                        open = false;

                        break;

                    case 2:
                        // One DoubleDialog is created lazily and reused; its texts and listeners
                        // are replaced on every use, so the check prompt and the delete prompt
                        // share it.
                        if (dialog == null) {
                            dialog = new DoubleDialog(this);
                        }
                        dialog.setDialog(R.string.having_run_dialog_short, R.string.having_run_dialog_save, R.string.having_run_dialog_delect, 1, false);
                        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
                            @Override
                            public void onRightClick(View view) {
                                lockTimer.cancel();
                                deleteFile(fileName);
                                finish();
                            }

                            @Override
                            public void onLeftClick(View view) {
                                lockTimer.cancel();
                                dialog.dismiss();
                                Intent i = new Intent();
                                i.setClass(ActivityHavingRun2.this, ActivityFinishedRunningData_.class);
                                i.putExtra("thisRunFile", fileName);
                                i.putExtra("isMala", isMala);
                                i.putExtra("malaType", malaType);
                                i.putExtra("malaTime", malaTime);
                                i.putExtra("runSuccess", runSuccess);
                                i.putExtra("lastLoc", lastLoc);
                                startActivity(i);
                                finish();
                            }

                            @Override
                            public void onCencelClick(View view) {

                            }
                        });
                        dialog.setOnDismissListener(new OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                open = true;
                                lockTimer.cancel();
                                lockTimer = new Timer();
                                lockTimer.schedule(new LockTask(), LockTime);

                            }
                        });
                        dialog.show();
                        open = false;
                        break;

                    case 3:
                        // The finish dialog is closed before leaving for the results screen.
                        finshRunDialog.dismiss();
                        lockTimer.cancel();
                        Intent i = new Intent();
                        i.setClass(this, ActivityFinishedRunningData_.class);
                        i.putExtra("thisRunFile", fileName);
                        i.putExtra("isMala", isMala);
                        i.putExtra("malaType", malaType);
                        i.putExtra("malaTime", malaTime);
                        i.putExtra("runSuccess", runSuccess);
                        i.putExtra("lastLoc", lastLoc);
                        startActivity(i);
                        finish();

                        break;
                }
                break;

            case R.id.tv_finsh_running_delect:
                // The delete prompt's right button finishes without writing any file; the left one
                // only closes the prompt.
                if (dialog == null) {
                    dialog = new DoubleDialog(this);
                }
                dialog.setDialog(R.string.having_run_dialog_del, R.string.having_run_dialog_cencel, R.string.having_run_dialog_ok, 1, false);
                dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick(View view) {
                        finish();
                    }

                    @Override
                    public void onLeftClick(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCencelClick(View view) {

                    }
                });
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        open = true;
                        lockTimer.cancel();
                        lockTimer = new Timer();
                        lockTimer.schedule(new LockTask(), LockTime);
                    }
                });
                // The finish dialog closes first so the confirmation prompt appears on its own.
                finshRunDialog.dismiss();
                open = false;
                dialog.show();
                break;

            case R.id.tv_finsh_running_cancel:
                // Cancelling closes the finish dialog and restarts the LockTime countdown.
                finshRunDialog.dismiss();
                lockTimer.cancel();
                lockTimer = new Timer();
                lockTimer.schedule(new LockTask(), LockTime);
                open = true;
                break;


        }
    }

    // --保存数据到文件
    private void saveToFile(String fileName, RunDateModle runDate)
            throws IOException {
        String filename = getFilesDir().getAbsolutePath() + File.separator
                + fileName;
        File file = new File(filename);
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
     * Each animation hides its digit when it ends, so a digit is visible only while it animates;
     * the null checks cover an end before setTimeDialog has created the views.
     */
    private void setAnimation(){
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
                if(timeText3 != null)
                timeText3.setVisibility(View.GONE);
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
                if(timeText2 != null)
                timeText2.setVisibility(View.GONE);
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
                if(timeText1 != null)
                timeText1.setVisibility(View.GONE);
            }
        });

    }
    Animation animation1;
    Animation animation2;
    Animation animation3;

    /**
     * Builds the countdown dialog with all three digits hidden; every key, back included, is
     * consumed and outside touches are ignored, so only the countdownfinsh step closes it.
     */
    private void setTimeDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_run_countdown,null);
        timeText3 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown3);
        timeText2 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown2);
        timeText1 = (TextView) view.findViewById(R.id.tv_dialog_run_countdown1);
        timeDialog = new Dialog(this,R.style.run_countdown_dialog);
        timeDialog.setContentView(view);
        timeDialog.setCanceledOnTouchOutside(false);
        timeDialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        timeDialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                timeDialog = null;
            }
        });

        timeText3.setVisibility(View.GONE);
        timeText2.setVisibility(View.GONE);
        timeText1.setVisibility(View.GONE);
    }
}
