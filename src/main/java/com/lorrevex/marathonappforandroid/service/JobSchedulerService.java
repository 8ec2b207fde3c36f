/*
 * Starts MaraRunningService again, if a run has been started, each time the JobScheduler job
 * fires. onStartJob posts the job parameters to a Handler. The handler's handleMessage checks
 * NortaRixApplication.isStartedRun, starts the service with the IS_START_AUTO extra when a run is
 * active, and then reports the job finished. The handler keeps a reference back to the service,
 * which it uses both to start the service and to call jobFinished.
 */
package com.lorrevex.marathonappforandroid.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import logging.Logger;

@TargetApi(21)
public class JobSchedulerService extends JobService {

    public JobSchedulerHandler handler = new JobSchedulerHandler(this);
    public Intent serviceIntent;

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        // Hand the job over to the handler; jobFinished is called once it has looked for a run in progress
        Message m = Message.obtain(handler, 1, jobParameters);
        handler.sendMessage(m);
        // Returning true tells the system the work goes on after this method returns, so the job
        // stays active until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    public static class JobSchedulerHandler extends Handler {
        public JobSchedulerService service;

        public JobSchedulerHandler(JobSchedulerService service) {
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            // With no service attached there is nothing to start or finish, so the message is
            // dropped.
            if (service == null) {
                return;
            }

            if (NortaRixApplication.isStartedRun(null)) {
                service.serviceIntent = new Intent(service, MaraRunningService.class);
                service.serviceIntent.putExtra("IS_START_AUTO", true);
                service.startService(service.serviceIntent);
                Logger.log("JobSchedulerHandler isStartAuto  JobSchedulerService");
            }
            // This is reached whether or not a run was active. false asks the system not to retry
            // this run of the job.
            service.jobFinished((JobParameters) msg.obj, false);
        }
    }
}
