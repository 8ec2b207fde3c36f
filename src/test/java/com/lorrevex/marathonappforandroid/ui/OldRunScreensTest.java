/*
 * Drives the older run screens under Robolectric. Each test logs in through
 * OldAccountScreensTest.logIn, or stays logged out, then opens a screen by an explicit intent or
 * through Navigator and checks views, started intents or the phone's run table. The local helpers
 * share the single EquipDao store: keepRun writes a run with no server id, sync starts
 * RunDataSyncService with a type, settle polls while idling the main looper, and kept reads a run
 * back by its start time. AppStart.backend runs once for the class before any test, and every
 * test's logins and syncs use that one backend.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.marathon.MarathonService;
import com.lorrevex.marathonappforandroid.marathon.RunType;
import com.lorrevex.marathonappforandroid.ui.activity.EquipmentSelectionActivity;
import com.lorrevex.marathonappforandroid.ui.activity.RunningActivity;
import com.lorrevex.marathonappforandroid.ui.activity.SetupPaceActivity;
import org.robolectric.shadows.ShadowDialog;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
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

    /** Runs what the screens posted (a click's debouncing ends so: one ButterKnife flag a JVM), then logs out and
     *  empties the phone's run table (one store a JVM, which the runs-by-month screen lists). */
    @After
    public void idleAndLogOut() {
        // Posted work runs here, before the logout and the table wipe, so it finishes against this
        // test's state rather than a cleared one.
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.logout();
        // A null where clause deletes every row of run_details, the table that keepRun fills and
        // kept scans.
        EquipDao.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("run_details", null, null);
    }

    /**
     * Sets the component on the caller's intent so its extras go along, and setup() drives the
     * screen through create, start and resume before it is returned.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void theRecordMapTellsALoggedOutUserThereIsNoData() {
        // Logged out, with distance type 1 passed as the screen's extra, the no-data view must be
        // visible.
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void theRecordMapOfALoggedInUserHasNoNoDataSign() throws Exception {
        // The same screen and extra as the test above; only the login differs, and the no-data
        // view is GONE.
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MostDistanceActivity map = open(MostDistanceActivity.class, new Intent().putExtra("extra_run_distance_type", 1));
        assertEquals(View.GONE, map.findViewById(R.id.tv_nodata).getVisibility());
    }

    /** The run kept on the phone that started then, as the store gives it back. */
    private static RunDetail kept(String start) {
        // Scans every stored run and returns the first whose start time matches, or null when none
        // does.
        for (RunDetail run : EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns()) {
            if (start.equals(run.ranStartTime)) {
                return run;
            }
        }
        return null;
    }

    /** Keeps a run on the phone, not yet on the server. */
    private static void keepRun(String start) {
        // The id is left null here, so a non-null id later can only come from a sync.
        RunDetail run = new RunDetail();
        run.distance = "5.20";
        run.takeTime = "1800";
        run.ranStartTime = start;
        EquipDao.getInstance(RuntimeEnvironment.getApplication()).insertRun(run);
    }

    /** Waits up to a second for done, running what the answers post to the main thread. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 20 rounds of 50 ms cap the wait at about one second. Each round idles the main looper so
        // answers posted from other threads run. It returns quietly when time runs out, so the
        // caller's assertions decide; settle(() -> false) always waits the full second.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sync(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunDataSyncService.class)
                .putExtra("extra_run_data_sync_type", type);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(RunDataSyncService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aRunKeptOnThePhoneIsUploadedAndNotPulledBackTwice() throws Exception {
        // Type 3 uploads the kept run, and its row gets a server id. Type 0 then pulls, and both
        // the row count and that id must stay as they were, so the pulled copy of the same run is
        // not stored a second time.
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        keepRun("2026-12-10 07:00:00");
        sync(3);
        settle(() -> kept("2026-12-10 07:00:00").id != null);
        String id = kept("2026-12-10 07:00:00").id;
        assertNotNull(id);
        // Counted after the upload, so only the pull can change it.
        int runs = EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns().size();
        sync(0);
        // Nothing observable marks the end of the pull, so the full second is waited.
        settle(() -> false);
        assertEquals(runs, EquipDao.getInstance(RuntimeEnvironment.getApplication()).getAllRuns().size());
        assertEquals(id, kept("2026-12-10 07:00:00").id);
    }

    /** The sync type of the service the app started last (the sync tests above run each type). */
    private static int startedSyncType() {
        // getNextStartedService consumes the oldest queued service intent, so successive calls
        // read the starts in order; -1 means the extra was absent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getIntExtra("extra_run_data_sync_type", -1);
    }

    @Test
    public void theRunsByMonthPullTheServersRunsAndAnOpenedLocalRunUploadsThePhonesRuns() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        com.lorrevex.marathonappforandroid.ui.activity.MyRunDataActivity runs = open(
                com.lorrevex.marathonappforandroid.ui.activity.MyRunDataActivity.class, new Intent());
        // Opening the runs-by-month screen starts a type 0 sync. Opening a local run then queues a
        // type 3 sync, which the second call reads.
        assertEquals(0, startedSyncType());
        Navigator.onLocalRunDetailOpened(runs);
        assertEquals(3, startedSyncType());
    }

    @Test
    public void aLoggedOutUsersRunStaysOnThePhone() throws Exception {
        keepRun("2026-12-11 07:00:00");
        // Logged out, the upload leaves the run's id null even after the full second.
        sync(3);
        settle(() -> false);
        assertNull(kept("2026-12-11 07:00:00").id);
    }

    @Test
    public void aRunsDetailShowsItsSummaryAndHidesThePaceRangeUnderTwoKilometres() {
        RunDetailShowModel show = new RunDetailShowModel();
        show.runDetail = new RunDetail();
        // 1995 m is shown as 1.99 km.
        show.runDetail.distance = "1995";
        // 600 s shows as 00:10:00. The average pace is 600 / 1.995 ≈ 300.8 s/km, shown as 5'00".
        // The speed is 1.995 km / (600/3600 h) ≈ 11.97 km/h.
        show.runDetail.takeTime = "600";
        show.runDetail.node = "[[\"1\",\"290\",\"12.5\"]]";
        show.runDetail.nodeAttach = "[[30.0,120.0,5]]";
        show.runDetail.altitude = "[10.0,11.0,12.0,12.5,13.0]";
        show.parseData();
        assertEquals("1.99", show.distance);
        assertEquals("00:10:00", show.time);
        assertEquals("5'00\"", show.speedPaceAvg);
        assertEquals("11.97", show.speedAvg);
        // Under 2 km the pace range is left null.
        assertNull(show.speedPaceMaxShow);
        // With only 8 m the time string is left null.
        show.runDetail.distance = "8";
        show.parseData();
        assertNull(show.time);
        // an altitude track holding only its starting point: the chart takes the kilometre's altitude
        show.runDetail.altitude = "[10.0]";
        show.parseData();
        // The single chart value 12.5 is the third field of the one node row.
        assertEquals(java.util.Collections.singletonList(12.5f), show.chartAltitudes);
    }

    private static String digits(Activity screen) {
        // Joins the four digit views as two digits, a colon and two digits, for example 02:00.
        return "" + ((TextView) screen.findViewById(R.id.text_setup_pace_time_1)).getText()
                + ((TextView) screen.findViewById(R.id.text_setup_pace_time_2)).getText() + ":"
                + ((TextView) screen.findViewById(R.id.text_setup_pace_time_3)).getText()
                + ((TextView) screen.findViewById(R.id.text_setup_pace_time_4)).getText();
    }

    /** The pace setup as the shoe choice opens it, with GPS on or off. */
    private static SetupPaceActivity openSetupPace(boolean gps) {
        Context app = RuntimeEnvironment.getApplication();
        // The start button checks the GPS provider, so it is enabled or disabled before the screen
        // exists.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // A bare activity serves as the origin, so its shadow captures the intent that Navigator
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.toSetupPace(from, new String[]{"shoe-1"}, null, null);
        // The screen is built from Navigator's own intent, so it gets the extras Navigator puts.
        return Robolectric.buildActivity(SetupPaceActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFullMarathonTargetOfFourHoursStartsTheRunAtItsPace() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        SetupPaceActivity setup = openSetupPace(true);
        assertEquals("02:00", digits(setup));
        setup.findViewById(R.id.item_setup_pace_full).performClick();
        // The full-marathon option turns the target into 04:00.
        assertEquals("04:00", digits(setup));
        setup.findViewById(R.id.btn_setup_pace_start_run).performClick();
        // Idling lets the weak-signal dialog appear before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // no fix yet: the weak signal is told, and the runner runs anyway
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_second).performClick();
        Intent run = shadowOf(setup).getNextStartedActivity();
        assertEquals(RunningActivity.class.getName(), run.getComponent().getClassName());
        // 4 h = 14400 s over 42.195 km is about 341.27 s/km, carried as 341 both in the extra and
        // in the run parameters.
        assertEquals(341, run.getIntExtra("extra_pace", 0));
        assertEquals(341, ((MarathonService.RunStartParams) run.getSerializableExtra("extra_run_params")).getTargetPace());
    }

    @Test
    public void withGpsOffNoRunStarts() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        SetupPaceActivity setup = openSetupPace(false);
        setup.findViewById(R.id.btn_setup_pace_start_run).performClick();
        // Idling lets the dialog show; with GPS off it carries the enable-GPS message and no
        // screen starts.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals(setup.getString(R.string.match_city_search_enable_gps),
                ((TextView) told.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(setup).getNextStartedActivity());
    }

    private static AMapLocation fix(double latitude, double longitude) {
        // A GPS-typed location with 5 m accuracy at the given coordinates.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        return fix;
    }

    @Test
    public void aRunCountsDownRecordsItsFixesAndIsKeptForSyncWhenFinished() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        Context app = RuntimeEnvironment.getApplication();
        // Consent flags are set before the run starts its location client.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        // the service loops a silent clip to keep running with the screen off
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent bind = new Intent(app, MarathonService.class);
        // The service is created by hand and its binder is registered with the app's shadow, so
        // the screen's bindService connects to this instance.
        MarathonService service = Robolectric.buildService(MarathonService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MarathonService.class), service.onBind(bind));
        RunningActivity running = open(RunningActivity.class, new Intent()
                .putExtra("extra_run_params", new MarathonService.RunStartParams("run-1", null, null, 0)));
        // Up to five one-second waits allow for the countdown before the run starts.
        for (int i = 0; i < 5 && !service.isRunning(); i++) {
            settle(() -> service.isRunning());
        }
        AMapLocationClient.feed(fix(30.0, 120.0));
        // 0.002° of longitude at 30° latitude is about 0.002 × 111.32 km × cos 30° ≈ 0.193 km,
        // shown as 0.19.
        AMapLocationClient.feed(fix(30.0, 120.002));
        settle(() -> !((TextView) running.findViewById(R.id.text_running_mileage)).getText().toString().isEmpty());
        assertEquals("0.19", ((TextView) running.findViewById(R.id.text_running_mileage)).getText().toString());
        // Finish and confirm; each idle lets the next dialog show.
        running.findViewById(R.id.text_running_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 193 m between two fixes fed at once: a pace under 2 min/km (GPS drift) whenever the fixes' handling took
        // over 0.2 s, and the app asks before it keeps the run
        android.view.View keep = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_first);
        // The drift question may or may not appear, so its keep button is tapped only when the
        // latest dialog has one.
        if (keep != null) {
            keep.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, service.isRunning());
        // The kept run is found by the service's start time, formatted as the store keeps it, and
        // holds the same 0.19 km.
        assertEquals("0.19", kept(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(service.getRunRecord().startTime))).distance);
    }

    @Test
    public void aRunnerWithoutShoesStartsAnOutdoorRunFromTheShoeChoice() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // From a bare activity, Navigator's run start opens the shoe choice, which is built from
        // that intent.
        Navigator.openRunStart(from);
        EquipmentSelectionActivity choice = Robolectric.buildActivity(EquipmentSelectionActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView shoe = choice.findViewById(R.id.text_equipment_selection_shoe);
        // The shoe label is filled asynchronously; for a user with no shoes it reads the
        // not-use-shoe text.
        settle(() -> shoe.getText().length() > 0);
        assertEquals(choice.getString(R.string.equipment_selection_not_use_shoe), shoe.getText().toString());
        choice.findViewById(R.id.btn_equipment_selection_outdoor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The weak-signal dialog's second button goes on with the run.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_second).performClick();
        Intent run = shadowOf(choice).getNextStartedActivity();
        assertEquals(RunningActivity.class.getName(), run.getComponent().getClassName());
        // An outdoor start from the shoe choice carries RunType.UNSPECIFIED and no equipment ids.
        assertEquals(RunType.UNSPECIFIED, run.getSerializableExtra("extra_run_type"));
        assertNull(run.getStringArrayExtra("extra_equipment_ids"));
    }

    @Test
    public void aRunnerWithoutShoesBackFromAddingOneSeesNoShoeChosen() throws Exception {
        OldAccountScreensTest.logIn("13800000047", "sync2024");
        // The extra marks the screen as reopened on returning from adding equipment; the label
        // still reads not-use-shoe.
        EquipmentSelectionActivity choice = open(EquipmentSelectionActivity.class, new Intent().putExtra("extra_is_from_equip_select", true));
        TextView shoe = choice.findViewById(R.id.text_equipment_selection_shoe);
        settle(() -> shoe.getText().length() > 0);
        assertEquals(choice.getString(R.string.equipment_selection_not_use_shoe), shoe.getText().toString());
    }

    @Test
    public void theShoeChoiceClosesForALoggedOutUser() {
        // Logged out, the shoe choice finishes as soon as it opens.
        EquipmentSelectionActivity choice = open(EquipmentSelectionActivity.class, new Intent());
        assertEquals(true, choice.isFinishing());
    }
}
