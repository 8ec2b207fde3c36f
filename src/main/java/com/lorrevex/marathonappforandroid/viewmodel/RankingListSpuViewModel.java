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

import k7.t_2;

import m7.a_2;

import p4.j_2;

import s4.b_2;
import s4.d_2;

public final class RankingListSpuViewModel extends BaseViewModel {
    public int pageIndex;
    public final RankingListSpuFragment fragment;
    public final FragmentRankingListSpuBinding binding;
    public RankingListSpuAdapter adapter;

    public RankingListSpuViewModel(RankingListSpuFragment mFragment, FragmentRankingListSpuBinding mBinding) {
        super();
        this.fragment = mFragment;
        this.binding = mBinding;
        mBinding.swipeRefresh.R(new d_2() {
            @Override
            public final void h(j_2 it) {
                RankingListSpuViewModel.this.refresh();
            }
        });
        mBinding.swipeRefresh.P(new b_2() {
            @Override
            public final void f(j_2 it) {
                RankingListSpuViewModel.this.loadMore();
            }
        });
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                RankingListSpuViewModel.this.refresh();
            }

            @Override
            public void exceptionOccurred(int errMess) {
            }
        });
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
        refresh();
    }

    public final void loadMore() {
        // The request argument is "[offset,count]" with pages of 10 items
        HttpUtils.createService().rankGoods("[" + (this.pageIndex + 1) * 10 + ",10]")
                .subscribeOn(a9.a_2.b())
                .observeOn(a_2.a())
                .subscribe(new t_2<RankingListSpuBean>() {
                    @Override
                    public void onSubscribe(n7.b_2 disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.r(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(RankingListSpuBean bean) {
                        Collection<?> rank = bean.getRank();
                        boolean hasData = rank != null && !rank.isEmpty();
                        if (!hasData) {
                            RankingListSpuViewModel.this.getMBinding().swipeRefresh.s();
                            return;
                        }
                        RankingListSpuViewModel rankingListSpuViewModel = RankingListSpuViewModel.this;
                        rankingListSpuViewModel.pageIndex++;
                        RankingListSpuViewModel.this.adapter.addData(bean.getRank());
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.o();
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

    public final void refresh() {
        this.pageIndex = 0;
        HttpUtils.createService().rankGoods("[" + this.pageIndex + ",10]")
                .subscribeOn(a9.a_2.b())
                .observeOn(a_2.a())
                .subscribe(new t_2<RankingListSpuBean>() {
                    @Override
                    public void onSubscribe(n7.b_2 disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        if (RankingListSpuViewModel.this.adapter.getItemCount() <= 0) {
                            RankingListSpuViewModel.this.getMBinding().exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onNext(RankingListSpuBean bean) {
                        RankingListSpuViewModel.this.getMBinding().swipeRefresh.t();
                        Collection<?> rank = bean.getRank();
                        boolean hasData = rank != null && !rank.isEmpty();
                        if (hasData) {
                            RankingListSpuViewModel.this.adapter.setData(bean.getRank());
                        } else {
                            RankingListSpuViewModel.this.getMBinding().exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
