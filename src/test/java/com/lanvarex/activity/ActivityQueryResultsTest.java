/*
 * Covers the results query and the 我的赛事 screens. query fills in a name and an ID number, clicks
 * query, and returns null when the form started nothing. Otherwise it builds the results screen
 * and waits until its adapter is set or a toast appears. The later tests reuse
 * ActivityEventDetailsTest's logIn, next and waitFor to log in, open 我的赛事 and follow its rows,
 * which are found by their shown event name.
 */
package com.lanvarex.activity;

import static com.lanvarex.activity.ActivityEventDetailsTest.logIn;
import static com.lanvarex.activity.ActivityEventDetailsTest.next;
import static com.lanvarex.activity.ActivityEventDetailsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvarex.MyApp;
import com.lanvarex.bean.ResultsModle;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The oldest generation's results query: the query screen opens the results screen, which asks the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ActivityQueryResultsTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test of this class, so every test here queries the same running
        // backend.
        AppStart.backend();
    }

    private static ActivityResults_ query(String name, String number) throws InterruptedException {
        ActivityQueryResults_ form = Robolectric.buildActivity(ActivityQueryResults_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityQueryResults_.class)).setup().get();
        form.et_name.setText(name);
        form.et_id_number.setText(number);
        form.findViewById(com.lorrevex.marathonappforandroid.R.id.btn_query).performClick();
        // No started intent means the form refused the query itself, before any request was made.
        Intent next = shadowOf(form).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        ActivityResults_ results = Robolectric.buildActivity(ActivityResults_.class, next).setup().get();
        // Ends when the results adapter is set or a toast appears. An unknown runner leaves the
        // adapter null, so this wait runs to a toast or to its timeout.
        for (int i = 0; i < 100 && results.slv_results.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void aStoredResultIsFoundByNameAndIdNumber() throws InterruptedException {
        ActivityResults_ results = query("林晨", "110101199001011234");
        assertEquals(1, results.slv_results.getAdapter().getCount());
        ResultsModle found = (ResultsModle) results.slv_results.getAdapter().getItem(0);
        assertEquals("03:58:12", found.getTime());
        assertEquals("城市马拉松", found.getEvent_name());
    }

    @Test
    public void anUnknownRunnerShowsNoResults() throws InterruptedException {
        // A name with an empty ID number passes the form's own check and reaches the backend. Only
        // two empty fields are refused locally.
        ActivityResults_ results = query("无此人", "");
        assertNull(results.slv_results.getAdapter());
        // With nothing found, the adapter stays unset and the centre empty-state layout is
        // visible.
        assertEquals(View.VISIBLE, results.rel_center.getVisibility());
    }

    @Test
    public void anEmptyQueryIsRefusedBeforeAsking() throws InterruptedException {
        // Both fields empty means no results screen is started, so query returns null and the
        // refusal toast is the only outcome.
        assertNull(query("", ""));
        assertEquals("请添加姓名或帐号查询", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityMyRace_ myRaces() throws InterruptedException {
        ActivityMyRace_ races = Robolectric.buildActivity(ActivityMyRace_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyRace_.class)).setup().get();
        // Waits until at least one row has been laid out, which shows the user's entries have
        // loaded.
        waitFor(() -> races.slv_race.getChildCount() > 0);
        return races;
    }

    private static View race(ActivityMyRace_ races, String name) {
        // Scans the row views currently laid out, not the adapter's items, so only shown rows can
        // be found.
        for (int i = 0; i < races.slv_race.getChildCount(); i++) {
            View row = races.slv_race.getChildAt(i);
            if (name.equals(text(row, R.id.tv_event_name))) {
                return row;
            }
        }
        // A missing race fails the test with that race's name in the message.
        throw new AssertionError("no race " + name);
    }

    private static String text(View view, int id) {
        // Assumes the id belongs to a TextView inside the row. It throws if the id is missing or
        // refers to another kind of view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 我的赛事 shows each entry's state; a paid one's 报名详情 shows its values and its state. */
    @Test
    public void myRacesShowEachEntrysStateAndItsDetail() throws InterruptedException {
        logIn("13800000004", "sign2024");
        ActivityMyRace_ races = myRaces();
        assertEquals("赛事已结束", text(race(races, "新年迎春跑"), R.id.tv_status));
        View paid = race(races, "江畔十公里");
        assertEquals("报名成功", text(paid, R.id.tv_status));
        // A paid entry hides its pay button.
        assertFalse(paid.findViewById(R.id.btn_event).isShown());
        // Tapping the row body, not the button, opens that entry's detail screen.
        paid.findViewById(R.id.line_my_race).performClick();
        ActivityMyRaceDetail_ detail = next(races, ActivityMyRaceDetail_.class);
        waitFor(() -> detail.tv_name.length() > 0);
        assertEquals("王跑", detail.tv_name.getText().toString());
        // The detail screen shows the ID number with its middle digits masked.
        assertEquals("310************012", detail.tv_credentials.getText().toString());
        assertEquals("十公里", detail.tv_event_type.getText().toString());
        assertEquals("2030年5月27日", detail.tv_event_date.getText().toString());
        assertEquals("报名成功", detail.btn_certain.getText().toString());
    }

    /** 我的赛事 → 个人报名表: a new user's blank form is saved and comes back on reopening, read-only. */
    @Test
    public void thePersonalInformationFormIsSavedAndComesBack() throws InterruptedException {
        logIn("13800000482", "trail2024");
        ActivityMyRace_ races = Robolectric.buildActivity(ActivityMyRace_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMyRace_.class)).setup().get();
        // finish_line opens the personal information form from 我的赛事.
        races.finish_line.performClick();
        ActivityPersonalInformation_ form = next(races, ActivityPersonalInformation_.class);
        // The save button appears once the form's data has loaded, so the fields are filled only
        // after that.
        waitFor(() -> form.btn_certain.isShown());
        form.et_username.setText("周越野");
        form.et_card_num.setText("110105199003071239");
        form.btn_certain.performClick();
        waitFor(form::isFinishing);
        // Saving toasts its success and finishes the form.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        races.finish_line.performClick();
        // next() takes the second intent 我的赛事 started, since the first was consumed above.
        ActivityPersonalInformation_ again = next(races, ActivityPersonalInformation_.class);
        waitFor(() -> again.et_username.length() > 0);
        assertEquals("周越野", again.et_username.getText().toString());
        assertEquals("110105199003071239", again.et_card_num.getText().toString());
        // Once saved, the form comes back filled in with its fields disabled.
        assertFalse(again.et_username.isEnabled());
    }
}
