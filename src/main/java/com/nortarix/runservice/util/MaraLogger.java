/*
 * Drops null or empty messages and passes the rest to logging.Logger at info or error level; the
 * Throwable overloads log only the exception's message. When USE_FILE_LOGGING is true, each
 * message also goes to logToFile, which batches formatted lines in memory and appends them to
 * nortarix/app.log on external storage. deleteLogFile removes that file.
 */
package com.nortarix.runservice.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import logging.Logger;

// 日志工具类
public class MaraLogger {
    private static final String LOG_FILE = "app.log";
    private static final String LOG_FOLDER = "nortarix";
    @SuppressWarnings("FieldCanBeLocal")
    private static final boolean USE_FILE_LOGGING = false;
    private static final int LOG_CACHE_COUNT = 20;
    private static List<String> sLogs = new ArrayList<>();

    // 删除日志文件
    public static void deleteLogFile() {
        // The log file lives at nortarix/app.log under external storage.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), LOG_FOLDER);
        if (mediaStorageDir.exists()) {
            File logFile = new File(mediaStorageDir, LOG_FILE);
            if (logFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                logFile.delete();
            }
        }
    }

    public static void e(String errorMessage, Throwable e) {
        // Example: "upload failed" with IOException("timeout") logs "upload failed, e=timeout"; a
        // null or message-less throwable leaves the text unchanged.
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            errorMessage = errorMessage + ", e=" + e.getMessage();
        }
        e(errorMessage);
    }

    public static void i(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (USE_FILE_LOGGING) {
            logToFile(message, "info");
        }
        Logger.info(message);
    }

    public static void i(Throwable tr) {
        // A null throwable or a null message becomes empty text, which i(String) then drops.
        i(tr == null ? "" : tr.getMessage());
    }

    public static void e(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (USE_FILE_LOGGING) {
            logToFile(message, "error");
        }
        Logger.error(message);
    }

    public static void e(Throwable tr) {
        if (tr == null) {
            return;
        }

        // getMessage() may be null, in which case e(String) logs nothing.
        e(tr.getMessage());
    }

    // 缓存日志，满一定条数后追加写入文件
    private static synchronized void logToFile(String message, String tag) {
        String logText = String.format(Locale.getDefault(), "%1$s: (%2$s) %3$s",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Calendar.getInstance().getTime()),
                tag, message);

        // The first 20 calls only buffer. The 21st writes those 20 plus its own line, 21 lines in
        // one append, and then a new batch begins.
        if (sLogs.size() < LOG_CACHE_COUNT) {
            sLogs.add(logText);
            return;
        }

        StringBuilder bufStr = new StringBuilder();
        for (String str : sLogs) {
            bufStr.append(str).append("\n");
        }
        bufStr.append(logText).append("\n");

        // The buffer is emptied before the write, so if the write fails that batch is only
        // reported through Logger.error and is not kept.
        sLogs.clear();
        String strData = bufStr.toString();

        byte[] data;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            data = strData.getBytes();
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), LOG_FOLDER);

            // mkdir creates only the last folder, under an external storage root that must already
            // exist.
            if (!mediaStorageDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                mediaStorageDir.mkdir();
            }

            File logFile = new File(mediaStorageDir, LOG_FILE);
            // true opens the file in append mode, so earlier batches are kept.
            fos = new FileOutputStream(logFile, true);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (bos != null) {
                try {
                    // Closing the buffered stream flushes its data and also closes fos.
                    bos.close();
                } catch (IOException e) {
                    Logger.error(e.getMessage());
                }
            }
        }
    }
}
