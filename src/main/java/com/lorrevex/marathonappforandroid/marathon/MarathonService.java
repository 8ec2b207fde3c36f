/*
 * Foreground service that records one run at a time. GPS fixes, step counts and a one-second timer
 * all update one shared RunRecord, which is saved to app files so an interrupted run can be
 * resumed. startRun, or restoreRun from onCreate when a saved record exists, sets running and
 * calls startTracking. startTracking starts location updates, the step sensor, the looping media
 * player and the timer. Each usable fix updates distance, pace, speed and altitude, appends to
 * per-metric files and rewrites the saved record. Each tick counts unpaused seconds, logs steps
 * every ten seconds and checks the online-event goal. pauseRun, resumeRun and the automatic pause
 * toggle the paused flag that both handlers read. stopRun stops everything, can build and save the
 * final record, and then deletes the files.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.marathon.sensor.StepSensorManager;
import com.lorrevex.marathonappforandroid.marathon.sensor.StepSensorManager.StepListener;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.ui.activity.RunningActivity;
import com.lorrevex.marathonappforandroid.util.GpsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MarathonService extends Service {
    /**
     * The binder holds the service only weakly, so a client that keeps the binder does not by
     * itself keep a destroyed service reachable.
     */
    private final IBinder binder = new ServiceBinder(this);

    /**
     * True from startRun or a successful restoreRun until stopRun; while it is true, another start
     * or restore is ignored.
     */
    private boolean running;
    private boolean paused;
    /**
     * Set only by autoPauseRun and cleared by pauseRun and resumeRun, so a later fix resumes
     * automatically only a run that was paused automatically.
     */
    private boolean autoPaused;
    /**
     * Compared with runRecord.durationMs, so it is measured in run-duration milliseconds, not
     * wall-clock time.
     */
    private long lastPromptTime;//上次提示配速时的时间点
    private AMapLocationClient locationClient;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private Gson gson;
    private RunRecorder runRecorder;
    private EquipDao recordUploader;
    private StepSensorManager stepSensor;
    private PowerManager.WakeLock wakeLock;

    /**
     * Null until startTracking builds it; getTickStream returns this value.
     */
    private rx.Observable<RunRecord> mTickSubject;//计时广播
    private RunRecord runRecord;//记录数据
    private AMapLocationListener locationListener;//位置信号监听
    private StepListener stepListener;//计步传感器监听
    private MediaPlayer mediaPlayer;
    private AutoPauseListener autoPauseListener;
    private RunStateListener runStateListener;
    /**
     * Compared directly with kmPace, seconds per kilometre; 0 means PaceChecker decides whether
     * the pace is reached.
     */
    private int targetPace;
    private MyBro autoPauseReceiver;
    /**
     * Written by MyBro. onLocationUpdate treats "open" as auto pause on and "close" as off, and
     * fills in the default when it is empty.
     */
    private String autoPauseMode;//开启或者关闭自动暂停
    String defaultAutoPauseMode = "open";


    @Override
    public void onCreate() {
        super.onCreate();
        registerAutoPauseReceiver();
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            // A failure to build the client is rethrown unchecked, so the service cannot start
            // without a location client.
            throw new IllegalStateException(e);
        }
        locationClient.setLocationOption(GpsUtils.getLocationOption());//定位参数
        gson = GsonProvider.getGson();
        runRecorder = RunRecorder.getInstance(this);
        recordUploader = EquipDao.getInstance(this);
        stepSensor = StepSensorManager.getInstance(this);//传感器管理

        subscriptions = new rx.subscriptions.CompositeSubscription();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MarathonService.class.getSimpleName());
        // The partial wake lock keeps the CPU running with the screen off. It is held for the
        // whole life of the service and released only in onDestroy.
        wakeLock.acquire();

        mediaPlayer = MediaPlayer.create(this, R.raw.nosound);
        mediaPlayer.setLooping(true);

        // A leftover run_record file means a run was interrupted, so it is reloaded and tracking
        // restarts at once.
        if (hasSavedRun(this)) {
            restoreRun();//恢复上次中断的跑步
        }
    }

    public void registerAutoPauseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_auto_pause");
        autoPauseReceiver = new MyBro();
        registerReceiver(autoPauseReceiver, intentFilter);
        // After registering, a broadcast with action "extra_radio" is sent. The mode changes only
        // when an "action_auto_pause" broadcast reaches MyBro.
        Intent recordIntent = new Intent("extra_radio");
        sendBroadcast(recordIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wake lock and player taken in onCreate are freed here; stopRun only stops the
        // player.
        wakeLock.release();
        mediaPlayer.release();
        locationClient.stopLocation();
        locationClient.onDestroy();
        unregisterReceiver(autoPauseReceiver);
        autoPauseListener = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setAutoPauseListener(AutoPauseListener listener) {
        this.autoPauseListener = listener;
    }

    public void setRunStateListener(RunStateListener runStateListener) {
        this.runStateListener = runStateListener;
    }

    /**
     * Ignored while a run is active. Files from any earlier run are deleted before the new record
     * is built, so the appended metric files start empty.
     */
    public void startRun(@NonNull RunStartParams runParams) {
        if (!running) {
            running = true;
            runRecorder.start();
            clearRunFiles(this);
            runRecord = new RunRecord();
            runRecord.runId = runParams.runId;
            runRecord.segments = runParams.segments;
            runRecord.onlineEvent = runParams.onlineEvent;
            // eventMId stays null when the run has no online event.
            runRecord.eventMId = runParams.onlineEvent != null ? runParams.onlineEvent.eventMId : null;
            runRecord.startTime = System.currentTimeMillis();
            runRecord.trackPoints = new ArrayList<>();
            targetPace = runParams.getTargetPace();
            PaceChecker.reset();

            PrintStream stepStream = null;
            try {
                // step_content has just been deleted, so this append writes "[0,0]" as the first
                // element of the array that onTick extends. If the open fails, the stream is null
                // and the write and close are skipped.
                stepStream = new PrintStream(openFileOutput("step_content", Context.MODE_APPEND));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            writeValue(stepStream, "[0,0]");
            closeStream(stepStream);
            startTracking();
        }
    }

    /**
     * Rebuilds runRecord from the saved JSON and from the track file. Any read or parse failure
     * returns before running is set, so no tracking starts.
     */
    public void restoreRun() {
        if (!running) {
            try {
                File file = new File(getFilesDir(), "run_record");
                try (FileReader reader = new FileReader(file)) {
                    runRecord = gson.fromJson(reader, RunRecord.class);
                }
                // The track file holds comma-joined points without brackets, so readJsonArrayFile
                // wraps them into an array before parsing.
                runRecord.trackPoints = gson.fromJson(readJsonArrayFile("track"), RunRecord.trackListType);
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            running = true;
            startTracking();
        }
    }

    /**
     * Returns the file's first line wrapped in square brackets. The writers here use print with no
     * line breaks, so that line is the whole content. A missing or unreadable file gives "[]".
     */
    private String readJsonArrayFile(String fileName) {
        String content = null;
        File file = new File(getFilesDir(), fileName);

        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                content = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "[" + (content == null ? "" : content) + "]";
    }

    private void startTracking() {
        startForegroundNotification();
        mediaPlayer.start();
        locationListener = LocationListener.create(this);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();

        stepListener = StepRecordListener.create(this);
        stepSensor.register(stepListener);

        // publish makes one shared interval that does not tick until connect. The tick subscriber
        // is attached first, so it receives tick 0.
        rx.observables.ConnectableObservable<Long> countdownTimer = rx.Observable.interval(0L, 1L, TimeUnit.SECONDS).publish();
        subscriptions.add(
                countdownTimer.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(TickSubscriber.create(MarathonService.this))
        );
        // The connection is kept in subscriptions, so stopRun's unsubscribe stops the interval
        // itself.
        subscriptions.add(countdownTimer.connect());

        // Maps the same live ticks to the current record for observers. Because the interval is
        // already connected, a subscriber sees only ticks after it subscribes.
        mTickSubject = countdownTimer
                .map(RunRecordMapper.create(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    void addSteps(int steps) {
        runRecord.steps += steps;
    }

    void onTick(Long elapsedSeconds) {
        RunRecord r = runRecord;

        // Only unpaused seconds are counted. resumeTick is compared with this count to hold off
        // auto pause right after a resume.
        if (!paused) {
            r.ticks++;

            // On interval ticks 0, 10, 20 and so on, a [steps, metres] pair for the last window is
            // appended. For example, steps 1234 against lastSteps 1200 and distance 55.7 against
            // 30 writes ",[34,25]". The interval also counts paused seconds, so a window can span
            // a pause.
            if (elapsedSeconds % 10 == 0) {
                PrintStream stepStream = null;
                try {
                    stepStream = new PrintStream(openFileOutput("step_content", Context.MODE_APPEND));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                writeValue(stepStream, ",");
                int steps = r.steps - r.lastSteps;
                writeValue(stepStream, String.format(Locale.US, "[%d,%d]",
                        steps, (int) (r.distance - r.lastDistance)));
                closeStream(stepStream);
                r.lastSteps = r.steps;
                r.lastDistance = r.distance;
                if (r.steps > 0) r.avgStepLength = r.distance / r.steps;
                if (r.durationMs > 0) {
                    // Steps per minute over the whole run: 1500 steps over 600000 ms gives
                    // 1500*60000/600000 = 150. The 1000L keeps the product in long arithmetic.
                    r.cadence = (int) (r.steps * 1000L * 60 / r.durationMs);
                }
                // A 10-second window's steps times 6 is its per-minute rate; 28 steps gives 168.
                if (steps * 6 > r.maxCadence) {
                    r.maxCadence = steps * 6;
                }
            }
        }

        //线上赛达标判断
        OnlineEvent event = r.onlineEvent;
        if (event != null
                && r.eventResult == null//尚未（上传成绩）
                && r.startTime <= event.endTimeStr * 1000L//尚未超过比赛截止时间
                ) {
            // Past the closing time the event fails even if the distance was also reached on this
            // tick, because this branch is checked first. Setting eventResult stops later ticks
            // from checking the event again.
            if (System.currentTimeMillis() > event.closeDoorTimeStr * 1000L) {
                finishOnlineEvent(false);//关门仍未达标
            } else if (r.distance >= event.getDistance()) {
                // The finishing time uses endTime, the time of the last location fix, not the time
                // of this tick.
                r.elapsedSeconds = String.valueOf((int) ((r.endTime - r.startTime) / 1000));
                finishOnlineEvent(true);//达标
            }
        }
    }

    /**
     * Ignores the tick value and returns the same live record each time; the object is changed in
     * place rather than copied.
     */
    RunRecord currentRunRecord(Long elapsedSeconds) {
        return runRecord;
    }

    /**
     * 位置信号
     */
    void onLocationUpdate(AMapLocation location) {
        RunRecord r = runRecord;

        int errorCode = location.getErrorCode();
        int locationType = location.getLocationType();
        // Only fixes with error code 0 and location type 1 are used. Any other fix only clears
        // valid and is dropped before any file is touched.
        r.valid = errorCode == 0 && (locationType == 1);
        if (!r.valid) {
            return;
        }

        PrintStream recordStream = null;
        PrintStream trackStream = null;
        PrintStream speedStream = null;
        PrintStream altitudeStream = null;
        PrintStream nodeStream = null;
        PrintStream nodeAttachStream = null;
        try {
            // run_record is opened without append, so it holds only the latest snapshot, while the
            // metric files are appended to. If an open fails, the streams after it stay null and
            // writes to them are skipped.
            recordStream = new PrintStream(openFileOutput("run_record", Context.MODE_PRIVATE));
            trackStream = new PrintStream(openFileOutput("track", Context.MODE_APPEND));
            speedStream = new PrintStream(openFileOutput("speed", Context.MODE_APPEND));
            altitudeStream = new PrintStream(openFileOutput("altitude", Context.MODE_APPEND));
            nodeStream = new PrintStream(openFileOutput("node", Context.MODE_APPEND));
            nodeAttachStream = new PrintStream(openFileOutput("node_attach", Context.MODE_APPEND));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        LatLng lastLatLng = r.lastLatLng;
        long lastTime = r.lastTime;

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());//获取位置
        float altitude = (float) location.getAltitude();
        long now = System.currentTimeMillis();//当前毫秒

        float deltaDistance = 0;
        if (lastLatLng != null) {
            deltaDistance = AMapUtils.calculateLineDistance(lastLatLng, latLng);//获取路程
        }

        long deltaT = now - lastTime; //获取时间差值
        // Metres per second: 12 m over 4000 ms gives 12/4000*1000 = 3.0.
        float speed = (deltaDistance / deltaT) * 1000;
        r.lastLatLng = latLng;
        r.lastTime = now;
        r.speed = speed;
        int trackSize = r.trackPoints.size();

        // The first point only adds the delay since startTime to the duration. From the second
        // point on, distance and time build up, and a separator goes before each new array
        // element.
        if (trackSize > 0) {//判断是第一个定位点
            if (!paused) {
                //非暂停中，更新记录
                r.distance += deltaDistance;
                r.durationMs += deltaT;
                if (r.distance >= 1) {
                    // Milliseconds per metre equals seconds per kilometre: 600000 ms over 2000 m
                    // gives 300 (5:00 per km), capped at 3600.
                    r.avgPace = (int) (r.durationMs / r.distance);
                    if (r.avgPace > 3600) r.avgPace = 3600;//平均配速不超过60分钟
                }
            } else {
                // While paused, elapsed time goes to pausedDuration only, so distance and duration
                // stay frozen.
                r.pausedDuration += deltaT;
            }
            r.avgSpeed = (r.distance * 1000 / r.durationMs);

            if (speed > r.maxSpeed) {
                r.maxSpeed = speed;
            }

            if (speed < r.minSpeed) {
                r.minSpeed = speed;
            }
            //							当前公里距离-km * 1000
            float distInKm = r.distance - r.lastKm * 1000;
            //							公里配速(秒)
            r.kmPace = (int) (((int) (r.durationMs / 1000) - r.lastSeconds) * 1000 / distInKm);
            if (r.kmPace > 3600) r.kmPace = 3600;//最长公里用时60分钟

            writeValue(trackStream, ",");
            writeValue(speedStream, ",");
            writeValue(altitudeStream, ",");
        } else {
            long locationDelay = now - r.startTime;
            r.durationMs += locationDelay;
        }

        r.endTime = now;
        //				增加记录点
        writeValue(trackStream, gson.toJson(latLng));
        writeValue(speedStream, String.format(Locale.US, "%f", speed));
        writeValue(altitudeStream, String.format(Locale.US, "%.2f", altitude));
        r.altitude = altitude;
        // The first fix sets the reference, and 0 is treated as unset.
        if (r.referenceAltitude == 0) r.referenceAltitude = altitude;
        if (trackSize > 20) {
            //由于刚开始定位不太准确，忽略前20个记录
            r.altitudeSum += altitude;
            // Every 100 points, the average of the summed altitudes is compared with the
            // reference, and only differences above 0.5 m count as ascent or descent. The first
            // block sums points 21 to 100, 80 values, and later blocks sum 100 values; every block
            // is divided by 100.
            if (trackSize % 100 == 0) {
                float altitudeAvg = r.altitudeSum / 100f;
                if (r.referenceAltitude != 0) {
                    float altitudeDiff = altitudeAvg - r.referenceAltitude;
                    float absDiff = Math.abs(altitudeDiff);
                    if (absDiff > 0.5f) {
                        //超过0.5米才算（噪音）
                        if (altitudeDiff > 0) {
                            //上升
                            r.ascent += altitudeDiff;
                            r.pendingAscent += altitudeDiff;
                        } else {
                            //下降
                            r.descent += (-altitudeDiff);
                            r.pendingDescent += (-altitudeDiff);
                        }
                    }
                }
                r.altitudeSum = 0;
                // The new average becomes the next reference, so climbs are measured from block to
                // block.
                r.referenceAltitude = altitudeAvg;
            }
        }
        int distKm = (int) (r.distance / 1000);
        // Runs once the whole-kilometre count rises. If one fix crosses two marks, only one node
        // is written, for the new total.
        if (distKm - r.lastKm >= 1) {
            //公里数有更新
            int elapsed = (int) (r.durationMs / 1000);
            // Time for the kilometre just finished: elapsed 610 with lastSeconds 300 gives 310.
            int kmSeconds = elapsed - r.lastSeconds;
            runRecorder.onKilometer(distKm, elapsed, kmSeconds, r.avgPace);

            // A separator is needed only after the first node, because the node files have no
            // leading element.
            if (r.lastKm > 0) {
                writeValue(nodeStream, ",");
                writeValue(nodeAttachStream, ",");
            }
            writeValue(nodeStream, String.format(Locale.US, "[%d,%d,%.2f]", distKm, kmSeconds, altitude));
            // The last value is the number of track points since the previous kilometre node.
            writeValue(nodeAttachStream, String.format(Locale.US, "[%f,%f,%d]", latLng.latitude, latLng.longitude, trackSize - r.lastTrackSize));
            r.lastKm = distKm;
            r.lastSeconds = elapsed;
            r.lastTrackSize = trackSize;

            r.pendingAscent = 0;
            r.pendingDescent = 0;
        }

        //此运行对象持久化储存
        r.trackPoints.add(latLng);
        writeValue(recordStream, gson.toJson(r));

        if (TextUtils.isEmpty(autoPauseMode))
            autoPauseMode = defaultAutoPauseMode;


        // Altitude distance from the current block reference; a change of 25 m or more blocks auto
        // pause and triggers auto resume.
        float deltaAltitude = Math.abs(r.referenceAltitude - r.altitude);
        //autoPause暂停
        if (!paused && !GpsUtils.isWeakSignal(location)
                && r.ticks - r.resumeTick >= 20
                && speed < 0.1F && deltaAltitude < 25) {


            // When auto pause is "close", the method closes the streams and returns early, so the
            // resume check and the pace reminder are skipped for this fix.
            if ("close".equals(autoPauseMode)) {
                closeStream(recordStream);
                closeStream(trackStream);
                closeStream(speedStream);
                closeStream(altitudeStream);
                closeStream(nodeStream);
                closeStream(nodeAttachStream);
                return;
            } else if ("open".equals(autoPauseMode)) {
                autoPauseRun();
            }

        }
        //autoPause恢复
        if (autoPaused && (speed >= 0.1F || deltaAltitude >= 25)) {
            autoResumeRun();
        }

        checkPaceReminder();
        closeStream(recordStream);//RunRecord
        closeStream(trackStream);//trackJson
        closeStream(speedStream);//speedJson
        closeStream(altitudeStream);//altitudeJson
        closeStream(nodeStream);//nodeJson
        closeStream(nodeAttachStream);//nodeAttache
    }


    /**
     * Null streams come from failed opens and are skipped, so a failed open loses only that file's
     * value.
     */
    private static void writeValue(PrintStream ps, String str) {
        if (ps != null) {
            ps.print(str);
        }
    }

    private static void closeStream(PrintStream ps) {
        if (ps != null) {
            ps.close();
        }
    }

    /**
     * 线上赛达标结束
     *
     * @param success 是否达标
     */
    private void finishOnlineEvent(boolean success) {
        runRecord.eventResult = success;
        runRecorder.onEventResult(success);
        if (runStateListener != null) {
            runStateListener.onRunStateChanged(success);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public rx.Observable<RunRecord> getTickStream() {
        return mTickSubject;
    }

    public RunRecord getRunRecord() {
        return runRecord;
    }

    private void autoPauseRun() {
        paused = true;
        autoPaused = true;
        if (autoPauseListener != null) autoPauseListener.onAutoPauseChanged(true);
        runRecorder.autoPause();
        stepSensor.unregister();

    }

    private void autoResumeRun() {
        resumeRun();
        if (autoPauseListener != null) autoPauseListener.onAutoPauseChanged(false);
    }

    public void pauseRun() {
        if (running) {
            paused = true;
            autoPaused = false;
            runRecorder.pause();
            stepSensor.unregister();
        }
    }

    public void resumeRun() {
        if (running && paused) {
            paused = false;
            autoPaused = false;
            runRecorder.resume();
            // Auto pause compares ticks against this value, so it cannot trigger again until 20
            // more unpaused ticks have passed.
            runRecord.resumeTick = runRecord.ticks;
            stepSensor.register(stepListener);
        }
    }

    /**
     * stopSelf is always called, even when no run is active. Returns the saved record id, or -1
     * when no run was active or uploadCloud is false.
     */
    public long stopRun(boolean uploadCloud) {
        long recordId = -1;
        if (running) {
            running = false;
            paused = false;
            stopForeground(true);
            mediaPlayer.stop();
            subscriptions.unsubscribe();//停止广播
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            stepSensor.unregister();

            if (uploadCloud) {
                RunRecord r = runRecord;
                // Whole kilometres and whole seconds are passed on.
                runRecorder.finish((int) (r.distance / 1000), (int) (r.durationMs / 1000), r.avgPace);
                runRecord.endTime = System.currentTimeMillis();
                // The metric files hold comma-joined elements, so each one is wrapped into a JSON
                // array string before saving.
                runRecord.trackJson = readJsonArrayFile("track");
                runRecord.speedJson = readJsonArrayFile("speed");
                runRecord.altitudeJson = readJsonArrayFile("altitude");
                runRecord.nodeJson = readJsonArrayFile("node");
                runRecord.nodeAttachJson = readJsonArrayFile("node_attach");
                runRecord.stepContentJson = readJsonArrayFile("step_content");
                if (r.segments != null) {
                    String trail = gson.toJson(recordUploader.buildTrail(r.segments, r.distance));
                    runRecord.trailJson = trail;
                }
                recordId = recordUploader.save(runRecord);//同步到数据库
            }
            // The files are removed whether the run was saved or discarded, so hasSavedRun is
            // false and the next onCreate does not restore this run.
            clearRunFiles(this);
        }

        stopSelf();
        return recordId;
    }

    /**
     * 检查达标配速提醒
     */
    private void checkPaceReminder() {
        // With a target, a kilometre pace at least 10 s faster counts as reached: target 330 and
        // kmPace 318 gives 318 + 10 ≤ 330. With no target, PaceChecker decides.
        boolean reach = (targetPace > 0 && (runRecord.kmPace + 10 <= targetPace)) || ((targetPace == 0 && PaceChecker.isReached(runRecord.kmPace)));
        if (reach) {
            float kmDistance = runRecord.distance - runRecord.lastKm * 1000;
            // A prompt also needs 300 m into the current kilometre and more than 2 minutes of run
            // duration since the last prompt.
            if (kmDistance >= 300 && lastPromptTime + 2 * 60 * 1000f < runRecord.durationMs) {
                runRecorder.promptPace();
                lastPromptTime = runRecord.durationMs;
            }
        }
    }

    private void startForegroundNotification() {
        Intent notificationIntent = new Intent(this, RunningActivity.class);
        // The foreground notification opens RunningActivity when tapped; stopRun removes it with
        // stopForeground.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        startForeground(1, new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.ic_running_notification)
                .setColor(ContextCompat.getColor(this, R.color.theme_primary))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.running_notification))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build());
    }

    /**
     * 是否有未完成的跑步记录
     *
     * @param context 为了得到file的绝对路径（/data/data/com.lorrevex.marathonappforandroid/files/）
     * @return true:有未保存的跑步信息
     */
    public static boolean hasSavedRun(Context context) {
        return new File(context.getFilesDir(), "run_record").exists();
    }

    public static class ServiceBinder extends Binder {
        private final WeakReference<MarathonService> serviceRef;

        public ServiceBinder(MarathonService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Nullable
        public MarathonService getService() {
            // Returns null once the service object has been collected.
            return serviceRef.get();
        }
    }

    public interface RunStateListener {
        void onRunStateChanged(boolean success);
    }

    public interface AutoPauseListener {
        void onAutoPauseChanged(boolean paused);
    }

    public static class RunStartParams implements Serializable {//跑步开始的参数包装类
        private final String runId;
        private final String[] segments;
        private final OnlineEvent onlineEvent;
        private final int targetPace;

        public RunStartParams(@NonNull String runId, String[] segments, OnlineEvent onlineEvent, int targetPace) {
            this.runId = runId;
            this.segments = segments;
            this.onlineEvent = onlineEvent;
            this.targetPace = targetPace;
        }

        public int getTargetPace() {
            return targetPace;
        }

    }

    /**
     * 清除跑步时简写的路径信息
     *
     * @param context 删除 /data/data/com.lorrevex.marathonappforandroid/files/ 文件夹下面的文件
     */
    public static void clearRunFiles(Context context) {
        // Also called at the start of every run.
        context.deleteFile("run_record");
        context.deleteFile("track");
        context.deleteFile("speed");
        context.deleteFile("altitude");
        context.deleteFile("node");
        context.deleteFile("node_attach");
        context.deleteFile("step_content");
    }

    public class MyBro extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_auto_pause")) {

                autoPauseMode = intent.getStringExtra("extra_auto_pause");
                // A null or empty extra falls back to "open".
                if ("".equals(autoPauseMode) || autoPauseMode == null)
                    autoPauseMode = defaultAutoPauseMode;
            }
        }
    }
}
