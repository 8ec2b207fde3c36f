package logging;

import android.util.Log;

/**
 * The app's log: messages and caught errors go to the Android log under one tag. The many names
 * are those the code calls; "error" and "exception" forms log at error level, the rest at the
 * level they name.
 */
public class Logger {

    public static final String TAG = "Mara";

    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message, Throwable throwable) {
        Log.i(TAG, String.valueOf(message), throwable);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message, Throwable throwable) {
        Log.d(TAG, String.valueOf(message), throwable);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logErrorMessage(String message) {
        error(message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logException(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void printError(Throwable throwable) {
        error(throwable);
    }
}
