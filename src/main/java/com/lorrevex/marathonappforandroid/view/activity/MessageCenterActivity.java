/*
 * Shows the message center. initView registers the activity on the default EventBus and binds a
 * MessageCenterViewModel, and onDestroy unregisters it, so the subscribers only run between those
 * two calls. Three kinds of main-thread events (a NoticeItemBean, a BadgeNumberUpdateEvent and a
 * DeleteMessageSessionEvent) all end in the same noticeAllRead call on the view model. Back
 * presses go to the view model instead of the default handling.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMessageCenterBinding;
import com.lorrevex.marathonappforandroid.eventbus.BadgeNumberUpdateEvent;
import com.lorrevex.marathonappforandroid.eventbus.DeleteMessageSessionEvent;
import com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding> {

    /**
     * Null until initView builds it; each handler checks it first.
     */
    public MessageCenterViewModel messageCenterViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        messageCenterViewModel = new MessageCenterViewModel(this, getViewBinding());
        getViewBinding().setMessageCenterViewModel(messageCenterViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeAllRead(NoticeItemBean bean) {
        if (messageCenterViewModel != null) {
            messageCenterViewModel.noticeAllRead();
        }
    }

    @Override
    public void onBackPressed() {
        if (messageCenterViewModel != null) {
            // super.onBackPressed is not called, so the activity does not close on its own here;
            // leaving is left to the view model's onBack.
            messageCenterViewModel.onBack(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeNumberUpdated(BadgeNumberUpdateEvent event) {
        // A null event is ignored; any non-null one, whatever it carries, triggers the same
        // refresh.
        if (event == null) {
            return;
        }

        if (messageCenterViewModel != null) {
            messageCenterViewModel.noticeAllRead();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMessageSession(DeleteMessageSessionEvent event) {
        if (event == null) {
            return;
        }

        if (messageCenterViewModel != null) {
            messageCenterViewModel.noticeAllRead();
        }
    }
}
