/*
 * Holds the shared run-tracking machinery for a foreground service. start() calls initServices()
 * to create the location client, a partial wake lock, a looping media player, the step counter and
 * the voice notifier, then startTracking() goes foreground and starts location, steps and a
 * one-second tick stream. Location fixes must pass isValidLocation() before reaching the
 * subclass's onNewLocation(), and each tick reaches onElapsed() and then the online-event check.
 * stopRun() runs finishRun() on an io thread, which stops those sources, optionally saves the
 * record and notifies the listeners, with subclasses supplying the record, the handlers and a
 * final hook.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.db.RecordStore;
import com.lorrevex.marathonappforandroid.marathon.entity.RunRecord;
import com.lorrevex.marathonappforandroid.marathon.entity.RunType;
import com.lorrevex.marathonappforandroid.marathon.pedometer.StepCounter;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.ui.activity.RunningActivity;
import com.lorrevex.marathonappforandroid.util.LocationUtils;
import com.lorrevex.marathonappforandroid.util.SettingUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class MarathonBaseService extends Service
{
	
	/**
	 * Used in two ways: a non-positive value enables the pace reminder in checkDistanceReminder(),
	 * and in marathon mode it is compared with the last lap time in updateVoiceReport().
	 */
	protected int targetValue;
	/**
	 * Copied from RunSettings in start(); subclasses pass it on to their own tracker.
	 */
	protected boolean paused;
	protected boolean isTrail;
    /**
     * Read from SettingUtils in initServices(); when true, isValidLocation() also accepts location
     * type 2.
     */
    protected boolean wakeEnabled;
	protected boolean isMarathon;

	/**
	 * Live record of the current run, changed by the tick and location handlers and emitted by
	 * getRunObservable(); a subclass must assign it before ticks start, since onElapsedTick()
	 * reads its fields.
	 */
	protected RunRecord runRecord;
	
	protected StepCounter stepCounter;
	protected StepCounter.StepListener stepListener;
	
	protected RecordStore recordStore;

	protected final String TAG   = "MarathonService";
	/**
	 * Value of runRecord.duration when the last pace reminder was announced; starts at zero.
	 */
	private long lastCheckTime;
	private final IBinder binder = new LocalBinder(this);
	public MarathonBaseService()
	{
	}
	protected RunSettings runSettings;
	/**
	 * Binder for same-process clients; it holds the service only weakly, so getService() returns
	 * null once the service has been collected.
	 */
	public static class LocalBinder extends Binder
	{
		private final WeakReference<MarathonBaseService> serviceRef;
		
		public LocalBinder(MarathonBaseService service)
		{
			serviceRef = new WeakReference<>(service);
		}
		
		@Nullable
		public MarathonBaseService getService()
		{
			return serviceRef.get();
		}
	}
	
	@Override
	@Nullable
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
	
	/**
	 * Drops the status listener and releases the wake lock and media player; wakeLock is assigned
	 * only in initServices(), so this relies on that having run.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		statusListener = null;
		wakeLock.release();
		if (silentPlayer != null)
		{
			silentPlayer.release();
		}
	}
	
	private AMapLocationClient  locationClient;
	private AMapLocationListener locationListener;
	private PowerManager.WakeLock wakeLock;
	private MediaPlayer           silentPlayer;
	private PaceNotifier          paceNotifier;
	
	/**
	 * Must run before startTracking(), which uses locationClient, stepCounter and subscriptions.
	 * The wake lock is held from here until onDestroy(); MediaPlayer.create() returns null on
	 * failure, hence the null checks on silentPlayer.
	 */
	protected void initServices()
	{
		locationClient = new AMapLocationClient(this);
		locationClient.setLocationOption(LocationUtils.getLocationOption());
		
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MarathonService.class.getSimpleName());
		wakeLock.acquire();
		silentPlayer = MediaPlayer.create(this, R.raw.nosound);
		if (silentPlayer != null) silentPlayer.setLooping(true);
		
		stepCounter = StepCounter.getInstance();
		subscriptions = new CompositeSubscription();
		
		recordStore = RecordStore.getInstance(this);
		
		paceNotifier = PaceNotifier.getInstance(this);

        wakeEnabled = SettingUtils.isWakeEnabled(getApplicationContext());
	}
	
	/**
	 * 启动跑步前台 开始记录数据
	 */
	protected void startTracking()
	{
		
		startForegroundNotice();
		if (silentPlayer != null)
		{
			silentPlayer.start();
		}
		// Kept in a field so finishRun() can unregister the same listener instance.
		locationListener = this::onLocationUpdate;
		locationClient.setLocationListener(locationListener);
		locationClient.startLocation();
		
		stepCounter.start(stepListener);
		// interval(0, 1 s) emits 0, 1, 2, ... at once; publish() makes one shared source, so the
		// onTick subscriber and runObservable see the same counter, and nothing is emitted until
		// connect().
		ConnectableObservable<Long> ticks = Observable.interval(0L, 1, TimeUnit.SECONDS).
				publish();
		
		subscriptions.add(ticks.observeOn(Schedulers.io()).
				subscribeOn(Schedulers.io()).subscribe(this::onTick, MarathonBaseService::handleError));

		// connect() starts the interval; keeping its subscription here lets finishRun()'s
		// unsubscribe() stop the ticks.
		subscriptions.add(ticks.connect());
		
		// Each tick maps to the same runRecord instance, delivered on the main thread and shared;
		// the source is already running, so subscribers get only ticks from then on.
		runObservable = ticks.map(this::currentRecord).observeOn(AndroidSchedulers.mainThread()).share().subscribeOn(AndroidSchedulers.mainThread());
	}
	
	private CompositeSubscription subscriptions;
	private Observable<RunRecord> runObservable;
	private void onTick(Long time)
	{
		onElapsedTick(time);
	}
	private static void handleError(Throwable throwable)
	{
		RunLogger.trace("tick stream error: " + throwable);
	}
	
	private RunRecord currentRecord(Long time)
	{
		return runRecord;
	}

    /**
     * Null until startTracking() has run.
     */
    public Observable<RunRecord> getRunObservable()
    {
        return runObservable;
    }

    /**
     * Runs on an io thread: the subclass's onElapsed() first, then the online-event check. The
     * check applies only while an event is attached, has no result yet and the run began no later
     * than the event end (event times are in seconds, hence ×1000). Past the close time the result
     * becomes false; otherwise reaching the event distance sets it true and stores the run time in
     * whole seconds, e.g. startTime 1000000 and lastUpdateTime 1600000 give "600".
     */
    private void onElapsedTick(long time)
	{
		onElapsed(time);

        OnlineEvent event = runRecord.event;
		if(event != null && runRecord.eventResult == null && runRecord.startTime <= (event.endTimeStr * 1000L))
		{
			if(System.currentTimeMillis() > (event.closeDoorTimeStr * 1000L))
			{
				setPaused(false);
			}
			else if(runRecord.distance >= event.getDistance())
			{
				runRecord.eventDuration = String.valueOf((int) ((runRecord.lastUpdateTime - runRecord.startTime) / 1000L));
				setPaused(true);
			}
		}
	}
	
	/**
	 * Rejected fixes are only logged, so onNewLocation() sees only fixes that passed
	 * isValidLocation().
	 */
	private void onLocationUpdate(AMapLocation info)
	{
		checkScreen();
		
		if (!isValidLocation(info))
		{
			RunLogger.trace("非GPS点 或者 点获取不成功:" + (info == null ? "null" : "error=" + info.getErrorCode() + ", type=" + info.getLocationType()));
			return;
		}
		
		onNewLocation(info);
	}
	
	/**
	 * Announces kilometres, total time, the last lap time from the second kilometre on, average
	 * pace, then altitude figures for trail runs or, in marathon mode, how the last lap compares
	 * with targetValue.
	 */
	protected void updateVoiceReport(
            RunRecord runRecord,
            float currentAltitude,
            int kms,
            int takeTime,
            int lastKmTime) {
		paceNotifier.announceKilometers(kms);
		paceNotifier.announceTotalTime(takeTime);
		if (kms > 1) 
		{
			paceNotifier.announceLapTime(lastKmTime);
		}
		paceNotifier.announcePace(runRecord.avgPace);
		if (isTrail)
		{
			paceNotifier.announceAltitude((int) currentAltitude, (int) runRecord.altitudeUp, (int) runRecord.altitudeDown);
		}
		else if (isMarathon)
		{
			PaceNotifier.PaceState state = PaceNotifier.PaceState.OK;
			// A positive diff means the lap took longer than the target: lastKmTime 310 and
			// targetValue 300 give diff 10, so BELOW; 297 gives -3, inside the ±5 band, so OK.
			int                    diff  = lastKmTime - targetValue;
			if (Math.abs(diff) > 5)
			{
				if (diff > 0) state = PaceNotifier.PaceState.BELOW;
				else if (diff < 0) state = PaceNotifier.PaceState.ABOVE;
			}
			paceNotifier.announcePaceState(state);
		}
	}
	
	/**
	 * Tracking starts before the settings are copied, so targetValue, paused, isTrail and
	 * isMarathon are assigned only after the tick stream is already running.
	 */
	public void start(@NonNull RunSettings settings)
	{
		initServices();
		startTracking();
		
		runSettings = settings;
		targetValue = runSettings.targetValue;
		paused = runSettings.paused;

		RunType runType = runSettings.runType;
		isTrail = runType == RunType.TRAIL;
		// A half marathon always uses marathon mode; a full marathon needs a positive targetValue,
		// e.g. FULL with 0 falls back to normal mode.
		isMarathon = runType == RunType.MARATHON_HALF || (runType == RunType.MARATHON_FULL && targetValue > 0);
		if (isMarathon) paceNotifier.enableMarathonMode();
		else paceNotifier.enableNormalMode();

		PaceChecker.reset();
	}

	public void setStatusListener(StatusListener statusListener)
	{
		this.statusListener = new WeakReference<>(statusListener).get();
	}

	public void setFinishListener(FinishListener finishListener)
	{
		this.finishListener = new WeakReference<>(finishListener).get();
	}
	
	protected void notifyStatus(boolean finish)
	{
		if(statusListener != null)
		{
			statusListener.onStatusChanged(finish);
		}
	}
	
	/**
	 * Distance and elapsed seconds are truncated to int before the check.
	 */
	public boolean isWithinTarget()
	{
		return TargetChecker.isWithinTarget((int) runRecord.distance, (int) runRecord.elapsedSeconds);
	}
	
	public boolean isPaceValid()
	{
		return TargetChecker.isPaceValid(runRecord.avgPace);
	}
	
	public int getElapsedSeconds()
	{
		return (int) runRecord.elapsedSeconds;
	}
	
	private StatusListener statusListener;
	private FinishListener finishListener;
	
	
    /**
     * Hands finishRun() to an io thread through a one-item Observable, so teardown and the
     * database save leave the caller's thread and any exception goes to logFinishError(); the
     * emitted string only becomes the unused tag argument.
     */
    public void stopRun(final boolean save, final long startIdx) {
        // rx 异步强制执行.
        String abc ="";
        Observable.just(abc).
        subscribeOn(Schedulers.io()).
        observeOn(Schedulers.io()).subscribe(s -> finishRun(save, startIdx, s), MarathonBaseService::logFinishError);
    }

	/**
	 * Location, the screen receiver, the foreground state, the media player, the tick
	 * subscriptions and the step counter are stopped first. Only with save set is the finish
	 * announced and the subclass's getRunRecord() stored; saveResult stays -1 when not saving or
	 * when storing throws. stopSelf(), the finish listener, onDoFinishRun() and the log flush
	 * follow in that order.
	 */
	final void finishRun(boolean save, long startIdx, String tag)
	{
		RunLogger.trace(">finishRun");

        locationClient.stopLocation();
		RunLogger.trace("finishRun, sensors & services: location stopped");
		locationClient.unRegisterLocationListener(locationListener);
		RunLogger.trace("finishRun, sensors & services: location listener unregistered");

        // The flag avoids unregistering a receiver that startForegroundNotice() never registered.
        if(keepLiveReceiver != null && receiverRegistered) {
            unregisterReceiver(keepLiveReceiver);
        }
        RunLogger.trace("finishRun, sensors & services: keepalive listener unregistered");
		
		stopForeground(true);
		RunLogger.trace("finishRun, sensors & services: stop foreground");
		if (silentPlayer != null)
		{
			silentPlayer.stop();
		}
		RunLogger.trace("finishRun, sensors & services: keepalive stopped");
		subscriptions.unsubscribe();
		RunLogger.trace("finishRun, sensors & services: subscription cleared");
		stepCounter.stop();
		RunLogger.trace("finishRun, sensors & services: pedometer stopped");
		RunLogger.trace("finishRun, sensors & services all done");
		
		long saveResult = -1;

		if (save)
		{
			RunLogger.trace("finishRun, saving...");
			paceNotifier.announceFinish((int) runRecord.distance, (int) runRecord.duration, runRecord.avgPace);
			RunLogger.trace("finishRun, voice played: run finished");

            RunRecord temRecord = getRunRecord();
			
			try
			{
				if (runSettings != null && runSettings.equipmentIds != null)
				{
					RunLogger.trace("finishRun, equip saving...");
					
					// Equipment records are built from the ids and the run distance and stored as
					// JSON; a failure is logged and the record is still saved without them.
					temRecord.equipmentJson = GsonProvider.getGson().toJson(recordStore.buildEquipmentRecords(runSettings.equipmentIds, temRecord.distance));
				}
			}
			catch (Exception e)
			{
				RunLogger.trace("finishRun, equip saving failed: " + e.getMessage());
				RunLogger.logException(e);
			}
			RunLogger.trace("finishRun, equip saved");
			
			try
			{
				if (temRecord == null)
				{
					RunLogger.trace("finishRun, runRecord == null");
				}
				else
				{
					RunLogger.trace("finishRun, runRecord != null");
					RunLogger.trace("    distance = " + temRecord.distance);
					RunLogger.trace("    duration = " + temRecord.duration);
				}
				
				RunLogger.trace("finishRun, runRecord saving...");

                // Shifts timeOffset by startIdx and clamps at zero, e.g. timeOffset 5 with
                // startIdx -10 gives 0, with 20 gives 25.
                temRecord.timeOffset = Math.max(temRecord.timeOffset + startIdx , 0);
				// This id is what the finish listener receives; an exception leaves -1.
				saveResult = recordStore.saveRecord(temRecord);
				
				RunLogger.trace("finishRun, runRecord saved, db id = " + saveResult);
			}
			catch (Exception e)
			{
				RunLogger.trace("finishRun, runRecord saving failed: " + e.getMessage());
				RunLogger.logException(e);
			}
		}
		
		stopSelf();
		RunLogger.trace("finishRun, stopSelf OK");

		if (finishListener != null)
		{
			finishListener.onFinish(saveResult, save);
		}
		RunLogger.trace("finishRun, finish listener notified");

		onDoFinishRun();

		RunLogger.trace("<finishRun");
		RunLogger.flush(getApplicationContext());
	}

	private static void logFinishError(Throwable throwable)
	{
		if(throwable != null && throwable.getMessage() != null)
		{
			RunLogger.trace("finishRun, exception: " + throwable.getMessage());
		}
	}

    protected abstract void onDoFinishRun();

    protected void onPauseTracking()
	{
		paceNotifier.announceAutoPause();
		stepCounter.stop();
	}
	
	/**
	 * Goes through resumeRun(), which subclasses may override, so their version runs here too.
	 */
	protected void onResumeTracking()
	{
		resumeRun();
	}
	
	public void resumeRun()
	{
		paceNotifier.announceResume();
		stepCounter.start(stepListener);
	}

	public void pauseRun()
	{
		paceNotifier.announceManualPause();
		stepCounter.stop();
	}
	
	/**
	 * Only when no target is set: once PaceChecker flags the lap pace, the reminder plays at most
	 * once per 120000 of duration, e.g. lastCheckTime 0 and duration 130000 announce and store
	 * 130000, so the next needs duration above 250000.
	 */
	protected void checkDistanceReminder()
	{
		if (targetValue <= 0)
		{
			if (PaceChecker.needsReminder(runRecord.lapPace))
			{ 
				if(((lastCheckTime+120000.0f) < runRecord.duration))
				{
					paceNotifier.announceReminder();		
		        	lastCheckTime = (int) runRecord.duration;
				}
			}
		}
	}
	
	/**
	 * Needs a non-null fix with error code 0 and location type 1, or type 2 when wakeEnabled is
	 * set.
	 */
	protected boolean isValidLocation(@Nullable AMapLocation info)
	{        
		return info != null && info.getErrorCode() == 0 &&
                (info.getLocationType() == 1 || (wakeEnabled && (info.getLocationType() == 1 ||
                        info.getLocationType() == 2)));
	}

	public abstract boolean isNativeActive();

	public abstract boolean isNativeRecording();

	/**
	 * true means the event distance was reached, false that the close time passed.
	 */
	private void setPaused(boolean paused)
	{
        runRecord.eventResult = paused;
		paceNotifier.announceEventResult(paused);
	}
	
	private void checkScreen()
	{
		if (isScreenOn())
		{
		}
	}

	private boolean isScreenOn()
	{
		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		return powerManager.isScreenOn();
	}

    private KeepLiveReceiver keepLiveReceiver;
    private boolean receiverRegistered;
    /**
     * Goes foreground with notification id 1, whose tap opens RunningActivity, then registers the
     * screen on/off receiver that finishRun() unregisters.
     */
    private void startForegroundNotice()
	{
        Intent targetIntent = new Intent(this, RunningActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, 0);
        Notification notification = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.ic_running_notification)
                .setColor(ContextCompat.getColor(this, R.color.theme_primary))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.running_notification))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();

        startForeground(1, notification);
        registerScreenReceiver();

    }


    private void registerScreenReceiver() {
        keepLiveReceiver = new KeepLiveReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(keepLiveReceiver, intentFilter);
        receiverRegistered = true;
    }


    protected abstract void onElapsed(long time);
	protected abstract void onNewLocation(@NonNull AMapLocation info);
	protected abstract RunRecord getRunRecord();

	/**
	 * Parameters passed to start(); all fields except paused are fixed at construction.
	 */
	public static class RunSettings implements Serializable
    {
        public final OnlineEvent event;
        public final RunType runType;
        public final String trackId;
        public final int targetValue;
        public final String[] equipmentIds;


        public RunSettings(
				@NonNull String trackId,
                String[] equipmentIds,
				OnlineEvent event,
				int targetValue,
                @NonNull RunType runType)
		{
            this.trackId = trackId;
            this.equipmentIds = equipmentIds;
            this.event = event;
            this.targetValue = targetValue;
            this.runType = runType;
		}

        public RunType getRunType() {
            return runType;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public boolean paused;
	}
	
	public interface FinishListener
	{
		void onFinish(long id, boolean save);
	}

    public interface StatusListener
	{
        void onStatusChanged(boolean paused);
	}
}
