/*
 * Loads a paged match ranking into a RecyclerView inside a fragment, using the same paging scheme
 * as the expert list but with no follow actions. The constructor wires pull-to-refresh, load-more
 * and the indicator's retry, attaches the adapter and starts the first refresh. refresh requests
 * "[0,10]" and replaces the rows. loadMore requests "[(page+1)*10,10]" and appends rows. Results
 * arrive on the main thread, and each callback closes the swipe layout's refresh or load-more
 * state.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.adapter.community.RankingListMatchAdapter;
import com.lorrevex.marathonappforandroid.bean.community.RankingListMatchBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListMatchBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListMatchFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RankingListMatchViewModel extends BaseViewModel {
    public final FragmentRankingListMatchBinding binding;
    public final RankingListMatchFragment fragment;
    public RankingListMatchAdapter adapter;
    /**
     * Counts the pages appended since the last refresh. It sets the next loadMore offset and is
     * reset by refresh.
     */
    public int page;
    public RankingListMatchViewModel(RankingListMatchFragment mFragment, FragmentRankingListMatchBinding mBinding) {
        super();
        fragment = mFragment;
        binding = mBinding;
        mBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                refresh();
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                loadMore();
            }
        });
        // A retry from the indicator reloads the first page. exceptionOccurred does nothing.
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                RankingListMatchViewModel.this.refresh();
            }

            @Override
            public void exceptionOccurred(int index) {
            }
        });
        Context context = mFragment.getContext();
        adapter = new RankingListMatchAdapter(context);
        RecyclerView rvContent = mBinding.rvContent;
        Context context1 = mFragment.getContext();
        rvContent.setLayoutManager(new LinearLayoutManager(context1));
        RecyclerView rvContent1 = mBinding.rvContent;
        rvContent1.setAdapter(adapter);
        // Runs after the adapter is attached, because the callbacks read adapter.getItemCount and
        // call setData.
        refresh();
    }

    public final void refresh() {
        page = 0;
        HttpUtils.createService().rankMatch("[" + page + "," + 10 + "]").
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RankingListMatchBean>() {
                    @Override
                    public void onError(Throwable e) {
                        getMBinding().swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The error view appears only when no rows are shown. Otherwise the
                        // existing rows stay and only a toast appears.
                        if (adapter.getItemCount() <= 0) {
                            getMBinding().exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onNext(RankingListMatchBean t) {
                        getMBinding().swipeRefresh.finishRefresh();
                        // A null or empty rank shows no-data without clearing the adapter.
                        if (t.getRank() == null || t.getRank().isEmpty()) {
                            getMBinding().exceptionIndicator.showNoData();
                        } else {
                            getMBinding().exceptionIndicator.hide();
                            adapter.setData(t.getRank());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public final void loadMore() {
        // With page 0 this sends "[10,10]". After one successful load it sends "[20,10]".
        HttpUtils.createService().rankMatch("[" + (page + 1)*10 + "," + 10 + "]").
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RankingListMatchBean>() {
                    @Override
                    public void onError(Throwable e) {
                        getMBinding().swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(RankingListMatchBean t) {
                        // An empty page marks the end of the list and leaves page unchanged.
                        if (t.getRank() == null || t.getRank().isEmpty()) {
                            getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // page is advanced only here, so a failed or empty load asks for the
                            // same offset again.
                            page++;
                            adapter.addData(t.getRank());
                            getMBinding().swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public final FragmentRankingListMatchBinding getMBinding() {
        return binding;
    }

    public final RankingListMatchFragment getMFragment() {
        return fragment;
    }
}
