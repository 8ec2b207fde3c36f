/*
 * Exercises the live features end to end under Robolectric, against the backend that
 * CommunityTestBase starts. The tests cover the live list and a room's chat, the host's own rooms
 * with their statistics, set-up screens and blacklist, a landscape room with goods and a ticket,
 * the event page's live scene, and a merchant's goods configuration. Each test logs in and walks
 * screens through the CommunityTabTest and CommunityMoreTest helpers. It drives taps, typing and
 * waits with AppStart.run scripts, such as "type:et_content=…;click:iv_send;wait:2". The rooms a
 * test enters go into the rooms list, which the after-hook destroys. Some tests seed or clean
 * backend state through the lives ApiService with blocking calls. Some reach view-model fields by
 * reflection, to drop a chat socket or fire the player's loading callbacks.
 */
package com.lorrevex.marathonappforandroid.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** The rooms a test entered; they are left at its end, so their timers and chat sockets stop. */
    private final java.util.List<Activity> rooms = new java.util.ArrayList<>();

    @org.junit.After
    public void leaveTheRooms() {
        for (Activity room : rooms) {
            // Rooms already destroyed are skipped. callActivityOnDestroy runs the activity's
            // destroy directly, without the pause and stop steps of a full lifecycle.
            if (!room.isDestroyed()) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(room);
        }
    }

    /** The community tab's live grid opens the live list, once the tab shows the grid (it comes with the tab's data). */
    private static Activity liveList() {
        return CommunityMoreTest.open(CommunityTabTest.communityTab(), "直播");
    }

    @Test
    public void theLiveGridOpensTheLiveListAndARoom() {
        CommunityTabTest.logIn();
        Activity list = liveList();
        // shown gives the screen's visible text; it is passed as the assertion message, so a
        // failure prints what was on screen.
        String screen = CommunityTabTest.shown(list);
        assertTrue(screen, screen.contains("新品跑鞋试穿直播 - 今晚八点开播"));
        CommunityTabTest.tap(list.getWindow().getDecorView(), "新品跑鞋试穿直播 - 今晚八点开播");
        // The tap only records the started intent; following it is what builds and shows the room.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        Activity room = AppStart.follow(next);
        assertEquals("LiveRoomActivity", room.getClass().getSimpleName());
        rooms.add(room);
        screen = CommunityTabTest.shown(room);
        assertTrue(screen, screen.contains("竞速碳板跑鞋"));

        // Sending with the input empty is answered by a toast saying the input can't be empty.
        AppStart.run(room, "click:iv_send");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // The two-second wait lets the sent line reach the chat list before the screen is read.
        AppStart.run(room, "type:et_content=主播加油;click:iv_send;wait:2");
        screen = CommunityTabTest.shown(room);
        assertTrue(screen, screen.contains("主播加油"));

        // A dropped chat socket connects again three seconds later, and the next line goes out on the new one.
        ((com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity) room).liveRoomViewModel.webSocket.cancel();
        // Four seconds covers the three-second reconnect delay with one second to spare before the
        // next line is sent.
        AppStart.pass(4);
        AppStart.run(room, "type:et_content=再加把劲;click:iv_send;wait:2");
        assertTrue(CommunityTabTest.shown(room), CommunityTabTest.shown(room).contains("再加把劲"));
        // After the reconnect, the player's loading callbacks still drive the room's spinner.
        bufferAndGoOn(((com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity) room).liveRoomViewModel);
    }

    @Test
    public void myLiveListOpensTheStatisticsTheRoomSetUpAndTheBlacklist() {
        CommunityTabTest.logIn();
        Activity mine = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的直播");
        // This entry of my live list opens its statistics screen, which shows the backend's
        // audience and duration as plain text, 8 and 3600.
        Activity stat = CommunityMoreTest.open(mine, "周末长距离陪跑 - 一起跑 30 公里");
        assertEquals("LiveStatisticsActivity", stat.getClass().getSimpleName());
        assertEquals("8", ((android.widget.TextView) stat.findViewById(R.id.tv_audience)).getText().toString());
        assertEquals("3600", ((android.widget.TextView) stat.findViewById(R.id.tv_duration)).getText().toString());

        Activity setUp = CommunityMoreTest.open(mine, "跑前热身教学 - 待定");
        // run returns the screen the script leads to. cv_top opens the room's configuration and
        // cv_shop_car opens its goods configuration, both from the same set-up screen.
        Activity room = AppStart.run(setUp, "click:cv_top;wait:1");
        assertEquals("LiveConfigActivity", room.getClass().getSimpleName());
        assertTrue(CommunityTabTest.shown(room), CommunityTabTest.shown(room).contains("跑前热身教学"));
        Activity goods = AppStart.run(setUp, "click:cv_shop_car;wait:1");
        assertEquals("LiveShopConfigActivity", goods.getClass().getSimpleName());

        Activity blacklist = CommunityMoreTest.open(mine, "黑名单");
        assertTrue(CommunityTabTest.shown(blacklist), CommunityTabTest.shown(blacklist).contains("跑者装备店"));

        // The room on air goes back to the broadcast (past the camera notice, shown until confirmed once).
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // With the camera already granted, only the app's own notice can stand between this tap
        // and the broadcast; pastTheNotice confirms it if it shows.
        CommunityTabTest.tap(mine.getWindow().getDecorView(), "晨间配速直播 - 六点开跑");
        Activity anchor = pastTheNotice(mine);
        assertEquals("AnchorActivity", anchor.getClass().getSimpleName());
        rooms.add(anchor);
        assertTrue(CommunityTabTest.shown(anchor), CommunityTabTest.shown(anchor).contains("六点开跑"));
    }

    @Test
    public void aRoomSetUpWhoseDetailFailsToLoadSaysSoAndCloses() {
        CommunityTabTest.logIn();
        // The set-up screen is opened straight from an intent carrying an id, 9999, for which the
        // backend has no room, so loading the detail fails.
        Activity setUp = AppStart.follow(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorrevex.marathonappforandroid.view.activity.LiveConfigActivity.class).putExtra("id", "9999"));
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void aLandscapeRoomShowsItsGoodsRelaysTheChatAndGivesOneTicket() {
        CommunityTabTest.logIn();
        Activity list = liveList();
        CommunityTabTest.tap(list.getWindow().getDecorView(), "越野赛道横屏直播 - 山顶见");
        // The room asks for landscape in the manifest; the device turns before the room is made.
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        Activity room = AppStart.follow(Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals("LiveLandRoomActivity", room.getClass().getSimpleName());
        rooms.add(room);
        assertTrue(CommunityTabTest.shown(room), CommunityTabTest.shown(room).contains("跑者装备店"));
        // The cart button reveals rl_recycle, whose list holds the room's single product.
        AppStart.run(room, "click:im_shop_car;wait:1");
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.rl_recycle).getVisibility());
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.rv_shop)).getAdapter().getItemCount());

        AppStart.run(room, "click:iv_send");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // In the landscape room, each line is typed after a click on iv_hoisting, and is then sent
        // with iv_send.
        AppStart.run(room, "click:iv_hoisting;type:et_content=冲上山顶;click:iv_send;wait:2");
        assertTrue(CommunityTabTest.shown(room), CommunityTabTest.shown(room).contains("冲上山顶"));
        // A dropped chat socket connects again three seconds later, and the next line goes out on the new one.
        RecyclerView chat = room.findViewById(R.id.rv_content);
        // The line count is taken before the socket drops, so the check below shows that exactly
        // one more line arrived through the new socket.
        int lines = chat.getAdapter().getItemCount();
        // The landscape view model's socket is reached through the reflective field helper rather
        // than by direct access.
        Object viewModel = ((com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity) room).liveLandRoomViewModel;
        ((okhttp3.WebSocket) field(viewModel, "webSocket")).cancel();
        AppStart.pass(4);
        AppStart.run(room, "click:iv_hoisting;type:et_content=到终点了;click:iv_send;wait:2");
        assertEquals(lines + 1, chat.getAdapter().getItemCount());
        // The same spinner check as the portrait room, run on the landscape view model after the
        // reconnect.
        bufferAndGoOn(viewModel);

        // The ad's ticket is given once a runner.
        AppStart.run(room, "click:ad_right;wait:1");
        // The ad's first tap shows the ticket panel. Taking the ticket and tapping the ad again
        // brings the toast saying it was already taken.
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.rl_ticket).getVisibility());
        AppStart.run(room, "click:rl_ticket;click:ad_right;wait:1");
        assertEquals("已领取过门票", ShadowToast.getTextOfLatestToast());
        AppStart.run(room, "click:iv_close_page");
        // The orientation is turned back to portrait, matching the +land set before the room was
        // made.
        org.robolectric.RuntimeEnvironment.setQualifiers("+port");
    }

    /** This field's value in the object. */
    private static Object field(Object owner, String name) {
        try {
            // Only fields declared on the owner's own class are found, not inherited ones. Any
            // reflection failure becomes an AssertionError, so the test fails at the lookup.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The room's spinner shows while its stream buffers, as the player reports it, and goes when the stream plays on. */
    private static void bufferAndGoOn(Object viewModel) {
        // The loading listener is read from the player that the view model holds, and both
        // callbacks are fired on it directly. This tests the spinner's toggling without a real
        // stream.
        com.aliyun.player.IPlayer.OnLoadingStatusListener loading =
                (com.aliyun.player.IPlayer.OnLoadingStatusListener) field(field(viewModel, "player"), "loadingListener");
        android.view.View spinner = (android.view.View) field(viewModel, "progressBar");
        loading.onLoadingBegin();
        assertEquals(android.view.View.VISIBLE, spinner.getVisibility());
        loading.onLoadingEnd();
        // The end of loading leaves the spinner INVISIBLE rather than GONE.
        assertEquals(android.view.View.INVISIBLE, spinner.getVisibility());
    }

    /** The intent with which the event page's openLive call starts the live scene. */
    private static android.content.Intent liveFromTheEventPage() {
        // WebBridgeTest.page opens a WebpageActivity on the event page. Calling its openLive
        // bridge method with an empty argument makes the page start the live scene.
        Activity page = com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest.page(
                com.lorrevex.marathonappforandroid.view.activity.WebpageActivity.class, "https://m.sportsapp.example/event.html");
        com.lorrevex.marathonappforandroid.view.activity.WebBridgeTest.call(page, "openLive", "");
        return Shadows.shadowOf(page).getNextStartedActivity();
    }

    /** Enters the room of this entry of the live list and leaves it before the room's answers come; they come after. */
    private static Activity leftAtOnce(Activity list, String entry, Class<? extends Activity> type) {
        CommunityTabTest.tap(list.getWindow().getDecorView(), entry);
        // The room is created and then destroyed with no start or resume in between, and settle(2)
        // is called only afterwards. So every answer the room asked for is handled by an already
        // destroyed room.
        Activity room = org.robolectric.Robolectric.buildActivity(type, Shadows.shadowOf(list).getNextStartedActivity()).create().destroy().get();
        AppStart.settle(2);
        return room;
    }

    @Test
    public void aRoomLeftBeforeItsAnswersComeTakesThemQuietlyAndClosesItsChat() {
        CommunityTabTest.logIn();
        Activity list = liveList();
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        // Errors that RxJava cannot deliver go to its global handler. Collecting them here lets
        // the test require that none came. The earlier handler is restored in finally, so other
        // tests keep it.
        io.reactivex.functions.Consumer<? super Throwable> handler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The landscape qualifier is set only around building the landscape room, so the
            // portrait room built next is made in portrait.
            org.robolectric.RuntimeEnvironment.setQualifiers("+land");
            Object land = ((com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity) leftAtOnce(list,
                    "越野赛道横屏直播 - 山顶见", com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity.class)).liveLandRoomViewModel;
            org.robolectric.RuntimeEnvironment.setQualifiers("+port");
            // After its late answers, the destroyed landscape room's running field must read
            // false; the portrait room's running field is checked the same way next.
            assertEquals(false, field(land, "running"));
            assertFalse(((com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity) leftAtOnce(list,
                    "新品跑鞋试穿直播 - 今晚八点开播", com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity.class)).liveRoomViewModel.running);
            // The event live scene is built the same way, created and destroyed before its
            // answers. Its reconnectEnabled field must then read false.
            Activity scene = org.robolectric.Robolectric.buildActivity(com.lorrevex.marathonappforandroid.view.activity.LiveActivity.class,
                    liveFromTheEventPage()).create().destroy().get();
            AppStart.settle(2);
            assertEquals(false, field(((com.lorrevex.marathonappforandroid.view.activity.LiveActivity) scene).liveViewModel, "reconnectEnabled"));
            // An empty list prints as "[]", so any undelivered error fails this check and shows in
            // the failure message.
            assertEquals("[]", errors.toString());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(handler);
        }
    }

    @Test
    public void aPageOpensTheEventLiveSceneWhereALineIsSentOnceInTenSeconds() {
        CommunityTabTest.logIn();
        Activity scene = AppStart.follow(liveFromTheEventPage());
        assertEquals("LiveActivity", scene.getClass().getSimpleName());
        rooms.add(scene);
        assertTrue(CommunityTabTest.shown(scene), CommunityTabTest.shown(scene).contains("跑者装备店"));

        // In the event scene the send button is tv_send, not iv_send as in the rooms.
        AppStart.run(scene, "click:iv_hoisting;type:et_content=加油;click:tv_send;wait:2");
        assertTrue(CommunityTabTest.shown(scene), CommunityTabTest.shown(scene).contains("加油"));
        // After sending, a further click on iv_hoisting leaves ll_bottom gone.
        AppStart.run(scene, "click:iv_hoisting");
        assertEquals(android.view.View.GONE, scene.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aRunnerWithoutRoomsSeesEmptyListsAndTheSetUpAsksForTheRoomFirst() {
        // This account has no rooms and no blacklisted runners, so both lists show their exception
        // indicator.
        CommunityTabTest.logIn("13800000045", "mail2024");
        Activity mine = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的直播");
        assertEquals(android.view.View.VISIBLE, mine.findViewById(R.id.exception_indicator).getVisibility());
        Activity blacklist = CommunityMoreTest.open(mine, "黑名单");
        assertEquals(android.view.View.VISIBLE, blacklist.findViewById(R.id.exception_indicator).getVisibility());

        Activity setUp = CommunityMoreTest.open(mine, "创建直播");
        assertEquals("AnchorConfigActivity", setUp.getClass().getSimpleName());
        // Until the room is configured, the goods button does nothing but toast that the room must
        // be set up first.
        AppStart.run(setUp, "click:cv_shop_car");
        assertEquals("直播间未配置，请先配置直播间信息", ShadowToast.getTextOfLatestToast());
        // cv_top leads to the room form, whose checks report an empty title first. Once a title
        // and content are typed, they report the missing cover image.
        Activity room = AppStart.run(setUp, "click:cv_top");
        AppStart.run(room, "click:tv_shop_car_num");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        AppStart.run(room, "type:et_title=夜跑直播;type:et_content=九点见;click:tv_shop_car_num");
        assertEquals("封面图不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewRoomWithGoodsIsBroadcastAndItsEndShowsTheStatistics() {
        // The new host's own room with one product, put in the backend's state.
        CommunityTabTest.logIn("13800000048", "live2024");
        // The room is created through the API rather than the screens. Its schedule id, turned
        // into a string, is what the product call below needs.
        String id = com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives)
                .createLiveRoom("新手主播首秀", "cover.png", "", "", "", "第一次开播").blockingFirst().getSchedule().getId() + "";
        com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives)
                .addLiveShop(id, "轻量跑步背心", "199", "229", "原价", "", "https://shop.example/goods/1102").blockingFirst();
        // Blacklisting runner 10002 seeds the blacklist, which the end of this test empties again
        // through the screen.
        com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives).setBlackList("10002").blockingFirst();

        Activity mine = CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的直播");
        Activity setUp = CommunityMoreTest.open(mine, "新手主播首秀 - 第一次开播");
        // With one product added, the set-up screen labels the room's goods as configured.
        assertEquals("已配置", ((android.widget.TextView) setUp.findViewById(R.id.tv_car_config)).getText().toString());
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // Camera and audio are granted first, so the preview reaches the broadcast with only the
        // app's notice in the way.
        setUp.findViewById(R.id.tv_preview).performClick();
        AppStart.settle(1);
        Activity anchor = pastTheNotice(setUp);
        assertEquals("AnchorActivity", anchor.getClass().getSimpleName());
        rooms.add(anchor);
        // Going on air makes iv_again_push visible after the two-second wait.
        AppStart.run(anchor, "click:tv_start_live;wait:2");
        assertEquals(android.view.View.VISIBLE, anchor.findViewById(R.id.iv_again_push).getVisibility());

        AppStart.run(anchor, "click:iv_close_page;wait:1");
        // Closing the page brings up a confirmation whose tv_define button is looked up in the
        // room's own window. Confirming it opens the statistics screen.
        anchor.getWindow().getDecorView().findViewById(R.id.tv_define).performClick();
        AppStart.settle(1);
        Activity stat = AppStart.follow(Shadows.shadowOf(anchor).getNextStartedActivity());
        assertEquals("LiveStatisticsActivity", stat.getClass().getSimpleName());

        // The runner blocked in the room is let back in from the blacklist.
        Activity blacklist = CommunityMoreTest.open(mine, "黑名单");
        assertTrue(CommunityTabTest.shown(blacklist), CommunityTabTest.shown(blacklist).contains("越野老周"));
        // Removing the single blocked runner takes the name off the list after a one-second wait.
        AppStart.run(blacklist, "click:tv_remove;wait:1");
        assertFalse(CommunityTabTest.shown(blacklist), CommunityTabTest.shown(blacklist).contains("越野老周"));
    }

    @Test
    public void aMerchantAddsAFoundProductToItsRoom() {
        CommunityTabTest.logIn("shop@example.com", "shop2024");
        Activity home = CommunityTabTest.communityTab();
        // Navigator starts the goods configuration for room 901 directly from the community tab.
        com.lorrevex.marathonappforandroid.util.Navigator.startLiveShopConfig(home, "901");
        Activity goods = AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity());
        AppStart.settle(2);
        // The first found product's name is read before adding it, so it can be matched among the
        // room's products afterwards.
        android.view.View row = ((androidx.recyclerview.widget.RecyclerView) goods.findViewById(R.id.rv_content)).getChildAt(0);
        String name = ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString();
        row.findViewById(R.id.rl_add).performClick();
        AppStart.settle(2);
        com.lorrevex.marathonappforandroid.network.ApiService lives = com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives);
        boolean added = false;
        // A product whose name matches and whose id is not 911 counts as the one just added. It is
        // removed again, so room 901 is left with its other products for later tests.
        for (com.lorrevex.marathonappforandroid.bean.ListProductBean.StoresBean store : lives.getListProduct("901").blockingFirst().getStores()) {
            if (store.getId() != 911 && name.equals(store.getProduct_name())) {
                added = true;
                lives.remove("901", store.getId() + "").blockingFirst();
            }
        }
        assertTrue(name, added);
    }

    @Test
    public void twoRunnersRemovedFromTheBlacklistBeforeTheFirstAnswerBothLeaveIt() throws Exception {
        CommunityTabTest.logIn("13800000048", "live2024");
        com.lorrevex.marathonappforandroid.network.ApiService lives = com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives);
        // Two runners are blacklisted, so the screen starts with two rows to remove.
        lives.setBlackList("10002").blockingFirst();
        lives.setBlackList("10003").blockingFirst();
        Activity blacklist = CommunityMoreTest.open(CommunityMoreTest.open(CommunityTabTest.communityTab(), "我的直播"), "黑名单");
        RecyclerView rows = blacklist.findViewById(R.id.rv_livelist);
        // The second remove is clicked half a second after the first, before settle lets the first
        // answer be handled. Both rows must still go, leaving the adapter empty.
        rows.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        Thread.sleep(500);
        rows.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        AppStart.settle(1);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aProductMovedDownOffersToMoveUpBeforeTheServerAnswers() {
        CommunityTabTest.logIn("shop@example.com", "shop2024");
        com.lorrevex.marathonappforandroid.network.ApiService lives = com.lorrevex.marathonappforandroid.network.HttpUtils.createService(
                com.lorrevex.marathonappforandroid.network.ConstantsValueUrl.sBaseUrlLives);
        // A second product is added to room 901, so the room's goods list has at least two rows to
        // reorder.
        lives.addLiveShop("901", "轻量跑步背心", "199", "229", "原价", "", "https://shop.example/goods/1102").blockingFirst();
        Activity home = CommunityTabTest.communityTab();
        com.lorrevex.marathonappforandroid.util.Navigator.startLiveShopConfig(home, "901");
        // The script waits for the goods to load, opens the room's own goods list with
        // iv_show_car, and waits again.
        Activity goods = AppStart.run(AppStart.follow(Shadows.shadowOf(home).getNextStartedActivity()), "wait:2;click:iv_show_car;wait:1");
        RecyclerView shop = goods.findViewById(R.id.rv_shop_content);
        String first = ((android.widget.TextView) shop.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        // The first product's move button is clicked; the checks below read the list before the
        // server answers.
        shop.getChildAt(0).findViewById(R.id.tv_move).performClick();
        // a frame drawn before the server's answer
        shop.measure(android.view.View.MeasureSpec.makeMeasureSpec(shop.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(shop.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        // Measuring and laying out by hand draws the list once without running the looper, so the
        // rows reflect the adapter before any answer.
        shop.layout(shop.getLeft(), shop.getTop(), shop.getRight(), shop.getBottom());
        // The product moved down now sits at position 1. The checks below expect it to carry the
        // first product's name and a move-up label.
        android.view.View moved = shop.findViewHolderForAdapterPosition(1).itemView;
        String name = ((android.widget.TextView) moved.findViewById(R.id.tv_name)).getText().toString();
        String label = ((android.widget.TextView) moved.findViewById(R.id.tv_move)).getText().toString();
        // Added products, every one but id 911, are removed before the assertions, so a failing
        // assertion still leaves room 901 as the test found it.
        AppStart.settle(1);
        for (com.lorrevex.marathonappforandroid.bean.ListProductBean.StoresBean store : lives.getListProduct("901").blockingFirst().getStores()) {
            if (store.getId() != 911) lives.remove("901", store.getId() + "").blockingFirst();
        }
        assertEquals(first, name);
        assertEquals("上移", label);
    }
}
