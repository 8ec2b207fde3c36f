/*
 * Checks the match centre's city picker. Typed pinyin filters the cities, and a string that
 * matches nothing shows the empty view. The picked city goes back to the home screen, which
 * relabels its city button and reloads the shown feed tab for that city. A city code is stored
 * first so the feed starts on a known city. The finished picker's result code and intent are then
 * handed to the home by hand.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.RegistrationsTest;
import com.lorrevex.marathonappforandroid.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The match centre's city picker: a search by pinyin, and one that finds no city. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @BeforeClass
    public static void startBackend() {
        // One backend start serves every test of the class.
        AppStart.backend();
    }

    @Test
    public void aCityFoundByItsPinyinBecomesTheMatchCentresCity() {
        // The stored code fixes the starting city, so the half marathon is listed before the
        // switch.
        SpUtil.getInstance().setString("CITY_AD_CODE_SELECT", "110000");
        Activity home = MatchCentreTest.home();
        RegistrationsTest.tap(RegistrationsTest.find(home.findViewById(R.id.magic_indicator_match_center), "马拉松"));
        AppStart.pass(1);
        assertTrue(String.join("\n", AppStart.screen(home)).contains("\"城市半程马拉松\""));
        // "xyz" matches no city, so the empty view must be visible.
        Activity picker = AppStart.run(home, "click:tv_match_city;type:et_search=xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_empty_view).getVisibility());
        // The pinyin prefix "shang" has to bring up 上海 for the click that follows.
        AppStart.run(picker, "type:et_search=shang");
        GlobalSearchTest.clickText(picker.findViewById(R.id.view_pager), "上海");
        assertTrue(picker.isFinishing());
        // Robolectric does not route a finished activity's result to its caller, so the code and
        // intent the picker set are passed in here.
        Shadows.shadowOf(home).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        AppStart.settle(1);
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_match_city)).getText().toString());
        // the shown tab of the feed is asked again for the matches of the chosen city
        AppStart.pass(1);
        String feed = String.join("\n", AppStart.screen(home));
        // The switch is proved both ways: the new city's match appears and the old city's match is
        // gone.
        assertTrue(feed, feed.contains("\"江畔十公里\"") && !feed.contains("\"城市半程马拉松\""));
    }
}
