package com.lanvarex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanvarex.MyApp;
import com.lanvarex.bean.ResultsModle;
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
        AppStart.backend();
    }

    private static ActivityResults_ query(String name, String number) throws InterruptedException {
        ActivityQueryResults_ form = Robolectric.buildActivity(ActivityQueryResults_.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityQueryResults_.class)).setup().get();
        form.et_name.setText(name);
        form.et_id_number.setText(number);
        form.findViewById(com.lorrevex.marathonappforandroid.R.id.btn_query).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        ActivityResults_ results = Robolectric.buildActivity(ActivityResults_.class, next).setup().get();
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
        ActivityResults_ results = query("无此人", "");
        assertNull(results.slv_results.getAdapter());
        assertEquals(View.VISIBLE, results.rel_center.getVisibility());
    }

    @Test
    public void anEmptyQueryIsRefusedBeforeAsking() throws InterruptedException {
        assertNull(query("", ""));
        assertEquals("请添加姓名或帐号查询", ShadowToast.getTextOfLatestToast());
    }
}
