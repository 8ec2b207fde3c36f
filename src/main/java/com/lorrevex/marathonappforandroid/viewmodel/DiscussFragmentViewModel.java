/*
 * Drives the discussion home screen: it wires the pull-to-refresh layout and the list, then loads
 * data through HttpUtils. A refresh resets page to 0, fills the banner carousel and hands the
 * first list to the adapter. A load-more requests the next slice at pageSize*(page+1) and appends
 * it. Both requests run on an IO thread and deliver on the main thread, where they touch binding
 * and adapter, and each outcome finishes its matching refresh or load-more indicator. The page
 * field is the only state the two request paths share.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.DiscussHomeAdapter;
import com.lorrevex.marathonappforandroid.bean.DiscussHomeBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentDiscussBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.DiscussFragment;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.schedulers.Schedulers;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DiscussFragmentViewModel extends BaseViewModel {

    public FragmentDiscussBinding binding;
    public DiscussFragment fragment;
    /**
     * Number of load-more pages appended since the last refresh: initData resets it to 0 and
     * fetchMoreData raises it only after a non-empty page, so an empty or failed load retries the
     * same offset.
     */
    public int page = 0;
    /**
     * Items requested per call, and also the step by which the load-more offset grows.
     */
    public int pageSize = 10;
    public DiscussHomeAdapter adapter;

    public DiscussFragmentViewModel(DiscussFragment fragment, FragmentDiscussBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // init reads both fragment and binding, so they must be assigned before this call.
        init();
    }

    public final void init() {
        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(true);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        binding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchMoreData();
            }
        });
        // The adapter must exist and be attached before initData runs at the end of init, because
        // the response handler calls adapter.setData.
        adapter = new DiscussHomeAdapter(fragment.getContext());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.rvContent.setAdapter(adapter);
        initData();
    }


    public void initData() {
        page = 0;
        // page was just set to 0, so a refresh always sends "0" as the first argument and "10" as
        // the size.
        HttpUtils.createService().getDiscussHomeIndex(page + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(final DiscussHomeBean bean) {
                        // The carousel is rebuilt only when there is at least one banner;
                        // otherwise create is not called and the carousel is left as it was.
                        if (bean != null && bean.getBanners() != null && bean.getBanners().size() != 0) {
                            // Looping is turned on only for two or more banners, and pages advance
                            // every 2000 on the library's interval setting.
                            binding.banner.setCanLoop(bean.getBanners().size() > 1)
                                    .setHolderCreator(new BannerCreator()).setInterval(2000)
                                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                                        @Override
                                        public void onPageClick(int position) {
                                            // position indexes the same banner list passed to
                                            // create, and a click on a banner without a route does
                                            // nothing.
                                            if (bean.getBanners().get(position).getRoute() != null) {
                                                RouteManager.getInstance().route(bean.getBanners().get(position).getRoute());
                                            }
                                        }
                                    }).create(bean.getBanners());
                        }
                        // An empty list skips setData, so the adapter keeps its current items
                        // instead of being cleared.
                        if (bean != null && bean.getList().size() != 0) {
                            adapter.setData(bean.getList());
                        }
                        // Finishing here and in onError means the refresh spinner stops on both
                        // success and failure.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void fetchMoreData() {
        // The first argument is pageSize*(page+1): with pageSize 10, the first load-more after a
        // refresh sends "10", and once that succeeds and page becomes 1, the next one sends "20".
        HttpUtils.createService().getDiscussHomeIndex((pageSize * (page + 1)) + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiscussHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DiscussHomeBean bean) {
                        // A null or empty list is treated as the end of the data and shows the
                        // no-more-data state instead of appending.
                        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // page advances only here, so the offset moves on only after data has
                            // actually arrived.
                            page++;
                            adapter.addData(bean.getList());
                            binding.swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // page is not changed on error, so the next load-more repeats the same
                        // offset.
                        binding.swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Supplies the banner holders for the carousel that initData builds.
     */
    public class BannerCreator implements HolderCreator {
        @Override
        public ViewHolder createViewHolder() {
            return new BannerViewHolder();
        }
    }

    public class BannerViewHolder implements ViewHolder<DiscussHomeBean.BannersBean> {

        @Override
        public void onBind(View view, DiscussHomeBean.BannersBean data, int position, int size) {
            ImageView imageView = view.findViewById(R.id.banner_image);
            // The view is inflated from item_discuss_banner (see getLayoutId), which must contain
            // banner_image, and the banner's image is loaded into it with the fragment's context.
            ImageLoadUtil.getInstance().loadImage(fragment.getContext(), data.getImage(), 0, imageView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_discuss_banner;
        }
    }


}
