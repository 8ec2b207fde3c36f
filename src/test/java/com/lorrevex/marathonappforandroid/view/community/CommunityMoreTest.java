package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The debate tab, and the community tab's grids: topic square, ranking lists, my collection. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMoreTest extends CommunityTestBase {

    /**
     * Taps the text on this screen once it shows and follows the activity it starts. Until then the main looper's
     * clock goes on too (a grid inside the feed's header shows after a layout pass, which waits for a frame).
     */
    static Activity open(Activity shown, String text) {
        for (int i = 0; i < 20 && !CommunityTabTest.shown(shown).contains("\"" + text + "\""); i++) AppStart.pass(1);
        CommunityTabTest.tap(shown.getWindow().getDecorView(), text);
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        assertNotNull(text, next);
        return AppStart.follow(next);
    }

    @Test
    public void theDebateTabTakesAVoteOpensTheDebatesPostsAndASettledDebatesLottery() {
        CommunityTabTest.logIn();
        Activity home = CommunityTabTest.communityTab();
        CommunityTabTest.tap(home.getWindow().getDecorView(), "水吧");
        assertTrue(CommunityTabTest.shown(home), CommunityTabTest.shown(home).contains("赛前一周还要跑长距离吗？"));
        CommunityTabTest.tap(home.getWindow().getDecorView(), "要");
        Dialog confirm = ShadowDialog.getLatestDialog();
        CommunityTabTest.tap(confirm.getWindow().getDecorView(), "确定");
        assertTrue(ShadowToast.showedToast("投票成功"));

        Activity debate = open(home, "# 赛前一周还要跑长距离吗？");
        assertEquals("DiscussActivity", debate.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(debate), CommunityTabTest.shown(debate).contains("赛前以休息为主，保持轻松跑。"));

        Activity argue = AppStart.run(debate, "click:rl_say_left;click:tv_publish");
        assertTrue(ShadowToast.showedToast("观点不能为空,请输入你的观点"));
        AppStart.run(argue, "type:et_publish_content=长距离能稳住信心;click:tv_publish;wait:1");
        assertTrue(argue.isFinishing());

        // A settled debate the runner voted on: its lottery opens once, and the winning side shares the reward.
        Activity settled = AppStart.run(open(home, "# 越野赛该不该用登山杖？"), "click:tv_kaijiang;wait:2");
        assertTrue(ShadowToast.showedToast("开奖成功"));
        assertEquals(android.view.View.VISIBLE, settled.findViewById(com.lorrevex.marathonappforandroid.R.id.rl_guafen).getVisibility());
    }

    @Test
    public void theTopicSquareOpensATopicWithItsMomentsAndTheRankingListsShowTheRunners() {
        Activity home = CommunityTabTest.communityTab();
        Activity topic = open(open(home, "话题广场"), "越野");
        assertEquals("TopicListActivity", topic.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(topic), CommunityTabTest.shown(topic).contains("周末山里 25 公里越野，爬升 1200 米。"));

        String ranking = CommunityTabTest.shown(open(CommunityTabTest.communityTab(), "排行榜"));
        assertTrue(ranking, ranking.contains("越野老周") && ranking.contains("跑者装备店"));
    }

    @Test
    public void aFailedPullOnATopicStops() {
        SmartRefreshLayout refresh = open(open(CommunityTabTest.communityTab(), "话题广场"), "越野").findViewById(R.id.swipeRefresh);
        offline(refresh::autoRefresh);
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** Pulls this list down under the app's refresh header, as a user does, and lets its answer come. */
    private static void pull(Activity screen, android.view.View list) {
        SmartRefreshLayout refresh = list.findViewById(R.id.swipe_refresh);
        refresh.setRefreshHeader(com.lorrevex.marathonappforandroid.view.activity.MainActivity.createRefreshHeader(screen, refresh));
        AppStart.pass(1);
        refresh.autoRefresh();
        AppStart.pass(2);
    }

    /** A pull after the topic square failed to load shows the topics without the error over them. */
    @Test
    public void aPullAfterAFailedTopicSquareHidesTheError() {
        Activity home = CommunityTabTest.communityTab();
        Activity[] square = new Activity[1];
        offline(() -> square[0] = open(home, "话题广场"));
        pull(square[0], square[0].getWindow().getDecorView());
        assertTrue(CommunityTabTest.shown(square[0]), CommunityTabTest.shown(square[0]).contains("越野"));
        assertEquals(android.view.View.GONE, square[0].findViewById(R.id.exception_indicator).getVisibility());
    }

    /** A pull after the ranking lists failed to load shows each list without the error over it. */
    @Test
    public void aPullAfterAFailedRankingHidesTheError() {
        Activity home = CommunityTabTest.communityTab();
        Activity[] ranking = new Activity[1];
        offline(() -> ((androidx.viewpager.widget.ViewPager) (ranking[0] = open(home, "排行榜")).findViewById(R.id.vp_content)).setCurrentItem(1));
        androidx.viewpager.widget.ViewPager pager = ranking[0].findViewById(R.id.vp_content);
        for (int tab = 0; tab <= 2; tab++) {
            android.view.View list = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
            pull(ranking[0], list);
            assertEquals("tab " + tab, android.view.View.GONE, list.findViewById(R.id.exception_indicator).getVisibility());
        }
    }

    @Test
    public void aCollectedMomentShowsInMyCollection() {
        CommunityTabTest.logIn();
        Activity detail = CommunityTabTest.firstMomentDetail();
        AppStart.run(detail, "click:iv_collect;wait:1");
        Activity collection = open(CommunityTabTest.communityTab(), "我的收藏");
        assertEquals("CollectActivity", collection.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(collection), CommunityTabTest.shown(collection).contains("今天晨跑 10 公里，天气正好。"));
        // with its topic in the label list
        assertEquals(android.view.View.VISIBLE, collection.findViewById(com.lorrevex.marathonappforandroid.R.id.rv_label).getVisibility());
    }

    @Test
    public void aRunnerWhoKeptNothingHasAnEmptyCollection() {
        CommunityTabTest.logIn("13800000045", "mail2024");
        Activity collection = open(CommunityTabTest.communityTab(), "我的收藏");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) collection.findViewById(
                com.lorrevex.marathonappforandroid.R.id.rv_content)).getAdapter().getItemCount());
    }
}
