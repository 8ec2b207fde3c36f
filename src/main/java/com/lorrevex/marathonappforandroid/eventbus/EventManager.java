/*
 * Static helpers that each build or take one event object and post it to EventBus.getDefault(), so
 * senders don't construct the event classes themselves. EventBus hands each posted object to the
 * subscribers registered for its type. No method keeps state, and some event classes are reused
 * for more than one kind of message.
 */
package com.lorrevex.marathonappforandroid.eventbus;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;

import org.greenrobot.eventbus.EventBus;

public class EventManager {
    /**
     * 发布第三方请求完成事件，eventbus
     *
     * @param requestDone 第三方请求是否完成
     */
    public static void notifyThirdPartyRequestFinished(boolean requestDone) {
        EventBus.getDefault().post(new ThirdPartyRequestFinishedEvent(requestDone));
    }

    /**
     * 发布关闭activity事件，eventbus
     *
     * @param clazz activity的Class
     */
    public static void finishActivity(Class<? extends Activity> clazz) {
        // Reuses ThirdPartyRequestFinishedEvent with only clazz set, so requestDone stays false; a
        // non-null clazz sets this apart from notifyThirdPartyRequestFinished(false).
        EventBus.getDefault().post(new ThirdPartyRequestFinishedEvent(clazz));
    }

    /**
     * 发布badge number update事件
     *
     * @param type number所属tab的type
     */
    public static void notifyBadgeNumberUpdated(int type, int number, String content) {
        EventBus.getDefault().post(new BadgeNumberUpdateEvent(type, number, content));
    }

    /**
     * 通知底部发生切换
     */
    public static void notifyTabUpdated() {
        // The refresh constructor leaves type at 0 (the same value as TYPE_MATCH), number at 0 and
        // content null; only the refresh flag marks this event.
        EventBus.getDefault().post(new BadgeNumberUpdateEvent(true));
    }

    public static void notifyMatchCenterSwitchTab(String tabId) {
        EventBus.getDefault().post(new MatchCenterSwitchTabEvent(tabId));
    }

    public static void notifyMatchListScrollPosReset() {
        EventBus.getDefault().post(new MatchListScrollPosResetEvent());
    }

    public static void notifyNoticeAllRead() {
        // Posts an empty NoticeItemBean, so subscribers receive it by that bean type.
        EventBus.getDefault().post(new NoticeItemBean());
    }

    /**
     * 通知web点赞事件
     */
    public static void notifyMomentLike(WebLikeClick webLikeClick) {
        // Subscribers receive the same instance that the caller passed.
        EventBus.getDefault().post(webLikeClick);
    }

    /**
     * As with notifyMomentLike, the caller's bean is posted as is.
     */
    public static void notifyMomentCollect(MomentCollectEventBean momentCollectEventBean) {
        EventBus.getDefault().post(momentCollectEventBean);
    }

    public static void notifyMultipleDeletionChanged(boolean enabled) {
        EventBus.getDefault().post(new MultipleDeletionChangedEvent(enabled));
    }

    /**
     * 设置首页背景颜色
     */
    public static void setHomeBgColor(int bgColor) {
        EventBus.getDefault().post(new ChangeBackgroundEvent(bgColor));
    }

    public static void notifyReturnTopEvent(Object object, boolean on) {
        EventBus.getDefault().post(new ReturnTopEvent(object,on));
    }

    /**
     * The index overload leaves clsName null, and the String overload leaves index 0.
     */
    public static void setPushPageReset(int index) {
        EventBus.getDefault().post(new PushPageResetEvent(index));
    }

    public static void setPushPageReset(String clsName) {
        EventBus.getDefault().post(new PushPageResetEvent(clsName));
    }

    /**
     * Wraps the id in a new WebMomentDelete so that subscribers to that bean type receive it.
     */
    public static void notifyMomentDelete(String id) {
        WebMomentDelete webMomentDelete = new WebMomentDelete();
        webMomentDelete.setId(id);
        EventBus.getDefault().post(webMomentDelete);
    }

    /**
     * 开启定位
     */
    public static void startLocation(){
        EventBus.getDefault().post(new StartLocationEvent());
    }

    /**
     * 通知刷新页面
     */
    public static void refreshActivity() {
        EventBus.getDefault().post(new RefreshActivityEvent());
    }

    /**
     * 轨迹更新
     */
    public static void notifyRunTrackDrawFinished() {
        EventBus.getDefault().post(new RunTrackDrawFinishedEvent());
    }

    /**
     * 通知刷新底部tab
     */
    public static void refreshTab() {
        EventBus.getDefault().post(new RefreshMatchCenterTabEvent());
    }

    /**
     * 通知分享结果
     */
    public static void notifyShareResult(boolean result, ShareDialog.ShareType type) {
        // ShareResultEvent has only a default constructor, so setters fill both fields before
        // posting.
        ShareResultEvent event = new ShareResultEvent();
        event.setResult(result);
        event.setType(type);
        EventBus.getDefault().post(event);
    }
}
