/*
 * Drives the old event detail screen and the sign-up path that starts from it, under Robolectric.
 * Each screen is built from an intent with its `_` class, driven by clicking its views, and
 * awaited by polling while the main looper is drained, because backend answers arrive off the main
 * thread. The static helpers waitFor, logIn and next are package-visible, and
 * ActivityQueryResultsTest imports them, so changes to them affect that class too. The last three
 * tests check the form JSON reader, the sex layout and GroupComparator directly, with no screen
 * flow and no backend call.
 */
package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvarex.MyApp;
import com.lanvarex.bean.SubmittedPersonalInformationModle;
import com.lanvarex.http.json.SubmittedPersonalInformationJson;
import com.lanvarex.utils.GroupComparator;
import com.lanvarex.wedget.personalInformation.AllApplyView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The old event detail screen, opened by intent with an event id, loads that match from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityEventDetailsTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of this class, so every test here queries the same running
        // backend.
        AppStart.backend();
    }

    @Test
    public void showsTheMatchAndOneSignUpPerMatchType() throws InterruptedException {
        // The generated intent builder stores the event id the way the app's own callers do, so
        // the activity reads it through its normal startup path.
        Intent intent = ActivityEventDetails_.intent(RuntimeEnvironment.getApplication()).event_id(2001).get();
        ActivityEventDetails_ activity = Robolectric.buildActivity(ActivityEventDetails_.class, intent).setup().get();
        // The match list loads off the main thread. This loop polls up to 100 times at 50 ms
        // (about 5 seconds), idling the main looper on each pass so posted UI updates run. It
        // stops as soon as one match type row exists. On timeout nothing fails here; the
        // assertions below fail instead.
        for (int i = 0; i < 100 && activity.ll_match_types.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("城市半程马拉松", activity.tv_event_name.getText().toString());
        assertEquals(1, activity.ll_match_types.getChildCount());
    }

    /**
     * The same bounded poll, generalised. It returns when done holds or after 100 rounds of 50 ms,
     * and it never fails by itself, so a timeout only shows up in whatever the caller checks next.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs the tasks queued on the main looper, so callbacks posted by background work
            // take effect before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in on the old login screen, as its user does. */
    static void logIn(String phone, String password) throws InterruptedException {
        // The login screen finishes itself on success, so waiting on isFinishing marks a completed
        // login. On a refused login the wait simply times out and logIn returns without failing.
        ActivityLogin_ login = Robolectric.buildActivity(ActivityLogin_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityLogin_.class)).setup().get();
        login.ed_phone.setText(phone);
        login.ed_pwd.setText(password);
        login.btn_login.performClick();
        waitFor(login::isFinishing);
    }

    /** The activity that this one started, made as Android makes it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest intent this activity started that has not yet been taken. Each call
        // consumes one, so two calls on the same screen return successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A depth-first search for the first EditText whose hint equals the given text. String.valueOf
     * turns a missing hint into "null" rather than throwing. It returns null when nothing matches,
     * so a caller's setText on that result would throw.
     */
    private static EditText withHint(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        // The instanceof check in the loop condition lets a leaf view that is not a group fall
        // straight through to return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A match's sign-up (江畔十公里, a race that once had no entry form): its entry form refuses two
     * different ID numbers, then is submitted; the pay screen shows the entry, WeChat pay ends
     * unpaid (no WeChat here), and 我的赛事 shows it 已报名 with 立即支付, which opens its pay again.
     */
    @Test
    public void aSignUpSubmitsItsFormAndItsPayEndsUnpaid() throws InterruptedException {
        // The sign-up path needs a logged-in user. logIn leaves that user in the app's stored
        // preferences for every screen built below.
        logIn("13800000482", "trail2024");
        Intent intent = ActivityEventDetails_.intent(RuntimeEnvironment.getApplication()).event_id(2002).get();
        ActivityEventDetails_ detail = Robolectric.buildActivity(ActivityEventDetails_.class, intent).setup().get();
        waitFor(() -> detail.ll_match_types.getChildCount() > 0);
        // Tapping the first match type row starts the entry form. next() asserts that an intent
        // was started and builds the form from it.
        detail.ll_match_types.getChildAt(0).performClick();
        ActivitySubmittedPersonalInformation_ form = next(detail, ActivitySubmittedPersonalInformation_.class);
        // The form is treated as ready once its lines map holds a "phone" entry, meaning the field
        // lines from the backend answer have been built.
        waitFor(() -> form.lines.containsKey("phone"));
        View fields = form.line_personal_information;
        withHint(fields, "请输入您的姓名").setText("周越野");
        withHint(fields, "请输入您的证件号码").setText("110105199003071239");
        // This confirmation differs from the ID number above only in its last digit, so the first
        // submit must be refused with the mismatch toast.
        withHint(fields, "请确认证件号码").setText("110105199003071238");
        withHint(fields, "请输入您的手机").setText("13800000482");
        form.btn_submit.performClick();
        waitFor(() -> "两次证件号码不同".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("两次证件号码不同", ShadowToast.getTextOfLatestToast());
        // Matching the confirmation to the ID number lets the second submit go through. A
        // successful submit finishes the form and starts the pay screen.
        withHint(fields, "请确认证件号码").setText("110105199003071239");
        form.btn_submit.performClick();
        waitFor(form::isFinishing);

        ActivityPay_ pay = next(form, ActivityPay_.class);
        // TextView.length() is the length of the shown text, so this waits until the pay screen
        // has filled in the entry's name.
        waitFor(() -> pay.tv_name.length() > 0);
        assertEquals("周越野", pay.tv_name.getText().toString());
        assertEquals("十公里", pay.tv_event_type.getText().toString());
        assertEquals("本次比赛报名费用60元", pay.tv_price.getText().toString());
        // With no WeChat installed, tapping WeChat pay only toasts, and the pay screen stays open.
        // The entry therefore remains unpaid for 我的赛事 below.
        pay.rel_wxpay.performClick();
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        ActivityMyRace_ races = Robolectric.buildActivity(ActivityMyRace_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyRace_.class)).setup().get();
        // The first row is expected to be the entry just submitted, read back from the backend.
        waitFor(() -> races.slv_race.getChildCount() > 0);
        View row = races.slv_race.getChildAt(0);
        assertEquals("江畔十公里", ((TextView) row.findViewById(R.id.tv_event_name)).getText().toString());
        assertEquals("已报名", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(row.findViewById(R.id.btn_event).isShown());
        assertEquals("立即支付", ((TextView) row.findViewById(R.id.btn_event)).getText().toString());
        row.findViewById(R.id.btn_event).performClick();
        // Only the started component is checked; the pay screen itself is not built again.
        assertEquals(ActivityPay_.class.getName(), shadowOf(races).getNextStartedActivity().getComponent().getClassName());
    }

    /** An entry form whose field lists an empty setting beside a real one is still read, with the real one. */
    @Test
    public void aFormWithAnEmptySettingIsRead() {
        // Setting "1" is an object, while setting "2" is a plain string rather than an object. The
        // reader must skip the string and still return the form with the one real setting.
        String answer = "{\"status\":1,\"message\":\"\",\"data\":{\"event_match_type\":[],\"fields\":{\"1\":"
                + "{\"group_id\":1,\"group_sort\":\"1\",\"field_list\":{\"1\":{\"field_id\":1,\"field_type\":\"input\","
                + "\"field_sort\":\"1\",\"setting_list\":{\"1\":{\"setting_id\":1,\"items\":\"\"},\"2\":\"\"}}}}}}}";
        SubmittedPersonalInformationModle form = SubmittedPersonalInformationJson.instance(RuntimeEnvironment.getApplication())
                .readJsonPersonalInformationModle(answer);
        assertNotNull(form);
        // getGroups and getFields return untyped lists, hence the casts.
        SubmittedPersonalInformationModle.Group group = (SubmittedPersonalInformationModle.Group) form.getGroups().get(0);
        SubmittedPersonalInformationModle.Field field = (SubmittedPersonalInformationModle.Field) group.getFields().get(0);
        assertEquals(1, field.getSettings().size());
    }

    /** A sex field whose stored entry is 女 starts with 女 chosen. */
    @Test
    public void aStoredFemaleSexStartsChosen() {
        // Field is an inner class, so it needs an instance of the outer model to be created.
        SubmittedPersonalInformationModle.Field field = new SubmittedPersonalInformationModle().new Field();
        field.setField_alias("sex");
        field.setField_cache_content("女");
        // A bare Activity is enough context for AllApplyView, and getSexLayout reads only the
        // field given, with no backend involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("女", new AllApplyView(activity).getSexLayout(field).getContent());
    }

    /** The form's groups are laid out by their number, a group without one after the numbered ones. */
    @Test
    public void theFormsGroupsFollowTheirNumbersWhenOneHasNone() {
        List<SubmittedPersonalInformationModle.Group> groups = new ArrayList<>();
        // The sorts "2", "", "1" go in unordered. After sorting, "1" and "2" must come first and
        // second. The group with an empty sort is left at index 2, and that position is not
        // asserted.
        for (String sort : new String[] {"2", "", "1"}) {
            SubmittedPersonalInformationModle.Group group = new SubmittedPersonalInformationModle().new Group();
            group.setGroup_sort(sort);
            groups.add(group);
        }
        Collections.sort(groups, new GroupComparator());
        assertEquals("1", groups.get(0).getGroup_sort());
        assertEquals("2", groups.get(1).getGroup_sort());
    }
}
