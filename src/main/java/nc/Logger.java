/*
 * Static wrappers over android.util.Log, under one fixed tag except for the error and warn
 * overloads that take a tag argument, which log under the caller's tag. onError, error(Throwable)
 * and logError(Throwable) all go through c.
 */
package nc;

import android.util.Log;

/** The app's short-named logger: each call writes to Android's log under one tag. */
public final class Logger {

    private static final String TAG = "NortaRix";

    private Logger() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable tr) {
        Log.d(TAG, message, tr);
    }

    public static void c(Throwable tr) {
        // The exception's toString is the message, and the stack trace follows it.
        Log.e(TAG, String.valueOf(tr), tr);
    }

    public static void e(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, Throwable tr) {
        Log.d(TAG, message, tr);
    }

    public static void logFormat(String format, Object... args) {
        // Formats eagerly, even when debug lines aren't shown.
        Log.d(TAG, String.format(format, args));
    }

    public static void onError(Throwable tr) {
        c(tr);
    }

    public static void error(Throwable tr) {
        c(tr);
    }

    public static void error(String message, Throwable tr) {
        Log.e(TAG, message, tr);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(Throwable tr) {
        c(tr);
    }

    public static void logError(String message, Throwable tr) {
        error(message, tr);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable tr) {
        Log.w(tag, message, tr);
    }

    public static void warn(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
