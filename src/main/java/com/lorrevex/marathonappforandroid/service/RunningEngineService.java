/*
 * Runs one run session as a bound, sticky Android service around a tracking engine taken from the
 * application object. Location fixes, pedometer steps and a once-a-second tick feed the engine;
 * distance, duration and pace read back from it go to bound clients through callbacks, to a
 * status-bar notification, and to a display pusher that makes per-kilometre announcements. Clients
 * drive start, pause, continue, stop and restore through the binder. startRunning requires the
 * "running_engine_result" preference to be true, and stopRunning clears it. Static config flags
 * and the shared displayPusher are also written by the config broadcast receiver and the binder,
 * not only by the service instance.
 */
package com.lorrevex.marathonappforandroid.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.widget.RemoteViews;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.AppConfig;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.Pheidippides;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.run.CrossProcessLatLng;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.lorrevex.marathonappforandroid.engine.PedometerManager;
import com.lorrevex.marathonappforandroid.engine.RunDisplayPusher;
import com.lorrevex.marathonappforandroid.engine.strategy.EngineConfigurator;
import com.lorrevex.marathonappforandroid.exception.EngineException;
import com.lorrevex.marathonappforandroid.record.RouteTracker;
import com.lorrevex.marathonappforandroid.record.RunRecordRepository;
import com.lorrevex.marathonappforandroid.util.ConfigPrefs;
import com.lorrevex.marathonappforandroid.util.DebugRecordDumper;
import com.lorrevex.marathonappforandroid.util.JsonParser;
import com.lorrevex.marathonappforandroid.util.RunFormatter;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.RunActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements both sensor listeners, so location fixes arrive in onLocationChanged and step counts
 * in onStep on this same instance.
 */
public class RunningEngineService extends Service implements AMapLocationListener, PedometerManager.PedometerListener{

    private static final String TAG= RunningEngineService.class.getSimpleName();

    /**
     * Static because loadEngineConfig is static. Read in startEngine to turn voice on or off on
     * the pusher, and in syncDisplayToRecorder to decide whether a pace-status announcement is
     * made.
     */
    protected static boolean voiceEnabled;

    /**
     * The ordinal of these values is what clients receive as the GPS status: WEAK is 0, STRONG is
     * 1, FALLBACK_WITH_PEDOMETER is 2. Reordering the constants changes the numbers sent.
     */
    public static enum LocationAccuracy { WEAK, STRONG, FALLBACK_WITH_PEDOMETER }

    /**
     * When true, per-kilometre announcements report altitude figures instead of pace status, even
     * if voice is enabled.
     */
    private static boolean seaLevelMode;

    /**
     * Loaded from preferences by loadEngineConfig; a value of 2 makes startEngine skip starting
     * location updates.
     */
    private static int runMode;

    /**
     * Passed to the strategy configurator as the debug flag before the strategy is applied.
     */
    public static final boolean mockEnabled = AppConfig.DEBUG;

    /**
     * Created in onCreate, destroyed and set to null in onDestroy; start and stop of updates are
     * guarded by a null check.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    // app和engine维持连接的对象
    private RemoteCallbackList<ICallbackListener> mCallbackList = new RemoteCallbackList<>();

    // 当前跑动公里数
    private int km = 0;

    // 当前GPS定位

    private AMapLocation mCurLocation = null;

    // 当前定位的时间戳

    private long mLocationTime = 0;

    // 此次跑步的目标配速
    private int targetPace;

    /**
     * Singleton step source. It is started by startEngine and resumeFromPause, and stopped on
     * automatic pause and in stopRunning; counts come back through onStep.
     */
    private PedometerManager pedometerManager;

    // 轨迹记录
    private RouteTracker mRouteTracker;

    /**
     * Silent looping player kept playing during a run. It is released before a new one is created,
     * and again on stop and destroy.
     */
    private MediaPlayer silentPlayer;

    /**
     * Partial wake lock acquired in startRunTracking and released in stopRunning or before a new
     * one is acquired.
     */
    private PowerManager.WakeLock mWakeLock;

    // 初始数据
    RunRecordDisplay runRecordDisplay;

    //Rx
    private e.l rxSubscription;
    /**
     * Kept as a field so the one-second interval subscription calls onTick on this instance.
     */
    private rx.functions.Action1<Long> tickTock = this::onTick;

    /**
     * Holds the "running_engine_result" flag. getRunStatus and startRunning read it, and
     * stopRunning resets it to false.
     */
    private net.grandcentrix.tray.AppPreferences prefs;

    /**
     * The tick count is ignored; each emission only triggers one run tick.
     */
    void onTick(Long tick) {
        onRunTick();
    }

    /**
     * 按定位类型和精度判断GPS信号强弱
     *
     * @param goodStatus
     * @return
     */
    public static LocationAccuracy classifyLocation(AMapLocation goodStatus) {
        // A null fix or a non-zero error code is WEAK. Type 1 counts as STRONG only when accuracy
        // is above 0 and at most 10; types 6 and 2 count as STRONG at accuracy up to 20. Examples:
        // type 1 with 8 gives STRONG; type 1 with 0 gives WEAK; type 2 with 25 gives WEAK.
        // FALLBACK_WITH_PEDOMETER is never returned here.
        if (goodStatus != null && goodStatus.getErrorCode() == 0) {
            int type = goodStatus.getLocationType();
            float accuracy = goodStatus.getAccuracy();
            if (type == 1
                    && Float.compare(accuracy, 0) > 0
                    && accuracy <= 10.f) {
                return LocationAccuracy.STRONG;
            } else if ((type == 6 || type == 2)
                    && accuracy <= 20.f) {
                return LocationAccuracy.STRONG;
            }
        }
        return LocationAccuracy.WEAK;
    }

    /**
     * Writes the static pusher shared with the config receiver and the binder's refresh call.
     */
    private static void initDisplayPusher(Context context) {
        displayPusher = RunDisplayPusher.getInstance(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineServiceonCreate RunningEngineService  onCreate");
        // The engine is fetched again in startRunning, so a later swap in the application object
        // is picked up on start.
        trackerEngine = NortaRixApplication.getEngine();
        // Only configures the location client and attaches the listener; updates begin later in
        // startLocationUpdates.
        initLocationConfig();

        prefs = new net.grandcentrix.tray.AppPreferences(this);
        initDisplayPusher(this);
        pedometerManager = PedometerManager.getInstance();
    }

    /**
     * Set from the IS_START_AUTO extra on each start command while a run is active.
     */
    private boolean isStartAuto;

    /**
     * Set to true only in startRunning. While false, a resume dialog may be offered.
     */
    private boolean startByUser;

    /**
     * Set when a start command without the auto flag arrives during an active run;
     * shouldShowResumeDialog requires it.
     */
    private boolean haveRestart;

    /**
     * Guards restoreRunning so repeated auto-start commands in one service instance schedule only
     * one restore. It is never reset here.
     */
    private boolean isRestoring;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a sticky restart can deliver, or an inactive run skips this block;
        // only the watchdog start below runs.
        if(intent != null && this.isStarted()){
            isStartAuto = intent.getBooleanExtra("IS_START_AUTO",false);
            if(isStartAuto){
                com.nortarix.runservice.util.MaraLogger.e("isStartAuto 1111 " + isStartAuto);
                com.nortarix.runservice.util.MaraLogger.e("RunningEngineServiceonCreate RunningEngineService  onCreate restoreRunning");
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog isStarted--- " + isStarted());
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog !startByUser--- " + (!startByUser));
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog haveRestart--- " + haveRestart);
                if(!isRestoring){
                    isRestoring = true;
                    // The engine's select mode is reset to 0 before the asynchronous restore
                    // restarts the run.
                    trackerEngine.maraSetSelectMode(0);
                    restoreRunning();
                }
            }else{
                com.nortarix.runservice.util.MaraLogger.e("isStartAuto 2222 " + isStartAuto);
                haveRestart = true;
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog onStartCommand haveRestart " + haveRestart);
            }
        }

        try{
            // Every start command also starts and enables the watchdog component. A
            // SecurityException is only logged, and the service still returns sticky.
            startService(new Intent(getApplication(), WatchDogService.class));
            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), WatchDogService.class.getName()),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }catch (SecurityException e){
            com.nortarix.runservice.util.MaraLogger.e("start watchdog" + e.getMessage(), e);
        }
        // Sticky start asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  RunningEngineService  onBind");
        // Each bind returns a fresh binder that holds the service only weakly.
        return new RunningEngineBinder(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try{
            // The watchdog is started again when clients unbind, so it outlives the UI's
            // connection.
            startService(new Intent(getApplication(), WatchDogService.class));
        }catch (Exception e){
            com.nortarix.runservice.util.MaraLogger.e("oppo Exception");
        }

        return super.onUnbind(intent);
    }

    /**
     * Forwards the remote interface to the service. The weak reference keeps a binder still held
     * by clients from pinning a destroyed service; every call checks it and falls back to a no-op,
     * 0, false, null or an empty list.
     */
    static class RunningEngineBinder extends IRunningEngineService.Stub {

        private WeakReference<RunningEngineService> ref;

        public RunningEngineBinder(RunningEngineService service) {
            ref = new WeakReference<RunningEngineService>(service);
        }

        private boolean checkService() {
            return ref != null && ref.get() != null;
        }

        @Override
        public void startRunning() throws RemoteException {
            if (checkService()) {
                ref.get().startRunning();
            }
        }

        @Override
        public void pauseRunning() throws RemoteException {
            if (checkService()) {
                ref.get().pauseRunning();
            }
        }

        @Override
        public void stopRunning() throws RemoteException {
            if (checkService()) {
                ref.get().stopRunning();
            }
        }

        @Override
        public void continueRunning() throws RemoteException {
            if (checkService()) {
                ref.get().continueRunning();
            }
        }

        @Override
        public void restoreRunning() throws RemoteException {
            if (checkService()) {
                ref.get().restoreRunning();
            }
        }

        // 跑步状态
        @Override
        public int getRunStatus() throws RemoteException {
            // Returns 0 (not started) when the service is gone.
            int status = checkService() ? ref.get().getRunStatus() : 0;
            com.nortarix.runservice.util.MaraLogger.e("checkIsStart2 " + status);
            return status;
        }

        @Override
        public RunRecordBriefBean getLastRunRecord() throws RemoteException {
            // Null until a stopRunning call saves a run that is long enough.
            return checkService() ? ref.get().lastRunRecord : null;
        }

        @Override
        public void refreshTrackerConfig() throws RemoteException {
            // Uses only static state, so it runs without checking the service reference.
            loadEngineConfig();
            displayPusher.refresh();
        }

        @Override
        public boolean isRunPaused() throws RemoteException {
            //跑步暂停和手动暂停
            boolean paused = false;
            // Reads the preference fresh and, only if set, queries the engine. Status 2 (auto) or
            // 3 (manual) means paused; an exception leaves status at 0, which gives false.
            if (checkService()) {
                int status = 0;
                try {
                    net.grandcentrix.tray.AppPreferences prefs = new net.grandcentrix.tray.AppPreferences(NortaRixApplication.getAppContext());
                    if (prefs.getBoolean("running_engine_result", false)) {
                        status = ref.get().trackerEngine.maraGetTrackerStatus();
                        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService isRunPaused 引擎成功启动");
                    } else {
                        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService isRunPaused 引擎还没有成功启动");
                        status = 0;
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                    com.nortarix.runservice.util.MaraLogger.e("--------  RunningEngineService  getRunStatus Exception", e);
                }
                paused = status == 3 || status == 2;
            }
            return paused;
        }

        @Override
        public boolean isRunEffective() throws RemoteException {
            // A run is effective when the engine's distance and duration pass RunFormatter's
            // too-short check.
            return !checkService()
                    ? false
                    : !RunFormatter.isTooShort(ref.get().trackerEngine.maraGetCurrentDistance(),
                    ref.get().trackerEngine.maraGetCurrentDuration());
        }

        @Override
        public List<CrossProcessLatLng> getRoutePositions() throws RemoteException {
            if (!checkService()) {
                return new ArrayList<>();
            }
            // Parses the engine's JSON record and narrows each point's coordinates to float. A
            // missing trackpoint list gives an empty list.
            String trackerInfo = ref.get().trackerEngine.maraGetTrackerInfo();
            RunRecordBean runRecordBean = JsonParser.fromJson(trackerInfo, RunRecordBean.class);
            List<TrackpointsBean> trackpoints = runRecordBean.getTrackpoints();
            if (trackpoints != null) {
                List<CrossProcessLatLng> list = new ArrayList<>();
                for (int i = 0; i < trackpoints.size(); ++i) {
                    TrackpointsBean bean = trackpoints.get(i);
                    list.add(new CrossProcessLatLng((float) bean.getLatitude(), (float) bean.getLongitude()));
                }
                return list;
            }
            return new ArrayList<>();
        }

        @Override
        public void registerCallback(ICallbackListener callbackListener) throws RemoteException {
            if (checkService()) {
                // Registered listeners receive pause, display and location-valid broadcasts; the
                // callback list drops dead clients itself.
                ref.get().mCallbackList.register(callbackListener);
            }
        }

        @Override
        public void unregisterCallback(ICallbackListener callbackListener) throws RemoteException {
            if (checkService()) {
                ref.get().mCallbackList.unregister(callbackListener);
            }
        }

        @Override
        public long getNativeTrackerTimestamp() throws RemoteException {
            return !checkService() ? 0 : ref.get().trackerEngine.maraGetLastUpdateTime();
        }

        @Override
        public int getNativeTrackerMode() throws RemoteException {
            return !checkService() ? 0 : ref.get().trackerEngine.maraGetRunningMode();
        }

        @Override
        public void setNativeTrackerMode(int mode) throws RemoteException {
            if (checkService()) {
                // Passes the mode straight to the engine with no range check.
                ref.get().trackerEngine.maraSetSelectMode(mode);
            }
        }

        @Override
        public RunRecordDisplay getRunDisplay() throws RemoteException {
            // May be null before the first startRunTracking creates the display object.
            return !checkService() ? null : ref.get().runRecordDisplay;
        }

        @Override
        public void startLocation() throws RemoteException {
            if (checkService()) {
                // Starting twice is harmless because startLocationUpdates checks the tracking
                // flag.
                ref.get().startLocationUpdates();
            }
        }

        @Override
        public void stopLocation() throws RemoteException {
            if (checkService()) {
                ref.get().stopLocationUpdates();
            }
        }

        @Override
        public boolean shouldShowResumeDialog() throws RemoteException {
            boolean bShow = false;
            if (checkService()) {
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog isStarted " + ref.get().isStarted());
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog !startByUser " + (!ref.get().startByUser));
                com.nortarix.runservice.util.MaraLogger.e("shouldShowResumeDialog haveRestart " + ref.get().haveRestart);
                // True only when a run is active, it was not started through startRunning in this
                // service instance, and a start command without the auto flag has arrived.
                bShow = ref.get().isStarted() && !ref.get().startByUser && ref.get().haveRestart;
            }
            return bShow;
        }
    }

    @Override
    public void onDestroy() {
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  onDestroy");
        // Removes the foreground notification, releases the player and destroys the location
        // client. It does not stop the engine run or release the wake lock.
        stopForeground(true);
        if (silentPlayer != null) {
            silentPlayer.release();
        }
        if (locationClient != null) {
            locationClient.onDestroy();//销毁定位客户端。
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * The one-second interval set below matches the tick rate. Mock locations are allowed only in
     * debug builds; this method configures the client but does not start it.
     */
    private void initLocationConfig(){
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService initLocationConfig setMockEnable " + AppConfig.DEBUG);
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        if(locationOption == null){
            locationOption = new AMapLocationClientOption();
        }
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        //不优先使用GPS
        locationOption.setGpsFirst(false);

        //设置定位请求超时时间，单位是毫秒
        locationOption.setHttpTimeOut(30000);

        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);

        //设置是否返回地址信息
        locationOption.setNeedAddress(true);

        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);

        //设置是否允许模拟位置
        locationOption.setMockEnable(AppConfig.DEBUG);

        //设置单次定位,这个设置是设置使用方式是否是单次定位，这里如果需要使用定位间隔就设置为false
        locationOption.setOnceLocationLatest(false);

        //设置网络请求的协议

        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        //设置定位参数

        locationClient.setLocationOption(locationOption);

        // 设置定位监听
        locationClient.setLocationListener(this);
    }

    private void applyStrategy() {
        // Debug settings are applied before the strategy, using the instance's engine.
        EngineConfigurator configurator = EngineConfigurator.getInstance();
        configurator.applyDebugConfig(trackerEngine, mockEnabled);
        configurator.applyStrategy(getApplicationContext(), trackerEngine);
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService --------  RunningEngineService  策略应用完成");
    }

    private boolean isLocationTracking = false;

    /**
     * The flag prevents a second start while updates are running. The listener is set again
     * because stopLocationUpdates unregisters it.
     */
    private void startLocationUpdates() {
        if (locationClient != null && !isLocationTracking) {
            isLocationTracking = true;
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  startLocation" + System.currentTimeMillis());
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    /**
     * Clears the flag first so a later startLocationUpdates can restart the client.
     */
    private void stopLocationUpdates() {
        if (locationClient != null) {
            isLocationTracking = false;
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService stopLocation");
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
        }
    }

    /**
     * Config must load first: runMode and voiceEnabled, read later in this method, are set by
     * loadEngineConfig.
     */
    private void startEngine() {
        // 配置相应配置
        loadEngineConfig();
        // 应用mara群智能策略
        applyStrategy();
        // 初始静音播放器，用以维持server状态
        if (silentPlayer != null) {
            silentPlayer.release();
        }
        silentPlayer = MediaPlayer.create(this, R.raw.nosound);
        // A silent looping track is played to keep the service alive; a failed create leaves silentPlayer
        // null and is skipped.
        if (silentPlayer != null) silentPlayer.setLooping(true);
        // 此次跑步的目标配速
        targetPace=ConfigPrefs.getInstance().getTargetPace();
        // Started here and again in startRunTracking; a second start on a playing player has no
        // effect on playback.
        if (silentPlayer != null) silentPlayer.start();
        // 开始定位
        if (runMode != 2) {
            startLocationUpdates();
        }
        // 开始计步
        pedometerManager.start(this);
        // 发布初始显示
        if (!this.isStarted()) {
            displayPusher.refresh();
            if (voiceEnabled) {
                displayPusher.enableVoice();
            } else {
                displayPusher.disableVoice();
            }
        }
        // 开始轨迹记录
        if (RouteTracker.isEnabled(this)) {
            // Raw route recording is created only when enabled, and it receives every fix in
            // onLocationChanged.
            mRouteTracker = RouteTracker.create(this, displayPusher);
        }
    }

    /**
     * Static so the config receiver and the binder can reload it without a service instance. It
     * therefore configures the application's engine directly, not the instance field.
     */
    private static void loadEngineConfig() {
        //海拔模式开关
        seaLevelMode = ConfigPrefs.getInstance().isAltitudeModeEnabled();
        //语音播报
        voiceEnabled = ConfigPrefs.getInstance().isVoiceEnabled();
        //自动暂停
        boolean autoPause = ConfigPrefs.getInstance().isAutoPauseEnabled();
        //跑步模式
        runMode = ConfigPrefs.getInstance().getRunningMode();
        
        EngineConfigurator configurator = EngineConfigurator.getInstance();
        Pheidippides engine = NortaRixApplication.getEngine();
        // 开启海拔数据采集功能
        configurator.setAltitudeMode(engine, seaLevelMode);
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService --------  海拔模式：" + seaLevelMode);
        // 是否开始自动暂停功能
        configurator.setAutoPause(engine, autoPause);
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService --------   自动暂停：" + autoPause);
        // 设置此次的跑步模式
        configurator.setRunningMode(engine, runMode);
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService --------  跑步模式：" + runMode);
    }

    /**
     * Called from the tick thread and from binder pause and continue. It syncs the local pause
     * flag with engine status. Not paused with status 2 runs pauseAutomatically; not paused with 3
     * runs pauseManually; paused with 1 runs resumeFromPause. Any change broadcasts the new pause
     * state. Paused with status 2 or 3, or any status 0, 4 or -1, changes nothing.
     */
    private synchronized int refreshRunStatus() {
        boolean update = false;
        int status = getRunStatus();
        if (pause) {
            if (status == 1) {
                resumeFromPause();
                update = true;
            }
        } else {
            if (status == 2) {
                pauseAutomatically();
                update = true;
            } else if (status == 3) {
                pauseManually();
                update = true;
            }
        }
        if (update) {
            notifyRunStateChanged();
        }
        return status;
    }

    // 每秒一次：用最新定位或时间更新引擎并刷新显示
    private void onRunTick() {
        int runStatus = refreshRunStatus();
        boolean showNotification = true;
        if (this.isStarted()) {
            // A stored fix counts only if it is under 5000 ms old.
            boolean isTimeValid = System.currentTimeMillis() - mLocationTime < 5000;
            boolean updateLocation = mCurLocation != null
                    && isValidLocation(mCurLocation)
                    && isTimeValid;
            if (updateLocation) {
                double lat = mCurLocation.getLatitude();
                double lng = mCurLocation.getLongitude();
                double altitude = mCurLocation.getAltitude();
                // The engine takes longitude before latitude. A return of 0 is the only case that
                // moves the displayed position.
                int retCode = trackerEngine.maraRunnerLocUpdate(lng, lat, altitude);
                LatLng position = new LatLng(lat, lng);
                if (retCode == 0) {
                    // 校准路线
                    runRecordDisplay.setLatLng(position);
                }
                runRecordDisplay.setGpsStatus(classifyLocation(mCurLocation).ordinal());
                com.nortarix.runservice.util.MaraLogger.i("RunningEngine loc update");
            } else {
                // Zero means no fix has arrived since creation. Stamping the time now holds off
                // time-only updates for 5 seconds instead of sending one on the first tick.
                if (mLocationTime == 0) {
                    mLocationTime = System.currentTimeMillis();
                    com.nortarix.runservice.util.MaraLogger.i("RunningEngine time update, not for 1st time after restoring");
                } else if (isTimeValid) {
                    com.nortarix.runservice.util.MaraLogger.i("RunningEngine update time not until invalid time");
                } else {
                    // No fix for 5 seconds or more: the engine advances on time alone. Example: an
                    // invalid fix at 0 s leaves the ticks at 1 to 4 s idle, and the tick at 5 s
                    // sends a time update.
                    trackerEngine.maraRunnerTimeUpdate();
                    com.nortarix.runservice.util.MaraLogger.i("RunningEngine update time");
                }
                runRecordDisplay.setGpsStatus(LocationAccuracy.FALLBACK_WITH_PEDOMETER.ordinal());
            }
            runRecordDisplay.setDistance((float) trackerEngine.maraGetCurrentDistance());
            // Whole kilometres, truncated: a distance of 2350 gives 2.
            int curKm = (int) (runRecordDisplay.getDistance() / 1000.0f);
            // Announces once per crossing. If distance jumps by two or more kilometres between
            // ticks, only the latest kilometre is announced.
            if (curKm - km >= 1) {
                syncDisplayToRecorder(runRecordDisplay, curKm);
                km = curKm;
            }
            refreshDisplayData();
            // Display callbacks and notification updates go out only while status is 1, so they
            // freeze during pauses.
            showNotification = runStatus == 1;
            if (showNotification) {
                notifyDisplayUpdated();
                updateNotification();
            }
        }
    }

    /**
     * begin/finishBroadcast must pair, so finish sits in finally. The three broadcast methods are
     * synchronized on the service because the callback list forbids overlapping broadcasts from
     * tick and binder threads. A failing listener is reported and skipped.
     */
    private synchronized void notifyRunStateChanged() {
        int count = mCallbackList.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                ICallbackListener callbackListener = mCallbackList.getBroadcastItem(i);
                try {
                    callbackListener.onPauseChanged(pause);
                } catch (NullPointerException | RemoteException | IllegalStateException e) {
                    com.nortarix.runservice.util.MaraLogger.e(TAG, e);
                    CrashReport.postCatchedException(e);
                }
            }
        } finally {
            mCallbackList.finishBroadcast();
        }
    }

    private synchronized void notifyDisplayUpdated() {
        int count = mCallbackList.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    ICallbackListener callbackListener = mCallbackList.getBroadcastItem(i);
                    callbackListener.onDisplayUpdate(runRecordDisplay);
                } catch (NullPointerException | RemoteException | IllegalStateException e) {
                    com.nortarix.runservice.util.MaraLogger.e(TAG, e);
                    CrashReport.postCatchedException(e);
                }
            }
        } finally {
            mCallbackList.finishBroadcast();
        }
    }

    private synchronized void notifyLocationValid() {
        int count = mCallbackList.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    ICallbackListener callbackListener = mCallbackList.getBroadcastItem(i);
                    callbackListener.onLocationValid();
                } catch (NullPointerException | RemoteException | IllegalStateException e) {
                    com.nortarix.runservice.util.MaraLogger.e(TAG, e);
                    CrashReport.postCatchedException(e);
                }
            }
        } finally {
            mCallbackList.finishBroadcast();
        }
    }

    private void startRunTracking() {
        // 显示数据
        runRecordDisplay = new RunRecordDisplay();
        refreshDisplayData();
        notifyDisplayUpdated();

        // 初始公里数
        km = (int) (trackerEngine.maraGetCurrentDistance()) / 1000;

        new Intent(this, RunActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 1Hz定时器
        if (rxSubscription == null) {
            rxSubscription = rx.Observable
                    .interval(0L, 1L, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(tickTock, throwable -> com.nortarix.runservice.util.MaraLogger.e("start after running", throwable));
        }

        if (silentPlayer != null) {
            silentPlayer.start();
        }

        showForegroundNotification();
        createNotificationChannel();
        scheduleWakeupAlarm();

        //申请CPU资源
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A lock left from an earlier start is released first, so a second startRunTracking does
        // not leave an extra lock held.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "target");
        mWakeLock.acquire();

        startWatchdog();
    }

    /**
     * The engine takes one call per step: a count of 3 makes three calls. Steps count only while
     * status is 1, 2 or 3, so a manual pause, which keeps the pedometer running, still sends them.
     */
    @Override
    public void onStep(int s) {
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService pedometer onStep=" + s);
            try {
                if (this.isStarted()) {
                    for (int i = 0; i < s; ++i) {
                        trackerEngine.maraRunnerStepUpdate();
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                com.nortarix.runservice.util.MaraLogger.e("step update error " + e.getMessage(), e);
            }
    }


    /**
     * Starts the watchdog service and broadcasts its power flag as true; stopWatchdog sends false
     * before stopping the service.
     */
    private void startWatchdog(){
        try{
            startService(new Intent(getApplication(), WatchDogService.class));
        }catch (Exception e){
            com.nortarix.runservice.util.MaraLogger.e("oppo Exception");
        }

        Intent sendIntentPower = new Intent();
        sendIntentPower.setAction("com.mara.watchdog.power");
        sendIntentPower.putExtra("com.mara.watchdog.power.flag",true);
        sendBroadcast(sendIntentPower);
    }
    private void stopWatchdog(){
        Intent sendIntentPower = new Intent();
        sendIntentPower.setAction("com.mara.watchdog.power");
        sendIntentPower.putExtra("com.mara.watchdog.power.flag",false);
        sendBroadcast(sendIntentPower);

        stopService(new Intent(getApplication(), WatchDogService.class));
    }

    /**
     * Unlike classifyLocation, accuracy is ignored: any of types 1, 6 or 2 with error code 0 is
     * valid. The location must not be null.
     */
    private boolean isValidLocation(AMapLocation location) {
        int type = location.getLocationType();
        boolean isLocGood = type == 1 || type == 6 || type == 2;
        return location.getErrorCode() == 0 && isLocGood;
    }


    /**
     * Every fix is stored with its arrival time, valid or not; validity is judged again on the
     * tick. Invalid fixes also refresh the timestamp, so time-only engine updates stay held back
     * while fixes keep arriving.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        int errCode = location.getErrorCode();
        boolean isValidLoc = isValidLocation(location);
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService RunningEngineService  isValidValue：" + isValidLoc);

        if (!isValidLoc) {
            String locationDetail = "定位失败" + "\n"
                    + "错误码:" + errCode + "\n"
                    + "错误信息:" + location.getErrorInfo() + "\n"
                    + "错误描述:" + location.getLocationDetail() + "\n"
                    + "定位类型" + location.getLocationType();
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService onLocationChange 定位失败：" + locationDetail);

            // 调试版本提示定位错误
            if (AppConfig.DEBUG) {
                ToastUtil.showToast(locationDetail);
            }
        } else {
            notifyLocationValid();
        }
        mCurLocation = location;
        mLocationTime = System.currentTimeMillis();

        // 记录的轨迹点（未校准）
        if (mRouteTracker != null) {
            // The route tracker receives raw coordinates, including those from failed fixes.
            mRouteTracker.addPoint(location.getLatitude(),
                    location.getLongitude());
        }
    }

    /**
     * Both paces are capped at 3599 before the int cast, so a huge engine value cannot overflow
     * the displayed field.
     */
    private void refreshDisplayData() {
        runRecordDisplay.setDistance((float) trackerEngine
                .maraGetCurrentDistance());
        runRecordDisplay.setTotalDuration(
                (long) trackerEngine.maraGetCurrentDuration());
        runRecordDisplay.setPace((int) Math.min(trackerEngine.maraGetAvrPace(), 3599.0f));
        runRecordDisplay.setLapPace((int) Math.min(trackerEngine.maraGetCurLapPace(), 3599.0f));
        com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  running dis=" + runRecordDisplay.getDistance()
                + ", t_dur=" + runRecordDisplay.getTotalDuration()
                + ", pace=" + runRecordDisplay.getPace()
                + ", lap_pace=" + runRecordDisplay.getLapPace());
    }

    /**
     * Called once each time a new whole kilometre is crossed.
     */
    protected void syncDisplayToRecorder(RunRecordDisplay runRecordDisplay, int curKm) {
        int curKmPace = (int) runRecordDisplay.getLapPace();
        int avgPace = (int) runRecordDisplay.getPace();
        // For the first kilometre the average pace is used as its time; from the second on, total
        // duration is used. Example: kilometre 1 at pace 330 announces 330; kilometre 3 with
        // duration 1000 announces 1000.
        int curKmTime = (int) (curKm > 1 ? runRecordDisplay.getTotalDuration() : avgPace);

        // 通知公里数和公里时间
        displayPusher.announceKilometer(curKm);
        displayPusher.announceKilometerTime(curKmTime);

        // 通知当前公里配速（跳过第一公里）
        if (curKm > 1) {
            displayPusher.announceLapPace(curKmPace);
        }
        // 通知整体平均配速信息
        displayPusher.announceAveragePace(avgPace);
        if (seaLevelMode) {
            // 海平面模式
            displayPusher.announceAltitude((int) trackerEngine.maraGetCurrentAltitude(),
                    (int) trackerEngine.maraGetCurLapAltitudeUp(),
                    (int) trackerEngine.maraGetCurLapAltitudeDown());
        } else if (voiceEnabled) {
            // 配速告警，仍然采用当前公里配速作为通知的数据来源
            RunDisplayPusher.PaceStatus notification = RunDisplayPusher.PaceStatus.OK;
            // Offset is lap pace minus target; a difference of 5 or less is OK. Example: target
            // 360 with lap 370 gives BELOW, with 350 gives ABOVE, with 363 gives OK.
            int offset = curKmPace - targetPace;
            if (Math.abs(offset) > 5) {
                if (offset > 0) {
                    notification = RunDisplayPusher.PaceStatus.BELOW;
                } else if (offset < 0) {
                    notification = RunDisplayPusher.PaceStatus.ABOVE;
                }
            }
            displayPusher.announcePaceStatus(notification);
        }
    }

    /**
     * Returns early, doing nothing, when the engine has not reported a successful start. Status 0
     * begins a new engine run. Any other status is treated as a run already in progress, and the
     * pause flag is rebuilt from status 2 or 3. Tracking starts even if maraStartRunning fails.
     */
    private void startRunning() {
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  startRunning");
        trackerEngine = NortaRixApplication.getEngine();
        boolean engineInitSuccess = prefs.getBoolean("running_engine_result", false);
        if (!engineInitSuccess) {
            CrashReport.postCatchedException(new EngineException("引擎初始化异常"));
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService startRunning "
                    + "引擎还没有成功启动 return");
            return;
        }
        startByUser = true;
        startEngine();
        int state = this.getRunStatus();
        if (state == 0) {
            pause = false;
            if (trackerEngine.maraStartRunning() == 0) {
                com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  开始跑步成功");
            } else {
                com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  开始跑步失败");
            }
        } else {
            pause = state == 2 || state == 3;
        }
        // 开始跑步
        startRunTracking();
    }

    /**
     * Asks the engine to pause. The local flag, pusher and pedometer change only through
     * refreshRunStatus, if the engine status actually moved.
     */
    private void pauseRunning() {
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService  pauseRunning");
        try {
            trackerEngine.maraAttemptPause();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  pauseRunning" + e.getMessage(), e);
        }
        refreshRunStatus();
    }

    /**
     * Mirrors pauseRunning: the engine is asked to resume, then refreshRunStatus applies the
     * change.
     */
    private void continueRunning() {
        com.nortarix.runservice.util.MaraLogger.i("RunningEngineService  continueRunning");
        try {
            trackerEngine.maraResumeTracker();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  continueRunning" + e.getMessage(), e);
        }
        refreshRunStatus();
    }

    /**
     * Runs the engine observable on an io thread and calls startRunning when it emits; errors are
     * logged and reported but not retried.
     */
    private void restoreRunning() {
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  restoreRunning");
        rx.Observable
                .ab(trackerEngine)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::onEngineReady, throwable -> {
                    com.nortarix.runservice.util.MaraLogger.e("restore running", throwable);
                    CrashReport.postCatchedException(throwable);
                });
    }

    private boolean pause;

    /**
     * The emitted engine is ignored; startRunning fetches the engine from the application again.
     */
    void onEngineReady(Pheidippides trackerEngine2) {
        this.startRunning();
    }

    /**
     * Automatic pause stops step counting. Manual pause leaves the pedometer running.
     */
    private void pauseAutomatically() {
        pause = true;
        displayPusher.onAutoPause();
        pedometerManager.stop();
    }

    private void pauseManually() {
        pause = true;
        displayPusher.onManualPause();
    }

    /**
     * Restarts the pedometer stopped by an automatic pause.
     */
    private void resumeFromPause() {
        pause = false;
        displayPusher.onResumed();
        pedometerManager.start(this);
    }

    /**
     * The order matters: the record is read and saved from the engine before
     * maraCloseRunnerTracker frees its data. The preference is cleared afterwards, so getRunStatus
     * then reports 0 and isStarted false.
     */
    private void stopRunning() {
        com.nortarix.runservice.util.MaraLogger.e("RunningEngineService  stopRunning");
        // 释放锁
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // 停止计步
        if (pedometerManager != null) pedometerManager.stop();
        // 停止定位
        stopLocationUpdates();
        int result = -1;
        try {
            result = trackerEngine.maraStopRunning();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  stopRunning failed" + e.getMessage(), e);
        }
        if (result == 0) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  停止跑步成功");
        } else {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  停止跑步失败");
        }

        // Ends the tick subscription and nulls it so a later startRunTracking can subscribe again.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
            rxSubscription = null;
        }

        // A run that is too short is neither announced nor saved, and lastRunRecord keeps its
        // earlier value.
        if (!RunFormatter.isTooShort(trackerEngine.maraGetCurrentDistance(),
                trackerEngine.maraGetCurrentDuration())) {
            // 广播此次运动
            displayPusher.announceSummary((int) trackerEngine.maraGetCurrentDistance(),
                    (int) trackerEngine.maraGetCurrentDuration(),
                    (int) trackerEngine.maraGetAvrPace());
            // 保存此次的运动原始数据
            try {
                String trackerInfo = trackerEngine.maraGetTrackerInfo();
                lastRunRecord = RunRecordRepository
                        .getInstance()
                        .saveRecord(getBaseContext().getApplicationContext(), trackerInfo, true);
                if (AppConfig.DEBUG) {
                    DebugRecordDumper.getInstance().dump(trackerInfo);
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                com.nortarix.runservice.util.MaraLogger.e("--------  RunningEngineService  Stop run saving failed!!!", e);
            }
        }

        // 释放底层运动索引和数据
        if (trackerEngine.maraCloseRunnerTracker(1) == 0) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  NativeRunning Close成功");
        } else {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  NativeRunning Close失败");
        }

        com.nortarix.runservice.util.MaraLogger.e("NortaRixApplication initRunningEngine初始化333" + prefs.getBoolean("running_engine_result", false));
        // With the flag false, startRunning refuses to start until the flag is set true again.
        prefs.put("running_engine_result", false);
        com.nortarix.runservice.util.MaraLogger.e("NortaRixApplication initRunningEngine初始化444" + prefs.getBoolean("running_engine_result", false));
        stopForeground(true);

        // 关闭mp
        if (silentPlayer != null) {
            silentPlayer.release();
        }

        deleteNotificationChannel();
        cancelWakeupAlarm();
        cancelNotification();

        // 关闭守护服务
        stopWatchdog();
        // Both watchdog services are stopped, then the service stops itself.
        stopService(new Intent(getApplication(), WatchDogService.WatchDogNotificationService.class));
        stopService(new Intent(getApplication(), WatchDogService.class));
        stopSelf();
    }

    /**
     * Returns 0 when the preference says the engine has not started or when the engine call
     * throws. Otherwise it returns the engine status, logged as 0 not started, 1 running, 2 auto
     * paused, 3 manually paused, 4 finished, -1 error.
     */
    public int getRunStatus() {
        int status = 0;
        try {
            boolean engineInitSuccess = prefs.getBoolean("running_engine_result", false);
            if (engineInitSuccess) {
                status = trackerEngine.maraGetTrackerStatus();
                com.nortarix.runservice.util.MaraLogger.e("RunningEngineService getRunStatus 引擎成功启动");
            } else {
                com.nortarix.runservice.util.MaraLogger.e("RunningEngineService getRunStatus 引擎还没有成功启动");
                status = 0;
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.e("--------  RunningEngineService  getRunStatus Exception", e);
        }
        com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService status " + status);
        if (status == 0) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  跑步未开始");
        } else if (status == 1) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  正在跑步");
        } else if (status == 2) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  跑步自动暂停");
        } else if (status == 3) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  跑步手动暂停");
        } else if (status == 4) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  跑步结束");
        } else if (status == -1) {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  错误");
        } else {
            com.nortarix.runservice.util.MaraLogger.i("--------  RunningEngineService  跑步状态异常" + status);
        }
        return status;
    }

    /**
     * Each call queries the engine through getRunStatus; nothing is cached.
     */
    public boolean isStarted() {
        int status = getRunStatus();
        com.nortarix.runservice.util.MaraLogger.e("isStarted " + status);
        com.nortarix.runservice.util.MaraLogger.e("isStarted " + (status == 1 || status == 3 || status == 2));
        com.nortarix.runservice.util.MaraLogger.e("checkIsStart1" + isActiveStatus(status));
        return isActiveStatus(status);
    }

    /**
     * Statuses 1, 2 and 3 are active; 0, 4, -1 and any other value are not.
     */
    public static boolean isActiveStatus(int status) {
        return status == 1 || status == 3 || status == 2;
    }

    /**
     * Static nested, so it can be created without a service instance. It reloads config into the
     * application's engine and refreshes the shared pusher.
     */
    public static class FreshConfigBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadEngineConfig();
            ensureDisplayPusher(NortaRixApplication.getAppContext());
        }

        private static void ensureDisplayPusher(Context context) {
            // Creates the pusher if the service has not done so yet, so refresh never runs on a
            // null field.
            if (displayPusher == null)
                displayPusher = RunDisplayPusher.getInstance(context);
            displayPusher.refresh();
        }
    }

    /**
     * Static so the receiver, the static config load and the binder reach the same pusher as the
     * service.
     */
    private static RunDisplayPusher displayPusher;

    private RunRecordBriefBean lastRunRecord;

    private Pheidippides trackerEngine;

    /**
     * One ID is shared by the foreground notification, the per-tick update and the cancel, so each
     * update replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * A failure is only reported; the run continues without foreground status.
     */
    private void showForegroundNotification() {
        try {
            String text = getString(R.string.notification_running);
            PendingIntent alertIntent = PendingIntent.getActivity(this, 0, new Intent(this, RunActivity.class), 0);

            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(text)
                    .setContentIntent(alertIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build());
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService startforeground failed", e);
        }
    }

    /**
     * Rebuilt on every running tick with formatted distance, duration and average pace; skipped
     * until the display object exists.
     */
    private void updateNotification() {
        if (runRecordDisplay != null) {
            try {
                String distance = RunFormatter.formatDistance(runRecordDisplay.getDistance());
                String consumedTime = RunFormatter.formatDuration(runRecordDisplay.getTotalDuration());
                String avgPace = RunFormatter.formatPace(runRecordDisplay.getPace());
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                PendingIntent alertIntent = PendingIntent.getActivity(this, 0, new Intent(this, RunActivity.class), 0);

                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_running);
                contentView.setTextViewText(R.id.tv_distance, distance);
                contentView.setTextViewText(R.id.tv_time, consumedTime);
                contentView.setTextViewText(R.id.tv_pace_avg, avgPace);

                mNotificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                        .setCustomContentView(contentView)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentIntent(alertIntent)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .build());
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                com.nortarix.runservice.util.MaraLogger.e("RunningEngineService updateNotification failed", e);
            }
        }
    }

    private void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            com.nortarix.runservice.util.MaraLogger.e("RunningEngineService cancelRunningNotification failed", e);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNotificationChannel() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void deleteNotificationChannel() {
    }

    private PendingIntent mSendRunDisplay;
    private AlarmManager mAlarmTimeNotifier;

    /**
     * 创建唤醒定时器
     */
    private void scheduleWakeupAlarm() {
        Intent sendRunDisplayIntent = new Intent("Wakelock");
        mSendRunDisplay = PendingIntent.getBroadcast(getApplicationContext(), 0, sendRunDisplayIntent, 0);
        mAlarmTimeNotifier = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mAlarmTimeNotifier.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 5000, mSendRunDisplay);
    }

    private void cancelWakeupAlarm() {
        // Nothing to cancel when the alarm was never scheduled.
        if (mAlarmTimeNotifier != null) {
            mAlarmTimeNotifier.cancel(mSendRunDisplay);
        }
    }
}
