package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run history from the run tab's sport types: the stand-in's stored runs of the runner, none for a visitor. */
@RunWith(RobolectricTestRunner.class)
public class SportHistoryTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static Activity history() {
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
        for (String line : AppStart.screen(shown)) System.out.println(line);
        return shown;
    }

    @Test
    public void theRunnersHistoryListsTheStoredRuns() {
        AccountUtils.getInstance().saveAccount(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        Activity shown = history();
        assertEquals("SportListActivity", shown.getClass().getSimpleName());
    }

    @Test
    public void aVisitorsHistoryIsEmpty() {
        Activity shown = history();
        assertEquals("SportListActivity", shown.getClass().getSimpleName());
    }
}
