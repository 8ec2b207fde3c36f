package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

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
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingResponse;

import java.util.Calendar;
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

    /** Taps today's day on a calendar: the one enabled day labelled with today's date. */
    private static boolean tapToday(View v) {
        if (v instanceof CheckedTextView) {
            String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            return v.isEnabled() && day.contentEquals(((CheckedTextView) v).getText()) && v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapToday(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps row i of a list on the shown page of the wizard. */
    private static void choose(Activity wizard, int list, int i) {
        ((RecyclerView) wizard.findViewById(list)).getChildAt(i).performClick();
    }

    @Test
    public void aNewRunnerCreatesAPlanWithThreeToSixDaysAWeek() {
        login("13800000061", "plan2024");
        Activity wizard = AppStart.run(SportTabTest.runTab(), "click:iv_trainings;wait:1;click:btn_action");
        assertEquals("ProTrainingCreateActivity", wizard.getClass().getSimpleName());
        try {
            // the target: the first type, 5 km; the pace: the first distance and pace of the pickers
            choose(wizard, R.id.rv_target_type, 0);
            choose(wizard, R.id.rv_target_distance, 0);
            AppStart.run(wizard, "click:btn_action;click:v_distance_custom;click:tv_set_up;click:v_pace_custom;click:tv_set_up;click:btn_action");
            // two days a week are too few
            ViewGroup days = wizard.findViewById(R.id.v_days);
            for (int i = 0; i < 2; i++) days.getChildAt(i).findViewById(R.id.rl_week).performClick();
            AppStart.run(wizard, "click:v_weeks;click:tv_set_up;click:v_notify_time;click:tv_set_up;click:btn_action");
            assertEquals(wizard.getString(R.string.training_create_days_invalid_format, 3, 6), ShadowToast.getTextOfLatestToast());

            days.getChildAt(4).findViewById(R.id.rl_week).performClick();
            AppStart.run(wizard, "click:btn_action;wait:1");
            assertEquals("第1周 训练跑", ((TextView) wizard.findViewById(R.id.tv_plan_name)).getText().toString());
            Activity detail = AppStart.run(wizard, "click:btn_action;wait:1");
            assertEquals("ProTrainingDetailActivity", detail.getClass().getSimpleName());
            // two weeks of three runs
            assertEquals("6", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());
            // the plan starts today: tapping today on the calendar lists today's run
            assertTrue(tapToday(detail.findViewById(R.id.calendarView)));
            RecyclerView today = detail.findViewById(R.id.rv_day_plans);
            assertEquals(1, today.getAdapter() == null ? 0 : today.getAdapter().getItemCount());
        } finally {
            ProTrainingResponse made = HttpUtils.createService().getMyProTrainingPlan().blockingFirst();
            if (made.getCycleID() != null) HttpUtils.createService().stopProTrainingPlan(made.getCycleID()).blockingFirst();
        }
    }
}
