/*
 * Shows the statistics of one live stream. The constructor reads the "id" extra and immediately
 * requests the stats from the lives service, then fills ten text views on the main thread. The
 * subscription's Disposable is handed to the activity's subscriptions collection. A null bean or
 * an error leaves every view at its layout default.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import com.lorrevex.marathonappforandroid.bean.LiveStatisticsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveStatisticsBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.view.activity.LiveStatisticsActivity;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/*
*
* 视频直播 数据统计
*
 */
public class LiveStatisticsViewModel extends BaseViewModel {
    public LiveStatisticsActivity activity;
    public ActivityLiveStatisticsBinding binding;
    public String liveId = "";

    /**
     * The binding must be ready before this runs, because loadStatistics fires at once and its
     * callback writes into the binding.
     */
    public LiveStatisticsViewModel(LiveStatisticsActivity activity, ActivityLiveStatisticsBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.liveId = activity.getIntent().getStringExtra("id");
        loadStatistics();
    }

    /**
     * Data-binding click handler that closes the screen.
     */
    public void closePage(View view) {
        activity.finish();
    }

    public final void loadStatistics() {
        HttpUtils.createService(ConstantsValueUrl.sBaseUrlLives).getLiveStat(liveId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveStatisticsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request with the activity, which holds it in its
                        // subscriptions collection.
                        activity.subscriptions.add(d);
                    }

                    @Override
                    public void onNext(LiveStatisticsBean bean) {
                        if (bean != null) {
                            binding.tvTime.setText(bean.getLive_time_range());
                            binding.tvDuration.setText(bean.getLive_duration());
                            // Concatenating with "" always hands setText a String. If a getter
                            // returns an int, setText(int) would treat it as a resource id
                            // instead.
                            binding.tvAudience.setText(bean.getUser_num() + "");
                            binding.tvFans.setText(bean.getNew_fans_num() + "");
                            binding.tvComment.setText(bean.getComment_user_num() + "");
                            binding.tvFabulous.setText(bean.getLike_num() + "");
                            binding.tvShop.setText(bean.getMarket_visit_num() + "");
                            binding.tvOrder.setText(bean.getMarket_reserve_num() + "");
                            binding.tvPay.setText(bean.getMarket_pay_num() + "");
                            binding.tvMoney.setText(bean.getMarket_pay_amount() + "");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
