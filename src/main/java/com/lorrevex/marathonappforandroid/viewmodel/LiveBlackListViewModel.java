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

import k7.t_2;

import m7.a_2;

import n7.b_2;

import p4.j_2;

import s4.d_2;

/**
 * 黑名单viewModel
 */
public class LiveBlackListViewModel extends BaseViewModel {

    public LiveBlackListActivity activity;
    public ActivityLiveBlackListBinding binding;
    public LiveBlackListAdapter adapter;

    /**
     * Builds the views and starts the first load as soon as it is constructed, so the binding must
     * already be inflated.
     */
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
        binding.swipeRefresh.f(true);
        binding.swipeRefresh.J(false);
        com.lorrevex.marathonappforandroid.R(new d_2() {
            @Override
            public void h(@NonNull j_2 refreshLayout) {
                initData();
            }
        });

        adapter = new LiveBlackListAdapter(activity);
        binding.rvLivelist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLivelist.setAdapter(adapter);
        // Loads once at setup. Later reloads come only from the refresh callback.
        initData();

    }

    /**
     * 初始化数据
     */
    public void initData() {

        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getLiveBlackList()
                .subscribeOn(a9.a_2.b())
                .observeOn(a_2.a())
                .subscribe(new t_2<LiveBlackListBean>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onNext(LiveBlackListBean blackListBean) {
                        // A null response, a null user list or an empty one shows the empty
                        // indicator. In that case the adapter keeps whatever it showed before.
                        if (blackListBean != null &&
                                blackListBean.getUsers() != null &&
                                blackListBean.getUsers().size() != 0) {
                            adapter.setData(blackListBean.getUsers());
                            binding.exceptionIndicator.setVisibility(View.GONE);

                        } else {
                            binding.exceptionIndicator.setVisibility(View.VISIBLE);
                        }
                        binding.swipeRefresh.t();


                    }

                    // Errors change nothing on screen: the list and the indicator keep their last
                    // state.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
