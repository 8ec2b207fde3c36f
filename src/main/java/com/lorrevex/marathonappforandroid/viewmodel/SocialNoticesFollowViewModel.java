/*
 * Backs a fragment that lists follow notices for a given user in pages of 10, where
 * pull-to-refresh reloads the first page and pull-up appends the next. Whether that user is the
 * signed-in account decides three things: the empty-state text, the id sent to the server, and
 * whether a refresh notifies tab listeners. refresh resets pageIndex to 0 and replaces the
 * adapter's data, while loadMore derives its offset from pageIndex and increments it only on a
 * non-empty page. Each request runs on the io scheduler, and its response is handled on the main
 * thread.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.SocialNoticeAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpLogBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesFollowBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesFollowFragment;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SocialNoticesFollowViewModel extends BaseViewModel {
    public SocialNoticesFollowFragment fragment;
    public FragmentSocialNoticesFollowBinding binding;
    public int pageIndex;
    public SocialNoticeAdapter adapter;
    public String userId;
    /**
     * Computed once in the constructor from the account check, and used afterwards to choose the
     * request id and refresh behaviour.
     */
    public boolean isMyself;

    public SocialNoticesFollowViewModel(SocialNoticesFollowFragment fragment, FragmentSocialNoticesFollowBinding binding, String userId) {
        this.fragment = fragment;
        this.binding = binding;
        this.userId = userId;
        isMyself = AccountUtils.getInstance().isMyself(userId);
        // Both branches use the same image and differ only in the empty-state text.
        if (isMyself) {
            this.binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_follow
                    , R.string.user_follower_mine_empty);
        } else {
            this.binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_follow
                    , R.string.user_follow_other_log_empty);
        }
        this.binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);
        this.binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMoreRequested);
        // The adapter is also given the user id, and row clicks are routed to praiseClickListener.
        adapter = new SocialNoticeAdapter(fragment.getActivity(), 1, userId);
        adapter.setOnPraiseItemClickListener(praiseClickListener);
        this.binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        this.binding.rvContent.setAdapter(adapter);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Only the signed-in user's own list notifies tab listeners before reloading.
        if (isMyself) {
            EventManager.notifyTabUpdated();
        }
        refresh();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadMore();
    }

    public final void loadMore() {
        // Offset after pageIndex: following a refresh pageIndex is 0, giving "[10,10]"; a
        // successful page raises it to 1, so the next call uses "[20,10]".
        int start = (pageIndex + 1) * 10;
        // For the signed-in user the request sends "0" in place of the user id; any other user's
        // id is sent as is.
        HttpUtils.createService().listFollowLog(isMyself ? "0" : userId,
                "[" + start + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThumbsUpLogBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ThumbsUpLogBean bean) {
                        if (!bean.getDatas().isEmpty()) {
                            pageIndex++;
                            // The footer is released before the items are appended; an empty page
                            // instead marks it as having no more data.
                            binding.swipeRefresh.finishLoadMore();
                            adapter.addData(bean.getDatas());
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void refresh() {
        pageIndex = 0;
        // pageIndex was just set to 0, so the range is "[0,10]".
        HttpUtils.createService().listFollowLog(isMyself ? "0" : userId, "[" + pageIndex * 10 + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThumbsUpLogBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ThumbsUpLogBean bean) {
                        // Stops the refresh animation for both outcomes before deciding what to
                        // show.
                        binding.swipeRefresh.finishRefresh();
                        if (!bean.getDatas().isEmpty()) {
                            binding.exceptionIndicator.hide();
                            binding.rvContent.setVisibility(View.VISIBLE);
                            adapter.setData(bean.getDatas());
                        } else {
                            binding.exceptionIndicator.showNoData();
                        }
                        // The "follow" sync time is recorded after each successful response, even
                        // an empty one, whichever user's list this is.
                        NoticeManager.getInstance().syncLastTime("follow");
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // No-data is shown only when the adapter is empty, so earlier items
                        // survive a failed refresh.
                        if (adapter.getItemCount() <= 0) {
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public SocialNoticeAdapter.OnPraiseItemClickListener praiseClickListener = new SocialNoticeAdapter.OnPraiseItemClickListener() {
        @Override
        public void momentDetail(HeroBean bean) {

        }

        @Override
        public void showInfo(HeroBean bean) {
            // Rows with no hero id are skipped; otherwise the profile opens with the id, nickname
            // and merchant flag taken from the row.
            if (bean == null || TextUtils.isEmpty(bean.getHeroID())) {
                return;
            }
            Navigator.startUserInfo(fragment.getActivity(), bean.getHeroID(), bean.getNickname(), bean.isMerchant());
        }
    };
}
