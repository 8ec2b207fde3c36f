/*
 * Builds ResultsActivity through Robolectric with the query extras the query step sets, waits for
 * a list or a toast, and checks what the backend from AppStart.backend() returns. query builds the
 * intent from a type, a name and an id number and hands it to results; the test driven from
 * QueryActivity passes results the intent that screen started instead. Opening a found item is
 * checked either by building the next activity from the started intent or, for a slip, by fetching
 * over HTTP the URL carried in extra_content.
 */
package com.lorrevex.marathonappforandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Result;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.ui.activity.QueryActivity;
import com.lorrevex.marathonappforandroid.ui.activity.ResultDetailActivity;
import com.lorrevex.marathonappforandroid.ui.activity.ResultsActivity;
import com.ralmebex.ui.adapter.RecyclerBaseAdapter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older generation's results query, opened with the extras its query step gives: the stand-in finds a runner's stored result or slip, which opens its detail or page, and refuses a query without a name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarathonApp.class)
public class OldResultsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static ResultsActivity query(int type, String username, String cardId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class)
                .putExtra("extra_query_type", type)
                .putExtra("extra_username", username)
                .putExtra("extra_card_id", cardId);
        return results(intent);
    }

    private static ResultsActivity results(Intent intent) throws InterruptedException {
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        RecyclerView list = results.getRecyclerDelegate().getRecyclerView();
        // Stops on the first of any list item, any toast, or 100 rounds of 50 ms; a toast ends the
        // wait because a refused query never fills the list.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void aStoredResultIsFoundByNameAndIdNumber() throws InterruptedException {
        // Type 1 with a name and id number must match exactly one result, whose result field is
        // compared as text.
        RecyclerView list = query(1, "林晨", "110101199001011234").getRecyclerDelegate().getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        Result found = (Result) ((RecyclerBaseAdapter<?>) list.getAdapter()).getItem(0);
        assertEquals("03:58:12", found.result);
    }

    @Test
    public void aFoundResultOpensItsDetail() throws InterruptedException {
        ResultsActivity results = query(1, "周越", "310101198805056789");
        // Clicks the first view with the item id; the intent this starts is built into
        // ResultDetailActivity below.
        results.findViewById(R.id.rel_item_result).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the click's debouncing
        ResultDetailActivity detail = Robolectric.buildActivity(ResultDetailActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        TextView time = detail.findViewById(R.id.tv_time);
        // The time view shows only once the detail has loaded, so it is polled until shown and
        // then must read the expected time.
        for (int i = 0; i < 100 && !time.isShown(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(time.isShown());
        assertEquals("01:52:40", time.getText().toString());
    }

    @Test
    public void aFoundSlipOpensItsPage() throws Exception {
        ResultsActivity slips = query(2, "周越", "310101198805056789");
        slips.findViewById(R.id.rel_item_result).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the click's debouncing
        // extra_content holds a URL, which is opened with HttpURLConnection and must answer 200
        // with the entrant number in its UTF-8 body.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(slips).getNextStartedActivity().getStringExtra("extra_content")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("参赛号：B2048"));
    }

    @Test
    public void thePickUpSlipQueryStepListsTheSlipOfTheNameAndIdNumberGiven() throws InterruptedException {
        QueryActivity step = Robolectric.buildActivity(QueryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QueryActivity.class).putExtra("extra_query_type", 2)).setup().get();
        ((EditText) step.findViewById(R.id.et_username)).setText("林晨");
        ((EditText) step.findViewById(R.id.et_card_id)).setText("110101199001011234");
        step.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the click's debouncing
        // The intent QueryActivity started goes to results, so the extras come from the step's own
        // text fields.
        RecyclerView list = results(shadowOf(step).getNextStartedActivity()).getRecyclerDelegate().getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("A1024", ((Result) ((RecyclerBaseAdapter<?>) list.getAdapter()).getItem(0)).num);
    }

    @Test
    public void aQueryWithoutANameIsRefused() throws InterruptedException {
        // With an empty name the list stays at 0 items and the toast text is checked instead.
        RecyclerView list = query(1, "", "110101199001011234").getRecyclerDelegate().getRecyclerView();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
