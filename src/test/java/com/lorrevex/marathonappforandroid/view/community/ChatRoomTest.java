package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest extends CommunityTestBase {

    private Activity chat;

    /** Leaves the chat: its poll timer would otherwise ask for messages after the log-out. */
    @After
    public void leaveTheChat() {
        if (chat == null) return;
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(chat);
        instrumentation.callActivityOnStop(chat);
        instrumentation.callActivityOnDestroy(chat);
    }

    /**
     * The followed runner's moment opens its detail; the toolbar's "私信" opens the chat. (The list
     * row's own button sits in rv_no_recommend_content, which the detail hides once its binding
     * sees recommendations: whether that had happened depended on timing, not on other tests.)
     */
    Activity chatWithTheFollowedRunner() {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        // The moment lies below the discover feed's first screen, under its full-width header of grids.
        RecyclerView feed = home.findViewById(R.id.rv_finding);
        for (int i = 0; i < 20 && !CommunityTabTest.shown(home).contains("周末山里 25 公里越野"); i++) {
            feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            AppStart.settle(1);
        }
        CommunityTabTest.tap(home.getWindow().getDecorView(), "周末山里 25 公里越野，爬升 1200 米。");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity chat = AppStart.run(AppStart.follow(next), "click:tv_follow;wait:1");
        assertEquals("ChatRoomActivity", chat.getClass().getSimpleName());
        this.chat = chat;
        return chat;
    }

    @Test
    public void aFollowedRunnersMomentOpensTheChatWhereALineIsSentAndTheRunnerBlockedAndUnblocked() {
        Activity chat = chatWithTheFollowedRunner();
        // The chat shows its newest line; the oldest, the runner's own, is at the top of the list.
        ((RecyclerView) chat.findViewById(R.id.rv_content)).scrollToPosition(0);
        AppStart.settle(0);
        assertTrue(CommunityTabTest.shown(chat), CommunityTabTest.shown(chat).contains("周末一起跑山吗？"));

        AppStart.run(chat, "type:et_content=明早六点操场见;click:tv_send;wait:2");
        assertTrue(CommunityTabTest.shown(chat), CommunityTabTest.shown(chat).contains("明早六点操场见"));

        AppStart.run(chat, "click:iv_more;click:tv_shield;wait:1");
        assertTrue(ShadowToast.showedToast("已屏蔽"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_blocked).getVisibility());
        AppStart.run(chat, "click:iv_more;click:tv_shield;wait:1");
        assertTrue(ShadowToast.showedToast("解除屏蔽"));
        assertEquals(View.GONE, chat.findViewById(R.id.rl_blocked).getVisibility());
    }

    @Test
    public void aPhotoPickedInTheChatIsSentAndOpensInThePreview() throws Exception {
        galleryOfOnePhoto();
        Activity chat = chatWithTheFollowedRunner();
        AppStart.run(pastTheNotice(AppStart.run(chat, "click:iv_add")), "click:ll_check;click:tv_next;wait:3");
        RecyclerView rows = chat.findViewById(R.id.rv_content);
        View sent = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.rl_right_imgae).getVisibility() == View.VISIBLE) {
                sent = rows.getChildAt(i).findViewById(R.id.iv_right_imgae_content);
            }
        }
        assertNotNull(CommunityTabTest.shown(chat), sent);
        sent.performClick();
        Intent preview = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals("ChatRoomImagePreviewActivity", AppStart.follow(preview).getClass().getSimpleName());
    }
}
