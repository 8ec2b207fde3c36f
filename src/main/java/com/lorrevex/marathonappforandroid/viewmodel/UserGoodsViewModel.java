/*
 * Loads and shows a two-column grid of goods for the id passed in the fragment's arguments, twenty
 * items per request. The constructor sets up the refresh layout, the empty-state indicator and the
 * grid, then fetches the first page. loadFirstPage hands its result to showGoods, which either
 * fills the adapter or shows the no-data state. loadNextPage runs on each load-more gesture,
 * appending results and advancing pageIndex. Requests run on the io scheduler and results arrive
 * on the main thread, so pageIndex and the adapter change only there.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.mall.MallGoodsAdapter;
import com.lorrevex.marathonappforandroid.bean.MineGoodsBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserGoodsBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.UserGoodsFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class UserGoodsViewModel {
    public final UserGoodsFragment mFragment;
    public MallGoodsAdapter adapter;
    public final FragmentUserGoodsBinding mBinding;
    /**
     * Zero-based index of the last page that returned items; the next request's offset is
     * (pageIndex + 1) * 20.
     */
    public int pageIndex;
    /**
     * Holds the "id" argument, or an empty string when the arguments or the key are missing, so it
     * is never null once the constructor finishes.
     */
    public String goodsId;

    public final UserGoodsFragment getMFragment() {
        return this.mFragment;
    }

    public final FragmentUserGoodsBinding getMBinding() {
        return this.mBinding;
    }


    public UserGoodsViewModel(UserGoodsFragment mFragment, FragmentUserGoodsBinding mBinding) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        Bundle arguments = this.mFragment.getArguments();
        goodsId = arguments != null ? arguments.getString("id") : null;
        if (goodsId == null) {
            goodsId = "";
        }
        // Pull-down refresh is off; only pull-up load-more triggers new requests.
        this.mBinding.swipeRefresh.setEnableRefresh(false);
        this.mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                UserGoodsViewModel.this.loadNextPage();
            }
        });
        this.mBinding.exceptionIndicator.setNoDataResources(0, R.string.user_merchant_no_goods);
        DataExceptionIndicator exceptionIndicator = this.mBinding.exceptionIndicator;
        Context bgContext = this.mFragment.getContext();
        // getContext returns null when the fragment is detached, so the view model must be built
        // while the fragment is attached or construction throws.
        if (bgContext == null) {
            throw new NullPointerException();
        }
        exceptionIndicator.setBgColor(ContextCompat.getColor(bgContext, R.color.color_ffffff));
        Context context = this.mFragment.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        this.adapter = new MallGoodsAdapter(context);
        RecyclerView rvContent = this.mBinding.rvContent;
        rvContent.getLayoutManager();
        // A span count of 2 lays the goods out in two columns.
        rvContent.setLayoutManager(new GridLayoutManager(this.mFragment.getContext(), 2));
        rvContent.setAdapter(this.adapter);
        // Building the view model starts the first network request right away.
        this.loadFirstPage();
    }

    /**
     * With pageIndex 0 the range is "[20,20]"; with pageIndex 2 it is "[60,20]".
     */
    public final void loadNextPage() {
        // the page range is sent as "[offset,count]"
        HttpUtils.createService()
                .goodsByUID(this.goodsId, "[" + (this.pageIndex + 1) * 20 + ",20]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineGoodsBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // pageIndex is left unchanged, so the next load-more asks for the same
                        // offset again.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        UserGoodsViewModel.this.getMBinding().swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(MineGoodsBean goodsBean) {
                        // A null or empty list is taken as the end of the data.
                        boolean noData = goodsBean.getDatas() == null || goodsBean.getDatas().isEmpty();
                        if (!noData) {

                            // The index advances only after a non-empty page, keeping later
                            // offsets aligned with what the adapter holds.
                            UserGoodsViewModel.this.pageIndex = UserGoodsViewModel.this.pageIndex + 1;
                            BaseRecyclerViewAdapter currentAdapter = UserGoodsViewModel.this.adapter;
                            if (currentAdapter != null) {
                                currentAdapter.addData(goodsBean.getDatas());
                            }

                            UserGoodsViewModel.this.getMBinding().swipeRefresh.finishLoadMore();
                        } else {
                            // Marks the list as exhausted, so the layout stops offering further
                            // load-more.
                            UserGoodsViewModel.this.getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    public final void loadFirstPage() {
        // Resetting to 0 makes this request "[0,20]" and later pages start again from offset 20.
        this.pageIndex = 0;
        HttpUtils.createService()
                .goodsByUID(this.goodsId, "[" + this.pageIndex + ",20]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MineGoodsBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first request is shown the same way as an empty result, with no
                        // toast.
                        UserGoodsViewModel.this.showGoods(null);
                    }

                    @Override
                    public void onNext(MineGoodsBean goodsBean) {
                        UserGoodsViewModel.this.showGoods(goodsBean);
                    }
                });
    }

    public final void showGoods(MineGoodsBean goodsBean) {
        // Data counts as present only when the bean and its list are non-null and the list has at
        // least one item.
        if (goodsBean != null && goodsBean.getDatas() != null && goodsBean.getDatas().size() > 0) {
            BaseRecyclerViewAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                // setData replaces whatever the adapter held, unlike addData in loadNextPage.
                currentAdapter.setData(goodsBean.getDatas());
            }

            FrameLayout scException = this.mBinding.scException;
            scException.setVisibility(View.GONE);
        } else {
            // Load-more is switched off so an empty first page cannot trigger loadNextPage.
            this.mBinding.swipeRefresh.setEnableLoadMore(false);
            this.mBinding.exceptionIndicator.showNoData();
            FrameLayout scException = this.mBinding.scException;
            // Showing this frame reveals the indicator's no-data message on a white background.
            scException.setVisibility(View.VISIBLE);
        }

    }
}
