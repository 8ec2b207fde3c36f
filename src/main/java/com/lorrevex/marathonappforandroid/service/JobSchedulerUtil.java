/*
 * Sets up three overlapping wake-ups that can bring the running service back. The first is a
 * JobScheduler job with id 99, handled by JobSchedulerService. The second is an AlarmManager
 * broadcast with action "Wakelock", and the third is a tagged WorkManager request for
 * RunningWorker. startJobSchedulerService schedules the job on every call but arms the alarm and
 * the worker only when the shared static tickCount is a multiple of ten. stopJobSchedulerService
 * cancels all three, matching the alarm by intent action and request code 0 and the worker by the
 * class-name tag.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import logging.Logger;

public class JobSchedulerUtil {
    /**
     * Counts calls to startJobSchedulerService for the whole process. Because it starts at 0, the
     * 1st, 11th and 21st calls (and so on) arm the alarm and worker.
     */
    public static long tickCount = 0;

    public static void startAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent("Wakelock");
        // Request code 0 and the "Wakelock" action make this PendingIntent equal to the one
        // cancelAlarm builds. FLAG_UPDATE_CURRENT reuses the existing one rather than creating a
        // second.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // The base is elapsed realtime, to match the ELAPSED_REALTIME clocks below, so wall-clock
        // changes do not shift the alarm.
        long firstTime = SystemClock.elapsedRealtime();
        if (alarmManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fire once after one minute, even in idle mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime + 1 * 60 * 1000L, sender);
            } else if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // On API 20 to 22 the alarm is a single exact wake-up 60,000 ms ahead, without the
                // idle-mode allowance.
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime + 1 * 60 * 1000L, sender);
            } else if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // On KitKat and earlier, a repeating alarm that does not wake the device fires at
                // once and then every 60,000 ms until cancelAlarm removes it.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime, 1 * 60 * 1000L, sender);
            } else {
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime, 1 * 60 * 1000L, sender);
            }
        }
    }

    /**
     * Each call replaces the pending request, so repeated calls do not pile up workers. The new
     * request runs RunningWorker.doWork after 60 seconds.
     */
    public static void enqueueRunningWorker() {
        // 取消先前排程的worker
        WorkManager.getInstance().cancelAllWorkByTag(JobSchedulerUtil.class.getName());

        // job參數，設定多久後執行(出發實際執行doWork方法)
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RunningWorker.class)
                .setInitialDelay(60, TimeUnit.SECONDS)
                .addTag(JobSchedulerUtil.class.getName())
                .build();

        // 執行這個job
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Builds the same action and request code 0 as startAlarm, so AlarmManager treats the
     * PendingIntent as equal and removes that alarm.
     */
    public static void cancelAlarm(Context _context) {
        Intent myIntent = new Intent("Wakelock");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(_context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public static void cancelRunningWorker() {
        // 取消先前排程的worker
        WorkManager.getInstance().cancelAllWorkByTag(JobSchedulerUtil.class.getName());
    }

    public static void startJobSchedulerService(Context context) {
        // JobScheduler does not exist below Lollipop, so nothing is scheduled and tickCount is not
        // advanced either.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The fixed id 99 means scheduling again replaces the pending job, and
            // stopJobSchedulerService can cancel it by the same id.
            JobInfo.Builder builder = new JobInfo.Builder(99, new ComponentName(context, JobSchedulerService.class));
            // From Nougat on, periodic jobs are held to at least 15 minutes, so a one-shot job
            // with a 10 s minimum latency is used instead. Earlier versions get a 10 s periodic
            // job.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMinimumLatency(10 * 1000);
            } else {
                builder.setPeriodic(10 * 1000);
            }

            if (jobScheduler != null) {
                jobScheduler.schedule(builder.build());
            }
        } catch (Exception e) {
            // A scheduling failure is only logged; the alarm and worker step below still runs.
            Logger.logException(e);
        }

        // For example, tickCount 0 arms both and becomes 1, tickCount 1 to 9 skip this step, and
        // tickCount 10 arms both again.
        if (tickCount % 10 == 0) {
            startAlarm(context);
            enqueueRunningWorker();
        }
        tickCount++;
    }

    public static void stopJobSchedulerService(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancels by the same id 99 used when scheduling.
        jobScheduler.cancel(99);

        cancelAlarm(context);
        cancelRunningWorker();
    }
}
