/*
 * Static wrappers over android.util.Log. Most methods log under the fixed TAG. The many aliases
 * only delegate to the core methods error, warn, info and log (debug level), so a change to a core
 * method reaches all of its aliases. logWarning is the one method that takes its tag from the
 * caller.
 */
package logging;

import android.util.Log;

/**
 * The app's logger. Its callers name the same few levels several ways (error, logError, e, ...):
 * each name writes to Android's log at its level under one tag.
 */
public final class Logger {

    private static final String TAG = "NortaRix";

    private Logger() {
    }

    public static boolean isDebugEnabled() {
        // Log.isLoggable reports whether the debug level is enabled for TAG; callers can check it
        // before building costly debug text.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    // errors

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable tr) {
        Log.e(TAG, message, tr);
    }

    public static void error(Throwable tr) {
        // The Throwable's toString serves as the message, and passing the Throwable again also
        // logs its stack trace.
        Log.e(TAG, String.valueOf(tr), tr);
    }

    public static void logError(String message, Throwable tr) {
        error(message, tr);
    }

    public static void logError(Throwable tr) {
        error(tr);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logErrorMessage(String message) {
        error(message);
    }

    public static void e(String message, Throwable tr) {
        error(message, tr);
    }

    public static void e(String message) {
        error(message);
    }

    public static void logException(String message, Throwable tr) {
        error(message, tr);
    }

    public static void logException(Throwable tr) {
        error(tr);
    }

    public static void exception(Throwable tr) {
        error(tr);
    }

    public static void logThrowable(Throwable tr) {
        error(tr);
    }

    public static void printError(Throwable tr) {
        error(tr);
    }

    // warnings

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String tag, String message) {
        // Uses the caller's tag, so these lines don't show under TAG.
        Log.w(tag, message);
    }

    // information and debugging

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, Throwable tr) {
        Log.d(TAG, message, tr);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String message, Throwable tr) {
        log(message, tr);
    }

    public static void logDebug(String message) {
        log(message);
    }

    public static void logDebug(String message, Throwable tr) {
        log(message, tr);
    }

    public static void b(String message) {
        log(message);
    }

    public static void c(Throwable tr) {
        error(tr);
    }

    public static void b(String message, Throwable tr) {
        log(message, tr);
    }

    /** A format string and its arguments, as String.format takes them. */
    public static void logFormat(String format, Object... args) {
        // The string is always formatted, even when debug output is off; a format that doesn't
        // match args throws from String.format.
        log(String.format(format, args));
    }
}
