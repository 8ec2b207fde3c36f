/*
 * Stores one run in the local EquipDao database, opens MyRunDataActivity, taps its first row and
 * builds RunningDetailActivity from the intent the tap started. The tests then check the shown
 * figures, or that opening the detail again throws nothing on this thread. AppStart.settle(1) runs
 * after each detail is built, before any checks. The @After hook idles the looper, logs out and
 * deletes every row of run_details, so one test's stored run is not listed in the next.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.ui.activity.MyRunDataActivity;
import com.lorrevex.marathonappforandroid.ui.activity.RunningDetailActivity;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's run detail, opened from the runs by month as a tap opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldRunDetailTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void idleAndLogOut() {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.logout();
        EquipDao.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("run_details", null, null);
    }

    @Test
    public void aPhoneRunTappedInTheRunsByMonthShowsItsDistanceTimePaceAndTrack() throws Exception {
        RunningDetailActivity detail = openTappedRun();

        assertEquals("2.50", ((TextView) detail.findViewById(R.id.text_running_detail_label_distance)).getText().toString());
        assertEquals("00:15:00", ((TextView) detail.findViewById(R.id.text_running_detail_label_time)).getText().toString());
        // 2.50 km in 900 s is 360 s per km, shown as 6'00"; the same 900 s shows as 00:15:00
        // above.
        assertEquals("6'00\"", ((TextView) detail.findViewById(R.id.text_running_detail_label_speed_avg)).getText().toString());
        // The three stored track points must be drawn as at least one polyline on the map.
        assertFalse(((MapView) detail.findViewById(R.id.map_running_detail)).getMap().getPolylines().isEmpty());
    }

    @Test
    public void theStepsPageOfARunWithoutStepsTakesALaterDetail() throws Exception {
        RunningDetailActivity detail = openTappedRun();
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread are collected instead of ending the test, so a crash
        // from the posted detail shows in the list; finally clears the handler again.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.buildActivity(RunningDetailActivity.class, detail.getIntent()).setup(); // posts the run's detail again
            AppStart.settle(1);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** Logs in, stores a phone run without steps and opens it from the runs by month as a tap does. */
    private static RunningDetailActivity openTappedRun() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        RunDetail run = new RunDetail();
        run.distance = "2.50";
        run.takeTime = "900";
        run.ranStartTime = "2026-12-12 07:00:00";
        // Track, speeds, nodes, node points and altitude are set, but no step data is, which the
        // second test relies on.
        run.track = "[{\"lat\":30.0,\"lon\":120.0},{\"lat\":30.01,\"lon\":120.0},{\"lat\":30.02,\"lon\":120.0}]";
        run.speedStr = "[2.7,2.8,2.9]";
        run.node = "[[\"1\",\"350\",\"12.5\"],[\"2\",\"370\",\"14\"]]";
        run.nodeAttach = "[[30.009,120.0,1],[30.018,120.0,2]]";
        run.altitude = "[10.0,11.0,12.0,12.5,13.0,14.0,13.5]";
        // The run is inserted before MyRunDataActivity is built, so the list shows it when it
        // loads.
        EquipDao.getInstance(RuntimeEnvironment.getApplication()).insertRun(run);
        MyRunDataActivity runs = Robolectric.buildActivity(MyRunDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRunDataActivity.class)).setup().get();

        ((ViewGroup) runs.findViewById(R.id.ll_add)).getChildAt(0).performClick();
        // The intent the row tap started is the one the detail is built from, as a real tap would
        // open it.
        Intent next = shadowOf(runs).getNextStartedActivity();
        RunningDetailActivity detail = Robolectric.buildActivity(RunningDetailActivity.class, next).setup().get();
        AppStart.settle(1);
        return detail;
    }
}
