/*
 * Receives the unfollow request's result on the main thread. Like the follow observer, it saves
 * the returned relation, syncs other rows by the same author and redraws the tapped row's label;
 * an error only raises a toast.
 */
package com.lorrevex.marathonappforandroid.maravideo;

import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UnfollowObserver implements Observer<UserFollowResult> {
    final FollowClickListener clickListener;
    final CommunityBean bean;
    /**
     * The bean the click listener was built with, passed with position to syncFollowRelation,
     * which matches other rows by its hero ID and skips that position.
     */
    final CommunityBean relatedBean;
    final int position;

    UnfollowObserver(FollowClickListener clickListener, CommunityBean bean, CommunityBean relatedBean, int position) {
        this.clickListener = clickListener;
        this.bean = bean;
        this.relatedBean = relatedBean;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserFollowResult result) {
        if (result != null) {
            bean.setFollowRelation(result.getRelation());
            clickListener.itemHolder.syncFollowRelation(relatedBean, position);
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
