/*
 * Defines every route pattern the router accepts. A constant's name is the pattern string that
 * RouteManager resolves with valueOf, so renaming a constant breaks routes that still send the old
 * name. Each constant carries its target class, whether login is required, an animation code and a
 * mini-program flag. Constructors leave unset fields at Java defaults, so a constant given only a
 * class needs no login and uses animation 0, which is JumpAnimType.DEFAULT.
 */
package com.lorrevex.marathonappforandroid.route;

import com.lorrevex.marathonappforandroid.view.activity.CollectActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommunityVideoListActivity;
import com.lorrevex.marathonappforandroid.view.activity.DiscussActivity;
import com.lorrevex.marathonappforandroid.view.activity.EntryFormListActivity;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.LaunchCustomerServiceActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity;
import com.lorrevex.marathonappforandroid.view.activity.LivingListActivity;
import com.lorrevex.marathonappforandroid.view.activity.LoginConfirmActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchCalendarActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchListDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.MedalListActivity;
import com.lorrevex.marathonappforandroid.view.activity.MessageCenterActivity;
import com.lorrevex.marathonappforandroid.view.activity.MomentsDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyAchievementsActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyDevicesActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyLiveListActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyPhotoAlbumsActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyRegistrationActivity;
import com.lorrevex.marathonappforandroid.view.activity.NoticeDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.NoticeListActivity;
import com.lorrevex.marathonappforandroid.view.activity.ProTrainingDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.RankingListActivity;
import com.lorrevex.marathonappforandroid.view.activity.RunStatisticsActivity;
import com.lorrevex.marathonappforandroid.view.activity.ShopClassificationListActivity;
import com.lorrevex.marathonappforandroid.view.activity.ShopDetailsActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportListActivity;
import com.lorrevex.marathonappforandroid.view.activity.TopicSquareActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrainingCampActivity;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.view.activity.UsersActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MineFragment;

public enum RouteProtocal {

    /**
     * These two tab patterns target fragment classes. When either is the first jump,
     * jumpAfterReset drops its intent and posts a page reset with the fragment's class name
     * instead of starting it.
     */
    matchHome(MatchCenterFragment.class), // 赛事tab
    personal(MineFragment.class),// 我的
    wap(WebpageActivity.class), // 内部webview
    /**
     * runReady and showPortal both target HomeActivity. getJumpIntent always replaces runReady's
     * parameters with tabID=sports, and showPortal also requires login.
     */
    runReady(HomeActivity.class), // 跑步准备
    /**
     * The boolean argument is needLogin; when it is true, getJumpIntent returns an empty route for
     * a logged-out user.
     */
    runRecordList(SportListActivity.class, false), // 跑步结果列表
    runRecordDetail(SportDetailActivity.class, true), // 跑步结果列表 详情
    /**
     * The explicit JumpAnimType.DEFAULT equals what the two-argument form would leave.
     */
    myMatchList(MyRegistrationActivity.class,
            true, JumpAnimType.DEFAULT), // 我的赛事报名列表
    myEntryFormList(EntryFormListActivity.class,
            true, JumpAnimType.DEFAULT),
    myMedalList(MedalListActivity.class,
            true, JumpAnimType.DEFAULT), //我的勋章列表
    myAchievementList(MyAchievementsActivity.class,
            true, JumpAnimType.DEFAULT), // 我的成就
    myDeviceList(MyDevicesActivity.class,
            true, JumpAnimType.DEFAULT), // 我的设备
    myPhotos(MyPhotoAlbumsActivity.class,
            true, JumpAnimType.DEFAULT), // 我的相册
    msgList(NoticeListActivity.class,
            true, JumpAnimType.DEFAULT), // 通告列表
    msgDetail(NoticeDetailActivity.class,
            true, JumpAnimType.DEFAULT), // 我的消息详情

    /**
     * The only constant with SLIDE_BOTTOM, and so the only one launched with the bottom slide
     * transition.
     */
    loginConfirm(LoginConfirmActivity.class, true,
            JumpAnimType.SLIDE_BOTTOM), //扫码登录页

    training(TrainingCampActivity.class), // 训练tab
    customerService(LaunchCustomerServiceActivity.class), // 接入客服
    runStats(RunStatisticsActivity.class), //周统计页
    trainingPlan(ProTrainingDetailActivity.class, true),
    userPortal(UserInfoActivity.class, true),
    userLists(UsersActivity.class, true), // 用户列表页跳转
    messageCenter(MessageCenterActivity.class, true),
    matchCalendar(MatchCalendarActivity.class, false),
    /**
     * The only constant without a class. Its intent gets a miniProgram extra, so startJumpIntents
     * sends a launch request instead of starting an activity; it needs no login.
     */
    wxMiniProgram(true),
    matchList(MatchListDetailActivity.class, false),
    momentsDetail(MomentsDetailActivity.class, false), // 视频详情
    momentsVideoDetail(CommunityVideoListActivity.class, false), // 视频列表
    topicSquare(TopicSquareActivity.class, false), // 话题广场
    rank(RankingListActivity.class, false), // 排行榜
    collectionList(CollectActivity.class, true), // 收藏列表
    showPortal(HomeActivity.class, true), //晒步广场
    livingList(LivingListActivity.class, true), // 直播码列表
    mySchedules(MyLiveListActivity.class, true), // 我的直播列表
    livePlay(LiveRoomActivity.class, true), // 直播详情
    livePlayLandscape(LiveLandRoomActivity.class, true), // 横屏直播详情
    articleDetailsCategory(ShopClassificationListActivity.class, false), // 文章详情分类
    discussDetail(DiscussActivity.class, false), // 评论
    articleDetails(ShopDetailsActivity.class, false); // 文章详情

    /**
     * needLogin, animType and miniProgram default to false, 0 and false, and clazz stays null only
     * for wxMiniProgram.
     */
    private boolean needLogin;
    private int animType;
    private Class<?> clazz;
    private boolean miniProgram;

    /**
     * Used only by wxMiniProgram. It leaves clazz null, which getJumpIntent and isJumpTarget both
     * check for.
     */
    RouteProtocal(boolean isMiniProgram) {
        this.miniProgram = isMiniProgram;
    }

    RouteProtocal(Class<?> clazz, boolean needLogin) {
        this.clazz = clazz;
        this.needLogin = needLogin;
    }

    RouteProtocal(Class<?> clazz, boolean needLogin, int animType) {
        this.clazz = clazz;
        this.needLogin = needLogin;
        this.animType = animType;
    }

    /**
     * The class-only form: no login required and the default animation.
     */
    RouteProtocal(Class<?> clazz) {
        this.clazz = clazz;
    }

    public int getAnimType() {
        return animType;
    }

    /**
     * Null only for wxMiniProgram; for matchHome and personal it is a fragment rather than an
     * activity.
     */
    public Class<?> getClazz() {
        return clazz;
    }

    public boolean isMiniProgram() {
        return miniProgram;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
