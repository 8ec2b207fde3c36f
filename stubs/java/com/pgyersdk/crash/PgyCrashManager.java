// Stand-in for the Pgyer SDK (com.pgyersdk.crash.PgyCrashManager): registers a handler that records an uncaught crash in the app's files and passes it on.
package com.pgyersdk.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class PgyCrashManager {
    public static void register(Context context) {
        final File dir = new File(context.getFilesDir(), "pgy_crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".log")))) {
                throwable.printStackTrace(out);
            } catch (IOException ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
