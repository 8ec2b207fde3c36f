package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.route.RouteProtocal;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.fragment.SportTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A training camp's plan joined from its route, and the pro plan of the run tab seen and stopped. */
@RunWith(RobolectricTestRunner.class)
public class SportTrainingTest extends SportRunnerBase {

    /** Confirms the shown dialog and follows the screen it starts, if any. */
    private static Activity confirm(Activity shown) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        return next == null ? shown : AppStart.follow(next);
    }

    @Test
    public void aCampsPlanIsJoinedAndShowsAsMySchedule() {
        login("13800000002", "pace2024");
        SportTabTest.runTab();
        // the "training" route, as a push or a banner opens it
        RouteManager.getInstance().route(RouteProtocal.training, Collections.singletonMap("id", "t1"));
        Activity categories = AppStart.follow(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("TrainingCategoriesActivity", categories.getClass().getSimpleName());

        ((RecyclerView) categories.findViewById(R.id.lst_categories)).getChildAt(0).performClick();
        Activity plans = confirm(categories);
        Activity schedule = AppStart.run(plans, "click:btn_confirm;wait:2");
        assertEquals("TrainingScheduleActivity", schedule.getClass().getSimpleName());
        // joined from today: today is the plan's first day
        assertTrue(AppStart.screen(schedule).toString().contains("\"轻松跑 5 公里\""));
    }

    @Test
    public void aRunnersProPlanIsStopped() {
        login("13800000002", "pace2024");
        Activity detail = AppStart.run(SportTabTest.runTab(), "click:iv_trainings;wait:1");
        assertEquals("ProTrainingDetailActivity", detail.getClass().getSimpleName());

        confirm(AppStart.run(detail, "click:iv_toggle_calendar"));
        assertEquals(detail.getString(R.string.training_detail_cancel_ok), ShadowToast.getTextOfLatestToast());
        assertNull(HttpUtils.createService().getMyProTrainingPlan().blockingFirst().getPlans());
    }
}
