/*
 * Drives the topic list screen, which works either as a browsing list or, when launched with the
 * "select_model" extra set, as a picker. The constructor wires refresh, load-more, retry and back
 * handlers, builds a vertical list with TopicSquareAdapter and immediately loads the first page of
 * 10 topics. refresh replaces the adapter data, and pageIndex tracks how many extra pages loadMore
 * has appended. A tapped label is either handed back to the caller as a result or opens that
 * topic's post list.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.TopicSquareAdapter;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicSquareBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.TopicSquareActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TopicSquareViewModel extends BaseViewModel {
    private TopicSquareAdapter mAdapter;
    private final TopicSquareActivity mActivity;
    private final ActivityTopicSquareBinding mBinding;
    private int pageIndex;
    /**
     * Read from the "select_model" extra; it also chooses the toolbar title string.
     */
    private boolean mSelectModel;
    private final TopicSquareAdapter.ItemClickListener mListener;
    private final ObservableField<String> title = new ObservableField<>();

    public TopicSquareViewModel(TopicSquareActivity mActivity, ActivityTopicSquareBinding mBinding) {
        this.mActivity = mActivity;
        this.mBinding = mBinding;
        // The listener is built before mSelectModel is assigned but reads the field on each click,
        // so it sees the value set from the intent.
        this.mListener = new TopicSquareAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MomentsLabelBean.LabelBean data) {
                // In select mode the label is returned in the "data" extra with Activity.RESULT_OK,
                // and the screen closes.
                if (TopicSquareViewModel.this.mSelectModel) {
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    TopicSquareViewModel.this.getMActivity().setResult(android.app.Activity.RESULT_OK, intent);
                    TopicSquareViewModel.this.getMActivity().finish();
                } else if (!TextUtils.isEmpty(data.getId())) {
                    Navigator.startTopicList(TopicSquareViewModel.this.getMActivity(), data.getId());
                }
            }
        };
        this.mSelectModel = mActivity.getIntent().getBooleanExtra("select_model", false);
        mBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                TopicSquareViewModel.this.refresh();
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                TopicSquareViewModel.this.loadMore();
            }
        });
        // The indicator's retry reruns refresh; exceptionOccurred does nothing with the code it
        // gets.
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int i) {
            }

            @Override
            public void retry() {
                TopicSquareViewModel.this.refresh();
            }
        });
        this.title.set(mActivity.getString(this.mSelectModel ? R.string.community_public_select_topic : R.string.community_topic_square));
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TopicSquareViewModel.this.getMActivity().finish();
            }
        });
        this.mAdapter = new TopicSquareAdapter(mActivity);
        this.mAdapter.setItemClickListener(this.mListener);
        RecyclerView rvContent = mBinding.rvContent;
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerView rvContent2 = mBinding.rvContent;
        rvContent2.setAdapter(this.mAdapter);
        // The first load starts here, so the list begins fetching as soon as the view model is
        // created.
        refresh();
    }

    public final TopicSquareActivity getMActivity() {
        return this.mActivity;
    }

    public final ActivityTopicSquareBinding getMBinding() {
        return this.mBinding;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void refresh() {
        this.pageIndex = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // pageIndex is 0 here, so the first page is always "[0,10]".
        sb.append(this.pageIndex);
        sb.append(",");
        sb.append("10");
        sb.append("]");
        HttpUtils.createService().listTopic(sb.toString()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentsLabelBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The refresh animation is ended on both success and failure, before any indicator
                // change.
                TopicSquareViewModel.this.getMBinding().swipeRefresh.finishRefresh();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                // The error indicator replaces only an empty list; with items already shown, the
                // user gets just the toast and keeps the old data.
                if (TopicSquareViewModel.this.mAdapter.getItemCount() <= 0) {
                    TopicSquareViewModel.this.getMBinding().exceptionIndicator.showException(e);
                }
            }

            public void onNext(MomentsLabelBean t) {
                TopicSquareViewModel.this.getMBinding().swipeRefresh.finishRefresh();
                // An empty result shows the no-data indicator without clearing any items the
                // adapter already holds.
                if (!(t.getDatas() == null || t.getDatas().isEmpty())) {
                    TopicSquareViewModel.this.getMBinding().exceptionIndicator.hide();
                    TopicSquareViewModel.this.mAdapter.setData(t.getDatas());
                } else {
                    TopicSquareViewModel.this.getMBinding().exceptionIndicator.showNoData();
                }
            }
        });
    }

    public final void loadMore() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // The offset is (pageIndex + 1) * 10, so after a refresh this asks for "[10,10]", then
        // "[20,10]".
        sb.append((this.pageIndex + 1) * 10);
        sb.append(",");
        sb.append("10");
        sb.append("]");
        HttpUtils.createService().listTopic(sb.toString()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MomentsLabelBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                TopicSquareViewModel.this.getMBinding().swipeRefresh.finishLoadMore(false);
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            public void onNext(MomentsLabelBean t) {
                if (!(t.getDatas() == null || t.getDatas().isEmpty())) {
                    // pageIndex moves on only when a page has items, so an empty or failed page is
                    // requested again at the same offset.
                    TopicSquareViewModel.this.pageIndex++;
                    TopicSquareViewModel.this.mAdapter.addData(t.getDatas());
                    TopicSquareViewModel.this.getMBinding().swipeRefresh.finishLoadMore();
                    return;
                }
                // An empty page ends loading in the no-more-data state and leaves pageIndex as it
                // is.
                TopicSquareViewModel.this.getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }
}
