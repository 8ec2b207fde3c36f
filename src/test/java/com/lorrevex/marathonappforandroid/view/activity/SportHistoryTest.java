package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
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
import org.robolectric.Shadows;

/** Run history from the run tab's sport types (outdoor first): the runner's stored runs, none for a visitor. */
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
    }
}
