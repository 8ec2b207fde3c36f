package com.lorrevex.marathonappforandroid.util.crash;

import android.util.Log;

/**
 * The app's handler of uncaught exceptions (and of RxJava's undeliverable errors): it logs the
 * throwable, then hands an uncaught one to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    private static CrashHandler instance;

    private final Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static synchronized CrashHandler getInstance() {
        if (null == instance) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void logThrowable(Throwable throwable) {
        Log.e(TAG, "uncaught error", throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        logThrowable(throwable);
        if (null != previousHandler && previousHandler != this) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
