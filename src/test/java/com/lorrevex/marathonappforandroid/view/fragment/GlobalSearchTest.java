/*
 * Opens the search screen from the match centre's bar and reads its pager's text. The tests check
 * what each result tab finds, what it shows when nothing matches, and how a failed refresh or
 * search recovers. Tabs are picked by pager index: 1 leisure, 2 goods, 3 moments and 4 users, as
 * the tests use them. A search runs through the field's editor action, just as the keyboard's
 * search key fires it, and settle calls give the results time to load. clickText and its recursive
 * find let other test classes tap a view by its shown text.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.MainActivity;
import com.lorrevex.marathonappforandroid.view.community.CommunityTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global search's leisure, moment and user tabs, from the match centre's search bar. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The search screen from the match centre's bar, on tab index, after searching the keyword. */
    private static String search(int tab, String keyword) {
        // The keyword is typed while opening, so the field already holds it when the tab is chosen
        // and the search fires.
        Activity search = AppStart.run(MatchCentreTest.home(), "click:ll_toolbar_match_center;type:et_match_search=" + keyword);
        ((ViewPager) search.findViewById(R.id.pager)).setCurrentItem(tab);
        ((EditText) search.findViewById(R.id.et_match_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        // Only the pager is read, so the keyword sitting in the search field never counts as a
        // found result.
        return String.join("\n", AppStart.screenOf(search.findViewById(R.id.pager)));
    }

    @Test
    public void theLeisureUserAndMomentTabsFindTheStoredOnes() {
        // 越野 matches one stored user, one leisure item and one moment. The other runner and the
        // morning-run moment are the negatives that prove the results are filtered.
        String users = search(4, "越野");
        assertTrue(users, users.contains("#tv_name \"越野老周\""));
        assertFalse(users, users.contains("晨跑的小林"));
        String leisure = search(1, "越野");
        assertTrue(leisure, leisure.contains("#tv_name \"西山越野 30K\""));
        String moments = search(3, "越野");
        assertTrue(moments, moments.contains("#tv_content \"周末山里 25 公里越野，爬升 1200 米。\""));
        assertFalse(moments, moments.contains("今天晨跑"));
    }

    @Test
    public void anUnknownNameFindsNoUser() {
        String users = search(4, "无此人");
        assertTrue(users, users.contains("#tv_error \"没有搜索结果\""));
        // No action button means no user row at all, beside the error text.
        assertFalse(users, users.contains("#btn_action"));
    }

    /** A user search that finds runners after one that found none shows them without the no-result text. */
    @Test
    public void aUserFoundAfterNoneHidesTheNoResultText() {
        // The first search finds nobody and shows the no-result text. The second search, on the
        // same screen and tab, must clear that text rather than leave it above the new rows.
        Activity search = AppStart.run(MatchCentreTest.home(), "click:ll_toolbar_match_center;type:et_match_search=无此人");
        ViewPager pager = search.findViewById(R.id.pager);
        pager.setCurrentItem(4);
        EditText field = search.findViewById(R.id.et_match_search);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        // setText swaps the keyword before the editor action fires the second search.
        field.setText("越野");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        String users = String.join("\n", AppStart.screenOf(pager));
        assertTrue(users, users.contains("#tv_name \"越野老周\"") && !users.contains("没有搜索结果"));
    }

    @Test
    public void anUnknownNameFindsNoGoods() {
        String goods = search(2, "无此物");
        // The goods tab has its own no-result wording, distinct from the user tab's.
        assertTrue(goods, goods.contains("#tv_error \"没有找到相关赛事\""));
    }

    /** Offline, a pull-to-refresh of the goods and moment results ends instead of spinning on. */
    @Test
    public void aFailedRefreshOfTheGoodsAndMomentResultsEnds() {
        Activity search = AppStart.run(MatchCentreTest.home(), "click:ll_toolbar_match_center;type:et_match_search=越野");
        ViewPager pager = search.findViewById(R.id.pager);
        ((EditText) search.findViewById(R.id.et_match_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Tabs 2 and 3 are the goods and moment results, each with its own refresh layout.
        for (int tab = 2; tab <= 3; tab++) {
            pager.setCurrentItem(tab);
            AppStart.settle(2);
            SmartRefreshLayout refresh = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.swipe_refresh);
            // the header each refresh layout gets once MainActivity set its creator (a start from a chat notification)
            refresh.setRefreshHeader(MainActivity.createRefreshHeader(search, refresh));
            AppStart.settle(1);
            // The refresh runs offline and fails, and the layout must fall back to None instead of
            // staying in a refreshing state.
            CommunityTestBase.offline(refresh::autoRefresh);
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    /** A goods search that finds goods after a failed one pages on again. */
    @Test
    public void aGoodsSearchAfterAFailedOneLoadsMore() throws Exception {
        Activity search = AppStart.run(MatchCentreTest.home(), "click:ll_toolbar_match_center;type:et_match_search=越野");
        ViewPager pager = search.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        AppStart.settle(2);
        EditText field = search.findViewById(R.id.et_match_search);
        // The first search fails offline. The second, online and with a new keyword, must switch
        // paging back on.
        CommunityTestBase.offline(() -> field.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        field.setText("越野跑");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        SmartRefreshLayout refresh = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.swipe_refresh);
        // mEnableLoadMore is private in SmartRefreshLayout, so reflection reads whether loading
        // more is on. The pager's text becomes the failure message.
        java.lang.reflect.Field loadMore = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        loadMore.setAccessible(true);
        assertTrue(String.join("\n", AppStart.screenOf(pager)), loadMore.getBoolean(refresh));
    }

    /** Clicks the nearest clickable view around the text shown within root. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppStart.settle(1);
    }

    private static View find(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first, children in order: the first match found wins, and null means no view shows
        // the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
