/*
 * Publishes market version 2 before each test and version 1 after, so the mall tab opens as a list
 * of guides. The tests then check a category's listing, liking a guide as a logged-in user, and a
 * picture without a label point. The backend is started in @Before, ahead of each config change.
 * The login made for the like test is cleared in @After.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.activity.RegistrationsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The mall tab as a shopping guide (the server's marketVersion "2"): categories, guides, likes. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void guideMarket() {
        AppStart.backend();
        // The config value is JSON, hence the quoted string.
        StubServer.publishConf("marketVersion", "\"2\"");
    }

    @After
    public void mallMarket() {
        // Restored after each test, so other test classes see market version 1.
        StubServer.publishConf("marketVersion", "\"1\"");
        AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void aCategoryListsItsGuides() {
        // Opens the second category. Its list shows the accessories title and one guide, and
        // another category's guide title is absent.
        Activity list = AppStart.run(MatchCentreTest.home(), "click:rl_tab_mall;wait:2;click:rl_classification2;wait:2");
        String screen = String.join("\n", AppStart.screen(list));
        assertTrue(screen, screen.contains("#tv_title \"配件\""));
        assertTrue(screen, screen.contains("#tv_title \"越野背包装多少水\""));
        assertFalse(screen, screen.contains("碳板跑鞋怎么选"));
    }

    @Test
    public void aGuideIsLikedAndUnliked() {
        // Liking needs a logged-in user. The count starts at 0, and two clicks toggle it from 0 to
        // 1 and back to 0.
        Activity shop = AppStart.run(RegistrationsTest.login("13800000004", "sign2024"), "click:rl_tab_mall;wait:2");
        RegistrationsTest.tap(RegistrationsTest.find(shop.findViewById(R.id.rv_content), "碳板跑鞋怎么选"));
        Activity guide = AppStart.follow(Shadows.shadowOf(shop).getNextStartedActivity());
        AppStart.settle(2);
        TextView likes = guide.findViewById(R.id.tv_zan);
        assertEquals("0", likes.getText().toString());
        AppStart.run(guide, "click:rl_zan;wait:1");
        assertEquals("1", likes.getText().toString());
        AppStart.run(guide, "click:rl_zan;wait:1");
        assertEquals("0", likes.getText().toString());
    }

    @Test
    public void aGuidePictureWithoutALabelPointShowsNoLabel() {
        Activity shop = AppStart.run(MatchCentreTest.home(), "click:rl_tab_mall;wait:2");
        RegistrationsTest.tap(RegistrationsTest.find(shop.findViewById(R.id.rv_content), "越野背包装多少水"));
        Activity guide = AppStart.follow(Shadows.shadowOf(shop).getNextStartedActivity());
        AppStart.settle(2);
        // With no label point on the picture, the label view is GONE rather than merely invisible.
        assertEquals(View.GONE, guide.findViewById(R.id.rl_label).getVisibility());
    }
}
