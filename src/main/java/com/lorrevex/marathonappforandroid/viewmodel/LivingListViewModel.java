/*
 * Lists the live streams that are currently running, fetched from the lives service 20 at a time.
 * The constructor only wires the close button, the refresh and load-more listeners and the
 * adapter, and makes no request. The list is filled only when initData runs, which pull-to-refresh
 * triggers. initData resets page and replaces the content, while loadMoreData appends rows and
 * advances page. exceptionIndicator is shown whenever the list ends up empty.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.LivingListAdapter;
import com.lorrevex.marathonappforandroid.bean.MyLiveListBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLivingListBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/*
*
* 视频直播 正在直播列表
*
 */
public class LivingListViewModel extends BaseViewModel {
    public BaseActivity activity;

    public LivingListAdapter listAdapter;
    /**
     * Number of pages appended by loadMoreData since the last initData. It is raised only on a
     * non-empty result.
     */
    public int page = 0;
    public int pageSize = 20;
    public ActivityLivingListBinding binding;

    public LivingListViewModel(BaseActivity activity, ActivityLivingListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initViews();
    }

    public final void initViews() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(true);

        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes through initData, so it always restarts from page 0 and replaces
                // the list.
                initData();
            }
        });

        binding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        listAdapter = new LivingListAdapter(activity);
        binding.rvLivelist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLivelist.setAdapter(listAdapter);
    }

    /**
     * Requests ("0", "20"). A non-empty list replaces the adapter data and hides the indicator. An
     * empty or null result clears the adapter with removeAll, so no stale rows stay behind the
     * indicator.
     */
    public void initData() {
        page = 0;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiving("" + page, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyLiveListBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(MyLiveListBean bean) {
                        if (bean != null && bean.getSchedules() != null) {
                            if (bean.getSchedules().size() != 0) {
                                binding.exceptionIndicator.setVisibility(View.GONE);
                                listAdapter.setData(bean.getSchedules());
                            } else {
                                listAdapter.removeAll();
                                binding.exceptionIndicator.setVisibility(View.VISIBLE);
                            }
                        } else {
                            listAdapter.removeAll();
                            binding.exceptionIndicator.setVisibility(View.VISIBLE);
                        }
                        // Called after every onNext branch so the refresh header always closes.
                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, rows already shown are kept, and the indicator appears only
                        // if nothing is displayed. finishRefresh(false) closes the header as a
                        // failed refresh.
                        if (listAdapter.getItemCount() == 0) {
                            binding.exceptionIndicator.setVisibility(View.VISIBLE);
                        }
                        binding.swipeRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public final void loadMoreData() {
        // The first argument is (page+1)*pageSize, so page 0 sends "20" and page 1 sends "40",
        // whereas initData sends "0".
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiving("" + (page + 1) * pageSize, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyLiveListBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(MyLiveListBean bean) {
                        if (bean != null && bean.getSchedules() != null) {
                            if (bean.getSchedules().size() != 0) {
                                // page advances only when rows were actually added, so an empty or
                                // failed load leaves the next request unchanged.
                                page++;
                                listAdapter.addData(bean.getSchedules());
                                binding.swipeRefresh.finishLoadMore();
                            } else {
                                // An empty or null page marks the end of the list in the refresh
                                // layout.
                                binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the footer as a failed load. page is unchanged, so the next
                        // attempt sends the same value.
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
