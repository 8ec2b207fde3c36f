package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailIndoorFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Run history from the run tab's sport types (outdoor first): the runner's stored runs, none for a visitor;
 * a personal best opens its run, an indoor one here, with the medal it earned (checked once for a run made on the phone).
 */
@RunWith(RobolectricTestRunner.class)
public class SportHistoryTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static Activity history() {
        Activity shown = AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
        assertEquals("SportListActivity", shown.getClass().getSimpleName());
        return shown;
    }

    private static String text(Activity shown, int id) {
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void theRunnersHistoryListsTheStoredOutdoorRun() {
        AccountUtils.getInstance().saveAccount(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        Activity shown = history();
        RecyclerView list = shown.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("5.01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("1", text(shown, R.id.tv_times));
    }

    @Test
    public void aStoredRunOpensItsDetail() {
        AccountUtils.getInstance().saveAccount(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, "13800000001", SignUtil.getMD5("run12345"), 0).blockingFirst());
        Activity shown = history();
        ((RecyclerView) shown.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Activity detail = AppStart.follow(Shadows.shadowOf(shown).getNextStartedActivity());
        assertEquals("SportDetailActivity", detail.getClass().getSimpleName());
        assertEquals("户外跑", text(detail, R.id.tv_title));
        // once its track is in: its map, laps, steps, heart rate (it has samples) and altitude
        AppStart.settle(2);
        assertEquals(Arrays.asList("SportDetailOverviewFragment", "SportDetailLapFragment", "SportDetailStepFragment",
                "SportDetailHrFragment", "SportDetailAltitudeFragment"), ((FragmentActivity) detail).getSupportFragmentManager()
                .getFragments().stream().map(f -> f.getClass().getSimpleName()).filter(n -> n.startsWith("SportDetail")).collect(Collectors.toList()));
    }

    @Test
    public void aVisitorsHistoryIsEmpty() {
        AccountUtils.getInstance().clearLoginState();
        Activity shown = history();
        RecyclerView list = shown.findViewById(R.id.rv_list);
        // the list holds one blank row when there is nothing to show
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("0", text(shown, R.id.tv_times));
        // no month or year to show statistics of
        Activity stats = AppStart.run(shown, "click:tv_detail;wait:1");
        assertEquals("RunStatisticsActivity", stats.getClass().getSimpleName());
        assertEquals(View.VISIBLE, stats.findViewById(R.id.exception_indicator).getVisibility());
    }

    @Test
    public void aPersonalBestOpensItsIndoorRunWithTheMedalItEarned() {
        SportRunnerBase.login("13800000062", "tread2024");
        // the run was recorded on this phone and uploaded; its medals were not looked at yet
        RunRecordBriefBean kept = new RunRecordBriefBean();
        kept.runId = "4003";
        kept.runnerId = "10062";
        kept.sportType = "1";
        kept.startTime = 1797200000;
        kept.status = 1;
        long id = GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().insert(kept);
        try {
            Activity list = history();
            // the bests count all the runner's runs; the farthest is on the treadmill
            ((RecyclerView) list.findViewById(R.id.rv_pb)).getChildAt(0).performClick();
            Activity detail = AppStart.run(list, "click:rl_to_detail;wait:2");
            assertEquals("室内跑", text(detail, R.id.tv_title));
            assertTrue(((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof SportDetailIndoorFragment));
            // the medal the server gives for this run
            assertTrue(AppStart.screen(detail).toString().contains("\"室内六公里\""));
        } finally {
            GreenDaoManager.getInstance().getSession().getRunRecordBriefBeanDao().deleteByKey(id);
            AccountUtils.getInstance().clearLoginState();
        }
    }

    @Test
    public void aRunWithoutAStoredTrackOffersToRetry() {
        SportRunnerBase.login("13800000001", "run12345");
        try {
            Activity list = history();
            // the runner's farthest run, on the treadmill, has no stored track to download
            ((RecyclerView) list.findViewById(R.id.rv_pb)).getChildAt(0).performClick();
            Activity detail = AppStart.run(list, "click:rl_to_detail;wait:2");
            assertEquals(detail.getString(R.string.run_detail_fail),
                    Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            AccountUtils.getInstance().clearLoginState();
        }
    }
}
