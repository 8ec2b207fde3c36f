package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.IRunningEngineService;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.service.JobSchedulerService;
import com.lorrevex.marathonappforandroid.service.JobSchedulerUtil;
import com.lorrevex.marathonappforandroid.service.MaraDataService;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;
import com.lorrevex.marathonappforandroid.service.WatchDogService;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

/**
 * A run kept on the device and not yet uploaded: its sync asks the engine's licence, which the stand-in refuses.
 * The keep-alive a started run arms (job, alarm, worker): each asks the run service, which has no run going (the job
 * then finishes); the unlock receiver restarts it. A watchdog stopped while a run goes on lets go of its wake lock.
 */
@RunWith(RobolectricTestRunner.class)
public class SportSyncTest extends SportRunnerBase {

    @Test
    public void anUnsyncedRunStaysOnTheDeviceWhenTheLicenceIsRefused() {
        // a sync started in an earlier test of this JVM never had its service run: end it as the app does
        RunDataManager.getInstance().finishSync(RuntimeEnvironment.getApplication());
        login("13800000001", "run12345");
        RunRecordBriefBean kept = new RunRecordBriefBean();
        kept.runId = "";
        kept.runnerId = "10001";
        kept.sportType = "0";
        kept.startTime = 1797200000;
        kept.distance = 3000;
        kept.duration = 1000;
        long id = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().insert(kept);
        try {
            Activity list = AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
            assertEquals("您有1条记录未同步", ((TextView) list.findViewById(R.id.tv_sync_count)).getText().toString());

            AppStart.run(list, "click:tv_sync_count");
            // the sync asks the data service for the licence's upload address, as Android would start it
            Intent start;
            do {
                start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!MaraDataService.class.getName().equals(start.getComponent().getClassName()));
            Robolectric.buildService(MaraDataService.class, start).create().startCommand(0, 1);
            AppStart.settle(3);

            assertFalse(RunDataManager.getInstance().isSyncing());
            assertEquals(1, RunDataManager.getInstance().getUnsyncCountExactly());
        } finally {
            GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().deleteByKey(id);
        }
    }

    @Test
    public void aWatchDogStoppedDuringARunLetsGoOfItsWakeLock() {
        Application app = RuntimeEnvironment.getApplication();
        IRunningEngineService engine = NortaRixApplication.runningEngineService;
        NortaRixApplication.runningEngineService = new IRunningEngineService.Default() {
            @Override
            public int isStartedRun() {
                return 1;
            }
        };
        try {
            ServiceController<WatchDogService> watchDog = Robolectric.buildService(WatchDogService.class).create();
            Intent power = new Intent(WatchDogService.POWER_WALOCK_ACTION).putExtra(WatchDogService.POWER_WALOCK_FLAG, true);
            app.sendBroadcast(power);
            AppStart.settle(0);
            assertTrue(watchDog.get().wakeLock.isHeld());
            // the run goes on: the watchdog is started anew, and the one stopped holds nothing more
            watchDog.destroy();
            app.sendBroadcast(power);
            AppStart.settle(0);
            assertFalse(watchDog.get().wakeLock.isHeld());
        } finally {
            NortaRixApplication.runningEngineService = engine;
        }
    }

    /** Whether the run service was started since the last look, never as a restart of a run going on. */
    private static boolean askedTheRunService(Application app) {
        boolean asked = false;
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (MaraRunningService.class.getName().equals(started.getComponent().getClassName())) {
                assertFalse(started.hasExtra(MaraRunningService.IS_START_AUTO));
                asked = true;
            }
        }
        return asked;
    }

    @Test
    public void theKeepAliveOfARunAsksTheRunServiceWhetherARunGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager's provider, which Android runs before the app (Robolectric runs none), once a JVM
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(WorkManagerInitializer.class);
        }
        // what the run service arms when the engine reports a started run
        JobSchedulerUtil.startJobSchedulerService(app);
        askedTheRunService(app);

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(99);
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        JobSchedulerService jobService = Robolectric.buildService(JobSchedulerService.class).create().get();
        jobService.onStartJob(null);
        AppStart.settle(0);
        assertTrue(askedTheRunService(app));
        assertTrue(Shadows.shadowOf(jobService).getIsJobFinished());

        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if ("Wakelock".equals(Shadows.shadowOf(alarm.operation).getSavedIntent().getAction())) alarm.operation.send();
        }
        AppStart.settle(0);
        assertTrue(askedTheRunService(app));

        WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(JobSchedulerUtil.class.getName()).get().get(0);
        // the worker's minute is over
        ((WorkManagerImpl) WorkManager.getInstance(app)).startWork(work.getId().toString());
        AppStart.settle(1);
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState());
        assertTrue(askedTheRunService(app));
        JobSchedulerUtil.stopJobSchedulerService(app);

        // the receiver of the phone's unlock restarts the service whatever it holds
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppStart.settle(0);
        assertTrue(Shadows.shadowOf(app).getNextStartedService().getBooleanExtra(MaraRunningService.IS_START_AUTO, false));
    }
}
