/*
 * Drives the home screen's bottom tab bar. The constructor builds five FragmentTab entries tied to
 * views in ActivityHomeBinding, and switchFragment moves between them in one transaction: it hides
 * the current fragment, then shows the new one or creates it on first use. The object registers
 * itself on the default EventBus in the constructor and unregisters in onDestroy; its event
 * handlers update the notice badge and the return-to-top button, and jump to tabs. Social notices
 * are polled by a Timer started in the constructor and by an RxJava interval started in onResume,
 * which stopCheckNotice cancels. The location service is started or stopped as the run tab is
 * entered or left, and a mission tip is shown on the first check of each calendar day.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RunHomeInfoBean;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityHomeBinding;
import com.lorrevex.marathonappforandroid.eventbus.BadgeNumberUpdateEvent;
import com.lorrevex.marathonappforandroid.eventbus.ChangeBackgroundEvent;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.PushPageResetEvent;
import com.lorrevex.marathonappforandroid.eventbus.RefreshCurrentEvent;
import com.lorrevex.marathonappforandroid.eventbus.ReturnTopEvent;
import com.lorrevex.marathonappforandroid.eventbus.ToCommunityDiscussionEvent;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.manager.RemoteConfigManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.map.AmapUtil;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ViewUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MallFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MineFragment;
import com.lorrevex.marathonappforandroid.view.fragment.ShopFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SportPrepareFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * description ：主页面Tab视图模型
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * Owning screen, used for the fragment manager, resources, system bar theming and registering
     * the home-info request.
     */
    public BaseActivity activity;
    public ActivityHomeBinding binding;
    /**
     * Stays null until switchFragment first succeeds; onBackPressed dereferences it without a
     * check, so a tab must have been shown before back is handled.
     */
    public FragmentTab currentTab; //当前选中的Tab
    /**
     * Id of the last clicked tab view; 0 means nothing has been clicked yet, which onTabClicked
     * treats specially.
     */
    public int selectedTabId; //当前选中的Tab ID
    public final ObservableField<String> badgeNumberMine = new ObservableField<>(); //角标数
    /**
     * Becomes true when a type-1 badge event carries a number above zero, and false for zero or
     * less.
     */
    public final ObservableBoolean badgeShow = new ObservableBoolean(); //角标显示与否
    /**
     * Mirrors which of rlTabTop and rlTabMatch is visible; only setReturnTopVisible changes it
     * together with the views.
     */
    public final ObservableBoolean returnTopShown = new ObservableBoolean(); //返回顶部
    /**
     * Remembers whether the return-top button should be shown while another tab is in front, so
     * selectMatchTab can restore it.
     */
    public boolean savedScrollState; //是否处于滚动状态标识
    public List<FragmentTab> tabs;//存放底部导航栏标签
    /**
     * Exists only if the user was logged in at construction; onDestroy cancels it and sets it to
     * null.
     */
    public Timer noticeTimer;//消息通知的定时器
    /**
     * Seconds between notice checks, read from SpUtil with a default of 30; the Timer period
     * multiplies it by 1000, while the interval in onResume uses it as seconds.
     */
    public int pollingInterval; //轮询间隔
    public RemoteConfigManager remoteConfigManager;
    /**
     * Holds the subscription of the polling interval from onResume, so stopCheckNotice can end it
     * before a new one starts.
     */
    public Disposable noticeDisposable;
    /**
     * Wall-clock milliseconds of the last notice check start; onResume derives the first polling
     * delay from it.
     */
    public long lastCheckTime;

    public HomeViewModel(BaseActivity activity, ActivityHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        tabs = new ArrayList<>();
        // List order matters: index 1 must stay the community tab for toCommunityDiscussion, and
        // PushPageResetEvent indexes pick tabs by position.
        tabs.add(new FragmentTab(R.id.container, binding.rlTabMatch, MatchCenterFragment.class));
        tabs.add(new FragmentTab(R.id.container, binding.rlTabCommunity, CommunityFragment.class));
        tabs.add(new FragmentTab(R.id.container, binding.rlTabRun, SportPrepareFragment.class));
        // A stored marketVersion of "2" puts ShopFragment under the mall tab; any other value,
        // including the empty default, uses MallFragment.
        if("2".equals(SpUtil.getInstance().getString("marketVersion",""))){
            tabs.add(new FragmentTab(R.id.container, binding.rlTabMall, ShopFragment.class));
        }else{
            tabs.add(new FragmentTab(R.id.container, binding.rlTabMall, MallFragment.class));
        }
        tabs.add(new FragmentTab(R.id.container, binding.rlTabMine, MineFragment.class));
        // Registration must happen before the Timer starts, because its first run is immediate and
        // posts badge events that onBadgeNumberUpdated must receive.
        EventBus.getDefault().register(this);
        // Uses the stored city area code, or an empty string if none was saved.
        fetchRunHomeInfo(SpUtil.getInstance().getString("CITY_AD_CODE", ""));

        pollingInterval = SpUtil.getInstance().getInt("polling_interval", 30);
        if (AccountUtils.getInstance().isLoggedIn()) {
            noticeTimer = new Timer();
            // Delay 0 runs the first check at once, then every pollingInterval*1000 ms on the
            // Timer's own thread; with the default of 30 that is every 30000 ms.
            noticeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NoticeManager.getInstance().checkSocialNotice()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SocialHasNewBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(SocialHasNewBean socialHasNewBean) {
                                    // Type 1 is the only type onBadgeNumberUpdated reacts to, so
                                    // the notice count here drives badgeShow.
                                    EventManager.notifyBadgeNumberUpdated(1,
                                            socialHasNewBean.getNotice(), "");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.e("mine notice", e);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }, 0, pollingInterval * 1000);
        } else {
            // A logged-out user gets a zero count, which hides the badge.
            EventManager.notifyBadgeNumberUpdated(1, 0, "");
        }

        updateRunIcon();
        if (AccountUtils.getInstance().isLoggedIn()) {
            // Run data is only synced on Wi-Fi and while the app is in the foreground.
            if (NetworkTypeUtil.isWifiConnected() && !SystemUtil.isBackground(activity)) {
                RunDataManager.getInstance().trySync(NortaRixApplication.getAppContext());
            }
        }
        remoteConfigManager = RemoteConfigManager.getInstance();

        // The stored flag defaults to true, so the ad is only tried once the flag has been stored
        // as false.
        if (!SpUtil.getInstance().getBoolean("user_agreement_privacy", true)) {
            showAdIfNeeded();
        }

        remoteConfigManager.tryCheckUpdate(activity);
        AmapUtil.prepareCustomMap(activity);
        // Stamping now means an early onResume waits out the rest of the interval; for example, an
        // interval of 30 and a resume 10 s later give a first delay of 20 s.
        lastCheckTime = System.currentTimeMillis();
    }

    public final void showAdIfNeeded() {
        remoteConfigManager.tryShowAd(activity);
    }

    public void hideBage() {
        badgeShow.set(false);
    }

    /**
     * 选择跑步Tab时，确保当前模式为离线鉴权，否则切换
     *
     * @param tabId
     */
    public final void ensureEngineAndSelectRun(int tabId) {
        // The engine switch runs before selectRunTab, which starts location through the running
        // engine service.
        if (!NortaRixApplication.isRunEngineReady()) {
            NortaRixApplication.toOfflineAuthEngine();
        }

        selectRunTab(tabId);
    }

    public final void checkSocialNotice() {
        // There is no observeOn, so callbacks run on an io thread, and onNext ignores the result.
        // Only lastCheckTime is updated, in onSubscribe.
        NoticeManager.getInstance().checkSocialNotice()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SocialHasNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe synchronously inside subscribe, so
                        // lastCheckTime is updated before this method returns.
                        lastCheckTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onNext(SocialHasNewBean socialHasNewBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("mine notice", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void showMissionTips(RunHomeInfoBean bean) {
        // Only a bean with a non-empty slide show list takes this branch; null, no ad, or an empty
        // list fall back to refreshMissionTipsByDate.
        if (bean != null && bean.getAd() != null && bean.getAd().getSlideShows() != null && bean.getAd().getSlideShows().size() != 0) {
            // Recording that tips exist lets refreshMissionTipsByDate still show the tip on later
            // days when the request fails or returns no slides.
            SpUtil.getInstance()
                    .setBoolean("HAVE_SPORT_TIPS", true);
            binding.mitionTips.setVisibility(View.VISIBLE);
            Calendar cd = Calendar.getInstance();
            // Builds a year-month-day key with a 1-based month and no zero padding; it only needs
            // to match the key stored earlier on the same day.
            String time = cd.get(Calendar.YEAR) + "-" + (cd.get(Calendar.MONTH) + 1) + "-" + (cd.get(Calendar.DATE));
            // Same day as the stored key means the tip was already shown today, so it is hidden;
            // otherwise it is shown and today's key is stored.
            if (time.equals(SpUtil.getInstance()
                    .getString("MITION_TIPS_TIME", ""))) {
                binding.mitionTips.setVisibility(View.GONE);
            } else {
                binding.mitionTips.setVisibility(View.VISIBLE);
                SpUtil.getInstance()
                        .setString("MITION_TIPS_TIME", time);
            }
        } else {
            refreshMissionTipsByDate();
        }
    }

    /**
     * 切换Fragment
     *
     * @param tabId
     */
    public final void switchFragment(int tabId) {
        // Selecting the tab that is already current does nothing, so the transaction is never
        // started.
        if (currentTab != null && currentTab.matchesId(tabId)) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FragmentTab newTab = null;
        // Finds the tab by view id with a linear scan of the five entries.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).matchesId(tabId)) {
                newTab = tabs.get(i);
                break;
            }
        }
        // The current tab is hidden only when a target exists; an unknown id leaves the screen
        // unchanged and the transaction uncommitted.
        if (currentTab != null && newTab != null) {
            currentTab.hide(ft);
        }
        if (newTab != null) {
            // attach shows the cached fragment or creates and adds it, and marks the tab view as
            // selected.
            newTab.attach(ft, activity);
            currentTab = newTab;
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state, for example when an event arrives late.
            ft.commitAllowingStateLoss();
        }

    }

    /**
     * 更新跑步Tab图标
     */
    public final void updateRunIcon() {
        String url = SpUtil.getInstance()
                .getString("RUN_ICON_URL", "");
        // With no stored URL the default run icon shows; otherwise ivRun goes INVISIBLE, so it
        // keeps its layout space while the downloaded icon is drawn on top.
        if (TextUtils.isEmpty(url)) {
            binding.ivRunSelectSpecial.setVisibility(View.GONE);
            binding.ivRun.setVisibility(View.VISIBLE);
        } else {
            binding.ivRunSelectSpecial.setVisibility(View.VISIBLE);
            binding.ivRun.setVisibility(View.INVISIBLE);
            ImageLoadUtil.getInstance()
                    .loadImage(NortaRixApplication.getAppContext(),
                            url, binding.ivRunSelectSpecial, 0);
        }
    }

    /**
     * 获取主页跑步信息
     *
     * @param adCode 区域号码
     */
    public final void fetchRunHomeInfo(String adCode) {
        // The disposable is handed to the activity's registerSubscription; results arrive on the
        // main thread because they touch views.
        activity.registerSubscription(
                HttpUtils.createService()
                        .getRunHomeInfo(adCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<RunHomeInfoBean>() {
                            @Override
                            public void onNext(RunHomeInfoBean runHomeInfoBean) {
                                showMissionTips(runHomeInfoBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                MaraLogger.e("run-prepare run home info", e);
                                // A failed request is handled like an empty result, so the
                                // date-gated fallback still decides about the tip.
                                showMissionTips(null);
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    /**
     * Toggle状态栏主题
     *
     * @param refreshTab
     */
    @SuppressLint("ResourceType")
    public final void setTabTheme(boolean refreshTab) {
        // true applies the run-tab look, with fixed icons, white text and the explore button in
        // the run button's place; false restores the selector-based look.
        ViewUtil.setStatusBar(activity, refreshTab);
        if (refreshTab) {
            binding.viewLine.setVisibility(View.GONE);
            binding.rlTabExplore.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the run button's slot so the other tabs do not
            // shift while the explore button is shown.
            binding.rlTabRun.setVisibility(View.INVISIBLE);
            binding.tabBar.setBackground(activity.getResources().getDrawable(R.drawable.tab_bar));
            binding.ivMatch.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tab1));
            binding.ivCommunity.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tab2));
            binding.ivRun.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tab3));
            binding.ivMall.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tab4));
            binding.ivMine.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tab5));
            binding.tvTab1.setTextColor(
                    activity.getResources()
                            .getColor(R.color.white_text_color));
            binding.tvTab2.setTextColor(activity.getResources().getColor(R.color.white_text_color));
            binding.tvTab3.setTextColor(activity.getResources().getColor(R.color.white_text_color));
            binding.tvTab4.setTextColor(activity.getResources().getColor(R.color.white_text_color));
            binding.tvTab5.setTextColor(activity.getResources().getColor(R.color.white_text_color));
        } else {
            binding.rlTabExplore.setVisibility(View.GONE);
            binding.rlTabRun.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            // The default look uses a plain white bar background instead of the tab_bar drawable.
            binding.tabBar.setBackgroundColor(activity.getResources().getColor(R.color.white_text_color));
            //刷新图片
            binding.ivMatch.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_tab_home));
            binding.ivCommunity.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_tab_community));
            binding.ivRun.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_tab_run));
            binding.ivMall.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_tab_mall));
            binding.ivMine.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_tab_me));
            //刷新文字颜色
            binding.tvTab1.setTextColor(
                    activity.getResources()
                            .getColorStateList(R.drawable.selector_fg_tab)
            );
            binding.tvTab2.setTextColor(
                    activity.getResources()
                            .getColorStateList(R.drawable.selector_fg_tab)
            );
            binding.tvTab3.setTextColor(
                    activity.getResources()
                            .getColorStateList(R.drawable.selector_fg_tab)
            );
            binding.tvTab4.setTextColor(
                    activity.getResources()
                            .getColorStateList(R.drawable.selector_fg_tab)
            );
            binding.tvTab5.setTextColor(
                    activity.getResources()
                            .getColorStateList(R.drawable.selector_fg_tab)
            );
        }
    }

    public boolean onBackPressed() {
        // Back handling is delegated to the current fragment when it is a BaseFragment; false
        // tells the caller the press was not consumed.
        Fragment fragment = currentTab.getFragment();
        if (fragment != null && fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).onBackPressed();
        }
        return false;
    }

    @Subscribe
    public void onBadgeNumberUpdated(BadgeNumberUpdateEvent event) {
        if (event == null) {
            return;
        }

        // Only type-1 events are handled; other types are ignored here.
        if (event.getType() == 1) {
            badgeShow.set(event.getNumber() > 0);
        }
    }

    public void onDestroy() {
        // Stops the events and the constructor's Timer; the onResume interval is only cancelled by
        // stopCheckNotice.
        EventBus.getDefault().unregister(this);
        if (noticeTimer != null) {
            noticeTimer.cancel();
            noticeTimer = null;
        }
    }

    @Subscribe
    public void onMatchListScrolled(ReturnTopEvent event) {
        if (event == null) {
            return;
        }

        // True when a tab other than the match tab is current; then the button is not shown, and
        // only the wanted state is remembered for later.
        boolean needsSaveScrollState = currentTab != null
                && !currentTab.getTag().equals(String.valueOf(binding.rlTabMatch.getId()));

        // Only real transitions act. A request that matches the button's current state changes
        // nothing, not even savedScrollState.
        if (returnTopShown.get() && !event.isOn()) {
            if (needsSaveScrollState) {
                savedScrollState = false;
            } else {
                setReturnTopVisible(false);
            }
        } else if (!returnTopShown.get() && event.isOn()) {
            if (needsSaveScrollState) {
                savedScrollState = true;
            } else {
                setReturnTopVisible(true);
            }
        }
    }

    @Subscribe
    public void onPushResetButton(PushPageResetEvent event) {
        String clzName = event.getClsName();
        // A class name takes priority and only MatchCenterFragment and MineFragment are
        // recognised; these switch fragments directly, without the theme, animation and return-top
        // steps of onTabClicked.
        if (!TextUtils.isEmpty(clzName)) {
            if (clzName.equals(MatchCenterFragment.class.getName())) {
                switchFragment(R.id.rl_tab_match);
            } else if (clzName.equals(MineFragment.class.getName())) {
                switchFragment(R.id.rl_tab_mine);
            }
        } else {
            // Without a class name, an index above 0 goes through the full click path, so index 0
            // is ignored; an index of 5 or more would throw from tabs.get.
            if (event.getIndex() > 0) {
                onTabClicked(tabs.get(event.getIndex()).getView());
            }
        }

    }

    public void onResume() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            final long now = System.currentTimeMillis();
            // Elapsed whole seconds since the last check. For example, with an interval of 30, 12
            // s gives a first delay of 18 s, while 45 s gives 0.
            long timeDi = (now - lastCheckTime) / 1000;
            long startIning;
            if (timeDi > pollingInterval) {
                startIning = 0;
            } else {
                startIning = pollingInterval - timeDi;
            }
            // One poll at a time: a resume without a stop in between replaces the running one.
            stopCheckNotice();
            // interval emits on a computation thread by default; observeOn moves each tick to io,
            // where checkSocialNotice subscribes.
            Observable.interval(startIning, pollingInterval, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            noticeDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            checkSocialNotice();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("mine notice", e);
                        }

                        @Override
                        public void onComplete() {
                            checkSocialNotice();
                        }
                    });
        }
        // Location is restarted only when the run tab is in front, matching selectRunTab.
        if (currentTab != null && currentTab.getTag().equals(String.valueOf(binding.rlTabRun.getId()))) {
            tryStartLocation();
        }
    }

    public void onStop() {
        // Once any tab has been shown, location is stopped on every stop, whichever tab is
        // current.
        if (currentTab != null) {
            tryStopLocation();
        }
    }

    public void onTabClicked(View view) {
        int viewId = view.getId();
        // The first click copies the clicked id, so a first click on community counts as a repeat
        // and posts a refresh.
        if (selectedTabId == 0) {
            selectedTabId = viewId;
        }
        // The default theme is applied before every click; the run case then switches it back to
        // the run look.
        setTabTheme(false);
        switch (viewId) {
            case R.id.rl_tab_community:
                // 当前已是社区状态，则刷新社区
                // 社区界面
                if (selectedTabId == viewId) {
                    EventBus.getDefault().post(new RefreshCurrentEvent());
                }
                selectCommunityTab(viewId);
                break;
            case R.id.rl_tab_mall:
                // 商城界面
                selectMallTab(viewId);
                break;
            case R.id.rl_tab_match:
                // 赛事界面
                selectMatchTab(viewId);
                break;
            case R.id.rl_tab_mine:
                // 我的界面
                selectMineTab(viewId);
                break;
            case R.id.rl_tab_run:
                // Entering the run tab hides the mission tip.
                binding.mitionTips.setVisibility(View.GONE); // 设置隐藏
                // 跑步界面
                ensureEngineAndSelectRun(viewId);
                setTabTheme(true);
                break;
            // The return-top button only asks the match list to reset its scroll; no fragment is
            // switched.
            case R.id.rl_tab_top:
                EventManager.notifyMatchListScrollPosReset();
                break;
            default:
                break;
        }
        // Every click is recorded, including the return-top button, so a community click after it
        // is not treated as a repeat.
        selectedTabId = viewId;
    }

    /**
     * Same daily gate as showMissionTips, but only after an earlier response stored
     * HAVE_SPORT_TIPS; otherwise the tip is hidden.
     */
    public final void refreshMissionTipsByDate() {
        Calendar cd = Calendar.getInstance();
        String timeTmp = cd.get(Calendar.YEAR) + "-" + (cd.get(Calendar.MONTH) + 1) + "-" + (cd.get(Calendar.DATE));
        boolean have_sport_tips = SpUtil.getInstance().getBoolean("HAVE_SPORT_TIPS", false);
        if (have_sport_tips) {
            if (timeTmp.equals(SpUtil.getInstance()
                    .getString("MITION_TIPS_TIME", ""))) {
                binding.mitionTips.setVisibility(View.GONE);
            } else {
                binding.mitionTips.setVisibility(View.VISIBLE);
                SpUtil.getInstance()
                        .setString("MITION_TIPS_TIME", timeTmp);
            }
        } else {
            binding.mitionTips.setVisibility(View.GONE);
        }
    }

    public final void setReturnTopVisible(boolean visible) {
        // rlTabTop and rlTabMatch share one slot; the guard keeps the flag and the two views in
        // step and skips redundant swaps.
        if (returnTopShown.get() != visible) {
            returnTopShown.set(visible);

            View newVisibleView = visible ? binding.rlTabTop : binding.rlTabMatch;
            View oldVisibleView = visible ? binding.rlTabMatch : binding.rlTabTop;
            oldVisibleView.setVisibility(View.GONE);
            newVisibleView.setVisibility(View.VISIBLE);
        }
    }

    public final void selectCommunityTab(int viewId) {
        setActivitySystemBarTheme(activity, false);
        AnimationHelper.doScaleAnimation(binding.ivCommunity, 300);

        // Saving the button state before hiding it lets the match tab restore it when the user
        // returns.
        savedScrollState = returnTopShown.get();
        setReturnTopVisible(false);

        switchFragment(viewId);
        tryStopLocation();
    }

    public final void selectMallTab(int viewId) {
        setActivitySystemBarTheme(activity, false);
        AnimationHelper.doScaleAnimation(binding.ivMall, 300);

        // Same save-and-hide of the return-top state as the community tab, before switching and
        // stopping location.
        savedScrollState = returnTopShown.get();
        setReturnTopVisible(false);

        switchFragment(viewId);
        tryStopLocation();
    }

    @Subscribe
    public void setBgColor(ChangeBackgroundEvent event) {
        // Applies the event's background color to the status bar.
        setActivityStatusBarColor(activity, event.getBgColor());

    }

    public void stopCheckNotice() {
        // A null or already disposed handle is left alone, so calling this repeatedly does no
        // harm.
        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            noticeDisposable.dispose();
            noticeDisposable = null;
        }
    }

    public final void selectMatchTab(int viewId) {
        setActivitySystemBarTheme(activity, false);
        AnimationHelper.doScaleAnimation(binding.ivMatch, 300);

        // Restores the state saved while away, then clears it so a later return does not reuse it.
        setReturnTopVisible(savedScrollState);
        savedScrollState = false;

        switchFragment(viewId);
        tryStopLocation();
    }

    @Subscribe
    public void toCommunityDiscussion(ToCommunityDiscussionEvent event) {
        // Goes through onTabClicked so theming, the repeat-click refresh and the fragment switch
        // all apply.
        onTabClicked(tabs.get(1).getView());
    }

    public void tryStartLocation() {
        // Any exception is caught and logged, so a missing or failing engine service never breaks
        // tab switching.
        try {
            NortaRixApplication.getRunningEngineService().startLocation();
        } catch (Exception e) {
            MaraLogger.e("home try start loc", e);
        }
    }

    public void tryStopLocation() {
        try {
            NortaRixApplication.getRunningEngineService().stopLocation();
            MaraLogger.i("try stop loc, from home");
        } catch (Exception e) {
            MaraLogger.e("home try stop loc", e);
        }
    }

    public final void selectMineTab(int viewId) {
        // Restarts polling: ends the interval, checks at once, then calls onResume. The immediate
        // check resets lastCheckTime during subscribe, so the new interval waits a full period;
        // onResume also restarts location if the run tab is still current, and the stop below
        // follows.
        stopCheckNotice();
        checkSocialNotice();
        onResume();

        AnimationHelper.doScaleAnimation(binding.ivMine, 300);

        savedScrollState = returnTopShown.get();
        setReturnTopVisible(false);

        switchFragment(viewId);
        tryStopLocation();
    }

    /**
     * The only tab selection that starts location instead of stopping it.
     */
    public final void selectRunTab(int viewId) {
        setActivitySystemBarTheme(activity, false);
        AnimationHelper.doScaleAnimation(binding.ivRun, 300);

        savedScrollState = returnTopShown.get();
        setReturnTopVisible(false);

        switchFragment(viewId);
        tryStartLocation();
    }

    /**
     * One tab entry: the tab view, the fragment class, a lazily created fragment, and a tag equal
     * to the view id as a string, used both as the fragment tag and for equality.
     */
    public static class FragmentTab {
        public int containerId;
        /**
         * Null until the first attach; hide relies on it, and only the current tab, which has been
         * attached, is hidden.
         */
        public Fragment fragment;
        public View view;
        public Class<? extends Fragment> fragmentClass;
        public String tag;

        public FragmentTab(int containerId, View view, Class<? extends Fragment> fragmentClass) {
            this.view = view;
            this.fragmentClass = fragmentClass;
            this.tag = String.valueOf(view.getId());
            this.containerId = containerId;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public View getView() {
            return view;
        }

        public String getTag() {
            return tag;
        }

        public void hide(FragmentTransaction ft) {
            // Deselects the view and hides the fragment without removing it, so its state survives
            // until the tab is shown again.
            view.setSelected(false);
            ft.hide(fragment);
        }

        public boolean matchesId(int viewId) {
            return view.getId() == viewId;
        }

        @Override
        public boolean equals(Object obj) {
            // Two entries are equal when their tags, and so their view ids, match.
            return obj != null && obj instanceof FragmentTab && ((FragmentTab) obj).getTag().equals(tag);
        }

        public void attach(FragmentTransaction ft, Context context) {
            // A fragment that already exists is shown again; otherwise it is created by class
            // name, which needs a public no-argument constructor, and added under the tag.
            if (fragment != null) {
                ft.show(fragment);
            } else {
                fragment = Fragment.instantiate(context, fragmentClass.getName());
                ft.add(containerId, fragment, tag);
            }
            view.setSelected(true);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
