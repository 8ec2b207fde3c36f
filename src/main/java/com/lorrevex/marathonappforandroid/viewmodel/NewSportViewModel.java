/*
 * Runs the live workout screen: it binds to the running-engine service over its remote interface,
 * turns each RunRecordDisplay the engine pushes into data-binding fields and view updates, and
 * draws the route, the live track and the markers on the map. Engine callbacks arrive through
 * ModelCallbackListener on binder threads and are moved to the main thread before any view is
 * touched. At construction the screen asks whether a run is already under way, then starts a new
 * one (after an optional countdown), restores the old one, or asks the user through the resume
 * dialog. Stopping needs a 1.5 s long press, then either discards a too-short run or saves it and
 * opens its detail page. The activity must forward its lifecycle to the onView* methods; the
 * stopped, paused and finished flags and the segmentPoints list are shared by these paths.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.nortarix.runservice.engine.MaraTrackerManager;
import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldTrackPoint;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityNewSportBinding;
import com.lorrevex.marathonappforandroid.map.MapType;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.map.MaraMarker;
import com.lorrevex.marathonappforandroid.map.MaraPolylineOptions;
import com.lorrevex.marathonappforandroid.receiver.ScreenBroadcastReceiver;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.run.VoicePlayer;
import com.lorrevex.marathonappforandroid.run.config.NativeRunConfigManager;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.NewSportActivity;
import com.lorrevex.marathonappforandroid.widget.NewSportGoView;
import com.lorrevex.marathonappforandroid.widget.NewSportStateController;
import com.lorrevex.marathonappforandroid.widget.popview.MapPopView;
import com.lorrevex.marathonappforandroid.widget.popview.SportSettingPopView;

import org.reactivestreams.Subscription;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Keeps screen state partly in observable fields read by the layout and partly as direct calls
 * through binding. It is also the click listener for the three buttons of the resume dialog.
 */
public class NewSportViewModel extends BaseViewModel implements View.OnClickListener {

    /**
     * Broadcast action for map type changes; any intent with this action makes
     * MapChangeBroadcastReceiver reapply the map type stored in RunSettingUtil.
     */
    public static final String MARA_MAP_CHANGE_RECEIVER = "mara.map.change.receiver";

    public NewSportActivity activity;

    /**
     * Mirrors the engine's pause state; set by pauseRun, continueRun and syncPauseState, and read
     * by updateDisplay and drawTrackSegment.
     */
    public boolean paused;
    /**
     * True from onViewStop until onViewResume; while set, updateTrack draws nothing and the missed
     * points come back through recordedPoints.
     */
    public boolean stopped;
    /**
     * Set as soon as stopping begins and cleared only when the user cancels the too-short dialog;
     * cancelLongPressStop keeps the stop button in place while it is true.
     */
    public boolean finished;

    public RelativeLayout countdownLayout;
    public TextView countdownText;
    /**
     * Handle of the 1.5 s long-press timer, disposed by cancelLongPressStop when the press ends
     * early.
     */
    public io.reactivex.subscribers.DisposableSubscriber stopTimer;
    /**
     * Built on the first long press only; later presses restart the same set, so the animator
     * created on that first press is the one replayed.
     */
    public AnimatorSet stopAnimatorSet;

    /**
     * True for WEAK and for every status other than STRONG.
     */
    public final ObservableBoolean gpsWeak = new ObservableBoolean();
    public final ObservableField<String> sportType = new ObservableField<>();
    /**
     * Secondary figure under the top one: duration while distance is on top, distance otherwise;
     * dataText is its caption.
     */
    public final ObservableField<String> data = new ObservableField<>();
    public final ObservableField<String> dataText = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<String> paceAvg = new ObservableField<>();
    public final ObservableField<String> paceLap = new ObservableField<>();
    public final ObservableField<String> calorie = new ObservableField<>();
    /**
     * Progress line text, also reused for the pause and long-press prompts, so several methods
     * overwrite it in turn.
     */
    public final ObservableField<String> target = new ObservableField<>();
    public final ObservableField<String> hr = new ObservableField<>();
    public final ObservableField<String> altitude = new ObservableField<>();
    public final ObservableBoolean showAltitude = new ObservableBoolean();
    /**
     * Chooses the figure shown in tvTopData; it starts true and becomes false only when
     * loadRunTarget finds a duration target.
     */
    public final ObservableBoolean showDistanceTop = new ObservableBoolean(true);
    public final ObservableBoolean showMap = new ObservableBoolean(false);
    /**
     * Makes the first toMap skip the reveal animation.
     */
    public boolean firstMapOpen = true;

    /**
     * Targets read from RunSettingUtil; zero means none. Their units must match getDistance and
     * getTotalDuration of the display, because progress divides those values by them directly.
     */
    public int targetDistance;
    public int targetDuration;
    /**
     * True for sport type "3": speeds replace paces and targets are ignored.
     */
    public boolean speedMode;
    /**
     * Route passed in the intent extra "data"; its track points are drawn as a fixed background
     * line. It is null when the extra is missing.
     */
    public RunField runField;

    /**
     * One binder stub for the whole screen; it is registered and unregistered with the application
     * several times over a run.
     */
    public final ModelCallbackListener callbackListener = new ModelCallbackListener(this);
    public IRunningEngineService runningEngine;
    public ActivityNewSportBinding binding;
    public ScreenBroadcastReceiver screenReceiver;
    public MapChangeBroadcastReceiver mapChangeReceiver;
    public MaraMap map;
    public MaraPolylineOptions trackLineOptions;
    public MaraPolylineOptions trackShadowOptions;
    public NewSportStateController.StateChangeCallback stateCallback;
    /**
     * Screen point the map reveal grows from and shrinks back to; set in toMap, read in
     * onBackPressed.
     */
    public int[] mapLocation;
    public boolean locked;
    public SportSettingPopView settingPopView;
    public AlertDialog resumeDialog;
    /**
     * Volatile because bindService can run on a worker thread while onViewDestroy reads it on the
     * main thread. Non-null means a bind was requested, which stops a second bind.
     */
    private volatile ServiceConnection serviceConnection;

    /**
     * Last drawn live point(s); the next position is joined to them. Emptied on pause and on
     * onViewStop so a line never bridges the gap; empty means the next point starts a new segment.
     */
    public List<MaraLatLng> segmentPoints;
    /**
     * Full point list fetched from the engine in onViewResume; the next updateTrack redraws from
     * it and then clears it.
     */
    public List<MaraLatLng> recordedPoints;
    public RunRecordDisplay lastDisplay;
    public MaraMarker currentMarker;
    public MaraMarker startMarker;
    public boolean startMarkerDrawn;
    /**
     * Ensures the map is centred on the runner only once, the first time a position arrives while
     * the map is showing.
     */
    public boolean mapCentered = false;
    /**
     * Set when a run had to be restored while the app was in the foreground; onViewResume then
     * offers the keep-alive settings once.
     */
    public boolean killedRecently = false;

    /**
     * Order matters here: initMap creates map and segmentPoints, which drawTrack and any display
     * update read, so it runs before the route is drawn and before the engine is contacted.
     */
    public NewSportViewModel(NewSportActivity activity, ActivityNewSportBinding binding) {
        this.stateCallback = new StateCallback();
        this.activity = activity;
        this.binding = binding;

        TypefaceUtils.getInstance().setExtraBoldItalic(binding.tvTopData, binding.tvData
                , binding.tvCalorie, binding.tvCountdown, binding.tvPaceLap, binding.tvPaceAvg, binding.tvHr, binding.tvAltitude);

        // May be null when the activity was started without the extra; drawTrack then returns
        // without drawing.
        runField = (RunField) this.activity.getIntent().getSerializableExtra("data");
        countdownLayout = binding.rlCountdown;

        // A user image stored under ACTIVITY_IMAGE is loaded into both image views only when the
        // stored string is non-empty.
        if (!TextUtils.isEmpty(SpUtil.getInstance().getString("ACTIVITY_IMAGE", ""))) {
            ImageLoadUtil.getInstance().loadImage(this.activity, Uri.parse(
                    SpUtil.getInstance().getString("ACTIVITY_IMAGE", "")), 0, binding.ivRun1);
            ImageLoadUtil.getInstance().loadImage(this.activity, Uri.parse(
                    SpUtil.getInstance().getString("ACTIVITY_IMAGE", "")), 0, binding.ivRun2);
        }

        countdownText = binding.tvCountdown;
        // Placeholders shown until the first display from the engine arrives.
        distance.set(this.activity.getString(R.string.placeholder_distance));
        duration.set(this.activity.getString(R.string.placeholder_duration));
        data.set(duration.get());
        dataText.set(this.activity.getString(R.string.new_sport_duration));
        paceAvg.set(this.activity.getString(R.string.placeholder_pace));
        paceLap.set(this.activity.getString(R.string.placeholder_pace));
        calorie.set(this.activity.getString(R.string.placeholder_calorie));
        hr.set("-");
        altitude.set("-");

        // Altitude is hidden only for sport type "1".
        showAltitude.set(!"1".equals(SportType.getSelectedType(this.activity)));
        sportType.set(SportType.nameResIdByType(
                this.activity, SportType.getSelectedType(this.activity)));

        // Speed mode relabels the lap and average captions as current and average speed.
        speedMode = "3".equals(SportType.getSelectedType(this.activity));
        if (speedMode) {
            binding.tvPaceLapText.setText(R.string.new_sport_speed_current);
            binding.tvPaceAvgText.setText(R.string.new_sport_speed_avg);
        }
        // A step length of zero or below falls back to 1f; for example an unset value of 0 becomes
        // 1.
        float stepLength = RunSettingUtil.getInstance().getAvgStepLength();
        if (Float.compare(stepLength, .0f) <= 0)
            stepLength = 1f;
        // The default step length is sent to the engine only outside speed mode.
        if (!speedMode) {
            NativeRunConfigManager.getInstance().setDefaultStepLength(
                    MaraTrackerManager.getInstance(this.activity).getNortaRixEngine(), stepLength);
        }
        // Speed mode gets the higher speed cap, 74.0 instead of 10.0.
        NativeRunConfigManager.getInstance().setMaxSpeed(
                MaraTrackerManager.getInstance(this.activity).getNortaRixEngine(), speedMode ? 74.0 : 10.0);
        NativeRunConfigManager.getInstance().setBMR(MaraTrackerManager.getInstance(this.activity).getNortaRixEngine(), MarathonDataUtils.getBMR());

        // Button events of the state controller (stop, pause, continue, settings, map, lock) reach
        // StateCallback.
        binding.runStateController.setStateChangeCallback(stateCallback);
        initMap();
        loadRunTarget();
        // connectRunningEngine can start or restore the run, so it comes after the map and the
        // target are ready.
        connectRunningEngine();
        // Draws the route from runField; onViewCreate and the restore path in updateTrack draw it
        // again.
        drawTrack();

        AppStatistics.add("start", "3");
    }

    /**
     * Must be paired with unregisterScreenReceiver; onViewCreate and onViewDestroy do the pairing.
     */
    public final void registerScreenReceiver() {
        screenReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.USER_PRESENT");
        activity.registerReceiver(screenReceiver, filter);
    }

    /**
     * Registers MapChangeBroadcastReceiver for MARA_MAP_CHANGE_RECEIVER; paired with
     * unregisterMapChangeReceiver in onViewDestroy.
     */
    public final void registerMapChangeReceiver() {
        mapChangeReceiver = new MapChangeBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MARA_MAP_CHANGE_RECEIVER);
        activity.registerReceiver(mapChangeReceiver, filter);
    }

    public final void unregisterScreenReceiver() {
        if (null != screenReceiver) {
            activity.unregisterReceiver(screenReceiver);
        }
    }

    public final void unregisterMapChangeReceiver() {
        if (null != mapChangeReceiver) {
            activity.unregisterReceiver(mapChangeReceiver);
        }
    }

    /**
     * Takes whatever engine the application already holds, which may be null before a bind
     * completes, registers the listener, and asks the application asynchronously whether a run is
     * under way; the answer goes to onRunStartChecked.
     */
    public final void connectRunningEngine() {
        runningEngine = NortaRixApplication.getRunningEngineService();
        NortaRixApplication.registerCallbackListener(callbackListener);
        NortaRixApplication.isStartedRun(started -> onRunStartChecked(started));
    }

    /**
     * No run: start at once when the countdown is disabled in settings, otherwise run the
     * countdown, which starts the run when it ends. Run already under way: either show the resume
     * dialog, whose buttons pick the repair mode, or restore directly.
     */
    private void onRunStartChecked(Boolean started) throws Exception {
        if (!started) {
            MaraLogger.i("run ui, new run start");
            if (RunSettingUtil.getInstance().getDisableCountdown()) {
                startNewRun();
            } else {
                startCountdown();
            }
        } else {
            MaraLogger.i("run ui, restore run");
            setActivitySystemBarTheme(activity, true);
            if (NortaRixApplication.shouldShowResumeRunningDialog()) {
                AppStatistics.add("interrupt", "3");
                showResumeDialog();
            } else {
                // the run was restored while in the foreground, so the service had been killed
                if (!SystemUtil.isBackground(activity)) {
                    // Read and cleared by onViewResume, which then offers the keep-alive settings.
                    killedRecently = true;
                }
                restoreRunEngine();
            }
        }
    }

    /**
     * Called from onViewStart. With a known engine it only resyncs the pause UI and registers the
     * listener again; otherwise it binds to the service.
     */
    public final void ensureServiceConnected() {
        if (null != runningEngine) {
            syncPauseState();
            NortaRixApplication.registerCallbackListener(callbackListener);
        } else {
            // Emits one dummy item so bindService runs on a new thread; a failure is only logged.
            Observable.just("")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String s) {
                            bindService();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MaraLogger.e("run base, connecting service: ", e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Assigns paused from the engine inside the condition and returns it. If the engine call
     * throws, paused keeps its old value and the UI is left as it was.
     */
    public final boolean syncPauseState() {
        try {
            if (paused = runningEngine.isRunPaused()) {
                pauseUi();
                showPausedUi();
            } else {
                continueUi();
                showRunningUi();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui check status", e);
        }
        return paused;
    }

    /**
     * Assigning serviceConnection before binding makes any later call return early.
     * BIND_AUTO_CREATE starts the service if needed; BIND_ABOVE_CLIENT and BIND_IMPORTANT raise
     * its priority relative to this client.
     */
    public final void bindService() {
        if (null != serviceConnection) {
            return;
        }
        Intent intent = new Intent(activity, MaraRunningService.class);
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                onEngineConnected(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logs; runningEngine keeps the old proxy until a new connection replaces it.
                MaraLogger.i("run ui bindService onServiceDisconnected");
            }
        };
        serviceConnection = conn;
        activity.bindService(intent, conn
                , Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT);
    }


    /**
     * Wraps the binder as the engine interface and shares it with the application. On the UI
     * thread the listener is unregistered and registered again so it is registered once with this
     * engine, then the pause state and the last display are pulled so the screen catches up at
     * once.
     */
    public final void onEngineConnected(IBinder service) {
        runningEngine = IRunningEngineService.Stub.asInterface(service);
        if (null != activity && null != runningEngine) {
            NortaRixApplication.setiRunningEngineService(runningEngine);
            activity.runOnUiThread(() -> {
                NortaRixApplication.unRegisterCallbackListener(callbackListener);
                NortaRixApplication.registerCallbackListener(callbackListener);
                syncPauseState();
                try {
                    updateDisplay(runningEngine.getLastDisplayData());
                } catch (NullPointerException | RemoteException | IllegalStateException e) {
                    MaraLogger.e("run ui running engine connected", e);
                }
            });
        }
    }

    /**
     * Called from ModelCallbackListener on a binder thread; updateDisplay touches views, so the
     * value is moved to the main thread first.
     */
    public final void scheduleDisplayUpdate(RunRecordDisplay display) {
        Observable.just(display)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunRecordDisplay>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RunRecordDisplay value) {
                        updateDisplay(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("run ui, engine record e:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The pause value itself is not used; syncPauseState asks the engine again on the main thread.
     */
    public final void scheduleResumeCheck(boolean pause) {
        Observable.just(pause)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        syncPauseState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("run ui", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A null display is ignored. lastDisplay is stored first because updateGpsSignal, updateTrack
     * and updateCurrentMarker read it rather than the argument.
     */
    public final void updateDisplay(RunRecordDisplay display) {
        if (null == display) {
            return;
        }
        lastDisplay = display;
        distance.set(MarathonDataUtils.formatDistanceMeterForSingleRun(display.getDistance()));
        duration.set(MarathonDataUtils.formatDurationForSingleRun(display.getTotalDuration()));
        // In speed mode the average uses formatSpeed on getPace and the lap field shows getSpeed
        // with one decimal, e.g. 12.345 becomes "12.3".
        if (!speedMode) {
            paceAvg.set(MarathonDataUtils.formatMMSSPace(display.getPace()));
            paceLap.set(MarathonDataUtils.formatMMSSPace(display.getLapPace()));
        } else {
            paceAvg.set(MarathonDataUtils.formatSpeed(display.getPace()));
            paceLap.set(new DecimalFormat("0.0").format(display.getSpeed()));
        }
        calorie.set(new DecimalFormat("0.0").format(display.getCalorie()));
        // An altitude of exactly 0 is shown as "-".
        if (Float.compare(display.getAltitude(), .0f) == 0) {
            altitude.set("-");
        } else {
            altitude.set(MarathonDataUtils.formatAltitude(display.getAltitude()));
        }
        // While paused, tvTopData keeps its last value and the target line shows the pause text
        // instead.
        if (!paused) {
            if (showDistanceTop.get()) {
                binding.tvTopData.setText(distance.get());
                // The "km" unit gets its own fixed size of 36 dp, converted to pixels, separate
                // from the number before it.
                Spannable spannable = new SpannableString("km");
                spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(36f)), 0, spannable.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.tvTopData.append(spannable);
            } else {
                binding.tvTopData.setText(duration.get());
            }
        } else {
            target.set(activity.getString(R.string.new_sport_pause));
        }
        // Whichever figure is not on top goes into the secondary field.
        data.set((showDistanceTop.get() ? duration : distance).get());

        if (display.getBpm() > 0) {
            hr.set(String.valueOf(display.getBpm()));
        } else {
            hr.set("-");
        }
        // updateTargetProgress rewrites target, so the pause text is set again afterwards to win
        // while paused.
        updateTargetProgress(display);
        if (paused) {
            target.set(activity.getString(R.string.new_sport_pause));
        }
        updateGpsSignal();
        updateTrack();
    }

    /**
     * Percent is value times 100 divided by the target, truncated by the int cast and not clamped:
     * 2500 of a 5000 target gives 50%, 6000 gives 120%. Distance wins when both targets are set;
     * speed mode and no target clear the line.
     */
    public final void updateTargetProgress(RunRecordDisplay display) {
        if (speedMode) {
            target.set("");
        } else if (targetDistance > 0) {
            binding.progress.setCurrent(display.getDistance());
            target.set(activity.getString(R.string.new_sport_target_total
                    , MarathonDataUtils.formatDistanceMeter(targetDistance) + "km"
                    , (int) (display.getDistance() * 100 / targetDistance) + "%"));
        } else if (targetDuration > 0) {
            binding.progress.setCurrent(display.getTotalDuration());
            target.set(activity.getString(R.string.new_sport_target_total
                    , MarathonDataUtils.formatTargetDuration(targetDuration)
                    , (int) (display.getTotalDuration() * 100 / targetDuration) + "%"));
        } else {
            target.set("");
        }
    }

    /**
     * Speed mode leaves both targets at 0. A distance target puts distance on top; otherwise a
     * duration target puts duration on top. With neither set, the defaults from the constructor
     * stay: distance on top, no progress total.
     */
    public final void loadRunTarget() {
        if (speedMode) {
            return;
        }
        RunSettingUtil runSettingUtil = RunSettingUtil.getInstance();
        targetDistance = runSettingUtil.getTargetDistance();
        targetDuration = runSettingUtil.getTargetDuration();
        if (targetDistance > 0) {
            binding.tvTopData.setText(distance.get());
            Spannable spannable = new SpannableString("km");
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(36f)), 0, spannable.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvTopData.append(spannable);
            data.set(duration.get());
            dataText.set(activity.getString(R.string.new_sport_duration));
            showDistanceTop.set(true);
            binding.progress.setTotal(targetDistance);
            target.set(activity.getString(R.string.new_sport_target_total
                    , MarathonDataUtils.formatDistanceMeter(targetDistance) + "km", "0%"));
        } else if (targetDuration > 0) {
            binding.tvTopData.setText(duration.get());
            data.set(distance.get());
            dataText.set(activity.getString(R.string.new_sport_distance));
            showDistanceTop.set(false);
            binding.progress.setTotal(targetDuration);
            target.set(activity.getString(R.string.new_sport_target_total
                    , MarathonDataUtils.formatTargetDuration(targetDuration), "0%"));
        }
    }

    /**
     * Called from StateCallback.onRunPause. paused is set before the engine call so displays
     * arriving meanwhile already show the pause text.
     */
    public final void pauseRun() {
        paused = true;
        pauseRunEngine();
        showPausedUi();
    }

    /**
     * Called from StateCallback.onRunContinue; clears paused, resumes the engine and restores the
     * data panel.
     */
    public final void continueRun() {
        paused = false;
        continueRunEngine();
        showRunningUi();
    }

    /**
     * Reached when the long-press timer fires or from the resume dialog's end button. Without an
     * engine it returns after setting finished and the screen stays open. If the too-short check
     * throws, the run is treated as long enough and saved.
     */
    public final void stopRun() {
        finished = true;
        AppStatistics.add("stop", "3");
        if (null == runningEngine) {
            return;
        }
        StatHelper.onRunningEvent("完成");
        boolean tooShort = false;
        try {
            tooShort = runningEngine.isRunTooShort();
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui stop run", e);
        }
        if (tooShort) {
            // OK discards the run through onRunTooShortConfirm; cancel returns to the run through
            // onRunTooShortCancel.
            DialogUtil.show(activity, 0, R.string.run_too_short
                    , R.string.dialog_ok, R.string.dialog_cancel
                    , (dialog, which) -> onRunTooShortConfirm(dialog, which)
                    , (dialog, which) -> onRunTooShortCancel(dialog, which));
        } else {
            activity.showNonCancellableLoading("");
            // Stops and fetches the record on the io thread, unregisters the listener there, then
            // finishes on the main thread. In RxJava 2 a null from the mapper becomes an error, so
            // a missing record goes through onError and ends with the error toast.
            Observable.just(runningEngine)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(runningEngine -> stopAndSaveRecord(runningEngine))
                    .doOnNext(result -> releaseAfterSave(result))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RunRecordBriefBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RunRecordBriefBean result) {
                            finishRun(true, result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            MaraLogger.e("run ui, save stop " + e.getMessage(), e);
                            unregisterCallbackListener();
                            finishRun(true, null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Stops the engine on the io thread, unregisters the listener and records the cancel, then
     * closes the screen without opening a detail page. An error is only logged and the screen
     * stays open.
     */
    private void onRunTooShortConfirm(DialogInterface dialog, int which) {
        NewSportViewModel model = NewSportViewModel.this;
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> model.stopRunForDiscard(s))
                .doOnNext(s -> model.recordCancelStat(s))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        finishRun(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaraLogger.e("run ui, running too short stop");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private String stopRunForDiscard(String s) throws Exception {
        stopRunEngine();
        return "";
    }

    private void recordCancelStat(String s) throws Exception {
        unregisterCallbackListener();
        AppStatistics.add("cancel", "3");
    }

    /**
     * Clearing finished lets cancelLongPressStop slide the stop button away and return to the
     * paused prompt.
     */
    private void onRunTooShortCancel(DialogInterface dialog, int which) {
        finished = false;
        cancelLongPressStop();
    }

    /**
     * Ignores its parameter and uses the runningEngine field through stopAndFetchRecord.
     */
    private RunRecordBriefBean stopAndSaveRecord(IRunningEngineService runningEngine) throws Exception {
        return stopAndFetchRecord();
    }

    private void releaseAfterSave(RunRecordBriefBean result) throws Exception {
        unregisterCallbackListener();
    }

    /**
     * Hides the map, clears the one-run target settings and dismisses the loading view. A
     * successful save with a record opens its detail page by database id; a successful stop
     * without one shows an error toast. The activity is finished on every path.
     */
    public final void finishRun(boolean success, RunRecordBriefBean bean) {
        map.setAlpha(0f);
        resetRunSettings();
        activity.dismissLoading();
        if (success) {
            if (null != bean) {
                Navigator.startRunDetailActivity(activity, bean.getDbId(), true);
            } else {
                ToastUtil.showToast(R.string.finish_run_error);
            }
        }
        activity.finish();
    }


    /**
     * Returns null when there is no engine or a remote call fails.
     */
    public final RunRecordBriefBean stopAndFetchRecord() {
        try {
            if (null != runningEngine) {
                runningEngine.stopRun();
                return runningEngine.getRunRecordData();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui", e);
        }
        return null;
    }

    public final void continueRunEngine() {
        try {
            if (null != runningEngine) {
                runningEngine.continueRun();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui continueRunEngine run ", e);
        }
    }

    public final void pauseRunEngine() {
        try {
            if (null != runningEngine) {
                runningEngine.pauseRun();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui  pauseRunEngine ", e);
        }
    }

    /**
     * Fetches the engine from the application again because a bind may have completed after the
     * constructor looked.
     */
    public final void startNewRun() {
        try {
            setActivitySystemBarTheme(activity, true);
            runningEngine = NortaRixApplication.getRunningEngineService();
            if (null != runningEngine) {
                runningEngine.startRun();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui", e);
        }
    }

    /**
     * The immediate redraw from getLastDisplayData happens only when syncPauseState reports
     * paused.
     */
    public final void restoreRunEngine() {
        try {
            if (null != runningEngine) {
                runningEngine.restoreRun();
                if (syncPauseState()) {
                    updateDisplay(runningEngine.getLastDisplayData());
                }
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("restore run", e);
        }
    }

    public final void stopRunEngine() {
        try {
            if (null != runningEngine) {
                MaraLogger.i("run ui  stopRun");
                runningEngine.stopRun();
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui stopRunEngine", e);
        }
    }

    public final void unregisterCallbackListener() {
        NortaRixApplication.unRegisterCallbackListener(callbackListener);
    }

    /**
     * Clears target distance, target duration, pace run and pause-on-target so the next run starts
     * without them. Speed mode returns early because loadRunTarget never read them.
     */
    public final void resetRunSettings() {
        if (speedMode) {
            return;
        }
        RunSettingUtil runSettingUtil = RunSettingUtil.getInstance();
        runSettingUtil.setTargetDistance(0);
        runSettingUtil.setTargetDuration(0);
        runSettingUtil.setPaceRun(0);
        runSettingUtil.setTargetReachPause(false);
    }

    /**
     * The reveal is posted to run later on the UI thread, once flRoot is laid out, and only on
     * Lollipop or newer; the countdown itself runs on every version.
     */
    public final void startCountdown() {
        countdownLayout.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.flRoot.post(() -> animateRevealStart());
        }
        startCountdownAnimation();
    }

    /**
     * End action of the stop button's slide-out; hides it and plays the controller's release
     * animation.
     */
    private void hideStopButton() {
        binding.vStop.setVisibility(View.GONE);
        binding.runStateController.playUpLongPress();
    }

    /**
     * Ticks 0, 1, 2, 3 come one second apart; countdownFromLong maps them to 4, 3, 2, 1 and onNext
     * subtracts 1, so the screen shows 3, 2, 1, then "GO". take(4) completes after the fourth
     * tick, which starts the run. The countdown voice starts on subscription.
     */
    public final void startCountdownAnimation() {
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .map(NewSportViewModel::countdownFromLong)
                .take(4)
                .doOnSubscribe(t -> playCountdownVoice(t))
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        int countdown = integer - 1;
                        String text = String.valueOf(countdown);
                        int duration = 400;
                        // On the last tick the dark background turns transparent and the GO view
                        // appears under the text.
                        if (countdown == 0) {
                            countdownLayout.setBackgroundColor(
                                    activity.getResources().getColor(R.color.transparent));
                            binding.goView.setVisibility(View.VISIBLE);
                            text = "GO";
                        }
                        countdownText.setText(text);
                        countdownText.setScaleX(0.5f);
                        countdownText.setScaleY(0.5f);
                        countdownText.setAlpha(1.0f);

                        // Each number grows from half to 1.5 times its size and fades to half
                        // opacity over one second with an overshoot.
                        countdownText.animate()
                                .setDuration(1000)
                                .scaleX(1.5f)
                                .scaleY(1.5f)
                                .alpha(0.5f)
                                .setInterpolator(new OvershootInterpolator(2.0f))
                                .start();

                        // The overlay's opacity dips by 0.1 and comes back, each half taking 400
                        // ms, as a pulse per tick.
                        countdownLayout.animate()
                                .setDuration(duration)
                                .alphaBy(-0.1f)
                                .withEndAction(() -> countdownLayout.animate().setDuration(duration).alphaBy(0.1f).start())
                                .start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the overlay is hidden and the run starts anyway, so a failed
                        // animation does not block the run.
                        countdownLayout.setVisibility(View.GONE);
                        startNewRun();
                        MaraLogger.e("run ui countdown anim");
                    }

                    @Override
                    public void onComplete() {
                        // The run starts as the countdown completes; the overlay is hidden only
                        // when the GO animation reports it has finished.
                        startNewRun();
                        binding.goView.setOnGoFinishListener(new NewSportGoView.OnGoFinishListener() {
                            @Override
                            public void onFinish() {
                                countdownLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationStart() {
                                countdownText.setVisibility(View.GONE);
                            }
                        });
                        binding.goView.startAnimation();
                    }
                });
    }

    // maps the ticks 0..3 to the values 4..1 shown by the countdown
    public static Integer countdownFromLong(Long aLong) throws Exception {
        return 4 - aLong.intValue();
    }

    private void playCountdownVoice(Subscription t) throws Exception {
        VoicePlayer.getInstance(activity).playCountDown();
    }

    private void animateRevealStart() {
        // Shifting right by one halves the screen size, so on a 1080-pixel-wide screen x is 540:
        // the reveal grows from the centre.
        int x = ScreenUtil.getScreenWidth() >> 1;
        int y = ScreenUtil.getScreenHeight() >> 1;
        AnimationHelper.animateRevealShow(activity, binding.flRoot, x, y, 100, 0, 3000, null);
    }

    public final void continueUi() {
        binding.runStateController.continueUi();
    }

    public final void pauseUi() {
        binding.runStateController.pauseUi();
    }


    /**
     * Clears the pause prompt and fades the data panel back to full opacity over 500 ms.
     */
    public final void showRunningUi() {
        target.set("");
        binding.rlSportData.animate()
                .setDuration(500)
                .alpha(1.0f)
                .start();
    }

    /**
     * Emptying segmentPoints stops the first point after resuming from being joined to the last
     * point before the pause. The data panel fades to 0.2 opacity.
     */
    public final void showPausedUi() {
        segmentPoints.clear();
        target.set(activity.getString(R.string.new_sport_pause));
        binding.rlSportData.animate()
                .setDuration(500)
                .alpha(.2f)
                .start();
    }

    /**
     * The stop button slides up from the bottom edge over 1.5 s and the timer is also 1.5 s, so
     * stopRun fires when the slide ends. Releasing earlier calls cancelLongPressStop, which
     * disposes the timer.
     */
    public final void startLongPressStop() {
        target.set(activity.getString(R.string.new_sport_long_press_stop));
        binding.vStop.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.vStop, "translationY", ScreenUtil.getScreenHeight(), 0f);
        anim.setDuration(1500);
        if (null == stopAnimatorSet) {
            stopAnimatorSet = new AnimatorSet();
            stopAnimatorSet.play(anim);
        }
        stopAnimatorSet.start();
        // stops the run once the button has been held for 1.5 s
        stopTimer = Flowable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        stopRun();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels the slide and the pending stop. When no stop is in progress, the pause prompt
     * returns and the button slides back down over 500 ms, then hideStopButton hides it.
     */
    public final void cancelLongPressStop() {
        if (null != stopAnimatorSet) {
            stopAnimatorSet.cancel();
        }
        if (null != stopTimer && !stopTimer.isDisposed()) {
            stopTimer.dispose();
        }
        if (!finished) {
            target.set(activity.getString(R.string.new_sport_pause));
            binding.vStop.animate()
                    .translationY(ScreenUtil.getScreenHeight())
                    .withEndAction(() -> hideStopButton())
                    .setDuration(500)
                    .start();
        }
    }

    /**
     * The engine's gpsStatus is used as an index into GpsSignalStrength; values at or beyond the
     * number of constants are ignored.
     */
    public final void updateGpsSignal() {
        if (null == lastDisplay) {
            return;
        }
        if (lastDisplay.getGpsStatus() >= MaraRunningService.GpsSignalStrength.values().length) {
            return;
        }
        MaraRunningService.GpsSignalStrength signalStrength = MaraRunningService.GpsSignalStrength.values()[lastDisplay.getGpsStatus()];
        int firstIcon = R.drawable.shape_gps_none;
        int text;
        int otherIcon;
        // Three bars: STRONG lights all three, WEAK shows the first as weak and the other two as
        // empty, every other status leaves all three empty with the fallback text.
        switch (signalStrength) {
            case STRONG:
                firstIcon = R.drawable.shape_gps_strong;
                text = R.string.gps_signal_strong;
                gpsWeak.set(false);
                otherIcon = R.drawable.shape_gps_strong;
                break;
            case WEAK:
                gpsWeak.set(true);
                text = R.string.gps_signal_weak;
                firstIcon = R.drawable.shape_gps_weak;
                otherIcon = R.drawable.shape_gps_none;
                break;
            default:
                text = R.string.gps_signal_fallback;
                gpsWeak.set(true);
                otherIcon = R.drawable.shape_gps_none;
                break;
        }
        binding.ivGpsSignal1.setImageResource(firstIcon);
        binding.ivGpsSignal2.setImageResource(otherIcon);
        binding.ivGpsSignal3.setImageResource(otherIcon);
        binding.tvGps.setText(text);
    }

    /**
     * Draws nothing while the screen is stopped. After a resume it first rebuilds the whole track
     * from recordedPoints, then extends the live line from segmentPoints to the current position.
     */
    public final void updateTrack() {
        if (stopped) {
            return;
        }
        MaraLatLng recordedLastLocation = null;
        // redraw the whole track from the points restored from the engine
        if (!(null == recordedPoints) && !recordedPoints.isEmpty()) {
            // clearOverlay removes the route and the markers too, so the route is drawn again and
            // currentMarker is reset to force a new marker.
            map.clearOverlay();
            drawTrack();
            currentMarker = null;
            updateCurrentMarker();
            updateStartMarker(recordedPoints.get(0));
            List<MaraLatLng> segment = new ArrayList<>();
            // Only points with status 1 are drawn; any other status ends the current segment. For
            // statuses 1,1,0,1,1 this draws [p0,p1] and [p3,p4] as two separate lines.
            for (MaraLatLng latLng : recordedPoints) {
                if (latLng.getStatus() == 1) {
                    segment.add(latLng);
                } else {
                    if (!segment.isEmpty()) {
                        drawSegmentLines(segment.toArray(new MaraLatLng[0]));
                        segment.clear();
                    }
                }
            }
            if (!segment.isEmpty()) {
                drawSegmentLines(segment.toArray(new MaraLatLng[0]));
                segment.clear();
            }
            // When the last recorded point has status 1, it seeds segmentPoints so the next live
            // point continues that line.
            if (recordedPoints.get(recordedPoints.size() - 1).getStatus() == 1) {
                recordedLastLocation = recordedPoints.get(recordedPoints.size() - 1);
                segmentPoints.add(recordedLastLocation);
            }
            recordedPoints.clear();
        }
        if (null != recordedLastLocation) {
            map.moveTo(recordedLastLocation.getLat(), recordedLastLocation.getLng(), 18);
        }
        if (null == lastDisplay) {
            return;
        }
        updateCurrentMarker();
        MaraLatLng currentLatLng = lastDisplay.getLatLng();
        if (null == currentLatLng) {
            return;
        }
        // Centring at zoom 18 happens once, and only when the map is showing at the time.
        if (!mapCentered && showMap.get()) {
            mapCentered = true;
            map.moveTo(currentLatLng.getLat(), currentLatLng.getLng(), 18);
        }
        // With a previous point the line is drawn from it to the current one. With none, this is
        // the start of a run or of a segment after a pause; the start marker is placed only the
        // first time.
        if (!segmentPoints.isEmpty()) {
            segmentPoints.add(currentLatLng);
            drawTrackSegment(segmentPoints.toArray(new MaraLatLng[0]));
        } else {
            if (!startMarkerDrawn) {
                updateStartMarker(currentLatLng);
                startMarkerDrawn = true;
            }
        }
        // segmentPoints ends with just the current point, the start of the next piece of line.
        segmentPoints.clear();
        segmentPoints.add(currentLatLng);
    }

    /**
     * Any previous start marker is removed first, so at most one start marker is on the map.
     */
    public final void updateStartMarker(MaraLatLng currentLatLng) {
        if (null != startMarker) {
            map.removeMarker(startMarker);
        }
        startMarker = map.drawMarker(activity
                , currentLatLng.getLat(), currentLatLng.getLng(), R.drawable.ic_marker_start, 6f);
    }

    /**
     * The marker is created once and then moved; the map camera follows it on each update without
     * changing the zoom.
     */
    public final void updateCurrentMarker() {
        if (null == lastDisplay) {
            return;
        }
        MaraLatLng currentLatLng = lastDisplay.getLatLng();
        if (null != currentLatLng) {
            if (null == currentMarker) {
                currentMarker = map.drawMarker(activity
                        , currentLatLng.getLat(), currentLatLng.getLng(), R.drawable.ic_marker_my, 7f);
            } else {
                currentMarker.moveTo(currentLatLng.getLat(), currentLatLng.getLng());
            }
            map.moveTo(currentLatLng.getLat(), currentLatLng.getLng());
        }
    }

    /**
     * Does nothing without a route or with an empty track point list. The route uses the
     * field_track color and the same 6.4 dp width as the live line.
     */
    public final void drawTrack() {
        if (null == runField) {
            return;
        }
        if (null == runField.getTrackpoints() || runField.getTrackpoints().isEmpty()) {
            return;
        }
        MaraLatLng[] latLngs = new MaraLatLng[runField.getTrackpoints().size()];
        for (int i = 0; i < runField.getTrackpoints().size(); i++) {
            RunFieldTrackPoint point = runField.getTrackpoints().get(i);
            latLngs[i] = new MaraLatLng(point.getLat(), point.getLng());
        }
        MaraPolylineOptions options = map.createLineOptions(DensityUtils.dip2pxAsRaw(6.4f)
                , ContextCompat.getColor(activity, R.color.field_track), 4f);
        map.drawLine(options, latLngs);
    }

    /**
     * Nothing is drawn while paused. The shadow is drawn first at twice the width, so the colored
     * line sits on top of a light outline.
     */
    public final void drawTrackSegment(MaraLatLng... latLngs) {
        if (null == latLngs || latLngs.length == 0) {
            return;
        }
        if (paused) {
            return;
        }
        map.drawLine(trackShadowOptions, latLngs);
        map.drawLine(trackLineOptions, latLngs);
    }

    /**
     * Same two-layer drawing as drawTrackSegment but without the pause check, for history rebuilt
     * from recordedPoints.
     */
    private void drawSegmentLines(MaraLatLng[] latLngs) {
        map.drawLine(trackShadowOptions, latLngs);
        map.drawLine(trackLineOptions, latLngs);
    }

    /**
     * Creates segmentPoints and the two line styles; the shadow is twice as wide as the track
     * line.
     */
    public final void initMap() {
        segmentPoints = new ArrayList<>();
        map = binding.map;
        map.create(MapType.mapType, "");
        float width = DensityUtils.dip2pxAsRaw(6.4f);
        trackLineOptions = map.createLineOptions(width
                , ContextCompat.getColor(activity, R.color.color_02896a), 5f);
        trackShadowOptions = map.createLineOptions(width * 2
                , ContextCompat.getColor(activity, R.color.color_e6ffffff), 5f);
    }

    /**
     * Acts only while the map is showing; the popup cannot be dismissed by touching outside it.
     */
    public void mapChange(View view) {
        if (showMap.get()) {
            new com.lxj.xpopup.XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).asCustom(new MapPopView(activity)).show();
        }
    }

    public void mapClose(View view) {
        if (showMap.get()) {
            onBackPressed();
        }
    }

    /**
     * Recentres on the last known position at zoom 18; does nothing before the first display or
     * without a position.
     */
    public void mapLocation(View view) {
        if (showMap.get()) {
            if (null == lastDisplay) {
                return;
            }
            MaraLatLng currentLatLng = lastDisplay.getLatLng();
            if (null != currentLatLng) {
                map.moveTo(currentLatLng.getLat(), currentLatLng.getLng(), 18);
            }
        }
    }

    /**
     * With the map open, back shrinks it toward mapLocation (set by toMap) and then hides it;
     * pre-Lollipop it hides at once. Otherwise back is refused with a toast.
     */
    public void onBackPressed() {
        if (showMap.get()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimationHelper.animateRevealHide(activity, binding.rlMap
                        , mapLocation[0], mapLocation[1], 50, 0, 300
                        , new AnimationHelper.OnRevealAnimationListener() {
                            @Override
                            public void onRevealShow() {
                            }

                            @Override
                            public void onRevealHide() {
                                showMap.set(false);
                                activity.setSystemBarTheme(true);
                            }
                        });

            } else {
                showMap.set(false);
                activity.setSystemBarTheme(true);
            }
        } else {
            ToastUtil.showToast(R.string.cannot_exit_when_running);
        }
    }

    /**
     * Buttons of the resume dialog: end stops the run; the other two pass select mode 1 or 0 to
     * the engine before restoring and dismissing the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume_running_end_tv:
                stopRun();
                break;
            case R.id.resume_running_not_repaired_tv:
                setSelectMode(1);
                restoreRunEngine();
                if (null != resumeDialog) {
                    resumeDialog.dismiss();
                }
                break;
            case R.id.resume_running_repaired_tv:
                setSelectMode(0);
                restoreRunEngine();
                if (null != resumeDialog) {
                    resumeDialog.dismiss();
                }
                break;
        }
    }

    public final void setSelectMode(int mode) {
        try {
            if (null != runningEngine) {
                runningEngine.setSelectMode(mode);
            }
        } catch (NullPointerException | RemoteException | IllegalStateException e) {
            MaraLogger.e("run ui select mode", e);
        }
    }

    /**
     * The lock extra is acted on only when the screen is not already locked. An incoming intent
     * also closes the map.
     */
    public void onNewIntent(Intent intent) {
        if (intent.getBooleanExtra("sport_lock_screen", false)) {
            if (!locked) {
                binding.runStateController.handleLock();
            }
        }
        if (showMap.get()) {
            showMap.set(false);
            activity.setSystemBarTheme(true);
        }
    }

    /**
     * Map lifecycle start, an initial wide camera position at zoom 4 until the first fix, the
     * stored map type, and the route.
     */
    public void onViewCreate(Bundle savedInstanceState) {
        registerScreenReceiver();
        registerMapChangeReceiver();
        map.onCreate(savedInstanceState, 7);
        map.moveTo(29.617204, 116.41864285, 4);
        map.setMaraMapType(RunSettingUtil.getInstance().getMapType());
        drawTrack();
    }

    /**
     * Receivers are unregistered and the service is unbound; serviceConnection is cleared so a
     * later bindService can bind again.
     */
    public void onViewDestroy() {
        unregisterScreenReceiver();
        unregisterMapChangeReceiver();
        if (null != serviceConnection) {
            activity.unbindService(serviceConnection);
            serviceConnection = null;
        }
        map.onDestroy();
    }

    public void onViewLowMemory() {
        map.onLowMemory();
    }

    public void onViewPause() {
        map.onPause();
    }

    /**
     * While the settings popup is showing on Android M or newer, its dot is shown when the app is
     * not exempt from battery optimization. The full point list is fetched for updateTrack;
     * without an engine the error is logged and recordedPoints is left as it was.
     */
    public void onViewResume() {
        if (null != settingPopView && settingPopView.isShow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                settingPopView.showDot(!SystemUtil.isIgnoringBatteryOptimizations(activity));
            } else {
                settingPopView.showDot(false);
            }
        }
        map.onResume();
        try {
            recordedPoints = runningEngine.getAllPoints();
        } catch (NullPointerException | IllegalStateException | RemoteException e) {
            timber.log.Timber.e("run road ui restore", e);
        }
        stopped = false;
        // The keep-alive prompt appears at most once per restore because the flag is cleared right
        // after.
        if (killedRecently) {
            DialogUtil.show(activity, 0, R.string.killed_to_setting
                    , R.string.dialog_ok, R.string.dialog_cancel
                    , (dialog, which) -> openKeepLiveSetting(dialog, which)
                    , null);
        }
        killedRecently = false;
    }

    private void openKeepLiveSetting(DialogInterface dialog, int which) {
        Navigator.startKeepLiveSetting(activity);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of the three buttons, all handled
     * by onClick.
     */
    public final void showResumeDialog() {
        View view = View.inflate(activity, R.layout.dialog_resume_running, null);
        resumeDialog = new AlertDialog.Builder(activity, R.style.Dialog_Fullscreen).setCancelable(false)
                .setView(view)
                .create();
        TextView endTv = (TextView) view.findViewById(R.id.resume_running_end_tv);
        TextView notRepairedTv = (TextView) view.findViewById(R.id.resume_running_not_repaired_tv);
        TextView repairedTv = (TextView) view.findViewById(R.id.resume_running_repaired_tv);

        endTv.setOnClickListener(this);
        notRepairedTv.setOnClickListener(this);
        repairedTv.setOnClickListener(this);
        resumeDialog.show();
    }

    /**
     * Reconnects or rebinds to the engine each time the screen becomes visible.
     */
    public void onViewStart() {
        ensureServiceConnected();
        map.onStart();
    }

    /**
     * Emptying segmentPoints stops the first point after returning from being joined to a stale
     * one; stopped pauses drawing until onViewResume.
     */
    public void onViewStop() {
        map.onStop();
        segmentPoints.clear();
        stopped = true;
    }

    /**
     * Static with only a weak reference, so the stub the application holds does not keep the model
     * or activity alive. Calls arrive on binder threads and are forwarded to main-thread handlers;
     * only callBack and onPauseStatusChanged do anything.
     */
    public static final class ModelCallbackListener extends ICallbackListener.Stub {
        public WeakReference<NewSportViewModel> modelRef;

        public ModelCallbackListener(NewSportViewModel model) {
            // With a null model modelRef stays null and every callback returns early.
            if (null != model) {
                modelRef = new WeakReference<>(model);
            }
        }

        @Override
        public void callBack(RunRecordDisplay display) throws RemoteException {
            if (null == modelRef || null == modelRef.get()) {
                return;
            }
            modelRef.get().scheduleDisplayUpdate(display);
        }

        @Override
        public void onLocationChanged(MaraLatLng latLng, boolean isVisible, int type) throws RemoteException {

        }

        @Override
        public void locationSuccess() throws RemoteException {

        }

        @Override
        public void onHrDeviceFound(String name, String address) throws RemoteException {

        }

        @Override
        public void onHrDeviceStatusChanged(int status) throws RemoteException {

        }

        @Override
        public void onHrDeviceErrorOccurred(int type) throws RemoteException {

        }

        @Override
        public void onHrDeviceDataChanged(int bmp) throws RemoteException {
        }

        @Override
        public void onPauseStatusChanged(boolean isPause) throws RemoteException {
            if (null == modelRef || null == modelRef.get()) {
                return;
            }
            modelRef.get().scheduleResumeCheck(isPause);
        }
    }

    /**
     * Reapplies the map type stored in settings whenever a map change broadcast arrives.
     */
    public class MapChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            map.setMaraMapType(RunSettingUtil.getInstance().getMapType());
        }
    }

    /**
     * Translates state controller events into the model's stop, pause, continue, settings, map and
     * lock actions.
     */
    public class StateCallback implements NewSportStateController.StateChangeCallback {

        @Override
        public void onStopDown() {
            startLongPressStop();
        }

        @Override
        public void onStopUp() {
            cancelLongPressStop();
        }

        @Override
        public void onSettingOpen() {
            // The popup is kept in settingPopView so onViewResume can update its dot; the callback
            // clears it when the settings screen is done.
            if (null == settingPopView) {
                settingPopView = new SportSettingPopView(activity);
            }
            Navigator.startRunSettingActivity(activity
                    , settingPopView
                    , s -> clearSettingPopView(s));
        }

        private void clearSettingPopView(String s) throws Exception {
            settingPopView = null;
        }

        /**
         * The reveal centre is the horizontal middle of the tapped view at its top edge. The first
         * open shows the map without animation; later opens reveal it from that point,
         * pre-Lollipop without animation.
         */
        @Override
        public void toMap(View view) {
            mapLocation = new int[2];
            view.getLocationOnScreen(mapLocation);
            mapLocation[0] += view.getWidth() / 2;
            showMap.set(true);
            if (firstMapOpen) {
                activity.setSystemBarTheme(false);
                firstMapOpen = false;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AnimationHelper.animateRevealShow(activity, binding.rlMap
                            , mapLocation[0], mapLocation[1], 50, 0, 300
                            , new AnimationHelper.OnRevealAnimationListener() {
                                @Override
                                public void onRevealShow() {
                                    activity.setSystemBarTheme(false);
                                }

                                @Override
                                public void onRevealHide() {

                                }
                            });
                } else {
                    activity.setSystemBarTheme(false);
                }
            }
        }

        @Override
        public void onLockStateChanged(boolean isLock) {
            // Stored so onNewIntent does not ask the controller to lock a screen that is already
            // locked.
            locked = isLock;
        }

        @Override
        public void onRunPause() {
            pauseRun();
        }

        @Override
        public void onRunContinue() {
            continueRun();
        }
    }
}
