/*
 * Tests the message centre opened from the Mine tab, and notice routes fired as a push or link
 * would fire them. mineTab, tap and shown come from ProfileTest. route() builds a RouteBuilder
 * with at most one parameter and returns the screen it opened. Any screen whose list polls the
 * server is kept in a field so the teardown can destroy it before logging out.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.mineTab;
import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.shown;
import static com.lorrevex.marathonappforandroid.view.activity.ProfileTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteBuilder;
import com.lorrevex.marathonappforandroid.route.RouteProtocal;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The message centre from the Mine tab's message button, and the notice routes (push, QR, links). */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    /** The screen whose notice list polls the server on a timer until the screen is destroyed. */
    private Activity polling;

    @After
    public void logOut() {
        // Destroying it first stops its timer before the login is cleared, so no poll runs logged
        // out or into the next test.
        if (polling != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(polling);
        AccountUtils.getInstance().clearLoginState();
    }

    /** Routes as a push or a link does, from the shown activity. */
    private static Activity route(Activity shown, RouteProtocal protocol, String key, String value) {
        RouteBuilder builder = new RouteBuilder().protocol(protocol);
        // A null key means the route carries no parameter.
        if (key != null) builder.param(key, value);
        builder.route(shown);
        // Returns the activity the route started, or the same one if none started.
        return ProfileTest.next(shown);
    }

    @Test
    public void aMailFromTheAdminOpensItsThreadAndTheNoticeItLinks() {
        // The message button opens the centre; wait:2 lets its lists load before the tab is
        // tapped.
        Activity centre = polling = AppStart.run(mineTab("13800000045", "mail2024"), "click:iv_black_msg;wait:2");
        Activity thread = tap(centre, "赛事通知");
        assertEquals(SocialMailActivity.class, thread.getClass());
        assertTrue(shown(thread), shown(thread).contains("#tv_title \"报名提醒\""));
        Activity notice = tap(thread, "你的报名已审核通过，点此查看详情。");
        assertEquals(NoticeDetailActivity.class, notice.getClass());
        assertTrue(shown(notice), shown(notice).contains("#tv_title \"报名审核通过\""));
    }

    @Test
    public void theLikeFollowAndCommentTabsListWhatOthersDid() {
        Activity centre = polling = AppStart.run(mineTab("13800000001", "run12345"), "click:iv_black_msg;wait:2");
        tap(centre, "赞");
        // Both the liker's name and the top label must be shown in the same dump.
        assertTrue(shown(centre), shown(centre).contains("#tv_title \"越野老周\"") && shown(centre).contains("#tv_top \"动态\""));
        tap(centre, "关注");
        assertTrue(shown(centre), shown(centre).contains("\"越野老周关注了你\""));
        tap(centre, "评论");
        assertTrue(shown(centre), shown(centre).contains("配速很稳！"));
    }

    @Test
    public void anEmptyPrivateMessageListSaysSo() {
        Activity list = polling = route(mineTab("13800000044", "edit2024"), RouteProtocal.msgList, null, null);
        assertEquals(NoticeListActivity.class, list.getClass());
        // One more settle so the list's first load has finished before the empty text is checked.
        AppStart.settle(1);
        assertTrue(shown(list), shown(list).contains("\"暂无通知\""));
    }

    @Test
    public void aDeletedNoticeIsGoneFromTheServer() {
        Activity notice = route(mineTab("13800000045", "mail2024"), RouteProtocal.msgDetail, "msgID", "5046");
        assertTrue(shown(notice), shown(notice).contains("#tv_title \"赛事延期\""));
        AppStart.run(notice, "click:tv_delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        assertEquals("通知已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isFinishing());
        // materialize turns the request's error into a notification, so blockingFirst returns it
        // instead of throwing; a non-null error means notice 5046 is no longer served.
        assertNotNull(HttpUtils.createService().getNoticeDetail("5046").materialize().blockingFirst().getError());
    }
}
