/*
 * Drives a live room under Robolectric against the test backend: after logging in, the test opens
 * the community tab's live list, taps an entry, and builds LiveRoomActivity from the intent that
 * tap started, so it keeps the room's controller. It reads the player from the room's view model
 * and checks three states. The player is prepared and playing once the room settles. It still
 * plays after the definition button switches quality. It no longer plays once the room is closed
 * and its lifecycle is run to destroy.
 */
package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.aliyun.player.AliPlayerFactory;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** A live room's player, as the room reaches it from the community tab: the room's stream plays, switches, and stops on leaving. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    @BeforeClass
    public static void startBackend() {
        // This class does not extend CommunityTestBase, so it starts the backend once for the
        // class here and logs out after each test itself.
        AppStart.backend();
    }

    @After
    public void logOut() {
        if (AccountUtils.getInstance().isLoggedIn()) AccountUtils.getInstance().clearLoginState();
    }

    @Test
    public void theRoomPlaysItsStreamAndReleasesThePlayerOnLeaving() {
        CommunityTabTest.logIn();
        Activity list = CommunityMoreTest.open(CommunityTabTest.communityTab(), "直播");
        CommunityTabTest.tap(list.getWindow().getDecorView(), "新品跑鞋试穿直播 - 今晚八点开播");
        // Building the room from the started intent keeps its controller, so the test can later
        // drive pause, stop and destroy on it.
        ActivityController<LiveRoomActivity> controller =
                Robolectric.buildActivity(LiveRoomActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
        AppStart.settle(1);
        LiveRoomActivity room = controller.get();
        AliPlayerFactory.PlainPlayer player = (AliPlayerFactory.PlainPlayer) room.liveRoomViewModel.player;
        // the room on air gave its stream; the player reported loading and prepared, and plays
        assertTrue(player.isPrepared());
        assertTrue(player.isPlaying());

        AppStart.run(room, "click:tv_definition");
        assertEquals("高清", ((TextView) room.findViewById(R.id.tv_definition)).getText().toString());
        assertTrue(player.isPrepared() && player.isPlaying());

        AppStart.run(room, "click:iv_close_page");
        assertTrue(room.isFinishing());
        // The close click only marks the room as finishing, so the lifecycle is run through
        // destroy before the player is checked.
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
