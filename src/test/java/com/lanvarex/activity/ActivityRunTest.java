/*
 * Drives the run feature end to end under Robolectric: the main screen's run tab, the equipment
 * selection, the live run screen and the finished-run screen. Location fixes are pushed through
 * AMapLocationClient.feed, and the main looper is advanced by hand. Each step acts, then polls
 * with await until the screen shows the expected text. Smaller tests call RunUtil directly and
 * read its broadcasts, send LocationService_ its commands by broadcast, and check RunDateModle
 * rows through MyApp.liteOrm. The backend is started once for the class, and a test that stops it
 * restarts it on the same port.
 */
package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lanvarex.MyApp;
import com.lanvarex.bean.RunDateModle;
import com.lanvarex.bean.RunTypeBean;
import com.lanvarex.http.service.LocationService_;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import stubserver.StubServer;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The oldest generation's run, from its run tab to the saved run, on fixes fed to the AMap location stand-ins as
 * the device would give them; under that generation's own Application, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityRunTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /**
     * Only the latitude varies between calls, so only the latitude moves the runner. Latitudes
     * 0.00009 degrees apart lie about 10 m apart (0.00009 × 111 km ≈ 10 m), and the distance
     * checks below rely on that.
     */
    private static void feed(double lat) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(121.44);
        fix.setCity("上海市");
        fix.setDistrict("徐汇区");
        fix.setCityCode("021");
        fix.setAltitude(12);
        fix.setSpeed(2.5f);
        fix.setSatellites(8);
        AMapLocationClient.feed(fix);
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and draining the main looper each time, so background
     * work and the UI updates it posts get about 5 s at most. Unlike OldScreensTest's copy, it
     * fails the test if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes started-activity intents in order until one targets the given class. Intents queued
     * before it are dropped, so a later call cannot find them. It throws AssertionError if the
     * queue runs out first.
     */
    private static Intent started(Application app, Class<?> type) {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /**
     * Returns the latest dialog only while it is showing and contains the view, else null. Callers
     * that chain findViewById on the result therefore expect the dialog to be open.
     */
    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    @Test
    public void aRunOfFedFixesFromTheRunTabIsStoredAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sums the PCM bytes written to any AudioTrack, which tells how many voice prompts have
        // played.
        AtomicLong heard = new AtomicLong();
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> heard.addAndGet(pcm.length));
        // from the start: the guide, 我的, the login, and the main screen anew (the task cleared) on the run tab, which
        // starts the location service
        Activity shown = AppStart.follow(new Intent(app, ActivityNavigations_.class));
        AppStart.pass(2);
        Activity_MainFragment_ tab = (Activity_MainFragment_) AppStart.run(AppStart.follow(shadowOf(shown).getNextStartedActivity()),
                "click:btn_guide_start;click:rbThree;click:tv_my_name;type:ed_phone=13800000050;type:ed_pwd=lap2024;click:btn_login;wait:3");
        // Before any fix arrives, the GPS label reads weak and the address shows its placeholder.
        assertEquals(" GPS : 弱  ", text(tab, R.id.tv_run_gps));
        assertEquals("-- --", text(tab, R.id.tv_run_address));

        // After one fix and five seconds of looper time, the test waits for values loaded for this
        // user. It then checks the values taken from the fix: city and district without their last
        // character, GPS strong, and altitude 12.
        feed(31.2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> text(tab, R.id.tv_run_pm).equals("42") && text(tab, R.id.tv_run_totalmileage).equals("12.0km"));
        assertEquals("上海 徐汇", text(tab, R.id.tv_run_address));
        assertEquals(" GPS : 强  ", text(tab, R.id.tv_run_gps));
        assertEquals("12", text(tab, R.id.tv_run_altitude));

        // 开始: the equipment selection offers the training plan (the user has run over 10 km) and shows it
        tab.findViewById(R.id.iv_run_start).performClick();
        // Robolectric does not launch started activities by itself. The intent is taken from the
        // queue and the screen is built from it by hand.
        ActivityEquipmentSelection_ equipment = Robolectric.buildActivity(ActivityEquipmentSelection_.class,
                started(app, ActivityEquipmentSelection_.class)).setup().get();
        // The plan dialog appears asynchronously. Its right-hand button accepts the offer, after
        // which the mileage label switches to the weekly-plan text.
        await(() -> dialogWith(R.id.tv_dialog_double_right) != null);
        dialogWith(R.id.tv_dialog_double_right).findViewById(R.id.tv_dialog_double_right).performClick();
        await(() -> text(equipment, R.id.tv_equipment_selection_todaymileage).startsWith("本周计划"));

        // outdoors, with the fed fix's satellites: the count-down, then the run on the fixes fed
        equipment.findViewById(R.id.btn_equipment_selection_outhouse).performClick();
        ActivityHavingRun3_ running = (ActivityHavingRun3_) AppStart.follow(started(app, ActivityHavingRun3_.class));
        // Four seconds of looper time let the count-down run out before any fix is fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the voice prompts 3, 2, 1 and 开始跑步 reach the audio output: each clip's sound after its 44-byte header
        long clip = app.getAssets().openFd("weman/num/3.wav").getLength() - 44;
        // clip is the sound bytes of 3.wav alone. The check therefore holds only if all four
        // prompts have that same length.
        await(() -> heard.get() == 4 * clip);
        // a fix every 10 m; the first after the start only marks where the run begins
        for (int i = 1; i <= 4; i++) {
            feed(31.2 + i * 0.00009);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(400);
            String km = i < 2 ? "" : "0.0" + (i - 1);
            await(() -> text(running, R.id.tv_having_run_mileage).equals(km));
        }
        // The run screen pads its time to 00:00:0x, so a run of one to nine seconds matches.
        assertTrue(text(running, R.id.tv_having_run_time).matches("00:00:0[1-9]"));

        // 结束 → 保存: too short for a normal run, so the screen asks, and 保存记录 keeps it and shows it
        running.findViewById(R.id.tv_having_run_ok).performClick();
        dialogWith(R.id.tv_finsh_running_save).findViewById(R.id.tv_finsh_running_save).performClick();
        assertEquals("跑步距离太短，无法保存", ((TextView) dialogWith(R.id.tv_dialog_double_text)
                .findViewById(R.id.tv_dialog_double_text)).getText().toString());
        // The left button keeps the run. The finished screen's intent carries the stored row's id
        // as beanId.
        dialogWith(R.id.tv_dialog_double_left).findViewById(R.id.tv_dialog_double_left).performClick();
        Intent result = started(app, ActivityFinishedRunningData_.class);
        RunDateModle stored = MyApp.liteOrm.queryById(result.getIntExtra("beanId", -1), RunDateModle.class);
        assertNotNull(stored);
        // Three 10 m steps give 30 m, with 1 m allowed either way.
        assertEquals(30, stored.getDistance(), 1);
        assertTrue(stored.getAvgSpeed() > 0 && stored.getAvgSpeed() < 2000); // metres a minute, under one minute run
        ActivityFinishedRunningData_ finished = Robolectric.buildActivity(ActivityFinishedRunningData_.class, result).setup().get();
        // The row is read fresh on each poll, because stored is a copy taken before the upload
        // changed isUped.
        await(() -> MyApp.liteOrm.queryById(stored.getId(), RunDateModle.class).getIsUped() == 1);
        // 结束跑步, 放松一下
        await(() -> heard.get() == 6 * clip);
        assertTrue(text(finished, R.id.tv_finshed_running_data_distance).startsWith("距离 0.03"));
        // The finished screen writes h:m:s without padding, unlike the run screen.
        assertTrue(text(finished, R.id.tv_finshed_running_data_time).matches("用时 0:0:[1-9]"));

        // 我的 → 跑步记录 → the run: its page shows the run as uploaded
        Activity list = AppStart.run(tab, "click:rbThree;click:rl_my_rundata");
        await(() -> AppStart.screen(list).toString().contains("\"0.03km\""));
        assertFalse(AppStart.screen(list).toString().contains("12.00km")); // the indoor run 4004 has no track to show
        Activity page = AppStart.tap(list, text(list, R.id.tv_time)); // the run's row (the total above shows 0.03km too)
        await(() -> text(page, R.id.tv_distance).length() > 0);
        assertEquals("距离 0.03公里", text(page, R.id.tv_distance));
        assertTrue(text(page, R.id.tv_time).matches("用时 0:0:[1-9]"));
    }

    /** The run's distance as its last progress broadcast gave it, after a fix at this latitude. */
    private static float runTo(com.lanvarex.utils.RunUtil run, double lat) {
        // Feeds a LocationModle straight to RunUtil, without the location client. It then scans
        // every broadcast sent so far, and the last one with command 50007 wins. The result is the
        // distance after this fix, or -1 if no such broadcast was sent.
        com.lanvarex.bean.LocationModle fix = new com.lanvarex.bean.LocationModle();
        fix.setLatitude(lat);
        fix.setLongitude(121.44);
        run.updateRunData(fix);
        float distance = -1;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getIntExtra("command", 0) == 50007) {
                distance = sent.getFloatExtra("50002", -1);
            }
        }
        return distance;
    }

    @Test
    public void aRunPausedAndResumedByTheUserCountsItsDistanceAgain() {
        // RunUtil is a singleton shared by these tests. Each test starts its own run and ends with
        // stopRun.
        com.lanvarex.utils.RunUtil run = com.lanvarex.utils.RunUtil.getInstance();
        run.startRun(RuntimeEnvironment.getApplication());
        runTo(run, 31.2);
        // The first fix only marks the start, and the second, 10 m on, gives 10.
        assertEquals(10, runTo(run, 31.2 + 0.00009), 0.5);
        run.userPauseRun();
        run.userRestartRun();
        // This fix is about 90 m (0.00081 degrees) past the last one, yet the distance stays 10.
        // The next fix, 10 m on, brings 20, so the gap across the pause is never counted.
        runTo(run, 31.2 + 0.0009); // the first fix after the pause only marks where the run goes on
        assertEquals(20, runTo(run, 31.2 + 0.00099), 0.5);
        run.stopRun();
    }

    @Test
    public void aRunStartedAfterOneEndedWhilePausedCountsItsDistance() {
        com.lanvarex.utils.RunUtil run = com.lanvarex.utils.RunUtil.getInstance();
        // Checks that a run stopped while paused leaves no pause behind: the next run still counts
        // 10 m for its second fix.
        run.startRun(RuntimeEnvironment.getApplication());
        run.userPauseRun();
        run.stopRun();
        run.startRun(RuntimeEnvironment.getApplication());
        runTo(run, 31.2);
        assertEquals(10, runTo(run, 31.2 + 0.00009), 0.5);
        run.stopRun();
    }

    @Test
    public void aSavedRunWithoutTrackPointsShowsItsResult() {
        // The row has trackId -1, and the finished screen still shows its stored 300 m as 0.3 km.
        RunDateModle run = new RunDateModle();
        run.setUserId("10050");
        run.setDistance(300);
        run.setTakeTime(200);
        run.setStartTime("2026-12-18 10:00:00");
        run.setTrackId(-1);
        MyApp.liteOrm.save(run);
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), ActivityFinishedRunningData_.class)
                .putExtra("runSuccess", true).putExtra("beanId", run.getId());
        Activity finished = Robolectric.buildActivity(ActivityFinishedRunningData_.class, shown).setup().get();
        assertEquals("距离 0.3公里", text(finished, R.id.tv_finshed_running_data_distance));
    }

    @Test
    public void aSavedRunNotYetUploadedWaitsWhileTheServerIsDown() {
        RunDateModle run = new RunDateModle();
        run.setDistance(300);
        run.setTakeTime(200);
        run.setStartTime("2026-12-18 10:00:00");
        run.setTrackId(-1);
        // isUped is set to 2, the value the test expects to survive a failed upload.
        run.setIsUped(2);
        MyApp.liteOrm.save(run);
        // the service's upload of the runs left waiting (as on a network coming back), on this thread, the server down
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Catches exceptions from any thread, so a crash in the upload fails the assertion instead
        // of going unseen. The previous handler is put back in finally.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        // Runs AndroidAnnotations background tasks inline, so reupRunDate has finished before the
        // assertions.
        BackgroundExecutor.setExecutor(Runnable::run);
        // The port is saved before stopping, so the server comes back where later tests expect it.
        int port = URI.create(StubServer.baseUrl()).getPort();
        ServiceController<LocationService_> service = Robolectric.buildService(LocationService_.class).create();
        // The service is created while the server still runs, so only the upload meets it stopped.
        StubServer.stop();
        try {
            service.get().reupRunDate();
            assertNull(crash.get());
            assertEquals(2, MyApp.liteOrm.queryById(run.getId(), RunDateModle.class).getIsUped());
        } finally {
            // Server, executor, handler and the row are all restored or removed, so later tests
            // see the shared state as before.
            StubServer.start(port);
            service.destroy();
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
            Thread.setDefaultUncaughtExceptionHandler(handler);
            MyApp.liteOrm.delete(run);
        }
    }

    private static void command(int command) {
        // The command reaches the service's receiver by its action. Draining the looper afterwards
        // makes sure the receiver has run before the caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.LocationService.LocationReceiver").putExtra("command", command));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLocationServiceDestroyedWhileTrackingLetsGoOfItsReceiverAndWakeLock() {
        ServiceController<LocationService_> service = Robolectric.buildService(LocationService_.class).create();
        command(10012); // foreground tracking, as the run screen asks
        // Foreground tracking holds a wake lock. After destroy, the test expects the lock released
        // and no receiver left for the action.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        service.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("com.LocationService.LocationReceiver")).isEmpty());
    }

    @Test
    public void foregroundTrackingKeepsOneGpsListenerAndDropsItOnStop() {
        ServiceController<LocationService_> service = Robolectric.buildService(LocationService_.class).create();
        LocationManager gps = (LocationManager) service.get().getSystemService(Context.LOCATION_SERVICE);
        command(10012);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12)); // the tracking's passes, every five seconds
        // Repeated tracking passes must still leave exactly one GPS request, not one per pass, and
        // 10013 must remove it.
        assertEquals(1, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        command(10013);
        assertEquals(0, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        service.destroy();
    }

    @Test
    public void aResumedRunTakesATouchBeforeItsLockScreenComesBack() {
        RunTypeBean interrupted = new RunTypeBean();
        MyApp.liteOrm.save(interrupted);
        // The saved RunTypeBean and the App_mala entries naming its id let ActivityHavingRun3_,
        // built without an intent, find a run in progress.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_mala", 0).edit()
                .putInt("isInRun", 99999).putInt("thisRunId", interrupted.getId()).commit();
        ActivityHavingRun3_ running = Robolectric.buildActivity(ActivityHavingRun3_.class).setup().get();
        // A single ACTION_DOWN at (1,1) on the root view, after which the screen must still be
        // open.
        running.findViewById(R.id.having_run).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(running.isFinishing());
    }
}
