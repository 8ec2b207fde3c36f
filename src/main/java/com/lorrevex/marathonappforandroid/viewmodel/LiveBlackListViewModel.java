/*
 * Shows the live-stream blacklist in a pull-to-refresh list. The constructor wires the close
 * button, the refresh layout and the adapter, then loads data once. Each load, whether the first
 * or one from a pull, fetches the list from the lives service off the main thread and fills the
 * adapter on the main thread. It shows an exception indicator when the list is missing or empty,
 * and it ends the refresh animation on both success and error.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.LiveBlackListAdapter;
import com.lorrevex.marathonappforandroid.bean.LiveBlackListBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBlackListBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.view.activity.LiveBlackListActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 黑名单viewModel
 */
public class LiveBlackListViewModel extends BaseViewModel {

    /**
     * Set in the constructor and read by the callbacks in initData; setupViews creates the adapter
     * before the first load starts, so it exists before any response arrives.
     */
    public LiveBlackListActivity activity;
    public ActivityLiveBlackListBinding binding;
    public LiveBlackListAdapter adapter;

    public LiveBlackListViewModel(LiveBlackListActivity activity,
                                  ActivityLiveBlackListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        setupViews();
    }

    public final void setupViews() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // Only pull-to-refresh is enabled; load-more is switched off and this code does no paging.
        binding.swipeRefresh.setEnableRefresh(true);
        binding.swipeRefresh.setEnableLoadMore(false);
        binding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        adapter = new LiveBlackListAdapter(activity);
        binding.rvLivelist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLivelist.setAdapter(adapter);
        // The first load runs right away, without a pull gesture; later loads come from onRefresh.
        initData();

    }

    /**
     * 初始化数据
     */
    public void initData() {

        // Work runs on the IO scheduler and results are observed on the main thread, because
        // onNext and onError touch views and the adapter.
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLiveBlackList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveBlackListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveBlackListBean blackListBean) {
                        // A null response, a null user list or an empty one shows the empty
                        // indicator. An empty user list also replaces what the adapter showed before.
                        if (blackListBean != null &&
                                blackListBean.getUsers() != null &&
                                blackListBean.getUsers().size() != 0) {
                            adapter.setData(blackListBean.getUsers());
                            binding.exceptionIndicator.setVisibility(View.GONE);

                        } else {
                            if (blackListBean != null && blackListBean.getUsers() != null) {
                                adapter.setData(blackListBean.getUsers());
                            }
                            binding.exceptionIndicator.setVisibility(View.VISIBLE);
                        }
                        // Runs for both branches above, so the pull animation stops whether or not
                        // rows were shown.
                        binding.swipeRefresh.finishRefresh();


                    }

                    // Errors only end the refresh: the list and the indicator keep their last
                    // state.
                    @Override
                    public void onError(Throwable e) {
                        // Passing false marks this refresh as failed in the refresh layout.
                        binding.swipeRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
