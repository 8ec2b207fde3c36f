/*
 * Runs as the delayed one-time WorkManager job queued by JobSchedulerUtil.enqueueRunningWorker. If
 * a run has been started, it starts MaraRunningService with the IS_START_AUTO extra through
 * NortaRixApplication.startServiceCompactly. It returns success either way, so the request is not
 * retried.
 */
package com.lorrevex.marathonappforandroid.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import logging.Logger;

public class RunningWorker extends Worker {
    public RunningWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.log("RunningWorker start");
        boolean isStartRun = NortaRixApplication.isStartedRun(null);
        if (isStartRun) {
            Intent intent = new Intent(this.getApplicationContext(),MaraRunningService.class);
            // This is the same extra JobSchedulerService sets, so the running service receives
            // both wake-up paths alike.
            intent.putExtra("IS_START_AUTO",true);
            NortaRixApplication.startServiceCompactly(getApplicationContext(),intent);
            Logger.log("RunningWorker isStartAuto");
        }
        return Result.success();
    }
}
