/*
 * Shows the community tab page and, while it is visible, counts elapsed seconds toward a one-time
 * rating popup. initView fetches the complaint text if it is missing and fetches topics. It then
 * builds the CommunityViewModel and registers for EventBus events that switch, refresh or jump
 * between tabs. The timer ticks once per second on the main thread. It starts on onResume or when
 * the fragment is shown, and stops on onPause or when it is hidden; the handle is kept in
 * timerSubscription. The EventBus registration is released in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBinding;
import com.lorrevex.marathonappforandroid.eventbus.RefreshCurrentEvent;
import com.lorrevex.marathonappforandroid.eventbus.ToCommunityDiscussionEvent;
import com.lorrevex.marathonappforandroid.manager.CommunityManager;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityViewModel;
import com.lorrevex.marathonappforandroid.widget.popview.EvaluatePopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment<FragmentCommunityBinding> {
    public CommunityViewModel viewModel;
    /**
     * Mirrors the last onHiddenChanged value so onResume does not start the timer for a fragment
     * hidden among its siblings.
     */
    public boolean hidden = false;
    /**
     * Holds the running interval's Disposable so stopTimer can cancel it; null when no timer is
     * running.
     */
    public Disposable timerSubscription;

    // 计时器相关
    public long elapsedSeconds = 0; // 记录已经过去的时间（秒）
    /**
     * elapsedSeconds is never reset when the timer stops, so visible time adds up across periods;
     * this flag limits the popup to one showing per fragment instance.
     */
    public boolean evaluatePopShown = false; // 用于确保弹窗只显示一次


    @Override
    public void initView(Bundle savedInstanceState) {
        // 投诉数据为空时重新拉取
        if (TextUtils.isEmpty(CommunityManager.getInstance().getComplaint())) {
            CommunityManager.getInstance().requestComplaint();
        }

        // 拉取topics
        CommunityManager.getInstance().requestTopics();

        if (null != getViewBinding()) {
            viewModel = new CommunityViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
        // Registered after the view model is built, because a sticky PublishBean is delivered
        // during register and needs viewModel set.
        EventBus.getDefault().register(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            // 当前Fragment显示时开始计时
            startEvaluatePopTimer();
        } else {
            // 当前Fragment隐藏时取消计时
            stopTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 当Fragment不可见时停止计时
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != viewModel) {
            viewModel.onResume();
        }
        // 只有在 hidden 为 false 时才开始计时
        if (!hidden) {
            startEvaluatePopTimer();
        }
    }

    /**
     * 直接记录时间达到两分钟 自行检查评分
     */
    public final void startEvaluatePopTimer() {
        // Returns without starting anything when CommonUtils reports that the popup may not be
        // shown.
        if (!CommonUtils.enoughShowEvaluatePop()) {
            return;
        }
        // Each tick adds one second. For example, after 90 s visible, then hidden, then shown
        // again, the 120-second threshold is met after 30 more ticks.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured in onSubscribe so stopTimer can dispose this stream.
                        timerSubscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        elapsedSeconds++;
                        // 检查是否达到2分钟并且弹窗尚未显示
                        if (getActivity() != null && elapsedSeconds >= 2 * 60 && !evaluatePopShown) {
                            // 随机检查
                            Random r = new Random();
                            // Each tick past the threshold has a one-in-two chance, so the popup
                            // appears on average two ticks after two minutes; ticks keep retrying
                            // until it shows.
                            if (r.nextInt(2) == 1) {
                                evaluatePopShown = true;  // 设置为true，避免弹窗重复显示
                                // The popup takes the activity as its context, which is why
                                // getActivity is checked for null above.
                                new XPopup.Builder(getActivity())
                                        .autoDismiss(Boolean.FALSE)
                                        .hasShadowBg(Boolean.FALSE)
                                        .asCustom(new EvaluatePopView(getActivity()))
                                        .show();
                            }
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

    /**
     * 停止计时器
     */
    public final void stopTimer() {
        // Nulling the handle lets a later start store a fresh one; with no timer running this does
        // nothing.
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * 社区发布成功之后需要重新刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void publicationSuccess(PublishBean readyPublishBean) {
        // Events with isH5 true leave the page unchanged but are still removed below.
        if (null != viewModel && !readyPublishBean.isH5()) {
            viewModel.switchPage();
        }
        // The event is sticky, so it would be redelivered on every later registration unless
        // removed here.
        EventBus.getDefault().removeStickyEvent(readyPublishBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCurrentTab(RefreshCurrentEvent refreshCurrentEvent) {
        if (null != viewModel) {
            viewModel.refreshCurrentTab();
        }
    }

    /**
     * With the default thread mode this runs on the posting thread. It selects the pager page of
     * the tab whose id is the string "999"; the loop does not stop at a match, so the last such
     * tab wins.
     */
    @Subscribe
    public void toCommunityDiscussion(ToCommunityDiscussionEvent discussionEvent) {
        if (viewModel.mCommunityTabBean != null) {
            int position;
            for (int i = 0; i < viewModel.mCommunityTabBean.getDatas().size(); i++) {
                if ("999".equals(viewModel.mCommunityTabBean.getDatas().get(i).getId())) {
                    position = i;
                    viewModel.mPager.setCurrentItem(position);
                }
            }
        }
    }

}
