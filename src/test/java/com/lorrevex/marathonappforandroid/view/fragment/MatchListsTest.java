package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.match.MatchSearchAdapter;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.RegistrationsTest;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The match centre's feed and the lists it opens: by area, by the filter, by month. */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    private static String text(Activity activity) {
        return String.join("\n", AppStart.screen(activity));
    }

    /** Checks the screen is of this kind and lists the one match and not the other. */
    static String assertLists(Activity shown, String kind, String listed, String left) {
        String screen = text(shown);
        assertEquals(kind, shown.getClass().getSimpleName());
        assertTrue(screen, screen.contains("#tv_name \"" + listed + "\""));
        assertFalse(screen, screen.contains(left));
        return screen;
    }

    @Test
    public void aTabOfTheFeedShowsTheStoredMatchCards() {
        Activity home = MatchCentreTest.home();
        RegistrationsTest.tap(RegistrationsTest.find(home.findViewById(R.id.magic_indicator_match_center), "越野"));
        AppStart.pass(2);
        String screen = text(home);
        assertTrue(screen, screen.contains("#tv_item_match_center_title \"西山越野 30K\""));
    }

    @Test
    public void theCountryPanelListsTheDomesticMatches() {
        Activity list = AppStart.run(MatchCentreTest.home(), "click:iv_internal;wait:2");
        // The list is of marathons (cateType 1): the trail race is left out.
        String screen = assertLists(list, "MatchListDetailActivity", "江畔十公里", "西山越野");
        assertTrue(screen, screen.contains("#tv_area \"国内\""));
    }

    @Test
    public void theFilterFindsTheMatchesOfTheChosenCity() {
        Activity filter = AppStart.run(MatchCentreTest.home(), "click:iv_filter_match_center;wait:2");
        // The city grid lists the first area's cities (北京, 上海): choose 上海.
        RecyclerView cities = filter.findViewById(R.id.linearLayout).findViewWithTag("cityTYPE_END_TAG");
        cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        Activity results = AppStart.run(filter, "click:btn_complete;wait:2");
        assertLists(results, "MatchSearchResultActivity", "江畔十公里", "城市半程马拉松");
    }

    /** A search result past the first two rows that has no image card shows no card. */
    @Test
    public void aResultWithoutImageCardsShowsNoCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatchSearchAdapter adapter = new MatchSearchAdapter(activity, Arrays.asList(new MatchCenterBean.ComponentsBean(),
                new MatchCenterBean.ComponentsBean(), new MatchCenterBean.ComponentsBean()), "MatchListsTest");
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        assertEquals(View.GONE, row.itemView.getVisibility());
    }

    /**
     * Opens the calendar from the feed's calendar card, taps the tab of the month that many months
     * after the first stored match's (January 2026), and shows that month's page (key yyyyMM).
     */
    static View month(int index, String key) {
        Activity calendar = AppStart.run(MatchCentreTest.home(), "click:iv_calender;wait:1");
        AppStart.pass(1);
        MagicIndicator tabs = calendar.findViewById(R.id.tab_indicator);
        ((CommonNavigator) tabs.getNavigator()).getTitleContainer().getChildAt(index).performClick();
        AppStart.pass(2);
        for (Fragment page : ((FragmentActivity) calendar).getSupportFragmentManager().getFragments()) {
            if (key.equals(page.getArguments().getString("data"))) return page.getView();
        }
        return null;
    }

    @Test
    public void theCalendarListsTheMatchesOfAMonth() {
        String screen = String.join("\n", AppStart.screenOf(month(0, "202601")));
        assertTrue(screen, screen.contains("新年迎春跑"));
        assertFalse(screen, screen.contains("本月暂无赛事"));
    }

    @Test
    public void aMonthWithoutMatchesSaysSo() {
        String screen = String.join("\n", AppStart.screenOf(month(1, "202602")));
        assertTrue(screen, screen.contains("本月暂无赛事"));
        assertFalse(screen, screen.contains("新年迎春跑"));
    }
}
