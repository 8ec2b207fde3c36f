/*
 * Handles taps on a video row's follow label: once the login check passes, it sends a follow
 * request, or an unfollow request after a confirmation dialog, depending on the tapped bean's
 * follow relation code. Requests run on the RxJava IO scheduler and deliver on the Android main
 * thread to FollowObserver or UnfollowObserver. Those observers use this listener's holder, bean
 * and position to redraw the tapped row and to update other rows by the same author.
 */
package com.lorrevex.marathonappforandroid.maravideo;

import android.content.Context;
import android.content.DialogInterface;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.TypedTagOnClickListener;

public class FollowClickListener extends TypedTagOnClickListener<CommunityBean> {
    /**
     * Row holder the observers use to redraw the follow label and to sync other rows.
     */
    final VideoListAdapter.VideoItemHolder itemHolder;
    /**
     * Bean and adapter position captured at bind time; they reach syncFollowRelation, which skips
     * this position because the tapped row is redrawn directly.
     */
    final CommunityBean bean;
    final int position;

    FollowClickListener(VideoListAdapter.VideoItemHolder itemHolder, CommunityBean bean, int position) {
        this.itemHolder = itemHolder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClickWithTag(CommunityBean data) {
        Context context = itemHolder.getAdapterContext();
        if (DialogUtil.hasLoggedInOrShow(context, 0)) {
            // Relation "1" sends a follow request at once, "2" and "3" ask for confirmation first,
            // and any other value does nothing. The bean's relation is not changed here; only the
            // server's answer updates it.
            switch (data.getFollowRelation()) {
                case "1": {
                    //关注
                    HttpUtils.createService()
                            .followfriend(data.getHeroID())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new FollowObserver(this, data));
                }
                break;
                case "2": {
                    //已关注
                    DialogUtil.show(context, 0
                            , R.string.user_cancel_follow_confirm
                            , R.string.dialog_ok, R.string.dialog_think_more
                            , (d, w) -> this.unfollow(data, this.bean, this.position, d, w)
                            , null);
                }
                break;
                case "3": {
                    //互相关注
                    DialogUtil.show(context, 0
                            , R.string.user_cancel_follow_confirm
                            , R.string.dialog_ok, R.string.dialog_think_more
                            , (d, w) -> this.unfollow(data, this.bean, this.position, d, w)
                            , null);
                }
                break;
            }
        }
    }

    /**
     * Takes the dialog listener's arguments so it fits the lambda. It sends the unfollow request
     * for data's hero ID and passes the listener's own bean and position on for syncing.
     */
    private void unfollow(CommunityBean data, CommunityBean mData, int mPosition, DialogInterface dialog, int which) {
        HttpUtils.createService()
                .unfollowfriend(data.getHeroID())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UnfollowObserver(this, data, mData, mPosition));
    }
}
