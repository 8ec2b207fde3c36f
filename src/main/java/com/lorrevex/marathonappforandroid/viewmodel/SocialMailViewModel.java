/*
 * Drives a one-to-one message screen for the friend whose id arrives in the launching intent. It
 * sets up a vertically flipped list and a load-more footer, fetches the newest page of messages on
 * creation, and prepends older pages when the user pulls for more. Paging state lives in pageSize
 * and pageIndex: loadMessages resets it, and loadMoreMessages advances it only after a non-empty
 * page. Requests run on the io scheduler and deliver results on the Android main thread, where the
 * adapter and views are updated.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.SocialMailAdapter;
import com.lorrevex.marathonappforandroid.bean.notice.MailListBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySocialMailBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.SocialMailActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * @ClassName: SocialMailViewModel
 */
public final class SocialMailViewModel {
    /**
     * Id of the other party, read from the intent extra "id" and sent with every message request.
     */
    public String friendId;
    /**
     * pageSize is the length of the first page and is at least 10; pageIndex counts the extra
     * 10-item pages loaded after it, with -1 meaning none yet.
     */
    public int pageSize, pageIndex;
    public final SocialMailActivity mActivity;
    public final ActivitySocialMailBinding mBinding;
    public final SocialMailAdapter adapter;

    public SocialMailViewModel(SocialMailActivity activity, ActivitySocialMailBinding binding) {
        mActivity = activity;
        mBinding = binding;
        pageSize = 10;
        // Starting at -1 makes the first load-more offset equal to pageSize, as traced in
        // loadMoreMessages.
        pageIndex = -1;
        // The list is mirrored vertically, so loading more fetches older messages at the top
        mBinding.footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        mBinding.rvContent.setScaleY(-1);
        // Only the load-more gesture is used; pull-to-refresh, auto load-more, nested scrolling
        // and overscroll dragging are all turned off.
        mBinding.swipeRefresh.setEnableRefresh(false);
        mBinding.swipeRefresh.setEnableAutoLoadMore(false);
        mBinding.swipeRefresh.setEnableNestedScroll(false);
        mBinding.swipeRefresh.setEnableOverScrollDrag(false);
        mBinding.swipeRefresh.getLayout().setScaleY(-1);
        // Load more is allowed under the same edge test the base decider applies to refresh,
        // because the layout is flipped along with the list.
        mBinding.swipeRefresh.setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout it) {
                loadMoreMessages();
            }
        });

        mBinding.exceptionIndicator.setNoDataResources(
                0,
                R.drawable.ic_error_server
        );
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Retry re-runs the first-page load, which also resets paging.
                loadMessages();
            }

            @Override
            public void exceptionOccurred(int code) {
            }
        });
        mBinding.toolbar.setNavigationOnClickListener(v -> getMActivity().finish());
        friendId = mActivity.getIntent().getStringExtra("id");
        // The optional "first_page" extra can enlarge the first page; a missing extra or any value
        // under 10 falls back to 10, so 25 stays 25 but 5 becomes 10.
        pageSize = mActivity.getIntent().getIntExtra("first_page", 10);
        if (pageSize <= 0 || pageSize < 10) {
            pageSize = 10;
        }
        adapter = new SocialMailAdapter(mActivity);
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.rvContent.setAdapter(adapter);
        loadMessages();
    }

    public final SocialMailActivity getMActivity() {
        return mActivity;
    }

    public final ActivitySocialMailBinding getMBinding() {
        return mBinding;
    }

    public final void loadMessages() {
        pageIndex = -1;
        // Requests the range "[0, pageSize]", which is "[0, 10]" with the default page size.
        HttpUtils.createService().friendMessages(friendId, "[0, " + pageSize + "]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MailListBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(MailListBean t) {
                        boolean empty = t.getMessages() == null || t.getMessages().isEmpty();
                        if (!empty) {
                            adapter.setData(t.getMessages());
                            // Scrolls to the last item of the new data, so the flipped list opens
                            // at that end.
                            getMBinding().rvContent.scrollToPosition(t.getMessages().size() - 1);
                        } else {
                            //展示暂无数据
                            getMBinding().exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first load shows the error state in the indicator as well as a
                        // toast with the parsed message.
                        getMBinding().exceptionIndicator.showException(e);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadMoreMessages() {
        // Offset of the next 10 messages: with pageSize 10 and pageIndex -1 this is 10 + 0*10 =
        // 10; once that page succeeds pageIndex becomes 0 and the next offset is 20.
        int start = pageSize + (pageIndex + 1) * 10;
        HttpUtils.createService().friendMessages(friendId, "[" + start + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MailListBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(MailListBean t) {
                        boolean empty = t.getMessages() == null || t.getMessages().isEmpty();
                        if (!empty) {
                            // pageIndex advances only on a non-empty page, so an empty or failed
                            // request leaves the same offset for the next attempt.
                            pageIndex++;
                            // Older messages are inserted at adapter position 0, ahead of
                            // everything already shown.
                            adapter.addDataAtPosition(t.getMessages(), 0);
                            getMBinding().swipeRefresh.finishLoadMore();
                            // A 130-pixel scroll after the insert moves the list so the added rows
                            // come into play.
                            getMBinding().rvContent.smoothScrollBy(0, -130);
                        } else {
                            // An empty page marks the footer as having no more data; only
                            // loadMessages resets pageIndex.
                            getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishLoadMore(false) ends the footer animation as a failure and leaves
                        // pageIndex unchanged.
                        getMBinding().swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
