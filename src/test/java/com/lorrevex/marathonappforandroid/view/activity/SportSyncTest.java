package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.service.MaraDataService;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A run kept on the device and not yet uploaded: its sync asks the engine's licence, which the stand-in refuses. */
@RunWith(RobolectricTestRunner.class)
public class SportSyncTest extends SportRunnerBase {

    @Test
    public void anUnsyncedRunStaysOnTheDeviceWhenTheLicenceIsRefused() {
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
}
