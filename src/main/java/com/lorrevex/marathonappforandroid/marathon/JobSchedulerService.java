/*
 * When the scheduled job fires, starts MarathonJniService as a plain started service and logs it.
 * Returning false from both callbacks reports that no work is still running and asks for no
 * reschedule when stopped.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        Intent service = new Intent(this, MarathonJniService.class);
        startService(service);
        Log.e("JobSchedulerService", "onStartJob");
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        Log.e("JobSchedulerService", "onStopJob");
        return false;
    }
}
