/*
 * Robolectric tests of the community tab, with static helpers that ChatRoomTest and
 * CommunityMoreTest call too. communityTab walks from the launcher to the tab. logIn calls the
 * login service directly and stores the account it returns. tap finds the visible view showing an
 * exact text and clicks it or its nearest ancestor with a click listener. shown flattens
 * AppStart's screen dump into one string for contains checks. The tests cover a failed pull, the
 * discover and follow feeds, a moment's detail and comments, a log-out that reloads
 * recommendations, and a long press that offers a report.
 */
package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * offline(...), used by the failed-pull test, comes from CommunityTestBase.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest extends CommunityTestBase {

    /** From the launcher, past the privacy popup and the guide (its end starts HomeActivity), to the community tab. */
    static Activity communityTab() {
        // Whichever screen the launch ends on is the starting point for the two steps below.
        Activity shown = AppStart.launch();
        // The privacy popup shows until it was agreed once in this JVM; then the start goes on by itself.
        if (shown.findViewById(R.id.agree) != null) shown = AppStart.run(shown, "click:agree;wait:1");
        // If the start already reached HomeActivity it is used as is; otherwise HomeActivity is
        // started from the screen now showing.
        Activity home = shown instanceof HomeActivity ? shown : AppStart.follow(new Intent(shown, HomeActivity.class));
        return AppStart.run(home, "click:rl_tab_community;wait:2");
    }

    /** Logs in as the stored runner the way the password login does: the token call, then the account keeps it. */
    static void logIn() {
        // The default runner is the account whose followed runner and moments the other tests
        // expect to see.
        logIn("13800000001", "run12345");
    }

    static void logIn(String phone, String password) {
        // blockingFirst waits for the login answer on the test thread. The password is sent as its
        // MD5, and the last argument is 1 when the login contains "@" and 0 otherwise, so
        // "13800000001" sends 0.
        AccountUtils.getInstance().saveAccountForLogin(HttpUtils.createService().login(NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, phone,
                SignUtil.getMD5(password), phone.contains("@") ? 1 : 0).blockingFirst());
    }

    /** Opens the first discover moment's detail from the community tab. */
    static Activity firstMomentDetail() {
        Activity home = communityTab();
        RecyclerView feed = home.findViewById(R.id.rv_finding);
        // The feed's first row is its header of grids; the moments follow.
        feed.findViewById(R.id.v_container).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return AppStart.follow(next);
    }

    /** Taps the shown view that holds exactly this text, or its nearest parent that listens for taps. */
    static void tap(View view, String text) {
        // Fails with the searched text in the message when no visible view shows it.
        View found = withText(view, text);
        assertNotNull("no view shows " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        // If no ancestor has a click listener, the climb stops at the root and the click lands
        // there.
        found.performClick();
        // Gives the work the click started time to finish before the caller reads the screen.
        AppStart.settle(2);
    }

    private static View withText(View view, String text) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden copies of
        // a text never match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals needs the whole text to match: "关注" does not match a longer label that
        // contains it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String shown(Activity activity) {
        // Joins the screen lines with newlines so one contains call can search the whole screen.
        return String.join("\n", AppStart.screen(activity));
    }

    @Test
    public void aFailedPullOnTheDiscoverFeedStopsAndSaysSo() {
        Activity home = communityTab();
        // The refresh layout is taken two parents above the feed, so this depends on the layout's
        // nesting.
        SmartRefreshLayout refresh = (SmartRefreshLayout) home.findViewById(R.id.rv_finding).getParent().getParent();
        // Clears earlier toasts so the count below only sees what the failed pull shows.
        ShadowToast.reset();
        offline(refresh::autoRefresh);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theDiscoverFeedShowsTheStoredMoments() {
        String screen = shown(communityTab());
        assertTrue(screen, screen.contains("今天晨跑 10 公里，天气正好。"));
        assertTrue(screen, screen.contains("晨跑的小林"));
    }

    @Test
    public void aTappedMomentOpensItsDetailAndASendWhileLoggedOutAsksForLogin() {
        // Starts logged out, whatever an earlier test in the same JVM left behind.
        if (AccountUtils.getInstance().isLoggedIn()) AccountUtils.getInstance().clearLoginState();
        Activity detail = firstMomentDetail();
        assertEquals("MomentsDetailActivity", detail.getClass().getSimpleName());
        String screen = shown(detail);
        assertTrue(screen, screen.contains("今天晨跑 10 公里，天气正好。"));
        assertTrue(screen, screen.contains("配速很稳！"));
        // its topic shows in the label list under the text
        assertNotNull(withText(detail.findViewById(R.id.rv_label), "晨跑打卡"));
        detail.findViewById(R.id.tv_send).performClick();
        Intent login = Shadows.shadowOf(detail).getNextStartedActivity();
        // The regex strips everything up to the last dot: ".view.activity.LoginActivity" becomes
        // "LoginActivity".
        assertEquals("LoginActivity", login.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void theCommentListRefusesAnEmptyCommentAndShowsASentOne() {
        logIn();
        Activity detail = firstMomentDetail();
        detail.findViewById(R.id.ll_comment_content).performClick();
        Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertNotNull(next);
        Activity comments = AppStart.follow(next);
        assertTrue(shown(comments), shown(comments).contains("配速很稳！"));

        AppStart.run(comments, "click:tv_send");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        AppStart.run(comments, "type:et_content=跟着一起跑;click:tv_send;wait:2");
        assertTrue(shown(comments), shown(comments).contains("跟着一起跑"));
    }

    @Test
    public void theFollowFeedAsksForLoginThenShowsTheFollowedRunnersMoments() {
        if (AccountUtils.getInstance().isLoggedIn()) AccountUtils.getInstance().clearLoginState();
        Activity home = communityTab();
        tap(home.getWindow().getDecorView(), "关注");
        Intent login = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("LoginActivity", login.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        logIn();
        // The tab is reopened from the launcher after logging in, so the follow feed loads as the
        // logged-in runner.
        home = communityTab();
        tap(home.getWindow().getDecorView(), "关注");
        String screen = shown(home);
        assertTrue(screen, screen.contains("周末山里 25 公里越野，爬升 1200 米。"));
    }

    @Test
    public void theFollowFeedsFirstLoadListsTheFollowedRunnersMoments() {
        logIn();
        Activity home = communityTab();
        tap(home.getWindow().getDecorView(), "关注");
        // Extra looper time for the follow feed's first load before its adapter is counted.
        AppStart.pass(2);
        RecyclerView follow = home.findViewById(R.id.rv_follow);
        assertTrue(String.valueOf(follow.getAdapter().getItemCount()), follow.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLogOutAfterTheCommunityTabShowsTheGuestsRecommendationsWithoutALoop() {
        logIn();
        Activity home = communityTab();
        AppStart.pass(2);
        // Standard output is captured during the log-out so the requests it triggers can be
        // counted. The finally block restores the output even if the log-out throws.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(seen, true));
        try {
            AccountUtils.getInstance().clearLoginState();
            AppStart.pass(3);
        } finally {
            System.setOut(out);
        }
        // split with limit −1 keeps trailing empty pieces, so the pieces minus one equals the
        // number of matches: one request gives two pieces. More than one request would mean the
        // recommendations keep reloading.
        assertEquals(seen.toString(), 1, seen.toString().split("GET /v2/moments/rcUsers -> 200", -1).length - 1);
        assertTrue(shown(home), shown(home).contains("越野老周"));
    }

    @Test
    public void aLongPressOnAnotherRunnersCommentOffersAReportThatCanBeCancelled() {
        logIn();
        Activity detail = firstMomentDetail();
        detail.findViewById(R.id.ll_comment_content).performClick();
        Activity comments = AppStart.follow(Shadows.shadowOf(detail).getNextStartedActivity());
        View comment = withText(comments.getWindow().getDecorView(), "配速很稳！");
        while (!comment.hasOnLongClickListeners()) comment = (View) comment.getParent();
        comment.performLongClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A comment by another runner offers "举报" as the bottom action.
        assertEquals("举报", ((TextView) dialog.findViewById(R.id.tv_bottom)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel should dismiss the dialog without reporting.
        assertTrue(!dialog.isShowing());

        // Reported before the report reasons arrived: they are fetched, for the next report.
        com.lorrevex.marathonappforandroid.util.SpUtil.getInstance().setString("complaint", "");
        // With the stored complaint list emptied, the report tap must fetch the reasons; the check
        // after settle expects CommunityManager to hold a non-empty list.
        comment.performLongClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        AppStart.settle(1);
        assertTrue(!com.lorrevex.marathonappforandroid.manager.CommunityManager.getInstance().getComplaint().isEmpty());
    }

    @Test
    public void aLongPressOnACommentIsNotAlsoATap() {
        logIn();
        Activity detail = firstMomentDetail();
        detail.findViewById(R.id.ll_comment_content).performClick();
        Activity comments = AppStart.follow(Shadows.shadowOf(detail).getNextStartedActivity());
        View comment = withText(comments.getWindow().getDecorView(), "配速很稳！");
        while (!comment.hasOnLongClickListeners()) comment = (View) comment.getParent();
        CharSequence hint = ((TextView) comments.findViewById(R.id.et_content)).getHint();
        // The press goes down at time 0, the looper then runs for one second so the long press
        // fires, and the release comes at 1000 ms.
        comment.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        comment.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        AppStart.settle(1);
        assertEquals("举报", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom)).getText().toString());
        // An unchanged hint on the input shows that the release was not also handled as a tap on
        // the comment.
        assertEquals(String.valueOf(hint), String.valueOf(((TextView) comments.findViewById(R.id.et_content)).getHint()));
    }
}
