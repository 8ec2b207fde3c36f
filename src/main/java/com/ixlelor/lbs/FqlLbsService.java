/*
 * Abstract IntentService that runs a subclass's location lookup at most once per in-flight invoke
 * key and hands the outcome to registered listeners. Callers start it with startLocationService
 * and a key in the intent. onHandleIntent sets running, records the key in the static invokeKeys
 * set, then requestLocation starts a lookup thread that calls onGetLocationAsync with a
 * LocationReceiver. The receiver converts a valid fix to BD09LL, releases the key, updates
 * LbsCache and passes the result to dispatchResult. The static key set and listener list are
 * shared by all subclasses and guarded by synchronizing on themselves.
 */
package com.ixlelor.lbs;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlelor.base.LbsCache;
import com.ixlelor.base.LogUtil;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.NumberUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * service for lbs
 * step1. how to invoke: by intent, add extra with {@link #INVOKE_KEY_EXTRA}
 * step2. async notify result: use callback in listener
 */

public abstract class FqlLbsService extends IntentService {

    public static final String INVOKE_KEY_EXTRA = "invoke_key";

    private static final String TAG = "FqlPaySDK-LBS";

    /**
     * Keys whose lookup has not yet reported back: handleIntent adds a key, and LocationReceiver
     * removes it when the result arrives, so a repeat intent with the same key is dropped until
     * then.
     */
    public static final Set<String> invokeKeys = new HashSet<>(2);

    /**
     * One-shot registrations: notifyResult2 clears the list after each result, so a listener must
     * be added again for every request.
     */
    public static final List<FqlLbsListener> listeners = new ArrayList<>(2);

    /**
     * True only while onHandleIntent runs; that call returns after about 500 ms of sleep in
     * requestLocation, so the flag can be false while a lookup is still pending.
     */
    public static volatile boolean running = false;

    public String invokeKey = null;

    public final String simpleName = getClass().getSimpleName();

    public FqlLbsService() {
        super("FqlLbsService");
    }

    /**
     * Returns true once startService returns without throwing; any Throwable is logged, reported
     * with code 0 and turned into false.
     */
    public static boolean startLocationService(@NonNull Context context, @NonNull String invokeKey,
                                               Class<? extends FqlLbsService> service) {
        try {
            Intent intent = new Intent(context, service);
            intent.putExtra(INVOKE_KEY_EXTRA, invokeKey);
            context.startService(intent);
            LogUtil.debug(TAG, "startService success:" + service.getSimpleName());
            return true;
        } catch (Throwable e) {
            LogUtil.exception(TAG, "startService", e);

            FqlPaySDK.reportError(e.getMessage(), 0);
            return false;
        }
    }


    /**
     * Calls every non-null listener on the caller's thread while holding the listeners lock, then
     * empties the list.
     */
    public static void notifyResult2(final boolean isSuccess, final FqlLocation location) {
        LogUtil.debug(TAG, "notifyResult(" + listeners.size() + ") isSuccess=" + isSuccess);
        if (listeners.size() > 0) {
            synchronized (listeners) {
                for (FqlLbsListener listener : listeners) {
                    if (listener != null) {
                        listener.onReceiveLocation(isSuccess, location);
                    }
                }
                listeners.clear();
            }
        }
    }

    public static void dispatchResult(final boolean isSuccess, final FqlLocation location) {
        notifyResult2(isSuccess, location);
    }

    /**
     * Obtains the location and reports it to the given receiver.
     */
    public abstract void onGetLocationAsync(FqlLbsListener receiver);

    @Override
    public final void onHandleIntent(@Nullable Intent intent) {
        if (getClass() == FqlLbsService.class) {
            LogUtil.error(TAG, "can't direct use FqlLbsService, please extend it!");
            return;
        }

        LogUtil.debug(TAG, simpleName + " onHandleIntent");
        running = true;
        // IntentService reuses one instance for queued intents, so the previous intent's key is
        // cleared before this one is read.
        invokeKey = null;
        handleIntent(intent);
        running = false;
    }

    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The superclass queues the intent for onHandleIntent on its worker thread; the returned
        // start mode is only logged here.
        int result = super.onStartCommand(intent, flags, startId);
        LogUtil.debug(TAG, simpleName + " onStartCommand:" + result);
        return result;
    }

    /**
     * A null intent or an empty key skips de-duplication, so such requests always run, and
     * removeInvokeKey later ignores the empty key.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String tempInvokeKey = intent.getStringExtra(INVOKE_KEY_EXTRA);
            invokeKey = tempInvokeKey;
            if (!TextUtils.isEmpty(tempInvokeKey)) {
                LogUtil.debug(TAG, "InvokeKey=" + tempInvokeKey);
                synchronized (invokeKeys) {
                    // Check and add happen under one lock, so two intents with the same key cannot
                    // both get past this point.
                    if (invokeKeys.contains(tempInvokeKey)) {
                        // 防止重复请求
                        LogUtil.warn(TAG, "one key invoke more than once, key=" + tempInvokeKey);
                        return;
                    } else {
                        invokeKeys.add(tempInvokeKey);
                    }
                }
            }
        }
        // The weak reference keeps the lookup thread from holding the service alive after it
        // stops.
        requestLocation(new WeakReference<>(this), invokeKey);
    }

    /**
     * Starts the lookup thread, then sleeps the calling IntentService worker for 500 ms so the
     * service stays busy for that window; the result may still arrive later through
     * LocationReceiver, and an interrupted sleep is only logged.
     */
    public static void requestLocation(final WeakReference<FqlLbsService> service, final String invokeKey) {
        final int MAX_WAITING_TIME = 500;

        // This thread name must equal LocationReceiver.THREAD_NAME so that a callback made
        // synchronously on this thread runs inline.
        final Thread getLocationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                FqlLbsService ins = service.get();
                if (ins != null) {
                    LogUtil.debug(TAG, "onGetLocationAsync");
                    ins.onGetLocationAsync(new LocationReceiver(invokeKey));
                } else {
                    LogUtil.error(TAG, "WeakReference<FqlLbsService> is recycled");
                }
            }
        }, "Thread-FqlGetLocation");

        getLocationThread.start();

        try {
            Thread.sleep(MAX_WAITING_TIME);
            LogUtil.debug(TAG, Thread.currentThread().getName() + " sleep " + MAX_WAITING_TIME + " millis success");
        } catch (Throwable e) {
            LogUtil.exception(TAG, Thread.currentThread().getName() + " sleep", e);
        }
    }

    public static boolean isRunning() {
        return running;
    }

    /**
     * 释放调用键，允许再次请求
     */
    public static void removeInvokeKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (invokeKeys) {
            invokeKeys.remove(key);
        }
    }

    public static void addListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            // The contains check makes registration idempotent, using the listener's equals.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(FqlLbsListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Passed to onGetLocationAsync; carries the invoke key so the key is released once the lookup
     * reports, whatever the outcome.
     */
    public static class LocationReceiver implements FqlLbsListener {

        public static final String THREAD_NAME = "Thread-FqlGetLocation";

        public final String key;

        private LocationReceiver(String invokeKey) {
            this.key = invokeKey;
        }

        @Override
        public final void onReceiveLocation(final boolean success, final FqlLocation location) {
            LogUtil.debug(TAG, "onReceiveLocation");
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    FqlLocation location2 = null;
                    // Only a valid fix is converted; a failure, a null or a zero coordinate leaves
                    // location2 null, which is dispatched as failure.
                    if (success && location != null && location.isValid()) {
                        LogUtil.debug(TAG, "convertToBd09ll");
                        location2 = location.convertToBd09llFromServerOrLocal();
                    }

                    // 解锁
                    removeInvokeKey(key);

                    // LbsCache changes only on a valid converted fix, so a failed lookup keeps the
                    // previously cached position.
                    if (location2 != null && location2.isValid()) {
                        LogUtil.debug(TAG, "update local lbs");
                        LbsCache locationService = LbsCache.getInstance();
                        locationService.setLongitude(NumberUtil.format(location2.getLongitude(), 6));
                        locationService.setLatitude(NumberUtil.format(location2.getLatitude(), 6));
                        locationService.setCity(location2.getCity());
                        locationService.setUpdateTime(System.currentTimeMillis());
                    }

                    // Success is derived from the conversion, not from the callback's flag:
                    // success=true with latitude 0 makes location2 null and dispatches (false,
                    // null).
                    dispatchResult(location2 != null, location2);
                }
            };

            String curName = Thread.currentThread().getName();
            // Runs inline only on the lookup thread off the main looper; any other caller gets a
            // new thread, so the conversion, which may go through ServerCoordinateConverter, never
            // runs on the main thread or on the subclass's callback thread.
            if (Looper.getMainLooper() != Looper.myLooper() && THREAD_NAME.equals(curName)) {
                // 回调在 Thread-FqlGetLocation 中时直接执行
                LogUtil.debug(TAG, "callback in own " + THREAD_NAME);
                runnable.run();
            } else {
                // 其他线程回调时另起线程执行
                LogUtil.debug(TAG, "callback in other " + curName);
                new Thread(runnable).start();
            }
        }
    }
}
