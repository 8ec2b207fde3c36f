/*
 * Receives the follow request's result on the main thread. It stores the returned relation on the
 * clicked bean, copies it to other rows by the same author, and redraws the tapped row's label
 * with the fade used after a click. A failure only shows a toast built from the parsed error.
 */
package com.lorrevex.marathonappforandroid.maravideo;

import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FollowObserver implements Observer<UserFollowResult> {
    final FollowClickListener clickListener;
    final CommunityBean bean;

    FollowObserver(FollowClickListener clickListener, CommunityBean bean) {
        this.clickListener = clickListener;
        this.bean = bean;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserFollowResult result) {
        // A null result leaves the bean and the label unchanged.
        if (result != null) {
            bean.setFollowRelation(result.getRelation());
            clickListener.itemHolder.syncFollowRelation(clickListener.bean, clickListener.position);
            clickListener.itemHolder.bindFollowText(bean, clickListener.itemHolder.followText, true);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
    }

    @Override
    public void onComplete() {

    }
}
