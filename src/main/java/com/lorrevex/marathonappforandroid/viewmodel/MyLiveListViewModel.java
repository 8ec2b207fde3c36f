/*
 * Drives a screen listing the user's live schedules. The constructor wires the close button,
 * pull-to-refresh and load-more callbacks to the binding, attaches the adapter and fetches the
 * first page. Refresh replaces the list and derives liveId and isLive from the first schedule
 * returned. Load-more appends the next page and advances page only on a non-empty result.
 * buildLive then uses isLive and liveId to choose between resuming that live and configuring a new
 * one.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MyLiveListAdapter;
import com.lorrevex.marathonappforandroid.bean.MyLiveListBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMylivelistBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.view.activity.MyLiveListActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyLiveListViewModel extends BaseViewModel {

    public MyLiveListActivity activity;

    public ActivityMylivelistBinding binding;

    public MyLiveListAdapter adapter;
    
    /**
     * Number of pages appended by load-more since the last refresh. initData resets it to 0, and
     * requestLoadMore raises it only after a non-empty page, so a failed or empty load-more is
     * retried at the same offset.
     */
    public int page = 0;

    public int pageSize = 20;

    /**
     * Set from the first schedule of the latest non-empty refresh; an empty refresh leaves both
     * this and liveId at their previous values.
     */
    public boolean isLive = false;

    public String liveId = "";

    /**
     * initViews runs here, so once construction returns the adapter and listeners exist and the
     * first request has been started.
     */
    public MyLiveListViewModel(MyLiveListActivity myLiveListActivity, ActivityMylivelistBinding mylivelistBinding) {
        this.activity = myLiveListActivity;
        this.binding = mylivelistBinding;
        initViews();
    }

    public void blackList(View view) {
        Navigator.startLiveBlackList(activity);
    }

    public void buildLive(View view) {
        // With a live running, the user confirms first and is then sent to that live; otherwise
        // the anchor configuration screen opens with an empty argument.
        if (isLive) {
            DialogUtil.show(activity, 0, R.string.living_tips, R.string.live_dialog_yes, R.string.live_dialog_no, this::onBuildLiveConfirmed, null);
        } else {
            Navigator.startAnchorConfig(activity, "");
        }
    }

    private void onBuildLiveConfirmed(DialogInterface dialog, int which) {
        openLiveAnchor();
    }

    public final void openLiveAnchor() {
        // Does nothing until a non-empty refresh has filled liveId.
        if (!TextUtils.isEmpty(liveId)) {
            Navigator.startLiveAnchor(activity, liveId);
        }
    }

    public void initData () {
        // Resetting page makes the next load-more start again at offset pageSize; this request
        // sends page 0 as its first argument, i.e. the start of the list.
        page = 0;
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getMySchedules("" + page, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyLiveListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MyLiveListBean myLiveListBean) {
                // A missing or empty list shows the empty-state indicator but leaves the adapter's
                // old rows in place.
                if (myLiveListBean == null || myLiveListBean.getSchedules() == null || myLiveListBean.getSchedules().size() == 0) {
                    binding.exceptionIndicator.setVisibility(View.VISIBLE);
                } else {
                    adapter.setData(myLiveListBean.getSchedules());
                    liveId = "" + myLiveListBean.getSchedules().get(0).getId();
                    // live status 20 of the newest schedule marks it as currently live
                    if (20 == myLiveListBean.getSchedules().get(0).getLive_status()) {
                        isLive = true;
                    } else {
                        isLive = false;
                    }
                    binding.exceptionIndicator.setVisibility(View.GONE);
                }
                // Reached on both branches, so the refresh spinner stops even when the result is
                // empty.
                binding.swipeRefresh.finishRefresh();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // false marks the refresh as failed; showError comes from BaseViewModel.
                binding.swipeRefresh.finishRefresh(false);
                showError(e);
            }

            @Override
            public void onComplete() {

            }
        });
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        binding.swipeRefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestLoadMore();
            }
        });
        // The adapter must exist before initData below, since the response callbacks write into
        // it.
        adapter = new MyLiveListAdapter(activity);
        binding.rvLivelist.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLivelist.setAdapter(adapter);
        initData();
    }

    /**
     * Example with pageSize 20: after a refresh page is 0, so this sends offset 20; on success
     * page becomes 1 and the next call sends offset 40.
     */
    public final void requestLoadMore() {
        // the first argument is the offset of the next page
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives)
                .getMySchedules("" + (page + 1) * pageSize, "" + pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyLiveListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MyLiveListBean myLiveListBean) {
                        if (myLiveListBean == null || myLiveListBean.getSchedules() == null || myLiveListBean.getSchedules().size() == 0) {
                            // Tells the refresh layout the list is exhausted, while page stays
                            // unchanged.
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            adapter.addData(myLiveListBean.getSchedules());
                            binding.swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
