/*
 * Shows a paged ranking list in the fragment's RecyclerView, fed from the rankGoods endpoint. The
 * constructor connects pull-to-refresh, load-more and the exception indicator's retry to refresh()
 * and loadMore(), builds the adapter, and then starts the first refresh straight away. Both
 * requests run on the io scheduler and deliver on the main thread. There they finish the swipe
 * layout's refresh or load-more state and update the adapter. pageIndex is the shared cursor:
 * refresh() resets it to 0 and replaces the adapter data, while loadMore() appends and advances it
 * only when a page comes back non-empty.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.adapter.community.RankingListSpuAdapter;
import com.lorrevex.marathonappforandroid.bean.community.RankingListSpuBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListSpuBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListSpuFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.Collection;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RankingListSpuViewModel extends BaseViewModel {
    /**
     * Number of pages after the first that have been appended; it sets the offset of the next
     * loadMore request.
     */
    public int pageIndex;
    public final RankingListSpuFragment fragment;
    public final FragmentRankingListSpuBinding binding;
    public RankingListSpuAdapter adapter;

    public RankingListSpuViewModel(RankingListSpuFragment mFragment, FragmentRankingListSpuBinding mBinding) {
        super();
        this.fragment = mFragment;
        this.binding = mBinding;
        mBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                RankingListSpuViewModel.this.refresh();
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                RankingListSpuViewModel.this.loadMore();
            }
        });
        // Retry from the error or empty view runs a full refresh; exceptionOccurred is left empty,
        // so the indicator's error code triggers nothing here.
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                RankingListSpuViewModel.this.refresh();
            }

            @Override
            public void exceptionOccurred(int errMess) {
            }
        });
        // The adapter needs a context, so construction fails at once with a NullPointerException
        // if the fragment has no context yet.
        Context context = mFragment.getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        this.adapter = new RankingListSpuAdapter(context);
        RecyclerView recyclerView = mBinding.rvContent;
        Context context2 = mFragment.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        RecyclerView recyclerView2 = mBinding.rvContent;
        recyclerView2.setAdapter(adapter);
        // Loads the first page as soon as the view model is built, so creating it starts a network
        // request.
        refresh();
    }

    /**
     * Requests the page after the last one loaded. With pageIndex 0 the offset is (0+1)*10 = 10,
     * and after one successful append it is 20. An error ends the load-more animation as failed
     * and shows a toast, but leaves pageIndex and the list untouched, so the next attempt asks for
     * the same offset.
     */
    public final void loadMore() {
        // The request argument is "[offset,count]" with pages of 10 items
        HttpUtils.createService().rankGoods("[" + (this.pageIndex + 1) * 10 + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingListSpuBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(RankingListSpuBean bean) {
                        Collection<?> rank = bean.getRank();
                        boolean hasData = rank != null && !rank.isEmpty();
                        // A null or empty rank list marks the end of the data and tells the swipe
                        // layout to stop offering load-more; pageIndex does not advance.
                        if (!hasData) {
                            RankingListSpuViewModel.this.getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        RankingListSpuViewModel rankingListSpuViewModel = RankingListSpuViewModel.this;
                        // Advances only after a non-empty page, so the next offset follows on from
                        // what the adapter holds.
                        rankingListSpuViewModel.pageIndex++;
                        RankingListSpuViewModel.this.adapter.addData(bean.getRank());
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final FragmentRankingListSpuBinding getMBinding() {
        return this.binding;
    }

    public final RankingListSpuFragment getMFragment() {
        return this.fragment;
    }

    /**
     * Resets the cursor first, so refresh always asks for offset 0, count 10, and its result
     * replaces the list rather than appending to it.
     */
    public final void refresh() {
        this.pageIndex = 0;
        HttpUtils.createService().rankGoods("[" + this.pageIndex + ",10]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingListSpuBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // When items are already shown, a failed refresh keeps the old list and
                        // only shows a toast; the full error view appears only when there is
                        // nothing to show.
                        if (RankingListSpuViewModel.this.adapter.getItemCount() <= 0) {
                            RankingListSpuViewModel.this.getMBinding().exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onNext(RankingListSpuBean bean) {
                        // The refresh animation ends before the data is checked, so it stops for
                        // empty results as well as non-empty ones.
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.finishRefresh();
                        Collection<?> rank = bean.getRank();
                        boolean hasData = rank != null && !rank.isEmpty();
                        if (hasData) {
                            RankingListSpuViewModel.this.getMBinding().exceptionIndicator.hide();
                            RankingListSpuViewModel.this.adapter.setData(bean.getRank());
                        } else {
                            // An empty first page shows the no-data state, but setData is not
                            // called, so the adapter keeps whatever it held before.
                            RankingListSpuViewModel.this.getMBinding().exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
