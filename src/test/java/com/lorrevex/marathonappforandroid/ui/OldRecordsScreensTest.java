/*
 * Opens single screens of the records area directly through Robolectric, each with the intent
 * extras it reads, and checks what they load from the backend that AppStart.backend() starts.
 * Tests that need an account log in first through OldAccountScreensTest.logIn. The @After hook
 * idles the main looper and logs out, so no login or pending click carries into the next test.
 * Loading is awaited with await, which polls a condition with sleeps and looper idles, and clicks
 * go through tap so posted work runs before the next tap. Some tests check lifecycle instead: a
 * destroyed sign-up screen must become collectable, and work finishing after destroy must not
 * throw.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.GradeModel;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.ui.activity.CertificateDetailActivity;
import com.lorrevex.marathonappforandroid.ui.activity.ChoiceHWActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyAchieveActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyAchieveDetailActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyAddShoeSelfActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyGradeActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyRunDataActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyRaceDetailActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyShoesMsgActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyShoesShowActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyShoesShowOneActivity;
import com.lorrevex.marathonappforandroid.ui.activity.MyVoiceSettingActivity;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;

import java.lang.ref.WeakReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.lorrevex.marathonappforandroid.start.AppStart;

/** The older generation's shoe, achievement and settings screens, opened by intent as its router opens them, load from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldRecordsScreensTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @After
    public void logOut() {
        shadowOf(Looper.getMainLooper()).idle(); // ends a click's debouncing (one ButterKnife flag a JVM)
        UserManager.logout();
    }

    /**
     * Polls at most 100 rounds of 50 ms, about five seconds, and gives up silently; it asserts
     * nothing, so each caller follows it with its own assertion to catch a load that never came.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view and runs what it posted (the click debouncer waits for that to take taps again). */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setClass points the caller's intent at the screen and keeps its extras, so callers pass a
     * bare new Intent() holding only extras; the given intent is changed in place.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void aBrandsShoeIsAddedToTheCabinet() throws Exception {
        OldAccountScreensTest.logIn("13800000046", "shoe2024");
        // The brand is chosen by extra_id; the grid is awaited until non-empty, then must hold
        // exactly 2 items.
        MyShoesShowActivity brand = open(MyShoesShowActivity.class, new Intent().putExtra("extra_id", "71"));
        RecyclerView grid = brand.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(2, grid.getAdapter().getItemCount());

        MyShoesShowOneActivity shoe = open(MyShoesShowOneActivity.class, new Intent().putExtra("extra_id", "802"));
        TextView name = shoe.findViewById(R.id.tv_name1);
        await(() -> name.getText().length() > 0);
        assertEquals("疾风缓震 5", name.getText().toString());
        tap(shoe.findViewById(R.id.btn_submit_msg));
        // peekNextStartedActivity looks without removing, so the getNextStartedActivity call below
        // still finds the same intent.
        await(() -> shadowOf(shoe).peekNextStartedActivity() != null);
        assertEquals("com.lorrevex.marathonappforandroid.ui.activity.MyEquipmentActivity",
                shadowOf(shoe).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredShoeShowsItsWear() throws Exception {
        OldAccountScreensTest.logIn("13800000046", "shoe2024");
        // Only id and add_type are set here; the name checked below is not, so it must come from
        // the data the screen loads.
        UserEquipModle stored = new UserEquipModle();
        stored.setId("903");
        stored.setAdd_type("1");
        MyShoesMsgActivity detail = open(MyShoesMsgActivity.class, new Intent().putExtra("extra_equip_obj", stored));
        TextView wear = detail.findViewById(R.id.tv_wear_rate);
        await(() -> wear.getText().length() > 0);
        assertEquals("25.0%", wear.getText().toString());
        assertEquals("疾风缓震 5", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aTypedInShoeWithoutBrandIsRefused() {
        // Only the style is filled and the brand is left empty; the screen must show the brand
        // toast and start no activity.
        MyAddShoeSelfActivity add = open(MyAddShoeSelfActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.et_shoe_style)).setText("自选款");
        tap(add.findViewById(R.id.btn_submit));
        assertEquals(add.getString(R.string.shoes_brand_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void aSignUpShowsItsEntrantAndRace() throws Exception {
        OldAccountScreensTest.logIn("13800000004", "sign2024");
        Signin signin = new Signin();
        signin.eventMId = "2001";
        // The button text checked below depends on this status value as well as on the event id.
        signin.status = 2;
        MyRaceDetailActivity race = open(MyRaceDetailActivity.class, new Intent().putExtra("extra_race", signin));
        TextView name = race.findViewById(R.id.tv_name);
        await(() -> name.getText().length() > 0);
        assertEquals("王跑", name.getText().toString());
        assertEquals("半程马拉松 21.0975 公里", ((TextView) race.findViewById(R.id.tv_event_type)).getText().toString());
        assertEquals(race.getString(R.string.pay_not), ((TextView) race.findViewById(R.id.btn_certain)).getText().toString());
    }

    @Test
    public void aClosedSignUpIsLetGo() throws Exception {
        OldAccountScreensTest.logIn("13800000004", "sign2024");
        // The screen is created and destroyed inside openAndCloseSignUp, so no local variable here
        // holds it and only the WeakReference remains.
        WeakReference<MyRaceDetailActivity> closed = openAndCloseSignUp("2001");
        // System.gc is only a request, so up to 20 rounds of gc and a 50 ms sleep are tried before
        // the reference must be cleared.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    /** Opens a sign-up, waits for its entrant and closes it, keeping no hold on the screen. */
    private static WeakReference<MyRaceDetailActivity> openAndCloseSignUp(String eventMId) throws Exception {
        ActivityController<MyRaceDetailActivity> race = openSignUp(eventMId);
        // The lifecycle runs through destroy before the weak reference is taken, and the
        // controller goes out of scope when the method returns.
        race.pause().stop().destroy();
        return new WeakReference<>(race.get());
    }

    /** Opens the sign-up of that event and waits for its entrant. */
    private static ActivityController<MyRaceDetailActivity> openSignUp(String eventMId) throws Exception {
        Signin signin = new Signin();
        signin.eventMId = eventMId;
        // The intent is built with the application context and the serializable Signin under
        // extra_race, since callers pass only the event id.
        ActivityController<MyRaceDetailActivity> race = Robolectric.buildActivity(MyRaceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRaceDetailActivity.class).putExtra("extra_race", signin)).setup();
        TextView name = race.get().findViewById(R.id.tv_name);
        await(() -> name.getText().length() > 0);
        return race;
    }

    @Test
    public void aSignUpLeftBeforeItsDetailReloadsClosesQuietly() throws Exception {
        OldAccountScreensTest.logIn("13800000004", "sign2024");
        ActivityController<MyRaceDetailActivity> race = openSignUp("2001");
        // Delivers a new intent with the same extra_race, then finishes and destroys at once, so
        // whatever the new intent starts completes after the screen is gone. The test has no
        // assertion: it passes when idling through that late answer throws nothing.
        race.newIntent(new Intent().putExtra("extra_race", race.get().getIntent().getSerializableExtra("extra_race")));
        race.get().finish();
        race.pause().stop().destroy();
        for (int i = 0; i < 10; i++) { // the reload's answer arrives after the screen is gone
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theChosenVoiceIsKeptByTheServer() throws Exception {
        OldAccountScreensTest.logIn("13800000046", "shoe2024");
        MyVoiceSettingActivity voice = open(MyVoiceSettingActivity.class, new Intent());
        // Waits for the stored voice sex to read 1 after loading, then taps male and waits for 2,
        // so the change is seen from both ends.
        await(() -> DeviceUtil.getVoiceSex(voice) == 1);
        tap(voice.findViewById(R.id.img_male));
        await(() -> DeviceUtil.getVoiceSex(voice) == 2);
        assertEquals(2, DeviceUtil.getVoiceSex(voice));
    }

    @Test
    public void aLoggedOutUsersVoiceAndSwitchAreKeptOnThePhone() {
        // With no login, the two taps must still change the values DeviceUtil reads back; tap
        // idles after each so the second click is not debounced.
        MyVoiceSettingActivity voice = open(MyVoiceSettingActivity.class, new Intent());
        tap(voice.findViewById(R.id.img_male));
        tap(voice.findViewById(R.id.btn_switch));
        assertEquals(2, DeviceUtil.getVoiceSex(voice));
        assertEquals(2, DeviceUtil.getVoiceSwitch(voice));
    }

    @Test
    public void theUsersMedalsAndCertificatesAreShown() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MyAchieveActivity achievements = open(MyAchieveActivity.class, new Intent());
        RecyclerView medals = achievements.findViewById(R.id.gv_medal);
        RecyclerView certificates = achievements.findViewById(R.id.my_certificate);
        // Both lists fill from separate data, so the wait ends only once both are non-empty.
        await(() -> medals.getAdapter().getItemCount() > 0 && certificates.getAdapter().getItemCount() > 0);
        assertEquals(12, medals.getAdapter().getItemCount());
        // Position 3 must be null while position 2 holds a medal, so not all of the 12 positions
        // are medals.
        assertNull(((RecyclerBaseAdapter<?>) medals.getAdapter()).getItem(3));
        MedalModle last = (MedalModle) ((RecyclerBaseAdapter<?>) medals.getAdapter()).getItem(2);
        assertEquals("首个全程马拉松", last.getName());
        assertEquals(0, last.getKey());
        assertEquals(1, certificates.getAdapter().getItemCount());

        // The certificate title is tapped before the list item, and tap idles in between so the
        // debouncer takes the second click.
        tap(achievements.findViewById(R.id.title_certificate));
        tap(certificates.getChildAt(0));
        CertificateDetailActivity detail = Robolectric.buildActivity(CertificateDetailActivity.class,
                shadowOf(achievements).getNextStartedActivity()).setup().get();
        TextView title = detail.findViewById(R.id.text_certificate_detail_title);
        assertEquals("城市马拉松完赛证书", title.getText().toString());
    }

    @Test
    public void aLoggedOutUserSeesAnEmptyMedalWall() {
        MyAchieveActivity achievements = open(MyAchieveActivity.class, new Intent());
        RecyclerView medals = achievements.findViewById(R.id.gv_medal);
        // With no login the wall still holds 18 entries, read right after setup, and the first
        // model carries no id.
        assertEquals(18, medals.getAdapter().getItemCount());
        assertNull(((MedalModle) ((RecyclerBaseAdapter<?>) medals.getAdapter()).getItem(0)).getId());
    }

    @Test
    public void aWonMedalOpensAmongTheWonOnes() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        // Opened on medal m2, the pager must hold 2 pages and start on index 1.
        MyAchieveDetailActivity medal = open(MyAchieveDetailActivity.class, new Intent().putExtra("extra_id", "m2"));
        ViewPager pages = medal.findViewById(R.id.pager_achieve_detail);
        await(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertEquals("首个半程马拉松", ((TextView) medal.findViewById(R.id.text_achieve_detail_title)).getText().toString());
    }

    @Test
    public void theUsersGradeShowsItsPointsAndAwards() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        // The grade is fetched synchronously with toBlocking().first() and passed as extra_grade,
        // so the assertions can follow setup without waiting.
        GradeModel grade = ApiClient.getGradeService().getGrade(UserManager.getToken()).toBlocking().first().data;
        MyGradeActivity screen = open(MyGradeActivity.class, new Intent().putExtra("extra_grade", grade));
        assertEquals("386", ((TextView) screen.findViewById(R.id.activity_my_grade_experience_value)).getText().toString());
        TextView firstAward = screen.findViewById(R.id.grade_award1).findViewById(R.id.grade_award_status);
        assertEquals(screen.getString(R.string.unlocked), firstAward.getText().toString());
    }

    @Test
    public void theChosenHeightAndWeightAreKept() throws Exception {
        // a user of this test's own: the body data it keeps would change where another's login leads
        OldAccountScreensTest.logIn("13800000049", "body2024");
        // The height shown before any input must read 163; tapping btn_wx then saves and leads to
        // MainActivity.
        ChoiceHWActivity body = open(ChoiceHWActivity.class, new Intent().putExtra("extra_sex", "2"));
        assertEquals("163", ((TextView) body.findViewById(R.id.height_value)).getText().toString());
        tap(body.findViewById(R.id.btn_wx));
        await(() -> shadowOf(body).peekNextStartedActivity() != null);
        assertEquals("com.lorrevex.marathonappforandroid.ui.activity.MainActivity",
                shadowOf(body).getNextStartedActivity().getComponent().getClassName());
        // The account read back after the save must hold the kept height and weight.
        assertEquals("163", UserManager.getAccount().height);
        assertEquals("55", UserManager.getAccount().weight);
    }

    @Test
    public void theUsersRunsAreListedByMonth() throws Exception {
        OldAccountScreensTest.logIn("13800000001", "run12345");
        MyRunDataActivity runs = open(MyRunDataActivity.class, new Intent());
        RecyclerView months = runs.findViewById(R.id.recycler_view);
        await(() -> months.getAdapter().getItemCount() > 0);
        // One month group with its label and total; OldHomeTest reads the same total on the
        // account tab.
        assertEquals(1, months.getAdapter().getItemCount());
        assertEquals("2026-12", ((TextView) runs.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("15.03km", ((TextView) runs.findViewById(R.id.tv_month_total_distance)).getText().toString());
    }

    @Test
    public void aLoggedOutUserHasNoRuns() {
        // With no login, the empty text is checked right after setup, without waiting.
        MyRunDataActivity runs = open(MyRunDataActivity.class, new Intent());
        assertEquals(runs.getString(R.string.run_detail_empty), ((TextView) runs.findViewById(R.id.tv_nodata)).getText().toString());
    }
}
