/*
 * Keeps the run-tracking service alive while a run is in progress. Once started or bound, it
 * subscribes to a one-minute RxJava interval. Each tick restarts MaraRunningService and, if the
 * app process is not alive, relaunches the app. A partial wake lock created in onCreate is
 * acquired or released by broadcasts of POWER_WALOCK_ACTION carrying POWER_WALOCK_FLAG. On destroy
 * it restarts both services when a run is started, and otherwise disposes the interval and
 * releases the tracker. Task removal restarts both services in every case.
 */
package com.lorrevex.marathonappforandroid.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import logging.Logger;

import tracker.RunTracker;

public class WatchDogService extends Service {
    public static final String POWER_WALOCK_FLAG = "com.mara.watchdog.power.flag";
    public static final String POWER_WALOCK_ACTION = "com.mara.watchdog.power";

    /**
     * Static, so it is shared by every instance in the process. startWatchDog checks it to avoid a
     * second interval, and onDestroy disposes it only when no run is started.
     */
    public static io.reactivex.disposables.Disposable intervalDisposable;

    /**
     * Built in onCreate with IS_START_AUTO set to true, and sent again on every interval tick to
     * start MaraRunningService.
     */
    public Intent runningServiceIntent;

    public PowerManager.WakeLock wakeLock;
    public PowerManagerReceiver powerReceiver;

    public static class PowerManagerReceiver extends BroadcastReceiver {

        /**
         * A weak reference keeps the receiver from holding the service reachable; once the service
         * is collected, onReceive does nothing.
         */
        public WeakReference<WatchDogService> serviceRef;

        public PowerManagerReceiver(WatchDogService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MaraLogger.i("watchdog " + "onReceive " + intent.getBooleanExtra(POWER_WALOCK_FLAG, false));
            if (serviceRef != null && serviceRef.get() != null) {
                serviceRef.get().changeWakeLock(intent);
            }
        }
    }

    /**
     * Acquires or releases the wake lock according to the power flag extra.
     */
    public void changeWakeLock(Intent intent) {
        // Returns silently if onCreate has not created the lock yet.
        if (wakeLock == null) {
            return;
        }
        // A missing extra defaults to false and leads to the release branch. A true flag acquires
        // with no timeout, so the lock stays held until a false broadcast or onDestroy.
        if (intent.getBooleanExtra(POWER_WALOCK_FLAG, false)) {
            wakeLock.acquire();
        } else {
            // The isHeld check matters because releasing an unheld WakeLock throws a
            // RuntimeException.
            if (wakeLock.isHeld()) {
                wakeLock.release();
                MaraLogger.i("watchdog " + "release ");
            }
        }
        MaraLogger.i("watchdog " + "changeWakelock result " + wakeLock.isHeld());

    }

    /**
     * Created on the first onStartCommand; onDestroy releases it only when no run is started.
     */
    public RunTracker stateHelper;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding also starts the interval, but returning null means clients get no interface to
        // call.
        startWatchDog(intent, 0, 0);
        return null;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial lock keeps the CPU running with the screen off. It is only created here;
        // changeWakeLock does the acquiring.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "target");
        MaraLogger.i("watchdog " + "oncreate " + "held= " + wakeLock.isHeld());
        runningServiceIntent = new Intent(getApplication(), MaraRunningService.class);
        runningServiceIntent.putExtra("IS_START_AUTO", true);
        powerReceiver = new PowerManagerReceiver(this);
        IntentFilter filters = new IntentFilter();
        filters.addAction(POWER_WALOCK_ACTION);
        // Registered here and unregistered in onDestroy; it receives only POWER_WALOCK_ACTION.
        registerReceiver(powerReceiver, filters);
    }


    @Override
    public void onDestroy() {
        // Releases the lock before teardown so it does not outlive the service.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            MaraLogger.i("watchdog " + "release " + "onDestroy release");
            MaraLogger.i("watchdog " + "changeWakelock " + "onDestroy result " + wakeLock.isHeld());
        }
        if (powerReceiver != null) {
            unregisterReceiver(powerReceiver);
        }
        //如果不是正在跑步则销毁所有线程
        if (!NortaRixApplication.isStartedRun(null)) {
            if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
                intervalDisposable.dispose();
            }
            if (stateHelper != null) {
                stateHelper.release(this);
            }
        }
        //否则拉起跑步服务
        else {
            Intent watchDogService = new Intent(this, WatchDogService.class);
            NortaRixApplication.startServiceO(this, watchDogService);
            Intent intent = new Intent(this, MaraRunningService.class);
            NortaRixApplication.startServiceCompactly(this, intent);
        }
        super.onDestroy();
    }

    /**
     * Stores the disposable in the shared static field and returns the same object.
     */
    public static io.reactivex.disposables.Disposable setIntervalDisposable(io.reactivex.disposables.Disposable intervalDisposable) {
        WatchDogService.intervalDisposable = intervalDisposable;
        return intervalDisposable;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (stateHelper == null) {
            stateHelper = new RunTracker(this);
        }
        // Every start command pushes zero values into the tracker before the watchdog starts.
        stateHelper.update(this, 0.0, 0L, 0L);
        return startWatchDog(intent, flags, startId);
    }

    public final int startWatchDog(final Intent intent, int flags, final int startId) {
        // the interval is already running
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            return START_STICKY;
        }
        // The first tick comes 60,000 ms after subscription and then every 60,000 ms, on RxJava's
        // default computation scheduler.
        Observable.interval(60 * 1000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // onSubscribe runs before the first tick, so the disposable is stored before any
                // later startWatchDog check.
                setIntervalDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                NortaRixApplication.startServiceCompactly(WatchDogService.this, runningServiceIntent);
                boolean isAppAlive = SystemUtil.isAPPALive(getApplicationContext(),
                        SystemUtil.getAppProcessName(getApplicationContext()));
                if (isAppAlive) {
                    Logger.log("");

                } else {
                    // With a non-empty process name, that name's launch intent is used. Otherwise
                    // HomeActivity is started in a new task.
                    String processName = SystemUtil.getProcessName();
                    if (!TextUtils.isEmpty(processName)) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(processName);
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                        // NEW_TASK is required when starting an activity from a non-activity
                        // context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    Logger.log("");

                }
            }

            @Override
            public void onError(Throwable e) {
                MaraLogger.e(e);
            }

            @Override
            public void onComplete() {

            }
        });
        MaraLogger.i("watchdog " + "isStartAuto");
        // Enables the MaraRunningService component without killing the app, so the restarts in
        // this class can reach it.
        getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(),
                        MaraRunningService.class.getName()),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * service 移除时回调此内容
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Runs when the user removes the app's task, and restarts both services regardless of run
        // state.
        restartServices(rootIntent);
    }

    /**
     * 重启
     */
    public final void restartServices(Intent rootIntent) {
        // Exceptions from starting the services are logged and swallowed, so onTaskRemoved never
        // throws.
        try {

            Intent intent = new Intent(getApplication(), MaraRunningService.class);
            NortaRixApplication.startServiceCompactly(this, intent);

            Intent intentWatchdog = new Intent(getApplication(), WatchDogService.class);
            NortaRixApplication.startServiceO(this, intentWatchdog);
        } catch (Exception e) {
            MaraLogger.e("watchdog " + "oppo Exception", e);
        }
    }
}
