/*
 * Runs a run or bike ride on top of MaraRunningEngineService and lets clients in other components
 * control it through the IRunningEngineService binder. ServiceBinder forwards each client call to
 * the service through a weak reference. Registered ICallbackListener clients get broadcasts for
 * location, pause state, heart-rate events and each run-data update. The engine hooks handle the
 * run: preRunStarted loads the sport type, targets and voice settings; onRunDataUpdated refreshes
 * the shared RunRecordDisplay, checks targets and announces each kilometre; onRunStopped and
 * onRunFinished save the record and release resources. runRecord is only created in preRunStarted,
 * so the hooks that write into it depend on that having run first.
 */
package com.lorrevex.marathonappforandroid.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.nortarix.runservice.MaraTrackerConfig;
import com.nortarix.runservice.engine.MaraRunningEngineService;
import com.nortarix.runservice.pedometer.AccelerometerPedometer;
import com.nortarix.runservice.pedometer.Pedometer;
import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.run.Altimeter;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.run.VoicePlayer;
import com.lorrevex.marathonappforandroid.run.heartrate.BleHeartRateDevice;
import com.lorrevex.marathonappforandroid.run.heartrate.HeartRateDevice;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tracker.RunTracker;

/**
 * 集成引擎的跑步service
 */
public class MaraRunningService extends MaraRunningEngineService {
    static final String logTag = MaraRunningService.class.getSimpleName();

    /**
     * Intent extra read in onStartCommand. When it is true, restartRequested is left as it is.
     * When it is absent or false on a start command that arrives while a run is active,
     * restartRequested is set.
     */
    public static final String IS_START_AUTO = "IS_START_AUTO";

    public static final String FRESH_CONFIG_ACTION = "mala.refresh.config";

    /**
     * Only ever set true, in preRunStarted. shouldShowResumeDialog can return true only while this
     * is still false.
     */
    private boolean startedByUser;
    /**
     * Set by onStartCommand when the service receives a start command without IS_START_AUTO during
     * an active run. It is one of the three conditions checked by shouldShowResumeDialog.
     */
    private boolean restartRequested;
    /**
     * Listeners registered through the binder. Every notify method walks this list inside one
     * begin/finish broadcast pair.
     */
    private RemoteCallbackList<ICallbackListener> callbackList = new RemoteCallbackList<>();
    /**
     * Created lazily on the first successful start and fed by onRunDataUpdated. It is stopped in
     * onRunFinished only if it was ever created.
     */
    private RunTracker runTracker;
    /**
     * Display snapshot created fresh in preRunStarted. It is filled by updateRunDisplay,
     * onLocationUpdated and processLocationValidation, and sent whole to every listener on each
     * data update.
     */
    private RunRecordDisplay runRecord;
    /**
     * Result of saving a valid run in onRunStopped. getRunRecordData hands it to clients, and it
     * stays null until a valid run has been saved.
     */
    private RunRecordBriefBean runRecordBrief;
    /**
     * Stays null when Altimeter.isAvailable reports no support. Each user null-checks it and falls
     * back to the location's own altitude.
     */
    private Altimeter altimeter;

    private BleHeartRateDevice heartRateDevice;
    /**
     * Static so the broadcast receiver and the binder's refreshConfig can reload voice settings
     * without a service instance. It is created lazily by
     * FreshConfigBroadcastReceiver.loadVoiceSettings.
     */
    private static VoicePlayer voicePlayer;

    /**
     * Whole kilometre most recently announced. updateRunDisplay compares the current kilometre
     * against it to decide whether to speak.
     */
    private int lapKmCount = 0;
    /**
     * Cycles 0..9 across data updates. Reporting to runTracker happens only on updates where it is
     * 0.
     */
    private int updateCounter;
    private PlayerMusic playerMusic;
    /**
     * Partial wake lock held while a run is active. acquireWakeLock replaces it and
     * releaseWakeLock frees it.
     */
    private PowerManager.WakeLock wakeLock;

    // 目标定制
    private int paceTarget;
    /**
     * A value of 0 means no target. If both targets are set, the distance target wins in
     * checkTargetReached.
     */
    private int targetDistance;
    private int targetDuration;
    /**
     * When true, reaching the target pauses the run as well as vibrating.
     */
    private boolean pauseOnTarget;
    /**
     * Latches once a target is hit so the vibration and pause fire only once. loadRunSettings
     * clears it.
     */
    private boolean targetReached;
    private String sportType;
    private boolean cyclingMode; // 是否为骑行模式
    private boolean liveStatsEnabled;

    // 检测GPS状态
    public enum GpsSignalStrength {
        /**
         * Clients receive the ordinal, not the name: WEAK=0, STRONG=1, FALLBACK_WITH_PEDOMETER=2.
         * Reordering the constants changes the numbers sent over the binder.
         */
        WEAK, STRONG, FALLBACK_WITH_PEDOMETER
    }

    /**
     * Works only through static state (the auto-pause setting and the shared VoicePlayer), so it
     * needs no live service instance to apply changed settings.
     */
    public static class FreshConfigBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadAutoPauseSetting();
            loadVoiceSettings(context);
        }

        /**
         * Creates the shared VoicePlayer on first use, then reloads its settings. The call order
         * means getVoicePlayer() is non-null by the time loadVoiceSettings is called on it.
         */
        public static void loadVoiceSettings(Context context) {
            if (getVoicePlayer() == null) {
                setVoicePlayer(VoicePlayer.getInstance(context));
            }
            getVoicePlayer().loadVoiceSettings();
        }
    }

    /**
     * Holds the service only weakly, so a binder object still referenced by a remote client does
     * not keep the destroyed service reachable. Each method checks isServiceAlive first and
     * returns a neutral default (0, false, null or an empty list) when the service is gone.
     */
    private static class ServiceBinder extends IRunningEngineService.Stub {
        private WeakReference<MaraRunningService> serviceRef;

        ServiceBinder(MaraRunningService service) {
            serviceRef = new WeakReference<>(service);
        }

        /**
         * Both a null reference holder and a cleared reference count as dead.
         */
        private boolean isServiceAlive() {
            return serviceRef != null && serviceRef.get() != null;
        }

        @Override
        public void startRun() throws RemoteException {
            if (isServiceAlive()) {
                boolean result = serviceRef.get().startRunInternal();
                MaraLogger.i("startRun " + result);
            }
        }

        @Override
        public void pauseRun() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().pauseRunInternal();
            }
        }

        @Override
        public void continueRun() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().resumeRunInternal();
            }
        }

        @Override
        public void restoreRun() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().restoreRunInternal();
            }
        }

        @Override
        public void setSelectMode(int mode) throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().setRecoveryMode(mode);
            }
        }

        @Override
        public void stopRun() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().stopRun();
            }
        }

        @Override
        public int isStartedRun() throws RemoteException {
            // Returns 0 when the service is gone. Any other value is the engine status passed
            // through unchanged.
            int result = 0;

            if (isServiceAlive()) {
                result = serviceRef.get().getRunEngineStatus();
            }

            MaraLogger.e("checkIsStart2 " + result);
            return result;
        }

        @Override
        public boolean shouldShowResumeDialog() throws RemoteException {
            if (!isServiceAlive()) {
                return false;
            }

            // A resume dialog is offered only when the engine reports a run in progress, the
            // current run was not begun through preRunStarted, and a plain start command set
            // restartRequested.
            boolean isStarted = serviceRef.get().isStarted();
            boolean isNotStart = !serviceRef.get().startedByUser;
            boolean isRequestRestart = serviceRef.get().restartRequested;

            return isStarted && isNotStart && isRequestRestart;
        }

        @Override
        public RunRecordDisplay getLastDisplayData() throws RemoteException {
            if (!isServiceAlive()) {
                return null;
            }

            // Builds a new object from the engine getters on each call instead of returning
            // runRecord. Unlike updateRunDisplay, it applies no pace cap.
            RunRecordDisplay rs = new RunRecordDisplay();
            rs.setDistance((float)serviceRef.get().getDistance());
            rs.setTotalDuration(serviceRef.get().getDuration());
            rs.setPace(serviceRef.get().getAveragePace());
            rs.setLapPace(serviceRef.get().getLapPace());
            rs.setSpeed(serviceRef.get().getCurrentSpeed());
            rs.setAsc(serviceRef.get().getTotalAscend());
            rs.setDsc(serviceRef.get().getTotalDescend());
            rs.setCalorie(serviceRef.get().getCalorie());

            return rs;
        }

        @Override
        public void startLocation() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().startLocation();
            }
        }

        @Override
        public void stopLocation() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().stopLocation();
            }
        }

        @Override
        public void reigstCallbackListener(ICallbackListener callbackListener) throws RemoteException {
            if (isServiceAlive()) {
                // The list is keyed by the listener's binder, so registering the same client again
                // does not produce duplicate callbacks.
                serviceRef.get().callbackList.register(callbackListener);
            }
        }

        @Override
        public void unreigstCallbackListener(ICallbackListener callbackListener) throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().callbackList.unregister(callbackListener);
            }
        }

        @Override
        public boolean getAuthResult() throws RemoteException {
            if (!isServiceAlive()) {
                return false;
            }

            return serviceRef.get().getAuthResult();
        }

        @Override
        public int getRunningMode() throws RemoteException {
            if (!isServiceAlive()) {
                return 0;
            }

            return serviceRef.get().getRunningMode();
        }

        @Override
        public boolean isRunPaused() throws RemoteException {
            if (!isServiceAlive()) {
                return false;
            }

            boolean result = false;
            int status = 0;

            try {
                status = serviceRef.get().getRunEngineStatus();
                MaraLogger.e("RunningEngineService isRunPaused 引擎成功启动");
            } catch (Exception e) {
                MaraLogger.e("--------  RunningEngineService  getRunStatus Exception", e);
            }

            // Only statuses 2 and 3 count as paused. If reading the status throws, status stays 0
            // and the result is false.
            if (status == 3 || status == 2) {
                result = true;
            }

            return result;
        }

        @Override
        public boolean isRunTooShort() throws RemoteException {
            if (!isServiceAlive()) {
                return false;
            }

            boolean result;

            // Inverts isRunDataValid, so a run is too short exactly when MarathonDataUtils rejects
            // its distance and duration.
            result = !serviceRef.get().isRunDataValid();

            return result;
        }

        @Override
        public long getLastUpdateTime() throws RemoteException {
            if (!isServiceAlive()) {
                return 0;
            }

            return serviceRef.get().getLastUpdateTime();
        }

        @Override
        public RunRecordBriefBean getRunRecordData() throws RemoteException {
            if (isServiceAlive()) {
                // Null until a valid run has been saved in onRunStopped.
                return serviceRef.get().runRecordBrief;
            }

            return null;
        }

        @Override
        public List<MaraLatLng> getAllPoints() throws RemoteException {
            if (!isServiceAlive()) {
                return new ArrayList<>();
            }

            // Parses the engine's detail JSON and maps each trackpoint to a MaraLatLng, keeping
            // its status. A null trackpoint list or any exception during parsing yields an empty
            // list rather than null.
            try {
                String json = serviceRef.get().getRunDetailJson();
                RunRecordBean detailBean = JsonUtil.toEntity(json, RunRecordBean.class);
                List<TrackpointsBean> list = detailBean.getTrackpoints();
                if (list != null) {
                    List<MaraLatLng> result = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TrackpointsBean trackpointsBean = list.get(i);
                        MaraLatLng latLng = new MaraLatLng(trackpointsBean.getLatitude(), trackpointsBean.getLongitude(), trackpointsBean.getStatus());
                        result.add(latLng);
                    }

                    return result;
                }
            } catch (Exception e) {
                MaraLogger.i(e);
            }

            return new ArrayList<>();
        }

        @Override
        public void refreshConfig() throws RemoteException {
            // Unlike the other binder methods, this does not check isServiceAlive, because it only
            // touches static state.
            reloadAutoPauseSetting();
            if (getVoicePlayer() != null) {
                getVoicePlayer().loadVoiceSettings();
            }
        }

        @Override
        public void pairHrDevice(String deviceName, String deviceAddress) throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().pairHrDevice(deviceName, deviceAddress);
            }
        }

        @Override
        public void cancelPairedHrDevice() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().cancelPairHrDevice();
            }
        }

        @Override
        public void startFindHrDevice() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().startFindHrDevice();
            }
        }

        @Override
        public void stopFindHrDevice() throws RemoteException {
            if (isServiceAlive()) {
                serviceRef.get().stopFindHrDevice();
            }
        }
    }

    /**
     * Needs location type 1 and an accuracy strictly above 0 and at most 10. For example, accuracy
     * 8.5 passes, while 0 or 12 fails.
     */
    private static boolean isAccurateFix(int locationType, float accuracy) {
        return locationType == 1 && Float.compare(accuracy, 0) > 0 && accuracy <= 10.0f;
    }

    /**
     * Accepts location type 6 or 2 with accuracy up to 20, with no lower bound. For example, type
     * 2 at 18.0 passes.
     */
    private static boolean isModerateFix(int locationType, float accuracy) {
        return (locationType == 6 || locationType == 2) && accuracy <= 20.0f;
    }

    /**
     * Statuses 1, 2 and 3 count as started. isRunPaused treats 2 and 3 as the paused subset.
     */
    public static boolean checkIsStarted(int runEngineStatus) {
        return runEngineStatus == 1 || runEngineStatus == 3 || runEngineStatus == 2;
    }

    /**
     * Both fix tests map to STRONG, and every other case, including a null location or a non-zero
     * error code, maps to WEAK. FALLBACK_WITH_PEDOMETER is never produced here;
     * processLocationValidation sets it.
     */
    public static GpsSignalStrength judgeGpsSignalStrength(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            int locationType = location.getLocationType();
            float accuracy = location.getAccuracy();
            if (isAccurateFix(locationType, accuracy)) {
                return GpsSignalStrength.STRONG;
            }
            if (isModerateFix(locationType, accuracy)) {
                return GpsSignalStrength.STRONG;
            }
        }
        return GpsSignalStrength.WEAK;
    }

    /**
     * Pushes the stored auto-pause preference into the engine through its static setter, using the
     * application context so it also works from the receiver.
     */
    private static void applyAutoPauseSetting() {
        boolean autoPause = RunSettingUtil.getInstance().getAutoPause();
        MaraRunningEngineService.setAutoPauseEnabledStatically(NortaRixApplication.getAppContext(), autoPause);
    }

    private static void reloadAutoPauseSetting() {
        applyAutoPauseSetting();
    }

    public static VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    private static VoicePlayer setVoicePlayer(VoicePlayer player) {
        MaraRunningService.voicePlayer = player;
        return voicePlayer;
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off so tracking continues. It is
     * acquired without a timeout and is released in onRunFinished.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }

        // Releasing any previous lock first means a repeated start does not leave an older held
        // lock orphaned.
        releaseWakeLock();
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "target");
        if (wakeLock == null) {
            return;
        }

        wakeLock.acquire();
    }

    /**
     * The isHeld check avoids the runtime exception Android raises when an unheld
     * reference-counted wake lock is released.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    // 运动类型 "1"/"2"/"3" 对应引擎环境 2/3/4，其余为 1
    private int mapSportTypeToEnv(String sportType) {
        int env = 1;

        if (TextUtils.isEmpty(sportType)) {
            return env;
        }

        switch (sportType) {
            case "1":
                env = 2;
                break;
            case "2":
                env = 3;
                break;
            case "3":
                env = 4;
                break;
            default:
                break;
        }

        return env;
    }

    /**
     * Creates the player only once, so repeated starts reuse it. stopMusic stops it and drops the
     * reference so the next start creates a new one.
     */
    private void startMusic() {
        if (playerMusic == null) {
            playerMusic = new PlayerMusic(this);
        }
    }

    private void stopMusic() {
        if (playerMusic != null) {
            playerMusic.stopPlayMusic();
            playerMusic = null;
        }
    }

    /**
     * Compares the engine's distance and duration against the loaded targets. Once a target is
     * reached, it vibrates a one-shot pattern and optionally pauses. Later calls return
     * immediately until loadRunSettings clears targetReached.
     */
    private void checkTargetReached(int distance, int duration) {
        if (targetReached) {
            return;
        }

        // Example: with targetDistance 5000 and targetDuration 1800, only distance is checked, so
        // distance 5003 reaches the target regardless of duration.
        if (targetDistance != 0) {
            targetReached = distance >= targetDistance;
        } else if (targetDuration != 0) {
            targetReached = duration >= targetDuration;
        }

        if (targetReached) {
            MaraLogger.i("check target distance reached for " + (targetDistance > 0 ? "distance" : "duration"));
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // A repeat index of -1 makes the pattern play once instead of looping.
                vibrator.vibrate(
                        new long[]{
                                0, 200, 200, 200, 200, 200,
                                500, 500, 200, 500, 200, 500,
                                500, 200, 200, 200, 200, 200,
                                1000}, -1);
            }

            // pauseRunInternal goes through the engine's pauseRun, which in turn leads to the
            // onRunPaused voice prompt.
            if (pauseOnTarget) {
                MaraLogger.i("check target distance reached and paused");
                pauseRunInternal();
            }
        }
    }

    /**
     * Copies engine values and sensor readings into runRecord before it is broadcast, and triggers
     * the kilometre announcement when a new whole kilometre is crossed.
     */
    private void updateRunDisplay(float distance, long totalDuration, int pace, int lapPace, double speed, double calorie) {
        runRecord.setDistance(distance);
        runRecord.setTotalDuration(totalDuration);
        // Both paces are capped at 3599 for display. For example, a pace of 5000 is shown as 3599.
        runRecord.setPace(Math.min(pace, 3599L));
        runRecord.setLapPace(Math.min(lapPace, 3599L));
        runRecord.setSpeed(speed);
        runRecord.setBpm(getLastBpm());

        runRecord.setAltitude(getAltitude());
        runRecord.setAsc(getTotalAscend());
        runRecord.setDsc(getTotalDescend());

        runRecord.setCalorie(calorie);

        // Example: at 2350 m, km is 2. With lapKmCount at 1, the announcement plays and lapKmCount
        // becomes 2. A jump from 900 m to 2100 m in one update gives a single announcement for km
        // 2.
        int km = (int) (runRecord.getDistance() / 1000);
        if (km - lapKmCount >= 1) {
            playLapKmVoice(runRecord, km, speed);
            lapKmCount = km;
        }

        MaraLogger.i("--------  RunningEngineService  running dis=" + runRecord.getDistance() + ", t_dur=" + runRecord.getTotalDuration() + ", pace=" + runRecord.getPace() + ", lap_pace=" + runRecord.getLapPace());
    }

    /**
     * Called only for non-cycling runs. It reloads the pace, distance and duration targets and
     * clears the reached latch so the new run can trigger them again.
     */
    private void loadRunSettings() {
        RunSettingUtil settingUtil = RunSettingUtil.getInstance();
        paceTarget = settingUtil.getPaceRun();
        targetDistance = settingUtil.getTargetDistance();
        targetDuration = settingUtil.getTargetDuration();
        pauseOnTarget = settingUtil.getTargetReachPause();
        targetReached = false;
    }

    /**
     * Private bridges that let the nested binder call the engine's start, pause, resume and
     * restore methods. Each returns the engine's success flag.
     */
    private boolean startRunInternal() {
        return startRun();
    }

    private boolean pauseRunInternal() {
        return pauseRun();
    }

    private boolean resumeRunInternal() {
        return resumeRun();
    }

    private boolean restoreRunInternal() {
        return restoreRun();
    }

    /**
     * Every notify method follows the same pattern. It is synchronized because a
     * RemoteCallbackList allows only one broadcast at a time, and nesting beginBroadcast throws
     * IllegalStateException. Each listener call is caught separately so one dead client does not
     * stop delivery to the rest.
     */
    private synchronized void notifyHrDataChanged(int data) {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICallbackListener listener = callbackList.getBroadcastItem(i);
            try {
                listener.onHrDeviceDataChanged(data);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("notify pause, finish broadcast", e);
            }
        }
        // finishBroadcast must follow every beginBroadcast, or the next broadcast on this list
        // fails.
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    private synchronized void notifyHrErrorOccurred(int errorCode) {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICallbackListener listener = callbackList.getBroadcastItem(i);
            try {
                listener.onHrDeviceErrorOccurred(errorCode);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("notify pause, finish broadcast", e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    private synchronized void notifyHrDeviceFound(String name, String address) {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICallbackListener listener = callbackList.getBroadcastItem(i);
            try {
                listener.onHrDeviceFound(name, address);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("notify pause, finish broadcast", e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    private synchronized void notifyHrStatusChanged(int status) {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICallbackListener listener = callbackList.getBroadcastItem(i);
            try {
                listener.onHrDeviceStatusChanged(status);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("notify pause, finish broadcast", e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    /**
     * A new MaraLatLng is built for each listener. gpsStrength is a GpsSignalStrength ordinal.
     */
    private synchronized void notifyLocationChanged(double latitude, double longitude, boolean valid, int gpsStrength) {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbackList.getBroadcastItem(i).onLocationChanged(new MaraLatLng(latitude, longitude), valid, gpsStrength);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("RunningEngine", e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    /**
     * Sends the base class's mPaused flag, so it must be called after the engine has updated that
     * flag, as onRunPaused and onRunResumed do.
     */
    private synchronized void notifyPauseStatusChanged() {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ICallbackListener listener = callbackList.getBroadcastItem(i);
            try {
                listener.onPauseStatusChanged(mPaused);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e("notify pause, finish broadcast", e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    /**
     * Sends the shared runRecord as it stands after updateRunDisplay.
     */
    private synchronized void notifyRunDataUpdated() {
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbackList.getBroadcastItem(i).callBack(runRecord);
            } catch (NullPointerException | RemoteException | IllegalStateException e) {
                MaraLogger.e(logTag, e);
            }
        }
        try {
            callbackList.finishBroadcast();
        } catch (NullPointerException | IllegalStateException e) {
            MaraLogger.e("notify pause, finish broadcast", e);
        }
    }

    /**
     * Like the other heart-rate methods, this relies on initHeartRateDevice having created
     * heartRateDevice.
     */
    @Override
    public void cancelPairHrDevice() {
        heartRateDevice.cancelPairedDevice();
    }

    /**
     * Returns null when no SensorManager is available. Otherwise it wraps the default
     * accelerometer in an AccelerometerPedometer.
     */
    @Override
    @Nullable
    public Pedometer createPedometer() {
        SensorManager sensorManager = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            return new AccelerometerPedometer(sensorManager, accelerometer);
        }
        return null;
    }

    /**
     * Sport type "3" is cycling. The engine environment comes from mapSportTypeToEnv, so the
     * mapping is applied both here and in preRunStarted.
     */
    @Override
    public MaraTrackerConfig createRunConfig() {
        MaraTrackerConfig config = super.createRunConfig();
        sportType = SportType.getSelectedType(getApplicationContext());
        cyclingMode = "3".equals(sportType);
        config.setEnvironment(mapSportTypeToEnv(sportType));
        return config;
    }

    @Override
    public void finishHeartRateDevice() {
        heartRateDevice.disconnect();
    }

    /**
     * Mocked locations are enabled exactly when the app's DEMO flag is set.
     */
    @Override
    public boolean getMockingEnabled() {
        return NortaRixCommon.DEMO;
    }

    @Override
    public int getRunningMode() {
        return super.getRunningMode();
    }

    /**
     * Each device callback is fanned out to the registered listeners. Heart-rate readings are also
     * passed to the engine through updateBpm before they are broadcast.
     */
    @Override
    public void initHeartRateDevice() {
        heartRateDevice = new BleHeartRateDevice(getApplicationContext());
        heartRateDevice.setStatusChangeListener(new HeartRateDevice.DeviceCallback() {
            @Override
            public void onDataUpdated(int bpm) {
                updateBpm(bpm);
                if (heartRateDevice != null) {
                    notifyHrDataChanged(bpm);
                }
            }

            @Override
            public void onDeviceFound(String name, String address) {
                notifyHrDeviceFound(name, address);
            }

            @Override
            public void onErrorOccurred(int errorCode) {
                notifyHrErrorOccurred(errorCode);
            }

            @Override
            public void onStatusChanged(int status) {
                notifyHrStatusChanged(status);
            }
        });
    }

    /**
     * The rule is the same one isRunTooShort exposes to clients, evaluated on the engine's current
     * distance and duration.
     */
    @Override
    public boolean isRunDataValid() {
        return !MarathonDataUtils.isRunTooShort(getDistance(), getDuration());
    }

    /**
     * Every fix is broadcast with its strength ordinal, but altitude is updated only for valid
     * fixes. It prefers the barometric altimeter reading over the altitude reported by the fix.
     */
    @Override
    public void onAmapLocation(boolean isValid, AMapLocation location) {
        notifyLocationChanged(location.getLatitude(), location.getLongitude(), isValid, judgeGpsSignalStrength(location).ordinal());
        if (isValid) {
            updateAltitude(altimeter != null ? altimeter.getCurrentAltitude() : (float) location.getAltitude());
        }
    }

    /**
     * Each bind returns a new ServiceBinder wrapping the same service.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        MaraLogger.e("MaraRunningService  onBind");
        return new ServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting the counter at a random value in 0..8 shifts when the first report happens.
        // Because reports fire only at 0, any start value from 1 to 8 delays the first report by
        // several updates.
        updateCounter = new Random().nextInt(9);
    }

    @Override
    public void onDestroy() {
        isStarted();
        MaraLogger.i("maraRunningService onDestroy!!");
        super.onDestroy();
    }

    /**
     * Writes the position into runRecord, which preRunStarted must already have created.
     */
    @Override
    public void onLocationUpdated(double latitude, double longitude) {
        MaraLatLng latLng = new MaraLatLng(latitude, longitude);
        runRecord.setLatLng(latLng);
    }

    @Override
    public void onLowMemory() {
        MaraLogger.i("maraRunningService on low mem!!");
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        MaraLogger.i("maraRunningService onRebind");
    }

    /**
     * Order matters: the target check can pause the run before the display is refreshed and
     * broadcast. Target checks are skipped when cycling, since loadRunSettings is not called in
     * that mode.
     */
    @Override
    public void onRunDataUpdated(double distance, long duration, int pace, int lapPace, double speed, boolean locationValid, double ascend, double descend, double calorie) {
        if (!cyclingMode) {
            checkTargetReached((int) distance, (int) duration);
        }
        updateRunDisplay((float) distance, duration, pace, lapPace, speed, calorie);
        notifyRunDataUpdated();
        // 每 10 次数据更新上报一次
        if (updateCounter == 0) {
            runTracker.update(this, distance, duration, pace);
            if (playerMusic != null) {
                playerMusic.isStart();
            }
        }
        // Example: starting from 3, updates at counter values 3 through 9 do not report, the 7th
        // update wraps the counter to 0, and the 8th update reports. After that, a report happens
        // on every 10th update.
        if (++updateCounter >= 10) {
            updateCounter = 0;
        }
    }

    /**
     * Undoes what onRunStarted set up: wake lock, music, scheduled job and tracker.
     */
    @Override
    public void onRunFinished() {
        releaseWakeLock();
        stopMusic();
        JobSchedulerUtil.stopJobSchedulerService(this);
        if (runTracker != null) {
            runTracker.stop(this);
        }
    }

    /**
     * Announces auto-pause regardless of sport. A manual pause gets a cycling or running prompt
     * depending on the mode.
     */
    @Override
    public void onRunPaused(boolean autoPaused) {
        notifyPauseStatusChanged();
        if (autoPaused) {
            voicePlayer.playAutoPauseRun();
        } else if (cyclingMode) {
            voicePlayer.playPauseCycling();
        } else {
            voicePlayer.playPauseRun();
        }
    }

    @Override
    public void onRunResumed() {
        notifyPauseStatusChanged();
        if (cyclingMode) {
            voicePlayer.playContinueCycling();
        } else {
            voicePlayer.playContinueRun();
        }
    }

    /**
     * Does nothing when the engine reports a failed start. On success, the tracker gets an initial
     * zero update before the job, wake lock and music start.
     */
    @Override
    public void onRunStarted(boolean started) {
        if (started) {
            if (altimeter != null) {
                altimeter.onStart();
            }
            if (runTracker == null) {
                runTracker = new RunTracker(this);
            }
            runTracker.update(this, 0.0, 0L, 0L);
            JobSchedulerUtil.startJobSchedulerService(this);
            acquireWakeLock();
            startMusic();
        }
    }

    /**
     * Only a valid run gets the finish announcement and is saved through RunDataManager. An
     * invalid run leaves runRecordBrief unchanged.
     */
    @Override
    public void onRunStopped(boolean valid, String runData) {
        if (valid) {
            if (altimeter != null) {
                altimeter.onStop();
            }
            if (cyclingMode) {
                voicePlayer.playFinishCycling((int) getDistance(), (int) getDuration(), getAveragePace());
            } else {
                voicePlayer.playFinishRun((int) getDistance(), (int) getDuration(), getAveragePace());
            }
            runRecordBrief = RunDataManager.getInstance().createRun(getBaseContext().getApplicationContext(), runData, true);
        }
    }

    /**
     * When a run is active, the scheduled job is restarted and the IS_START_AUTO extra decides
     * whether restartRequested is set. A null intent changes no flags.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isStarted()) {
            JobSchedulerUtil.startJobSchedulerService(this);
        }
        boolean started = isStarted();
        if (intent != null && started) {
            if (intent.getBooleanExtra(IS_START_AUTO, false)) {
                MaraLogger.e("RunningEngineServiceOnCreate isStartAuto = true");
                MaraLogger.e("RunningEngineServiceOnCreate RunningEngineService  onCreate restoreRunning");
                MaraLogger.e("shouldShowResumeDialog isStarted = true");
                MaraLogger.e("shouldShowResumeDialog !startByUser--- " + !startedByUser);
                MaraLogger.e("shouldShowResumeDialog haveRestart--- " + restartRequested);
            } else {
                MaraLogger.e("RunningEngineServiceOnCreate isStartAuto = false");
                restartRequested = true;
                MaraLogger.e("shouldShowResumeDialog onStartCommand haveRestart = true");
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; that later
        // start delivers a null intent.
        return START_STICKY;
    }

    @Override
    public void onTrimMemory(int level) {
        MaraLogger.i("maraRunningService trim mem!! level=" + level);
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void pairHrDevice(String deviceName, String deviceAddress) {
        heartRateDevice.pairDevice(deviceName, deviceAddress);
    }

    /**
     * For running, announces the kilometre, total time, average pace and, after the first
     * kilometre, the last lap pace and a pace-target verdict. For cycling, it accumulates pace in
     * settings and announces only on multiples of the announce interval.
     */
    public void playLapKmVoice(RunRecordDisplay display, int km, double speed) {
        int lapPace = (int) display.getLapPace();
        int avgPace = (int) display.getPace();
        // At the first kilometre the average pace is spoken as the total time. After that, the
        // real total duration is used.
        int totalTime = (int) (km > 1 ? display.getTotalDuration() : avgPace);
        if (cyclingMode) {
            // Example: with an interval of 5, each kilometre adds avgPace to the stored sum. At km
            // 5, that sum divided by 5 is spoken as the average speed and the stored sum is reset
            // to 0.
            int cyclingTotalPace = RunSettingUtil.getInstance().getPreCyclingTotalPace() + avgPace;
            if (km % RunSettingUtil.getInstance().getAnnounceInterval() == 0) {
                float averageSpeed = (float) cyclingTotalPace / RunSettingUtil.getInstance().getAnnounceInterval();
                voicePlayer.playDistanceCycling(km);
                voicePlayer.playTotalTime(totalTime);
                voicePlayer.playSpeedCycling(averageSpeed, (float) speed);
                cyclingTotalPace = 0;
            }
            RunSettingUtil.getInstance().setPreCyclingTotalPace(cyclingTotalPace);
            return;
        }
        voicePlayer.playDistance(km);
        voicePlayer.playTotalTime(totalTime);
        if (km > 1) {
            voicePlayer.playLastPace(lapPace);
        }
        voicePlayer.playAvgPace(avgPace);
        if (paceTarget > 0) {
            MaraLogger.i("check target pace, t_p=" + paceTarget);
            VoicePlayer.PaceRunState state = VoicePlayer.PaceRunState.OK;
            // A margin of 5 either way counts as on target. Example: with a target of 300, a lap
            // pace of 310 gives BELOW, 292 gives ABOVE and 303 gives OK.
            int paceDiff = lapPace - paceTarget;
            if (Math.abs(paceDiff) > 5) {
                if (paceDiff > 0) {
                    state = VoicePlayer.PaceRunState.BELOW;
                } else if (paceDiff < 0) {
                    state = VoicePlayer.PaceRunState.ABOVE;
                }
            }
            voicePlayer.playPaceRunState(state);
        } else {
            MaraLogger.i("check target pace, no t_p");
        }
    }

    /**
     * Prepares a new or resumed run. It creates runRecord, reads the sport type, loads targets for
     * non-cycling runs, applies auto-pause and voice settings, creates the altimeter when
     * supported, and marks the run as user-started.
     */
    @Override
    public void preRunStarted() {
        runRecord = new RunRecordDisplay();
        // Seeding from the current distance keeps a resumed run from re-announcing kilometres it
        // has already passed.
        lapKmCount = (int) (getDistance() / 1000.0);
        sportType = SportType.getSelectedType(getApplicationContext());
        cyclingMode = "3".equals(sportType);
        setRunEnvironment(mapSportTypeToEnv(sportType));
        liveStatsEnabled = RunSettingUtil.getInstance().getEnableLiveStats();
        if (!cyclingMode) {
            loadRunSettings();
        }
        applyAutoPauseSetting();
        FreshConfigBroadcastReceiver.loadVoiceSettings(this);
        if (Altimeter.isAvailable(NortaRixApplication.getAppContext())) {
            altimeter = Altimeter.create(NortaRixApplication.getAppContext());
        }
        startedByUser = true;
        // The start prompt plays only when the engine is not already running, and cycling also
        // clears the stored pace sum.
        if (!isStarted()) {
            if (cyclingMode) {
                RunSettingUtil.getInstance().setPreCyclingTotalPace(0);
                voicePlayer.playStartCycling();
            } else if (paceTarget > 0) {
                voicePlayer.playStartRunWithPace();
            } else {
                voicePlayer.playStartRun();
            }
        }
    }

    /**
     * A valid fix takes its strength from the engine's last location. An invalid fix is marked
     * FALLBACK_WITH_PEDOMETER (ordinal 2).
     */
    @Override
    public void processLocationValidation(boolean valid) {
        if (valid) {
            runRecord.setGpsStatus(judgeGpsSignalStrength(mLastLocation).ordinal());
        } else {
            runRecord.setGpsStatus(GpsSignalStrength.FALLBACK_WITH_PEDOMETER.ordinal());
        }
    }

    /**
     * Without Bluetooth support it reports error -1, and with Bluetooth off it reports error -2
     * and asks to enable it. Both cases also report status 1 and return without scanning.
     */
    @Override
    public void startFindHrDevice() {
        if (!heartRateDevice.isBluetoothSupported()) {
            notifyHrErrorOccurred(-1);
            notifyHrStatusChanged(1);
            return;
        }
        if (!heartRateDevice.isBluetoothEnabled()) {
            notifyHrErrorOccurred(-2);
            notifyHrStatusChanged(1);
            heartRateDevice.requestEnableBluetooth(true);
            return;
        }
        heartRateDevice.startScanning();
    }

    @Override
    public void stopFindHrDevice() {
        heartRateDevice.stopScanning();
    }

    @Override
    public boolean stopRun() {
        return super.stopRun();
    }
}
