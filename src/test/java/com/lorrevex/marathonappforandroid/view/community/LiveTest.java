package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends CommunityTestBase {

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

    @Test
    public void myLiveListOpensTheStatisticsTheRoomSetUpAndTheBlacklist() {
        CommunityTabTest.logIn();
        Activity mine = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的直播");
        Activity stat = CommunityMoreTest.open(mine, "周末长距离陪跑 - 一起跑 30 公里");
        assertEquals("LiveStatisticsActivity", stat.getClass().getSimpleName());
        assertEquals("8", ((android.widget.TextView) stat.findViewById(R.id.tv_audience)).getText().toString());
        assertEquals("3600", ((android.widget.TextView) stat.findViewById(R.id.tv_duration)).getText().toString());

        Activity setUp = CommunityMoreTest.open(mine, "跑前热身教学 - 待定");
        Activity room = AppStart.run(setUp, "click:cv_top;wait:1");
        assertEquals("LiveConfigActivity", room.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(room), CommunityTabTest.shown(room).contains("跑前热身教学"));
        Activity goods = AppStart.run(setUp, "click:cv_shop_car;wait:1");
        assertEquals("LiveShopConfigActivity", goods.getClass().getSimpleName());

        Activity blacklist = CommunityMoreTest.open(mine, "黑名单");
        assertTrue(CommunityTabTest.shown(blacklist), CommunityTabTest.shown(blacklist).contains("跑者装备店"));
    }
}
