package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MailListAdapter;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.bean.notice.MailItemBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeListBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 列表
 */
public class NoticeListViewModel extends BaseViewModel {

    /**
     * Lists friends with their unread counts, polls for updates, and keeps the notice badge in
     * sync.
     */
    public final ObservableBoolean isEmbedded = new ObservableBoolean();
    public int refreshInterval;
    public Activity activity;
    public MailListAdapter adapter;
    public ActivityNoticeListBinding binding;
    public Timer timer;

    public NoticeListViewModel(Activity activity, ActivityNoticeListBinding binding) {
        // session_duration is stored in seconds, default 5, so the poll period is 5 × 1000 = 5000
        // ms. A stored value of 0 or less makes Timer.schedule throw IllegalArgumentException.
        int sessionDuration = SpUtil.getInstance().getInt("session_duration", 5);
        refreshInterval = sessionDuration * 1000;

        this.activity = activity;
        this.binding = binding;
        binding.swipeRefresh.setOnRefreshListener(r -> onRefreshRequested(r));
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_notice, R.string.notice_list_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                NoticeListViewModel.this.binding.swipeRefresh.autoRefresh();
            }

            @Override
            public void exceptionOccurred(int pageSize) {

            }
        });

        adapter = new MailListAdapter(this.activity);
        binding.lstNotice.setAdapter(adapter);
        binding.lstNotice.setLayoutManager(new LinearLayoutManager(this.activity));

        AppStatistics.add("msgList", "1");

        // Poll the notice list every session_duration seconds
        timer = new Timer();
        // The first run happens immediately, on the timer's own thread. destroy() must be called
        // or polling continues after the screen closes.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshNotices();
            }
        }, 0, refreshInterval);
    }

    public void close(View v) {
        if (activity instanceof Activity) {
            (activity).finish();
        }
    }

    /**
     * The timer is nulled, so a second call does nothing.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void onRefreshRequested(RefreshLayout r) {
        refreshNotices();
    }

    public final void updateBadge(List<MailItemBean.FriendsBean> friends) {
        int sum = 0;
        // Totals unread counts across friends; for example, counts of 2 and 3 set the notice count
        // to 5.
        for (MailItemBean.FriendsBean item : friends) {
            sum += item.getUnReadCnt();
        }

        SocialHasNewBean hasNewBean = NoticeManager.getInstance().getNoticeBean();
        // The badge is updated only when NoticeManager already holds a bean.
        if (hasNewBean != null) {
            hasNewBean.setNotice(sum);
            EventManager.notifyBadgeNumberUpdated(
                    1, NoticeManager.getInstance().getNoticeNum(), "");
        }
    }

    public void refreshNotices() {
        HttpUtils.createService().friends()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MailItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MailItemBean value) {
                        if (value == null || value.getFriends().isEmpty()) {
                            binding.exceptionIndicator.showNoData();
                        } else {
                            adapter.setData(value.getFriends());
                            updateBadge(value.getFriends());
                            binding.exceptionIndicator.hide();
                        }

                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view is shown only when no data is listed. Otherwise the
                        // earlier list stays and only the toast appears.
                        if (adapter.isEmpty()) {
                            binding.exceptionIndicator.showException(e);
                        }
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));

                        binding.swipeRefresh.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
