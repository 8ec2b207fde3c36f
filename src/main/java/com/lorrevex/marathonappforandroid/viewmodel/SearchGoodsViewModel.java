/*
 * View model for the goods search screen, which loads results 20 at a time into a two-column grid
 * with an optional full-width recommendation header. doSearch starts a new search only when the
 * keyword changes; search reloads from page 0 and passes a non-empty result to showGoods.
 * Pull-to-refresh and the retry button call search again, and load-more calls loadMore for the
 * next page. keyword, pageIndex and hasRecommend are shared between these paths, and hasRecommend
 * is also read by the grid's span lookup.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.itemDecoration.MallGridMarginDecoration;
import com.lorrevex.marathonappforandroid.adapter.mall.MallGoodsAdapter;
import com.lorrevex.marathonappforandroid.bean.mall.GoodsBean;
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchGoodsBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.fragment.SearchGoodsFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SearchGoodsViewModel extends BaseViewModel {
    /**
     * Current search term; it starts from the fragment's "extra_keyword" argument and is reused by
     * refresh, retry and load-more.
     */
    public String keyword;
    public final String sourceType;
    /**
     * Zero-based page of the last loaded results; search resets it to 0 and loadMore advances it.
     */
    public int pageIndex;
    public MallGoodsAdapter adapter;
    /**
     * True when the last first-page response was of type "recommend"; it makes item 0 span both
     * grid columns.
     */
    public boolean hasRecommend;
    public MallGridMarginDecoration decoration;
    public final SearchGoodsFragment fragment;
    public final FragmentSearchGoodsBinding binding;

    /**
     * Handles a first-page response of type "recommend" by inserting a blank GoodsBean at position
     * 0 as the header slot, before the list goes to the adapter.
     */
    public final void showGoods(MallGoodsBean response) {
        if (TextUtils.equals("recommend", response.getType())) {
            response.getGoods().add(0, new GoodsBean());
            this.adapter.setHaveRecommend(true);
        } else {
            this.adapter.setHaveRecommend(false);
        }

        // The flag is stored before the decoration and adapter update, so the span lookup sees the
        // new value on the next layout.
        this.hasRecommend = TextUtils.equals("recommend", response.getType());
        this.decoration.setHasHead(this.hasRecommend);
        this.adapter.setData(response.getGoods());
    }

    /**
     * A keyword equal to the current one is ignored. An empty one is stored but starts no request.
     */
    public final void doSearch(String keyword) {
        if (!TextUtils.equals(keyword, this.keyword)) {
            this.keyword = keyword;
            if (!TextUtils.isEmpty(keyword)) {
                this.fragment.getBaseActivity().showLoading();
                AppStatistics.add("search", "2", this.sourceType, keyword);
                this.search(keyword);
                // Clears any earlier no-more-data state so load-more works for the new keyword.
                this.binding.swipeRefresh.resetNoMoreData();
            }
        }
    }

    /**
     * 从第一页重新搜索，每页 20 条。
     */
    public final void search(final String keyword) {
        pageIndex = 0;
        // The range parameter is "[offset,20]" with offset = pageIndex*20, so a fresh search
        // always sends "[0,20]".
        HttpUtils.createService().goodsSearch("[" + pageIndex * 20 + ",20]", keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MallGoodsBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(MallGoodsBean t) {
                        // An empty result clears the previous items and shows the no-data view.
                        if (!t.getGoods().isEmpty()) {
                            SearchGoodsViewModel.this.binding.exceptionIndicator.hide();
                            // Load-more is re-enabled here because an earlier failed search turns
                            // it off.
                            SearchGoodsViewModel.this.binding.swipeRefresh.setEnableLoadMore(true);
                            SearchGoodsViewModel.this.showGoods(t);
                        } else {
                            // An empty list is still passed to the adapter so the previous results
                            // are cleared.
                            SearchGoodsViewModel.this.adapter.setData(t.getGoods());
                            SearchGoodsViewModel.this.binding.exceptionIndicator.showNoData();
                        }

                        SearchGoodsViewModel.this.binding.swipeRefresh.finishRefresh();
                        SearchGoodsViewModel.this.fragment.getBaseActivity().dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the no-data view shows with its retry handler, and load-more
                        // stays off until a search succeeds.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        SearchGoodsViewModel.this.fragment.getBaseActivity().dismissLoading();
                        SearchGoodsViewModel.this.binding.exceptionIndicator.showNoData();
                        SearchGoodsViewModel.this.binding.swipeRefresh.finishRefresh(false);
                        SearchGoodsViewModel.this.binding.swipeRefresh.setEnableLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载下一页，有数据时页码加一。
     */
    public final void loadMore() {
        // Asks for the page after pageIndex, e.g. at pageIndex 2 the range is "[60,20]"; pageIndex
        // advances only once that page returns items.
        HttpUtils.createService().goodsSearch("[" + (pageIndex + 1) * 20 + ",20]", keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MallGoodsBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(MallGoodsBean t) {
                        if (!t.getGoods().isEmpty()) {
                            SearchGoodsViewModel.this.pageIndex = SearchGoodsViewModel.this.pageIndex + 1;
                            SearchGoodsViewModel.this.adapter.addData(t.getGoods());
                            SearchGoodsViewModel.this.binding.swipeRefresh.finishLoadMore();
                        } else {
                            // An empty page marks the end, so the refresh layout stops offering
                            // load-more until resetNoMoreData.
                            SearchGoodsViewModel.this.binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The page index is unchanged on error, so the next load-more asks for the
                        // same page again.
                        SearchGoodsViewModel.this.binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public SearchGoodsViewModel(SearchGoodsFragment mFragment, FragmentSearchGoodsBinding mBinding) {
        super();
        this.fragment = mFragment;
        this.binding = mBinding;
        this.sourceType = "goods";
        Bundle arguments = mFragment.getArguments();
        String extraKeyword;
        // A missing arguments bundle or missing key both fall back to an empty keyword.
        if (arguments == null || (extraKeyword = arguments.getString("extra_keyword")) == null) {
            extraKeyword = "";
        }
        this.keyword = extraKeyword;
        // Refresh and retry both repeat a first-page search with the stored keyword rather than
        // loading more.
        mBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                SearchGoodsViewModel.this.search(SearchGoodsViewModel.this.keyword);
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                SearchGoodsViewModel.this.loadMore();
            }
        });
        // The no-data view uses 0 for the image resource and the search-no-result text.
        mBinding.exceptionIndicator.setNoDataResources(0, R.string.search_match_no_result);
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                SearchGoodsViewModel.this.search(SearchGoodsViewModel.this.keyword);
            }

            @Override
            public void exceptionOccurred(int errorType) {
            }
        });
        FragmentActivity activity = mFragment.getActivity();
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // 有推荐时第一项是占满整行的头部
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two columns per row; only position 0, and only with a recommendation header,
                // takes the whole row.
                return position == 0 && SearchGoodsViewModel.this.getMRecommend() ? 2 : 1;
            }
        });
        RecyclerView rvContent = mBinding.rvContent;
        rvContent.setLayoutManager(manager);
        Context context = mFragment.getContext();
        // Fragment.getContext returns null when the fragment is not attached, and the adapter
        // cannot be built without a context.
        if (context == null) {
            throw new NullPointerException();
        }

        this.adapter = new MallGoodsAdapter(context);
        rvContent.setAdapter(this.adapter);
        // The decoration is kept in a field because showGoods later tells it whether a header is
        // present.
        this.decoration = new MallGridMarginDecoration();
        mBinding.rvContent.addItemDecoration(this.decoration);
    }

    public final FragmentSearchGoodsBinding getMBinding() {
        return this.binding;
    }

    public final MallGridMarginDecoration getMDecoration() {
        return this.decoration;
    }

    public final SearchGoodsFragment getMFragment() {
        return this.fragment;
    }

    public final MallGoodsAdapter getMGoodsAdapter() {
        return this.adapter;
    }

    public final boolean getMRecommend() {
        return this.hasRecommend;
    }

    public final void setMDecoration(MallGridMarginDecoration decoration) {
        this.decoration = decoration;
    }

    public final void setMGoodsAdapter(MallGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setMRecommend(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
    }
}
