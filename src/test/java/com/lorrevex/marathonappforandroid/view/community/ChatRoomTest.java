package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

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
    public void aFollowedRunnersMomentOpensTheChatAndASentLineShows() {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        CommunityTabTest.tap(home.getWindow().getDecorView(), "周末山里 25 公里越野，爬升 1200 米。");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity detail = AppStart.follow(next);
        String screen = CommunityTabTest.shown(detail);
        detail.findViewById(R.id.rv_no_recommend_content).findViewById(R.id.tv_follow).performClick();
        AppStart.settle(1);
        next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertNotNull(screen, next);
        Activity chat = AppStart.follow(next);
        assertEquals("ChatRoomActivity", chat.getClass().getSimpleName());
        AppStart.run(chat, "type:et_content=周末一起跑;click:tv_send;wait:2");
        screen = CommunityTabTest.shown(chat);
        assertTrue(screen, screen.contains("周末一起跑"));
    }
}
