package com.lorrevex.marathonappforandroid.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a shared background thread pool.
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService SUB_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnSubThread(Runnable runnable) {
        SUB_EXECUTOR.execute(runnable);
    }
}
