package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The account lives for the whole test JVM: leave it logged out for the tests after this one. */
    @After
    public void logOut() {
        if (com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().isLoggedIn()) {
            com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().clearLoginState();
        }
    }

    @Test
    public void theLiveGridOpensTheLiveListAndARoom() {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        CommunityTabTest.tap(home.getWindow().getDecorView(), "直播");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity list = AppStart.follow(next);
        String screen = CommunityTabTest.shown(list);
        assertTrue(screen, screen.contains("新品跑鞋试穿直播 - 今晚八点开播"));
        CommunityTabTest.tap(list.getWindow().getDecorView(), "新品跑鞋试穿直播 - 今晚八点开播");
        next = Shadows.shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        Activity room = AppStart.follow(next);
        assertEquals("LiveRoomActivity", room.getClass().getSimpleName());
        screen = CommunityTabTest.shown(room);
        assertTrue(screen, screen.contains("竞速碳板跑鞋"));

        AppStart.run(room, "click:iv_send");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        AppStart.run(room, "type:et_content=主播加油;click:iv_send;wait:2");
        screen = CommunityTabTest.shown(room);
        assertTrue(screen, screen.contains("主播加油"));
    }
}
