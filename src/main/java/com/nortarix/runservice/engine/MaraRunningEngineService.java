/*
 * Runs a workout as an Android service that feeds sensor data into a run engine once per second
 * and turns engine status into lifecycle callbacks for subclasses. onCreate builds the pedometer,
 * config, engine, and location client, then resumes a run the engine still reports as started.
 * Location fixes and heart-rate values are cached in fields by listener and update methods, and a
 * one-second RxJava timer pushes them to the engine, then reports distance, duration, pace and
 * calorie while the status is running. startRun, pauseRun, resumeRun and stopRun drive the engine
 * and pedometer; stopRun saves the result and replaces the engine with a fresh one.
 */
package com.nortarix.runservice.engine;

import android.app.Notification;
import android.app.Service;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nortarix.runservice.MaraTrackerConfig;
import com.nortarix.runservice.pedometer.Pedometer;
import com.nortarix.runservice.util.MaraLogger;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import app.function.ThrowingConsumer;

public abstract class MaraRunningEngineService extends Service implements Pedometer .Listener, AMapLocationListener {

    public static final int NOTIFICATION_ID_RUNNING = 21097;

    public static final int NOTIFICATION_ID_LOCATING = 21097;

    private static final int BPM_TIME_VALID_THRESHOLD = 5000;

    private static final int LOCATION_TIME_VALID_THRESHOLD = 5000;

    private static final int DEFAULT_LOCATION_INTERVAL = 1;

    private static final int ENGINE_ACTION_DELETE = 1;

    private static final int INVALID_BPM = -1;

    public static final int ENGINE_RESULT_OK = 0;

    public static final int STATUS_NOT_START = 0;

    public static final int STATUS_RUNNING = 1;

    public static final int STATUS_AUTO_PAUSE = 2;

    public static final int STATUS_PAUSE = 3;

    public static final int STATUS_FINISH = 4;

    public static final int ENGINE_RESULT_FAIL = -1;

    /**
     * Wall-clock time of the last accepted fix; 0 means no fix since creation or the last reset,
     * which handleRoadRunning treats as a signal to start the staleness clock.
     */
    private long mLastLocationTime = 0;

    private double mLastLat;

    private double mLastLon;

    private double mLastAlt;

    private Disposable mRunEngineSubscription;

    private boolean mIsMockingEnabled = false;

    private int mLastBpm = INVALID_BPM;

    private long mLastBpmTime;

    /**
     * Local mirror of whether the engine is paused; checkRunPauseStatus and startRun set it, and
     * it is how pause and resume callbacks fire only on a change.
     */
    public boolean mPaused;

    private AMapLocationClient mLocationClient;

    private NortaRixEngine mNortaRixEngine;

    /**
     * Defaults to 1 but is overwritten from the config in onCreate; the value 2 sends each tick
     * down the indoor path and keeps location off.
     */
    private int mRunEnvironment = 1;

    private MaraTrackerConfig mEngineConfig;

    public AMapLocation mLastLocation;

    private Pedometer mPedometer;

    private  MaraTrackerManager maraTrackerManager;

    /**
     * Called on each timer tick on an RxJava io thread, not the main thread. It returns early
     * unless the engine reports a started run, so ticks left over after a stop do nothing. Engine
     * values are read and reported only when the status is exactly STATUS_RUNNING, so paused ticks
     * still feed data but trigger no onRunDataUpdated.
     */
    private ThrowingConsumer<Long> mRunTimerCallback = time -> {
        MaraLogger.e("run timer: " + time);
        if(!isStarted()) {
            return;
        }
        boolean locationUpdated = false;
        if (mRunEnvironment != 2) {
            locationUpdated = handleRoadRunning();
        } else {
            handleIndoorRunning();
        }

        if (getRunEngineStatus() == STATUS_RUNNING) {
            double distance = getDistance();
            long duration = getDuration();
            int pace = getAveragePace();
            int lapPace = getLapPace();
            double currentSpeed = getCurrentSpeed();
            double calorie = getCalorie();
            onRunDataUpdated(distance, duration, pace, lapPace,
                    currentSpeed, locationUpdated, mLastLat, mLastLon, calorie);
            MaraLogger.i("run timer, updated:" + distance + "," + duration + "," + pace + " " + locationUpdated+ " " + currentSpeed);
        }
    };

    @Override
    public void onCreate() {
        // The config must exist before the environment and engine, and mIsMockingEnabled must be
        // set before initLocationClient because createLocationOptions reads it into the client
        // options.
        super.onCreate();
        // 初始化心率设备
        initHeartRateDevice();
        mPedometer = createPedometer();
        mEngineConfig = createRunConfig();
        mRunEnvironment = mEngineConfig.getEnvironment();
        maraTrackerManager = MaraTrackerManager.getInstance(getApplicationContext());
        mNortaRixEngine = maraTrackerManager.initAndGetRunEngine(mEngineConfig);
        mIsMockingEnabled = getMockingEnabled();
        initLocationClient();
        initLocationConfig();
        // 先检查历史数据
        if (maraTrackerManager.hasRunStarted(getRunEngineStatus())) {
            // The engine comes from a shared manager, so its status can survive a service restart;
            // in that case the run is resumed here with a new timer and location updates.
            restoreRun();
        }
    }

    public MaraTrackerConfig createRunConfig() {
        return MaraTrackerConfig.createDefault();
    }

    public abstract Pedometer createPedometer();

    public boolean getMockingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRunEngineSubscription != null && !mRunEngineSubscription.isDisposed()) {
            mRunEngineSubscription.dispose();
            mRunEngineSubscription = null;
        }
        if (mPedometer != null) {
            mPedometer.stop();
        }
        if(mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    // -------------------------------------------------------- Convenient getters

    /**
     * 获取当前定位是否有效
     */
    private boolean isLocationValid(AMapLocation aMapLocation) {
        // Only location types 1, 2 and 6 are accepted, and only when the error code is also
        // LOCATION_SUCCESS; any other type is rejected even with a success code.
        boolean ret = true;
        int locationType = aMapLocation.getLocationType();
        switch (locationType) {
            case 1:
            case 2:
            case 6:
                ret = true;
                break;
            default:
                ret = false;
                break;
        }
        return aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && ret;
    }

    public boolean isStarted() {
        int status = getRunEngineStatus();
        boolean started = maraTrackerManager.hasRunStarted(status);
        MaraLogger.i("status: " + status + ", started:" + started);
        return started;
    }

    public int getRunEngineStatus() {
        // Starts at 0, so an exception from the engine reads as STATUS_NOT_START; an engine return
        // of -1 is only logged and passed through unchanged.
        int status = 0;
        try {
            status = mNortaRixEngine.maraGetTrackerStatus();
            if(status == -1) {
                MaraLogger.i("MaraApi maraGetTrackerStatus error");
            }
        } catch (Exception e) {
            MaraLogger.e("get status ex:" + e.getMessage());
        }
        return status;
    }

    public int getRunEnvironment() {
        return mNortaRixEngine.maraGetEnvironment();
    }

    public int getRunningMode() {
        return mNortaRixEngine.maraGetRunningMode();
    }

    public boolean getAuthResult() {
        return maraTrackerManager.getAuthResult();
    }

    public double getCurrentSpeed() {
        // Scales the engine speed by 3.6, for example 2.5 becomes 9.0.
        return mNortaRixEngine.maraGetCurrentSpeed() * 3.6;
    }

    public double getCalorie() {
        return mNortaRixEngine.maraGetCalorie();
    }

    public long getHaltDuration() {
        return (long) mNortaRixEngine.maraGetHaltDuration();
    }

    public double getDistance() {
        return mNortaRixEngine.maraGetCurrentDistance();
    }

    public int getLapPace() {
        return (int) mNortaRixEngine.maraGetCurLapPace();
    }

    public long getDuration() {
        return (long) mNortaRixEngine.maraGetCurrentDuration();
    }

    public int getAverageCadence() {
        // Multiplied by 60 and truncated, so an engine value of 2.8 gives 168.
        return (int) (mNortaRixEngine.maraGetAvrStepFrenq() * 60);
    }

    public int getAveragePace() {
        return (int) mNortaRixEngine.maraGetAvrPace();
    }

    public float getAltitude() {
        // Comes only from updateAltitude; location fixes never set it.
        return (float) mLastAlt;
    }

    public int getTotalAscend() {
        return (int) mNortaRixEngine.maraGetCurrentAltitudeUp();
    }

    public int getTotalDescend() {
        return (int) mNortaRixEngine.maraGetCurrentAltitudeDown();
    }

    public int getLapAscend() {
        return (int) mNortaRixEngine.maraGetCurLapAltitudeUp();
    }

    public int getLapDescend() {
        return (int) mNortaRixEngine.maraGetCurLapAltitudeDown();
    }

    public int getLastBpm() {
        // A reading older than 5000 ms is replaced by INVALID_BPM and stays so until updateBpm is
        // called again. Because mLastBpmTime starts at 0, this returns -1 before any update.
        // Example: updated at 10,000 ms and read at 16,000 ms gives 6000 > 5000, so -1.
        long timeNow = Calendar.getInstance().getTimeInMillis();
        long bpmDuration = timeNow - mLastBpmTime;
        if (bpmDuration > BPM_TIME_VALID_THRESHOLD) {
            mLastBpm = INVALID_BPM;
        }
        return mLastBpm;
    }

    public long getLastUpdateTime() {
        long result = mNortaRixEngine.maraGetLastUpdateTime();
        return result;
    }

    public String getRunDetailJson() {
       return mNortaRixEngine.maraGetTrackerInfo();
    }

    // -------------------------------------------------------- Updating methods

    public void updateBpm(int bpm) {
        mLastBpm = bpm;
        mLastBpmTime = Calendar.getInstance().getTimeInMillis();
    }

    public void updateAltitude(float altitude) {
        mLastAlt = altitude;
    }

    // -------------------------------------------------------- Customizable methods

    /**
     * 初始化GPS定位
     */
    private void initLocationClient() {
        try{
            // The privacy flags are set on the SDK before the client is constructed. If anything
            // here throws, the exception is printed and mLocationClient may stay null, which every
            // later user checks for.
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = createLocationOptions();
            mLocationClient.setLocationOption(option);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 销毁心率设备
     */
    public void finishHeartRateDevice() {

    }

    private void initLocationConfig() {
        if (mLocationClient != null) {
            // startLocation sets the listener again, because stopLocation unregisters it.
            mLocationClient.setLocationListener(this);
        }
    }

    /**
     * 重置数据，包括位置信息、时间戳等
     * 停止跑步后调用
     */
    private void resetData() {
        // Zero latitude and longitude make handleRoadRunning reject the cached fix until a new one
        // arrives, and a zero time sends the next tick down its seeding branch.
        mLastAlt = 0;
        mLastLon = 0;
        mLastLat = 0;
        mLastLocationTime = 0;
        mLastLocation = null;
    }

    /**
     * 创建定位参数
     */
    private AMapLocationClientOption createLocationOptions() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        option.setGpsFirst(false);
        // 1 × 3000 gives a 3000 ms request interval, shorter than the 5000 ms staleness window, so
        // a steady stream of fixes keeps the cached point counted as fresh.
        option.setInterval(DEFAULT_LOCATION_INTERVAL  * 3000);
        option.setHttpTimeOut(30000);
        option.setNeedAddress(false);
        option.setLocationCacheEnable(false);
        option.setMockEnable(mIsMockingEnabled);
        option.setOnceLocationLatest(false);
        return option;
    }


    /**
     * 初始化心率设备
     */
    public void initHeartRateDevice() {

    }

    public abstract void preRunStarted();

    public abstract void onRunStarted(boolean isSuccess);

    public abstract void onRunDataUpdated(double distance, long duration, int averagePace, int lapPace,
                                             double speed, boolean paused, double lat, double lon,
                                             double calorie);

    public abstract void onLocationUpdated(double lat, double lon);

    public abstract void onRunStopped(boolean isRunDataVaild, String json);

    public abstract void onRunPaused(boolean isAuto);

    public abstract void onRunResumed();

    public abstract void onRunFinished();

    public void onAmapLocation(boolean isValid, AMapLocation aMapLocation){
        
    }

    public boolean isRunDataValid() {
        return true;
    }


    public void startLocation() {
        MaraLogger.i("startLocation");
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
            MaraLogger.i("startLocation success");
        }
    }

    public void stopLocation() {
        // 跑步中不停止定位
        if (mLocationClient != null && !isStarted()) {
            MaraLogger.i("stopLocation");
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(this);
            MaraLogger.i("stopLocation success");
        }
    }

    /**
     * 查找心率设备
     */
    public void startFindHrDevice() {

    }

    public void stopFindHrDevice() {

    }

    public void pairHrDevice(String address, String name) {

    }

    public void cancelPairHrDevice() {

    }

    public void enableBackgroundLocation(Notification notification) {
        if (mLocationClient != null) {
            // Uses the running notification id for the foreground location notification.
            mLocationClient.enableBackgroundLocation(NOTIFICATION_ID_RUNNING, notification);
        }
    }

    public void disableBackgroundLocation() {
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
        }
    }

    public static void setAutoPauseEnabledStatically(Context context, boolean enabled ) {
        try {
            MaraTrackerManager maraTrackerManager = MaraTrackerManager.getInstance(context);

            // Goes through the shared manager, so it works without a created service instance;
            // failures are only logged.
            maraTrackerManager.setAutoPausedEnabled(enabled);
        } catch (Exception e) {
            MaraLogger.e("MaraApi maraSetAutoPause enabled=" + enabled + ", " + e.getMessage());
        }
    }

    public boolean setAutoPauseEnabled(boolean enabled) {
        int ret = mNortaRixEngine.maraSetAutoPause(enabled ? 1 : 0);
        MaraLogger.i("MaraApi maraSetAutoPause " + (ret == ENGINE_RESULT_OK));
        return ret == ENGINE_RESULT_OK;
    }

    public boolean setRecoveryMode(int mode) {
        int ret = mNortaRixEngine.maraSetSelectMode(mode);
        MaraLogger.i("MaraApi maraSetSelectMode " + (ret == ENGINE_RESULT_OK));
        return ret == ENGINE_RESULT_OK;
    }

    public void setRunEnvironment(int environment) {
        try {
            // The field is set before the engine call, so the timer's road or indoor choice
            // changes even if the engine call throws.
            mRunEnvironment = environment;
            mNortaRixEngine.maraSetEnvironment(environment);
        } catch (Exception e) {
            MaraLogger.e("MaraApi maraSetSelectMode failed mode=" + environment + ", " + e.getMessage());
        }
    }

    public void processLocationValidation(boolean isValid) {

    }

    // -------------------------------------------------------- Engine data processing

    private boolean handleRoadRunning() {
        // 上次定位更新在有效时间内，并且经纬度不为0时，才触发定位点的更新
        boolean shouldUpdateLocation = System.currentTimeMillis() - mLastLocationTime < LOCATION_TIME_VALID_THRESHOLD;
        // A fix counts only if it arrived within 5000 ms and neither coordinate is exactly 0.
        // Example: fix at 10,000 ms gives a 4000 ms age at a tick at 14,000 ms, so it is sent; at
        // 16,000 ms it is stale. The same cached fix is resent on every tick until it goes stale.
        boolean locationValid = shouldUpdateLocation &&
                (Double.compare(mLastLat, 0) != 0) &&
                (Double.compare(mLastLon, 0) != 0);

        // Uses the stored value directly, without the 5-second age check in getLastBpm, and skips
        // the push for INVALID_BPM or 0.
        if (mLastBpm > 0) { // 心率有效
            mNortaRixEngine.maraRunnerHBUpdate(mLastBpm);
        }
        boolean locUpdated = false;
        if (locationValid) {
            int locRet = mNortaRixEngine.maraRunnerLocUpdate(mLastLon, mLastLat, mLastAlt);
            boolean isSuccess = (locRet == ENGINE_RESULT_OK);
            MaraLogger.i("MaraApi maraRunnerLocUpdate " + isSuccess);
            // 记录定位
            if (isSuccess) {
                locUpdated = true;
                onLocationUpdated(mLastLat, mLastLon);
            }
            MaraLogger.i("road run, loc updated");
        } else {
            // With no fix since creation or reset, the clock is seeded to now, so the 5000 ms
            // window starts at this tick instead of at time 0.
            if (mLastLocationTime == 0) {
                mLastLocationTime = System.currentTimeMillis();
                MaraLogger.i("road run, not for 1st time after restoring");
            } else if (!shouldUpdateLocation && mEngineConfig.isEnableDistanceProvision()) {
                int ret = mNortaRixEngine.maraRunnerTimeUpdate();
                MaraLogger.i("MaraApi maraRunnerTimeUpdate " + (ret == ENGINE_RESULT_OK));
                MaraLogger.i("road run, update as step");
            }
        }
        // The hook gets the combined freshness-and-nonzero result, not the engine's update result.
        processLocationValidation(locationValid);
        return locUpdated;
    }

    private void handleIndoorRunning() {
        int ret = mNortaRixEngine.maraRunnerTimeUpdate();
        MaraLogger.i("MaraApi maraRunnerTimeUpdate " + (ret == ENGINE_RESULT_OK));
    }

    /**
     * Synchronized because pauseRun and resumeRun call it from callers' threads. It compares the
     * engine status with mPaused and fires a callback only on a change: paused then running fires
     * onRunResumed, not paused then STATUS_PAUSE fires a manual pause, and not paused then
     * STATUS_AUTO_PAUSE fires an auto pause.
     */
    private synchronized int checkRunPauseStatus() {
        int status = getRunEngineStatus();
        if (mPaused) {
            if (status == STATUS_RUNNING) {
                mPaused = false;
                onRunResumed();
                MaraLogger.i("+onRunResumed");
            }
        } else {
            if (status == STATUS_PAUSE) {
                mPaused = true;
                onRunPaused(false);
                MaraLogger.i("+onRunPaused manual");
            } else if (status == STATUS_AUTO_PAUSE) {
                mPaused = true;
                onRunPaused(true);
                MaraLogger.i("+onRunPaused auto");
            }
        }
        return status;
    }

    // -------------------------------------------------------- Run control

    /**
     * 开始跑步，重新开始跑步时也调用此方法
     * 跑步服务在onCreate函数的最后一步调用此来重启跑步
     */
    public boolean restoreRun() {
        MaraLogger.i(">restoreRun");
        boolean ret = startRun();
        MaraLogger.i("<restoreRun");
        return ret;
    }

    public boolean startRun() {
        MaraLogger.i(">startRun");
        if (mPedometer != null) {
            // Also used for restore, so the pedometer, hook and location are started again each
            // time this runs.
            mPedometer.start(this);
        }

        preRunStarted();
        MaraLogger.i("startRun +preRun");

        // 非室内环境才开启定位
        if (mRunEnvironment != 2) {
            startLocation();
        }

        int status = getRunEngineStatus();
        // 检查当前状态，标记是否处于暂停
        mPaused = (status == STATUS_AUTO_PAUSE || status == STATUS_PAUSE);
        boolean isSuccess = false;
        // 开始跑步
        int ret = -1;
        try {
            // A manual pause is treated as success without calling maraStartRunning, so a restored
            // manual pause stays paused. Auto pause and other states still call the engine.
            if (status != STATUS_PAUSE) {
                ret = mNortaRixEngine.maraStartRunning();
                isSuccess = (ret == ENGINE_RESULT_OK);
                MaraLogger.i("MaraApi maraStartRunning " + isSuccess);
            } else {
                ret = ENGINE_RESULT_OK;
                MaraLogger.i("MaraApi maraStartRunning STATUS_PAUSE");
            }
        } catch (Exception e) {
            MaraLogger.e("<startRun ex:" + e.getMessage());
        }
        if (ret == ENGINE_RESULT_OK) {
            MaraLogger.i("startRun ENGINE_RESULT_OK");
            // 创建一个engine的事件订阅
            if (mRunEngineSubscription == null) {
                MaraLogger.i("startRun mRunEngineSubscription");
                mRunEngineSubscription = Flowable
                        .interval(0L, 1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .onBackpressureDrop()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(new DisposableSubscriber<Long>() {
                            @Override
                            public void onError(Throwable e) {
                                MaraLogger.e(e);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                try {
                                    // Exceptions from the callback are caught here so one bad tick
                                    // does not end the subscription.
                                    mRunTimerCallback.accept(aLong);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
            onRunStarted(true);
            MaraLogger.i("<startRun ok");
        } else {
            onRunStarted(false);
            MaraLogger.i("<startRun fail, status:" + status + ", ret:"+ret);
        }
        return ret == ENGINE_RESULT_OK;
    }

    /**
     * 暂停跑步，需要调用此方法
     */
    public boolean pauseRun() {
        MaraLogger.i(">pauseRun");
        if (mPedometer != null) {
            mPedometer.stop();
        }
        // 调用mara引擎的暂停方法，判断跑步是否可以暂停
        int ret = -1;
        try {
            // The result is only the engine's answer to the pause attempt; the pause callback
            // comes from checkRunPauseStatus, based on the status the engine reports after it.
            ret = mNortaRixEngine.maraAttemptPause();
            MaraLogger.i("MaraApi maraAttemptPause " + (ret == ENGINE_RESULT_OK));
        } catch (Exception e) {
            MaraLogger.e("pauseRun ex:" + e.getMessage());
        }
        checkRunPauseStatus();
        MaraLogger.i("<pauseRun");
        return ret == ENGINE_RESULT_OK;
    }

    /**
     * 继续跑步，需要调用此方法
     */
    public boolean resumeRun() {
        MaraLogger.i(">resumeRun");
        if (mPedometer != null) {
            mPedometer.start(this);
        }

        int ret = -1;
        try {
            // As in pauseRun, the return value is the engine's reply, while onRunResumed fires
            // only if the engine then reports STATUS_RUNNING and mPaused was set.
            ret = mNortaRixEngine.maraResumeTracker();
            MaraLogger.i("MaraApi maraResumeTracker " + (ret == ENGINE_RESULT_OK));
        } catch (Exception e) {
            MaraLogger.e("resumeRun ex:" + e.getMessage());
        }
        checkRunPauseStatus();
        MaraLogger.i("<resumeRun");
        return ret == ENGINE_RESULT_OK;
    }

    /**
     * 结束跑步，保存数据并重新初始化引擎
     */
    public boolean stopRun() {
        MaraLogger.i(">stopRun");
        if (mPedometer != null) {
            mPedometer.stop();
        }
        // The timer is disposed before the engine stops, so no tick pushes data into an engine
        // that is being closed or replaced.
        if (mRunEngineSubscription != null && !mRunEngineSubscription.isDisposed()) {
            mRunEngineSubscription.dispose();
            mRunEngineSubscription = null;
        }
        int ret = -1;
        try {
            ret = mNortaRixEngine.maraStopRunning();
            MaraLogger.i("MaraApi maraStopRunning " + (ret == ENGINE_RESULT_OK));
            // Data is read from the engine before it is closed. The JSON goes to the subclass
            // first, then is saved and uploaded through the manager. When isRunDataValid is false,
            // the subclass gets an empty string and nothing is saved.
            if (isRunDataValid()) {
                String json = mNortaRixEngine.maraGetTrackerInfo();
                onRunStopped(true, json);
                MaraBaseTrackerManager trackerManager = MaraTrackerManager.getInstance(getApplicationContext());
                trackerManager.save(json);
                trackerManager.uploadRunLog();
            } else {
                onRunStopped(false, "");
            }
            // The closed tracker is replaced by a fresh engine with the same config; stopLocation
            // runs after this, because it only stops location once the engine no longer reports a
            // started run.
            int closeRet = mNortaRixEngine.maraCloseRunnerTracker(ENGINE_ACTION_DELETE);
            MaraLogger.i("MaraApi maraCloseRunnerTracker " + (closeRet == ENGINE_RESULT_OK));
            mNortaRixEngine = maraTrackerManager.initAndGetRunEngine(mEngineConfig);
            stopLocation();
            MaraLogger.i(">stopRun +onRunStopped");
        } catch (Exception e) {
            MaraLogger.e("stopRun ex:" + e.getMessage());
        }
        // These run even if a step above threw, so cached location state is always cleared and
        // onRunFinished always fires; the return value still reflects only maraStopRunning.
        resetData();
        onRunFinished();
        MaraLogger.i("stopRun +onRunFinished");
        MaraLogger.i("<stopRun");
        return ret == ENGINE_RESULT_OK;
    }

    // -------------------------------------------------------- Pedometer related

    @Override
    public void onStep(int count) {
        try {
            // One engine update per step, so a count of 3 makes three calls and a count of 0 or
            // less makes none; an exception stops the remaining updates for this batch.
            for (int i = 0; i < count; i++) {
                int ret = mNortaRixEngine.maraRunnerStepUpdate();
                MaraLogger.i("MaraApi maraRunnerStepUpdate " + (ret == ENGINE_RESULT_OK));
            }
        } catch (Exception e) {
            MaraLogger.e("step update error " + e.getMessage());
        }
    }

    // -------------------------------------------------------- Location related

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        MaraLogger.i("RunningEngineService onLocationChange");
        int errorCode = aMapLocation.getErrorCode();
        boolean isLocationValid = isLocationValid(aMapLocation);
        // A rejected fix is only logged and leaves the cached position and time as they were, so
        // the previous fix ages out after 5000 ms.
        if (!isLocationValid) {
            // 定位失败
            String errorText = "location failed: \n" + aMapLocation.getLocationType() +
                    errorCode + "\n" +
                    aMapLocation.getErrorInfo() + "\n" +
                    aMapLocation.getLocationDetail();
            MaraLogger.i("RunningEngineService onLocationChange failed：" + errorText);
        } else {
            MaraLogger.i("location updated: " + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
            // Only time, latitude, longitude and the location object are cached; altitude from the
            // fix is not used.
            mLastLocationTime = System.currentTimeMillis();
            mLastLat = aMapLocation.getLatitude();
            mLastLon = aMapLocation.getLongitude();
            mLastLocation = aMapLocation;
        }

        // The subclass hook receives every fix, valid or not, after the cache has been updated.
        onAmapLocation(isLocationValid, aMapLocation);
    }
}
