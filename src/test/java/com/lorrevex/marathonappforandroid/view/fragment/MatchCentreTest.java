/*
 * Covers the match centre's home and mall tab against the backend's stored data. It checks the tab
 * strip's order, match and goods search, mall prices, and the H5 tab and cart pages that open in
 * WebpageActivity. It also checks a merchant with no goods. home() goes from the launcher to
 * HomeActivity and is reused by the other test classes. The search helpers open the search screen
 * with a step script and fire the keyboard's search action. The login is cleared after each test,
 * so a logged-in test leaves no account to the next.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorrevex.marathonappforandroid.R;

import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.RegistrationsTest;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchCentreTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** From the launcher, past the privacy popup and the guide (its end starts HomeActivity), to the match tab. */
    public static Activity home() {
        Activity shown = AppStart.launch();
        // The privacy popup may or may not be up, so it is agreed to only when its button is
        // found.
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        // When the guide is showing instead of the home, HomeActivity is started directly, as the
        // guide's end would start it.
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        AppStart.settle(2);
        return home;
    }

    @After
    public void loggedOut() {
        // Without this, a login from one test would carry into the next and change, for example,
        // where the H5 tab sends the user.
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void theFirstTabShowsTheStoredTabs() {
        Activity shown = home();
        List<String> screen = AppStart.screen(shown);
        assertTrue(shown instanceof HomeActivity);
        String shownText = String.join("\n", screen);
        // The stand-in's stored tabs, in their order, in the tab strip of the match centre.
        assertTrue(shownText, shownText.indexOf("\"推荐\"") < shownText.indexOf("\"越野\""));
        assertTrue(shownText, shownText.contains("#rv_match_center"));
    }

    /** Searches the keyword from the match centre's search bar, as the keyboard's search key does. */
    static String search(String keyword) {
        return search("click:ll_toolbar_match_center", keyword);
    }

    /** Opens search with these steps from the home screen and searches the keyword. */
    static String search(String steps, String keyword) {
        Activity search = AppStart.run(home(), steps + ";type:et_match_search=" + keyword);
        ((EditText) search.findViewById(R.id.et_match_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle(2);
        // The class is compared by simple name, so a wrong screen fails here before its text is
        // read.
        assertEquals("SearchActivity", search.getClass().getSimpleName());
        return String.join("\n", AppStart.screen(search));
    }

    @Test
    public void aSearchFindsAStoredMatch() {
        String screen = search("半程");
        assertTrue(screen, screen.contains("#tv_name \"城市半程马拉松\""));
        // 江畔十公里 staying out shows the search filters rather than listing every match.
        assertFalse(screen, screen.contains("江畔十公里"));
    }

    @Test
    public void aSearchForAnUnknownNameFindsNoMatch() {
        String screen = search("不存在的赛事");
        assertFalse(screen, screen.contains("城市半程马拉松"));
        // No subtitle means no match card was shown at all.
        assertFalse(screen, screen.contains("#tv_subtitle"));
    }

    @Test
    public void theMallTabShowsTheStoredGoods() {
        Activity home = AppStart.run(home(), "click:rl_tab_mall;wait:2");
        String screen = String.join("\n", AppStart.screen(home));
        // Prices are stored in fen and shown in yuan.
        assertTrue(screen, screen.contains("#tv_title \"轻量跑步背心\"\n"));
        assertTrue(screen, screen.contains("#tv_price \"¥199\""));
        assertTrue(screen, screen.contains("#tv_old_price \"¥259\""));
    }

    @Test
    public void theMallsSearchFindsStoredGoods() {
        // The mall's own search bar is reached by switching to the mall tab first.
        String screen = search("click:rl_tab_mall;wait:2;click:rl_toolbar_mall", "背包");
        // The goods tab lists the match with its old price; the hot list above it shows none.
        assertTrue(screen, screen.contains("#tv_old_price \"¥529\""));
        assertFalse(screen, screen.contains("轻量跑步背心"));
    }

    @Test
    public void theMatchCentresH5TabOpensItsPageOnceLoggedIn() {
        // While logged out, the H5 tab sends the user to LoginActivity instead of the page.
        assertEquals("LoginActivity", AppStart.tap(home(), "跑团活动").getClass().getSimpleName());
        // Once logged in, the same tap opens WebpageActivity with the tab's address in the "url"
        // extra.
        Activity page = AppStart.tap(RegistrationsTest.login("13800000001", "run12345"), "跑团活动");
        assertEquals(WebpageActivity.class, page.getClass());
        assertEquals("https://match.example/events", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void theMallsCartOpensThePageTheServerRoutesTo() {
        Activity home = AppStart.run(RegistrationsTest.login("13800000001", "run12345"), "click:rl_tab_mall;wait:2");
        // the stored cart holds one item of this user's
        assertEquals("1", ((android.widget.TextView) home.findViewById(R.id.tv_goods_count)).getText().toString());
        Activity cart = AppStart.run(home, "click:rl_cart");
        assertEquals(WebpageActivity.class, cart.getClass());
        assertEquals("https://shop.example/cart", cart.getIntent().getStringExtra("url"));
    }

    @Test
    public void aMerchantWithoutGoodsShowsNone() {
        Activity home = RegistrationsTest.login("13800000001", "run12345");
        Navigator.startUserInfo(home, "10416", "", true);
        // Robolectric only records the started intent, so it is followed by hand to open the
        // merchant's page.
        Activity page = AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
        AppStart.settle(1);
        String screen = String.join("\n", AppStart.screen(page));
        assertTrue(screen, screen.contains("\"新开的跑鞋店\"") && screen.contains("\"该商家暂无商品\""));
    }
}
