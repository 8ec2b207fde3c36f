/*
 * Backs a fragment that lists comment notices in pages of 10, where pull-to-refresh reloads the
 * first page and pull-up appends the next. refresh resets pageIndex to 0 and replaces the
 * adapter's data. loadMore reads pageIndex to compute its offset and increments it only when a
 * page comes back non-empty. Requests run on the io scheduler and report on the main thread, where
 * the refresh layout, exception indicator and adapter are updated. The constructor only wires
 * views and listeners and makes no request itself.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.SocialNoticeCommentAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.CommentLogBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesCommentBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesCommentFragment;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SocialNoticesCommentViewModel extends BaseViewModel {
    public SocialNoticesCommentFragment fragment;
    public FragmentSocialNoticesCommentBinding binding;
    /**
     * Number of the last 10-item page loaded, counted from 0; refresh sets it to 0 and loadMore
     * increments it.
     */
    public int pageIndex;
    public SocialNoticeCommentAdapter adapter;

    public SocialNoticesCommentViewModel(SocialNoticesCommentFragment fragment, FragmentSocialNoticesCommentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initViews();
    }

    private void initViews() {
        // Empty-state image and text shown when the first page has no items.
        binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_comment
                , R.string.user_comment_mine_empty);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);
        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMoreRequested);
        adapter = new SocialNoticeCommentAdapter(fragment.getActivity());
        adapter.setOnCommentClickListener(commentClickListener);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        binding.rvContent.setAdapter(adapter);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // A user-driven refresh first notifies tab listeners of the update, then reloads the first
        // page.
        EventManager.notifyTabUpdated();
        refresh();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadMore();
    }

    public final void loadMore() {
        // Offset of the page after pageIndex: right after refresh pageIndex is 0, so this requests
        // "[10,10]"; once that succeeds pageIndex becomes 1 and the next call asks for "[20,10]".
        int start = (pageIndex + 1) * 10;
        HttpUtils.createService().listsCommentLogs("[" + start + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentLogBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommentLogBean bean) {
                        if (!bean.getDatas().isEmpty()) {
                            // Incrementing only on a non-empty page means an empty result or an
                            // error leaves the offset in place for the next attempt.
                            pageIndex++;
                            adapter.addData(bean.getDatas());
                            binding.swipeRefresh.finishLoadMore();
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
        // pageIndex has just been set to 0, so the range is "[0,10]".
        HttpUtils.createService().listsCommentLogs("[" + pageIndex * 10 + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentLogBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommentLogBean bean) {
                        // The refresh animation is stopped before branching, so it ends in both
                        // the empty and the non-empty case.
                        binding.swipeRefresh.finishRefresh();
                        if (!bean.getDatas().isEmpty()) {
                            // Hides the indicator and shows the list before the adapter's contents
                            // are replaced with this first page.
                            binding.exceptionIndicator.hide();
                            binding.rvContent.setVisibility(View.VISIBLE);
                            adapter.setData(bean.getDatas());
                        } else {
                            binding.exceptionIndicator.showNoData();
                        }
                        // Records a sync time under the "comment" key after every successful
                        // response, whether or not it held items.
                        NoticeManager.getInstance().syncLastTime("comment");
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The no-data view appears only when nothing is listed, so items from an
                        // earlier load stay visible after a failed refresh.
                        if (adapter.getItemCount() <= 0) {
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles taps from adapter rows: one opens the publisher's profile, the other opens the
     * commented post.
     */
    public SocialNoticeCommentAdapter.OnCommentClickListener commentClickListener = new SocialNoticeCommentAdapter.OnCommentClickListener() {

        @Override
        public void showInfo(CommentLogBean.DatasBean bean) {
            // Rows without a publisher id are ignored rather than opening a profile with an empty
            // id.
            if (bean == null || TextUtils.isEmpty(bean.getPublishUID())) {
                return;
            }
            Navigator.startUserInfo(fragment.getActivity(), bean.getPublishUID(), bean.getPublishNickname(), bean.isMerchant());
        }

        @Override
        public void momentDetail(CommentLogBean.DatasBean bean) {
            // Video posts open the single-video list and other posts open the moment detail, both
            // keyed by the post id.
            if (bean.isVideo()) {
                Navigator.startVideoListSingle(fragment.getActivity(), bean.getPostID());
            } else {
                Navigator.startMomentDetailSingle(fragment.getActivity(), bean.getPostID());
            }
        }
    };
}
