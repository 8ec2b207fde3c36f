package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest extends CommunityTestBase {

    /**
     * The followed runner's moment opens its detail; the toolbar's "私信" opens the chat. (The list
     * row's own button sits in rv_no_recommend_content, which the detail hides once its binding
     * sees recommendations: whether that had happened depended on timing, not on other tests.)
     */
    @Test
    public void aFollowedRunnersMomentOpensTheChatWhereALineIsSentAndTheRunnerBlockedAndUnblocked() {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        CommunityTabTest.tap(home.getWindow().getDecorView(), "周末山里 25 公里越野，爬升 1200 米。");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity chat = AppStart.run(AppStart.follow(next), "click:tv_follow;wait:1");
        assertEquals("ChatRoomActivity", chat.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(chat), CommunityTabTest.shown(chat).contains("周末一起跑山吗？"));

        AppStart.run(chat, "type:et_content=明早六点操场见;click:tv_send;wait:2");
        assertTrue(CommunityTabTest.shown(chat), CommunityTabTest.shown(chat).contains("明早六点操场见"));

        AppStart.run(chat, "click:iv_more;click:tv_shield;wait:1");
        assertEquals("已屏蔽", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_blocked).getVisibility());
        AppStart.run(chat, "click:iv_more;click:tv_shield;wait:1");
        assertEquals("解除屏蔽", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chat.findViewById(R.id.rl_blocked).getVisibility());
    }
}
