package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.service.RunDataSyncService;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.ui.activity.MostDistanceActivity;
import com.lorrevex.marathonappforandroid.util.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older generation's run screens and the runs' sync, opened by intent as its router opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldRunScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** Runs what the screens posted (a click's debouncing ends so: one ButterKnife flag a JVM), then logs out. */
    @After
    public void idleAndLogOut() {
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.logout();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theRecordMapTellsALoggedOutUserThereIsNoData() {
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void theRecordMapOfALoggedInUserHasNoNoDataSign() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.GONE, map.findViewById(R.id.tv_nodata).getVisibility());
    }

    /** The run kept on the phone that started then, as the store gives it back. */
    private static RunDetail kept(String start) {
        for (RunDetail run : EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns()) {
            if (start.equals(run.ranStartTime)) {
                return run;
            }
        }
        return null;
    }

    /** Keeps a run on the phone, not yet on the server. */
    private static void keepRun(String start) {
        RunDetail run = new RunDetail();
        run.distance = "5.20";
        run.takeTime = "1800";
        run.ranStartTime = start;
        EquipDao.getInstance(RuntimeEnvironment.getApplication()).insertRun(run);
    }

    /** Waits up to a second for done, running what the answers post to the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sync(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunDataSyncService.class)
                .putExtra("extra_run_data_sync_type", type);
        Robolectric.buildService(RunDataSyncService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aRunKeptOnThePhoneIsUploadedAndNotPulledBackTwice() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        keepRun("2026-12-10 07:00:00");
        sync(3);
        settle(() -> kept("2026-12-10 07:00:00").id != null);
        String id = kept("2026-12-10 07:00:00").id;
        assertNotNull(id);
        int runs = EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns().size();
        sync(0);
        settle(() -> false);
        assertEquals(runs, EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns().size());
        assertEquals(id, kept("2026-12-10 07:00:00").id);
    }

    @Test
    public void aLoggedOutUsersRunStaysOnThePhone() throws Exception {
        keepRun("2026-12-11 07:00:00");
        sync(3);
        settle(() -> false);
        assertNull(kept("2026-12-11 07:00:00").id);
    }
}
