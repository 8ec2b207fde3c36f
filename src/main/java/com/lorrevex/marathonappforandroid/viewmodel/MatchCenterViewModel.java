/*
 * Drives a match-center screen: a ViewPager of tab pages under a magic-indicator tab strip, plus a
 * search hint, a city label and a QR-scan entry. The constructor first builds a one-page
 * placeholder pager and strip. It then requests the tab list from the network. A non-empty
 * response rebuilds the pager adapter, the title list and the strip adapter together, and 200 ms
 * later refreshes the selected page. City state lives in SpUtil: keys ending in "_SELECT" hold the
 * chosen city and the same keys without it hold the located city. The instance registers with
 * EventBus on construction, and onDestroy undoes that and the page listener.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.bean.Permission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterViewPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterBinding;
import com.lorrevex.marathonappforandroid.eventbus.RefreshMatchCenterTabEvent;
import com.lorrevex.marathonappforandroid.map.MapUtil;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity;
import com.lorrevex.marathonappforandroid.view.fragment.LivingFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterItemFragment;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.MaraLinePagerIndicator;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MatchCenterViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {

    /**
     * String codes compared with each tab's getContentType(); only MATCH_CONTENT_TYPE and
     * LIVE_CONTENT_TYPE are read by this class.
     */
    public final static String RECOMMEND_CONTENT_TYPE = "1";//推荐 contentType

    public final static String MATCH_CONTENT_TYPE = "2";//赛事 contentType

    public final static String ACTIVITY_CONTENT_TYPE = "3";//活动 contentType

    public final static String LEISURE_CONTENT_TYPE = "4";//休闲 contentType

    public final static String LIVE_CONTENT_TYPE = "5"; // 直播

    public ViewPager viewPager;

    /**
     * Bound search-bar hint: the stored "match_keywords" value when non-empty, else the default
     * hint string; search() forwards it as the keyword.
     */
    public final ObservableField<String> searchHint = new ObservableField<>();

    /**
     * Bound city label, written by updateLocationDisplay and changeCity.
     */
    public final ObservableField<String> localtionCity = new ObservableField<>();//定位城市

    /**
     * Tab list from the last successful response; while null or empty, refreshCurrentTab
     * re-fetches instead of refreshing a page.
     */
    public List<MatchCenterBean.TabsBean> tabs;
    /**
     * Page index that changeCity refreshes, starting at 1. updateTabData overwrites it with the
     * last tab whose content type is MATCH_CONTENT_TYPE and never resets it, so a response without
     * such a tab keeps the old value.
     */
    public int matchTabIndex = 1;
    /**
     * Written only by onPageSelected, so it is not reset when updateTabData swaps in a new
     * adapter.
     */
    public int currentPosition;
    public MatchCenterFragment fragment;
    public FragmentMatchCenterBinding binding;
    /**
     * Drives the strip's count and labels; it is refilled in the same order as the pager pages, so
     * title i always belongs to page i.
     */
    public List<String> tabTitles;
    public MatchCenterViewPagerAdapter pagerAdapter;
    public TabIndicatorAdapter tabAdapter;
    public CommonNavigator navigator;

    public MatchCenterViewModel(FragmentMatchCenterBinding binding, MatchCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        // Order matters below: initViewPager must run before initTabNavigator, because the
        // navigator is bound to the viewPager field that initViewPager assigns.
        StatusBarUtil.setPaddingSmart(fragment.getContext(), binding.rlRoot);
        binding.exceptionIndicator.setNoDataResources(R.drawable.bg_match_rv, R.string.match_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {

                // Retry re-fetches the tab list when none has loaded yet, otherwise it re-shows
                // the current page.
                refreshCurrentTab();
            }

            @Override
            public void exceptionOccurred(int error) {

            }
        });
        String keywords = SpUtil.getInstance().getString("match_keywords", "");
        searchHint.set(TextUtils.isEmpty(keywords) ? fragment.getString(R.string.match_home_search_hint) : keywords);
        initViewPager();
        initTabNavigator();
        loadMatchCenter();
        EventBus.getDefault().register(this);
        //定位
        if (SpUtil.getInstance().getInt("locate_alter", 0) != 0 && 1 == SpUtil.getInstance().getInt("locate_alter", 0)) {
            updateLocationDisplay(fragment.getString(R.string.match_localtion_ing), false);
            MapUtil.getLocation(fragment.getContext(), this::onLocationResult);
        }

    }

    /**
     * The success flag is not read. The "none" text appears only if neither a selected nor a
     * located city is stored; alert=true allows the switch-city prompt.
     */
    private void onLocationResult(Boolean success) throws Exception {
        updateLocationDisplay(fragment.getString(R.string.match_localtion_none), true);
    }

    /**
     * Requests the camera permission through SoulPermission: on grant the QR scanner opens, on
     * denial a CameraPermissionDialog is shown instead.
     */
    public void Scan() {
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(Permission result) {
                Navigator.startScanQrCode(fragment.getActivity());
            }

            @Override
            public void onPermissionDenied(Permission result) {
                new CameraPermissionDialog(fragment.getActivity(), false).setHandlerIntentListener(fragment.getActivity());
            }
        });
    }

    /**
     * Updates the label from the selected city, then asks the page at matchTabIndex to reload. If
     * that page is not a MatchCenterItemFragment, the cast throws and the empty catch swallows it,
     * so the label change still stands.
     */
    public void changeCity() {
        localtionCity.set(SpUtil.getInstance().getString("CITY_NAME_SELECT", ""));
        try {
            MatchCenterItemFragment itemFragment = (MatchCenterItemFragment) pagerAdapter.getItem(matchTabIndex);
            itemFragment.changeCityRefresh();
        } catch (Exception e) {

        }
    }

    public void filter(View v) {
        Navigator.startMatchFilterActivity(fragment.getActivity());
    }

    /**
     * 联网请求赛事中心数据
     */
    public final void loadMatchCenter() {
        fetchMatchCenter();
    }

    /**
     * 加载赛事中心网络数据
     */
    public final void fetchMatchCenter() {
        // Requests on the io scheduler and delivers on the main thread, since updateTabData
        // touches views and the fragment manager.
        HttpUtils.createService()
                .getMatchCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchCenterBean>() {
                    @Override
                    public void onNext(MatchCenterBean bean) {
                        // A null or tab-less response is dropped silently: current pages stay and
                        // no error indicator is shown.
                        if (bean == null) return;
                        if (bean.getTabs() == null || bean.getTabs().isEmpty()) return;
                        updateTabData(bean);
                        // The refresh of the selected page runs on the main thread 200 ms after
                        // the rebuild rather than within it.
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>(){
                                    @Override
                                    public void onNext(Long aLong) {
                                        refreshCurrentTab();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        logging.LogUtil.e("getMatchCenter onError " + e.getMessage());
                        logging.LogUtil.e("getMatchCenter onError " + ErrorUtils.parseErrorMessage(e));
                        // With more than one page loaded, only a toast appears and the content
                        // stays. With the single placeholder page, or no adapter, the full-screen
                        // exception view appears and its retry re-fetches.
                        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        } else {
                            binding.exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public final void initTabNavigator() {
        // Placeholder strip with one default title; the adapter gets a null bean, so no hot icon
        // or H5 entry is drawn until real data arrives.
        tabTitles = new ArrayList<>();
        tabTitles.add(fragment.getString(R.string.match_default_tab));
        tabAdapter = new TabIndicatorAdapter(this, null);
        navigator = new CommonNavigator(fragment.getActivity());
        // Pivot 0.65 sets where along the strip the selected title is scrolled to when the strip
        // is wider than the screen.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(tabAdapter);
        binding.magicIndicatorMatchCenter.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicatorMatchCenter, viewPager);
    }

    public final void initViewPager() {
        viewPager = binding.vpMatchCenter;
        // Lets ViewPager keep up to four pages on each side of the current one alive, so up to
        // nine pages are retained.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new MatchCenterViewPagerAdapter(fragment.getChildFragmentManager());
        Fragment itemFragment = new MatchCenterItemFragment();
        Bundle bundle = new Bundle();
        // The placeholder page is flagged as the recommend tab, matching what updateTabData gives
        // index 0.
        bundle.putBoolean("MATCH_CENTER_TAB_IS_RECOMMEND", true);
        itemFragment.setArguments(bundle);
        pagerAdapter.addFragment(itemFragment, fragment.getString(R.string.match_default_tab));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Undoes the two registrations made during construction; without it the bus keeps a reference
     * to this instance.
     */
    public void onDestroy() {
        viewPager.removeOnPageChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The local variable shadows the fragment field. Only MatchCenterItemFragment pages are
        // told they were selected; LivingFragment pages get no callback.
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment != null && fragment instanceof MatchCenterItemFragment) {
            ((MatchCenterItemFragment) fragment).onSelected();
        }
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Guests are sent to login. The first time for a logged-in user, a notice dialog appears, and
     * confirming it stores XIANG_JI=true before scanning; later taps scan directly.
     */
    public void openScan(View v) {
        if (AccountUtils.getInstance().isLoggedIn()){
            SpUtil spUtil = SpUtil.getInstance();
            if (!spUtil.getBoolean("XIANG_JI",false)){
                new DialogUtils();
                DialogUtils.showDialogNotice(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.permission_xiangji), new DialogUtils.OnlickObjectLinter() {
                    @Override
                    public void ObjectLinter(Object data) {
                        spUtil.setBoolean("XIANG_JI",true);
                        Scan();
                    }
                });
            }else {
                Scan();
            }
        }else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * Chooses the label text in three cases. With no selected city but a located one, the label
     * shows the located city and its name, ad code, lat and lng are copied into the _SELECT keys.
     * With neither, cityName is shown as given. With a selected city, that city is shown, and if
     * its ad code differs from the located one (for example "A" versus "B") and alert is true, the
     * switch prompt follows.
     */
    public final void updateLocationDisplay(String cityName, boolean alert) {
        String selectCity = SpUtil.getInstance().getString("CITY_NAME_SELECT", "");
        String locationCity = SpUtil.getInstance().getString("CITY_NAME", "");
        String content = cityName;
        if (TextUtils.isEmpty(selectCity)) {
            if (!TextUtils.isEmpty(locationCity)) {
                content = locationCity;
                SpUtil.getInstance().setString("CITY_NAME_SELECT", locationCity);
                SpUtil.getInstance().setString("CITY_AD_CODE_SELECT", SpUtil.getInstance().getString("CITY_AD_CODE", ""));
                SpUtil.getInstance().setString("CITY_LAT_SELECT", SpUtil.getInstance().getString("CITY_LAT", ""));
                SpUtil.getInstance().setString("CITY_LNG_SELECT", SpUtil.getInstance().getString("CITY_LNG", ""));
            }
            localtionCity.set(content);
            return;
        } else {
            boolean changed = !SpUtil.getInstance().getString("CITY_AD_CODE_SELECT", "").equals(SpUtil.getInstance().getString("CITY_AD_CODE", ""));
            localtionCity.set(selectCity);
            // 选中城市与定位城市不同时提示切换
            if (changed && alert) {
                showLocationSwitchDialog();
            }
            return;
        }
    }

    public final void showLocationSwitchDialog() {
        long preSaveDate = SpUtil.getInstance().getLong("match_location_pre_date", 0);
        // Today's start-of-day value minus the last saved one must be positive; the default 0 lets
        // the first call through.
        if ((DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()) - preSaveDate) <= 0) return;//每天只能弹一次
        // The prompt is delayed 3 seconds and delivered on the main thread, where the dialog is
        // built.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // The date is saved before the dialog is shown, so cancelling still uses
                        // up the day's prompt.
                        SpUtil.getInstance().setLong("match_location_pre_date", DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()));
                        // Confirm copies the located city into the selection; cancel has no
                        // listener and changes nothing.
                        DialogUtil.show(fragment.getActivity(), 0, R.string.match_localtion_switch_dialog_content, R.string.dialog_ok, R.string.dialog_cancel, this::saveLocationAsSelected, null, true);
                    }

                    // Copies all four located-city keys over the selected ones, then changeCity
                    // refreshes the label and the match tab.
                    private void saveLocationAsSelected(DialogInterface dialogInterface, int which) {
                        SpUtil.getInstance().setString("CITY_NAME_SELECT", SpUtil.getInstance().getString("CITY_NAME", ""));
                        SpUtil.getInstance().setString("CITY_AD_CODE_SELECT", SpUtil.getInstance().getString("CITY_AD_CODE", ""));
                        SpUtil.getInstance().setString("CITY_LAT_SELECT", SpUtil.getInstance().getString("CITY_LAT", ""));
                        SpUtil.getInstance().setString("CITY_LNG_SELECT", SpUtil.getInstance().getString("CITY_LNG", ""));
                        changeCity();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * With no tabs loaded this re-fetches. Otherwise it re-shows the selected page by marking it
     * user-visible, but only when currentPosition is still in range: after a new list of 3 tabs, a
     * stale position 5 does nothing.
     */
    public final void refreshCurrentTab() {
        if (tabs == null || tabs.isEmpty()) {
            loadMatchCenter();
        } else if (tabs.size() > currentPosition) {
            Fragment currentFragment = pagerAdapter.getItem(currentPosition);
            if (currentFragment instanceof MatchCenterItemFragment) {
                currentFragment.setUserVisibleHint(true);
            }
        }
    }

    /**
     * Any non-null event re-fetches the tab list, which rebuilds every page rather than one tab.
     */
    @Subscribe
    public void refreshTab(RefreshMatchCenterTabEvent event) {
        if (event == null) return;
        loadMatchCenter();
    }

    public final void updateTabData(MatchCenterBean bean) {
        if (bean == null) return;
        // getChildFragmentManager throws on a fragment that is not attached, so a response
        // arriving after detach is dropped.
        if (!fragment.isAdded()) return;
        logging.LogUtil.e("getMatchCenter updateTabData " + bean.getTabID());
        tabTitles.clear();
        // A fresh adapter replaces the old one before pages are added; notifyDataSetChanged below
        // publishes the filled list.
        pagerAdapter = new MatchCenterViewPagerAdapter(fragment.getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (bean.getTabs() != null && bean.getTabs().size() != 0) {
            tabs = bean.getTabs();
            for (int index = 0; index < bean.getTabs().size(); index++) {
                Fragment itemFragment;
                // Content type "5" gets a LivingFragment with no arguments, and it never becomes
                // matchTabIndex.
                if (bean.getTabs().get(index).getContentType().equals(LIVE_CONTENT_TYPE)){//类型为5 展示直播tab
                    itemFragment = new LivingFragment();
                    pagerAdapter.addFragment(itemFragment, bean.getTabs().get(index).getTitle());
                    tabTitles.add(bean.getTabs().get(index).getTitle());
                }else {
                    itemFragment = new MatchCenterItemFragment();
                    Bundle bundle = new Bundle();
                    // Only the first tab is flagged as recommend. Every list tab gets its id, its
                    // index and its hasMore value, the last under MATCH_CENTER_TAB_MATCH.
                    if (index == 0) {
                        bundle.putBoolean("MATCH_CENTER_TAB_IS_RECOMMEND", true);
                    }
                    bundle.putString("MATCH_CENTER_TAB_ID", bean.getTabs().get(index).getId());
                    bundle.putInt("MATCH_CENTER_TAB_INDEX", index);
                    bundle.putBoolean("MATCH_CENTER_TAB_MATCH", bean.getTabs().get(index).isHasMore());
                    itemFragment.setArguments(bundle);
                    pagerAdapter.addFragment(itemFragment, bean.getTabs().get(index).getTitle());
                    tabTitles.add(bean.getTabs().get(index).getTitle());
                    if (MATCH_CONTENT_TYPE.equals(bean.getTabs().get(index).getContentType())) {
                        matchTabIndex = index;
                    }
                }
            }
        }

        pagerAdapter.notifyDataSetChanged();
        // The new adapter carries the bean so hot icons and the H5 entry can be drawn. Setting the
        // navigator and binding again makes the strip follow the replaced pager adapter.
        tabAdapter = new TabIndicatorAdapter(this, bean);
        navigator.setAdapter(tabAdapter);
        binding.magicIndicatorMatchCenter.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicatorMatchCenter, viewPager);
    }

    /**
     * From API 21, the search screen opens with a shared-element transition on the "search_bar"
     * name and gets the hint as "extra_keyword"; older versions go through Navigator.
     */
    public void search(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class)
                            .putExtra("extra_keyword", searchHint.get()),
                    ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), view, "search_bar").toBundle());
        } else {
            Navigator.startMatchSearchActivity(fragment.getActivity(), searchHint.get());
        }
    }

    /**
     * Selects the first tab whose id equals tabId; null entries are skipped, and an unknown id
     * leaves the page unchanged.
     */
    public void switchTab(String tabId) {
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        for (int index = 0; index < tabs.size(); index++) {
            if (tabs.get(index) == null ) {
                continue;
            }
            if (tabs.get(index).getId().equals(tabId)) {
                viewPager.setCurrentItem(index);
                break;
            }
        }
    }

    public void toLocal(View v) {
        // Repeated quick taps are ignored; the picker is started from the fragment with request
        // code 10010.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Navigator.startCityPicker(fragment, 10010);
    }

    /**
     * Builds the title views and underline indicator for the strip. The count comes from the view
     * model's tabTitles, and bean is null for the placeholder strip.
     */
    public static class TabIndicatorAdapter extends CommonNavigatorAdapter {

        public MatchCenterViewModel viewModel;

        public MatchCenterBean bean;

        public TabIndicatorAdapter(MatchCenterViewModel viewModel, MatchCenterBean bean) {
            this.viewModel = viewModel;
            this.bean = bean;
        }

        @Override
        public int getCount() {
            return viewModel.tabTitles == null ? 0 : viewModel.tabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            MaraLinePagerIndicator indicator = new MaraLinePagerIndicator(context);
            indicator.setMode(2);
            // A 2 dp by 20 dp line that accelerates out of the old tab and decelerates into the
            // new one.
            indicator.setLineHeight(DensityUtils.dip2px(2.0f));
            indicator.setLineWidth(DensityUtils.dip2px(20.0f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.mall_text_color));
            indicator.setMode(3);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
            titleView.setContentView(R.layout.simple_pager_title_layout);
            final TextView titleText = titleView.findViewById(R.id.title);
            final TextView iconType = titleView.findViewById(R.id.tv_icon);
            final View lineView = titleView.findViewById(R.id.v_line);
            final TextView activityText = titleView.findViewById(R.id.title_activity);
            // The H5 activity entry is attached only to the first title, and only when the bean
            // has an H5 tab marked to show.
            if (position == 0 && bean != null && bean.getH5Tab() != null && true == bean.getH5Tab().isShow()) {

                activityText.setText(bean.getH5Tab().getTitle());
                activityText.setVisibility(View.VISIBLE);
                activityText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-in users follow the router when present, else the web page URL;
                        // guests go to login.
                        if (AccountUtils.getInstance().isLoggedIn()){
                            if (bean.getH5Tab().getRouter() != null){
                                RouteManager.getInstance().route(bean.getH5Tab().getRouter());
                            }else {
                                Navigator.startWebpageActivity(context, bean.getH5Tab().getUrl(), "");

                            }
                        }else {
                            Navigator.startLoginActivity(context);
                        }

                    }
                });
            } else {
                activityText.setVisibility(View.GONE);
            }
            if (bean != null) {
                // Indexing bean tabs by position holds because updateTabData adds exactly one
                // title per tab, in order. INVISIBLE rather than GONE keeps the icon's space, so
                // titles do not shift.
                if ("hot".equals(bean.getTabs().get(position).getIconType())) {
                    iconType.setVisibility(View.VISIBLE);
                } else {
                    iconType.setVisibility(View.INVISIBLE);
                }
            }
            titleText.setText(viewModel.tabTitles.get(position));
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // A selected title gets the highlight color and an underline; deselected
                    // titles turn grey and hide it.
                    titleText.setTextColor(ContextCompat.getColor(context, R.color.mall_text_color));
                    lineView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleText.setTextColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
                    lineView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }
            });
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title selects its page; the ViewPagerHelper binding then moves the
                    // strip to match.
                    viewModel.viewPager.setCurrentItem(position);
                }
            });
            TypefaceUtils.getInstance().setBoldTypefaceChar(titleText);
            return titleView;
        }
    }

}
