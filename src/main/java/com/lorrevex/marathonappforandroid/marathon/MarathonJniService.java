/*
 * Runs a tracking session whose figures come from a native tracker: start() configures it, binds
 * equipment and starts it when its state is 0, while onCreate() and onStartCommand() resume
 * tracking when the native state is already active. Valid fixes are kept in lastLocation, and a
 * timer task pushes the latest one to the native side every second and copies distance, duration,
 * pace and altitude back into runRecord, driving per-kilometre announcements and pace reminders.
 * Each tick adds a second of elapsed time and every tenth sends step and distance deltas.
 * manualPaused and autoPaused decide whether native state changes may pause or resume, and
 * jniStarted makes setup run once.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.marathon.converter.RecordConverter;
import com.lorrevex.marathonappforandroid.marathon.entity.RunRecord;
import com.lorrevex.marathonappforandroid.marathon.entity.RunTrack;
import com.lorrevex.marathonappforandroid.marathon.jni.NativeRunning;
import com.lorrevex.marathonappforandroid.marathon.jni.NativeState;
import com.lorrevex.marathonappforandroid.marathon.setting.NativeSettings;
import com.lorrevex.marathonappforandroid.util.AppConstants;
import com.lorrevex.marathonappforandroid.util.CollectionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MarathonJniService extends MarathonBaseService
{
    private boolean autoPaused;//系统自己挂起
    private boolean manualPaused;//用户手动挂起
    /**
     * Set once initServices() actually sets up; start() and startNative() skip their work while it
     * is true.
     */
    private boolean jniStarted;

    private static String TAG2 = "MarathonJniService";
    private NativeRunning nativeRunner;
    private Gson gson = new GsonBuilder().create();

    private RecordConverter recordConverter;
    private NativeState     nativeState;
    /**
     * nativeState must exist before isNativeActive() is checked, and recordConverter before
     * startNative(), whose startTracking() converts the native record.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        initNative();
        recordConverter = new RecordConverter();
        if(isNativeActive())
        {
            startNative();
        }
    }

    /**
     * START_REDELIVER_INTENT asks the system to recreate the service and redeliver the last intent
     * if the process is killed; tracking then resumes when the native state is still active.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        RunLogger.log("onStartCommand");
        if(isNativeActive())
        {
            startNative();
        }
        return START_REDELIVER_INTENT;
    }

    private void initNative(){
        nativeRunner = NativeState.getRunner();
        nativeState = new NativeState();
    }

    /**
     * Sets up only once and only with a non-empty user id; otherwise the base resources are not
     * created.
     */
    @Override
    protected void initServices()
    {
        if(!jniStarted && !TextUtils.isEmpty(AppConstants.getUserId()))
        {
            jniStarted = true;
            nativeState.begin();
            super.initServices();
        }
    }
    /**
     * 开始跑步
     */
    @Override
    public void start(RunSettings settings) {
        // super.start() sets jniStarted through initServices() and copies paused and isTrail, so
        // the native settings below see those values; the native run is started only when the
        // native state is 0.
        if(!jniStarted)
        {
            super.start(settings);
            NativeSettings nativeSettings = NativeSettings.getInstance();
            nativeSettings.setLogEnabled(nativeRunner,RunLogger.DEBUG);
            nativeSettings.setPaused(nativeRunner,paused);
            nativeSettings.setTrail(nativeRunner,isTrail);
            nativeSettings.apply(getApplicationContext(),nativeRunner);

            if(!CollectionUtils.isEmpty(settings.equipmentIds))
            {
                for(int i = 0;i < settings.equipmentIds.length;i++)
                {
                    nativeRunner.maraBindEquipment(settings.equipmentIds[i]);
                }
            }
            if(nativeState.getState() == 0)
            {
                if (nativeRunner.maraStartRunning() == 0)
                {
                    RunLogger.log("开始跑步成功");
                } else {
                    RunLogger.log("开始跑步失败");
                }
            }
        }

    }

    /**
     * Rebuilds tracking for a session the native side still holds; does nothing once setup has
     * run.
     */
    private void startNative()
    {
        if(!jniStarted)
        {
            initServices();
            startTracking();
        }
    }

    private void stopNative()
    {
        //向原生库发送信息停止跑步操作
        if (nativeRunner.maraStopRunning() == 0)
        {
            RunLogger.log("停止跑步成功");
        } else {
            RunLogger.log("停止跑步失败");
        }
    }


    private AMapLocation lastLocation;
    private LocationTask locationTask;
    /**
     * A daemon timer that runs LocationTask on its own thread.
     */
    private final Timer locationTimer = new Timer("LocationTimer",true);
    @Override
    protected void startTracking()
    {
        RunLogger.log(">startInternal");
        // Seeds the record from the native tracker so a resumed session continues from its totals;
        // duration is in milliseconds, so elapsedSeconds is duration / 1000, and lastKm counts
        // whole kilometres, e.g. 4350 gives 4.
        runRecord = convertNativeRecord();
        if(runRecord != null)
        {
            runRecord.elapsedSeconds = runRecord.duration/1000.0f;
            runRecord.lastKm = ((int)(runRecord.distance / 1000));
        }
        // Must be set before super.startTracking(), which hands stepListener to the step counter.
        stepListener = this::addStepCount;
        super.startTracking();
        RunLogger.log("开始定位");
    }

    /**
     * Runs each second on the timer thread once the first fix has arrived. Each run sends the last
     * fix to the native tracker, lets the native state pause or resume the run, then overwrites
     * runRecord's figures from native values; the same fix is resent until a newer one arrives.
     */
    private class LocationTask extends TimerTask
    {
        @Override
        public void run()
        {
            if(lastLocation != null)
            {
                //向原生库发送最新定位
                nativeRunner.maraRunnerLocUpdate(lastLocation.getLongitude(),lastLocation.getLatitude(),
                        lastLocation.getAltitude());
                onNativeStateChanged(nativeState.getState());

                runRecord.distance = (float) nativeRunner.maraGetCurrentDistance();
                runRecord.duration = (float) nativeRunner.maraGetCurrentDuration();
                // Pace values are capped at 5999 before the int cast.
                runRecord.avgPace = (int)Math.min(nativeRunner.maraGetAvrPace(),5999);
                runRecord.currentAltitude = (float) nativeRunner.maraGetCurrentAltitude();
                runRecord.altitudeUp = (float) nativeRunner.maraGetCurrentAltitudeUp();
                runRecord.altitudeDown = (float) nativeRunner.maraGetCurrentAltitudeDown();
                runRecord.lapPace = (int)Math.min(nativeRunner.maraGetCurLapPace(),5999);
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                if(CollectionUtils.isEmpty(runRecord.points))
                {
                    runRecord.points = new ArrayList<LatLng>();
                }
                runRecord.points.add(latLng);
                runRecord.lastPoint = latLng;
                // lastKm 4 and distance 5020 give newKm 5, so the report runs and lastKm becomes
                // 5; a jump from 4 to 6 still yields a single report.
                int newKm = (int) (runRecord.distance/1000);
                //每满一公里语音播报
                if(newKm - runRecord.lastKm >= 1) {

                    MarathonJniService.this.updateVoiceReport(runRecord, runRecord.currentAltitude, newKm, (int) runRecord.duration, runRecord.lapPace);
                    RunLogger.log("每公里语音播报 mRunRecord.currentAltitude" + runRecord.currentAltitude + " kms " + newKm + " takeTime " + ((int) runRecord.duration) + " lastKmTime " + runRecord.lapPace);
                    runRecord.lastKm = (newKm);
                }
                MarathonJniService.this.checkDistanceReminder();
            }
        }
    }

    //步数统计
    private void addStepCount(int count)
    {
        // Called by the step counter; counts build up until onElapsed() turns them into ten-second
        // deltas.
        runRecord.totalStep += count;
    }

    @Override
    protected void onElapsed(long time)
    {
        // Time counts only while neither pause flag is set. Ticks 0, 10, 20 and so on send the
        // change since the previous send, e.g. distance 1200 after 1150 sends 50.
        if(!manualPaused && !autoPaused)
        {
            runRecord.elapsedSeconds += 1.0f;
            if(time % 10 == 0)
            {
                float delDis = runRecord.distance - runRecord.lastFreqDistance;
                int delCount = runRecord.totalStep - runRecord.lastFreqStep;
                runRecord.lastFreqDistance = runRecord.distance;
                runRecord.lastFreqStep = runRecord.totalStep;
                //每隔10s 向原生库发送频率更新
                RunLogger.log("step updating: distance="+delDis+", count="+delCount);
                nativeRunner.maraRunnerFreqUpdate(10,delDis,delCount);
            }
        }
    }


    //保存最新定位，首次收到时启动每秒上报的定时任务
    @Override
    protected void onNewLocation(@NonNull AMapLocation info)
    {
        lastLocation = info;
        if(locationTask == null)
        {
            locationTask = new LocationTask();
            locationTimer.schedule(locationTask,0,1000);
        }
    }


    //原生跑步状态的切换处理
    private void onNativeStateChanged(int status)
    {
        // Ignored while the user has paused manually; state 2 pauses only if not yet auto-paused
        // and state 1 resumes only if auto-paused, so repeated states don't repeat announcements.
        if(!manualPaused)
        {
            if(status == 2)
            {
                if(!autoPaused)
                {
                    //前台暂停操作
                    onPauseTracking();
                }
            }
            else if(status == 1)
            {
                if(autoPaused)
                {
                    //前台继续操作跑步计划
                    onResumeTracking();
                }
            }
        }
    }

    @Override
    protected void onPauseTracking() {
        autoPaused = true;
        super.onPauseTracking();
        notifyStatus(true);
    }

    @Override
    protected void onResumeTracking() {
        autoPaused = false;
        // super.onResumeTracking() calls resumeRun(), which this class overrides, so an automatic
        // resume also clears manualPaused and tells the native tracker to resume.
        super.onResumeTracking();
        notifyStatus(false);
    }

    @Override
    public void pauseRun()
    {
        // Both flags stop onElapsed() counting and make onNativeStateChanged() ignore native
        // states until resumeRun().
        manualPaused = true;
        autoPaused = true;
        super.pauseRun();
        nativeRunner.maraAttemptPause();
        RunLogger.log("手动暂停");
    }

    @Override
    public void resumeRun()
    {
        manualPaused = false;
        autoPaused = false;
        super.resumeRun();
        nativeRunner.maraResumeTracker();
        RunLogger.log("手动恢复");
    }

    @Override
    protected RunRecord getRunRecord() {
        RunLogger.trace(">getSaveRunRecord");

        // Builds a fresh record from the native tracker instead of returning runRecord;
        // finishRun() saves this one.
        RunRecord record = convertNativeRecord();
        RunLogger.trace("getSaveRunRecord, converted to old format");

        RunLogger.trace("<getSaveRunRecord");

        return record;
    }

    @Override
    public void stopRun(boolean save, long startIdx)
    {
        // Stops the per-second location pushes before the native run stops; a cancelled Timer
        // accepts no new tasks.
        locationTimer.cancel();
        stopNative();
        RunLogger.logNative(nativeRunner);

        RunLogger.trace("跑步结束");
        super.stopRun(save, startIdx);
    }

    @Override
    protected void onDoFinishRun() {
        RunLogger.trace(">MarathonJniService::doFinishRun");

        nativeState.end();

        RunLogger.trace("<MarathonJniService::doFinishRun");
    }

    /**
     * Parses the native JSON into a RunTrack, tags it with the user id when one is set and
     * converts it; any exception yields an empty RunRecord instead.
     */
    private RunRecord convertNativeRecord()
    {
        RunRecord runRecord;
        try
        {
            String info = nativeRunner.maraGetTrackerInfo();
            if(TextUtils.isEmpty(info))
            {
                RunLogger.trace("getNativeRunningRunRecord, original track == null");
            }
            else
            {
                RunLogger.log("getNativeRunningRunRecord, original track preview: " + (info.length() > 100 ? info.substring(0, 100) : info));
            }
            Type type = new TypeToken<RunTrack>()
            {
            }.getType();

            RunTrack runTrack = gson.fromJson(info, type);

            if(runTrack != null && !TextUtils.isEmpty(AppConstants.getUserId()))
            {
                runTrack.setUserId(AppConstants.getUserId());
            }
            runRecord = (RunRecord) recordConverter.convert(runTrack);
        }
        catch (Exception e)
        {
            runRecord = new RunRecord();
            RunLogger.trace("getNativeRunningRunRecord, native json convert failed: " + e.getMessage());
            RunLogger.logException(e);
        }

        return runRecord;
    }

    @Override
    public boolean isNativeActive()
    {
        // Native states 1, 2 and 3 count as active; isNativeRecording() accepts only 2 and 3.
        return nativeState.getState() == 1 || nativeState.getState() == 3
                || nativeState.getState() == 2;
    }

    @Override
    public boolean isNativeRecording()
    {
        return nativeState.getState() == 3 ||nativeState.getState() == 2;
    }
}
