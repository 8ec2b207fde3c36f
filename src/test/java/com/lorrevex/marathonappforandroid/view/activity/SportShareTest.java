package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** From the run history: statistics and the data card; from a stored run: its trajectory replay and long picture. */
@RunWith(RobolectricTestRunner.class)
public class SportShareTest extends SportRunnerBase {

    private static Activity history() {
        return AppStart.run(SportTabTest.runTab(), "click:rl_start_run;click:iv_icon;wait:2");
    }

    /** The runner's stored outdoor run (it has a track on the stand-in), waited for until its detail is loaded. */
    public static Activity storedRun() {
        login("13800000001", "run12345");
        Activity list = history();
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Activity detail = AppStart.follow(Shadows.shadowOf(list).getNextStartedActivity());
        AppStart.settle(3);
        return detail;
    }

    @Test
    public void theHistoryOpensItsStatisticsAndItsDataCard() {
        login("13800000001", "run12345");
        Activity list = history();
        Activity stats = AppStart.run(list, "click:tv_detail");
        assertEquals("RunStatisticsActivity", stats.getClass().getSimpleName());

        Activity card = AppStart.run(stats, "back;click:btn_share_fixed");
        assertEquals("SportDataShareActivity", card.getClass().getSimpleName());
        assertEquals("5.01", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void aVisitorHasNoDataToShare() {
        AccountUtils.getInstance().clearLoginState();
        Activity list = AppStart.run(history(), "click:btn_share_fixed");
        assertEquals("SportListActivity", list.getClass().getSimpleName());
        assertEquals(list.getString(R.string.sport_list_data_not_enough), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredRunReplaysItsTrajectory() {
        Activity replay = AppStart.run(storedRun(), "click:iv_to_trajectory");
        assertEquals("TrajectoryActivity", replay.getClass().getSimpleName());
        assertEquals("5.01KM", ((TextView) replay.findViewById(R.id.tv_mileage)).getText().toString());
    }

    @Test
    public void aStoredRunSharesItsLongPicture() {
        Activity shared = AppStart.run(storedRun(), "click:btn_share_fixed;click:ll_longpic;wait:2");
        assertEquals("SportShareLongPicActivity", shared.getClass().getSimpleName());
    }
}
