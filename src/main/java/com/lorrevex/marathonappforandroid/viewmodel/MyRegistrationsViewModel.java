/*
 * Builds the tabbed pager for the registrations screen. The constructor sets up the empty-state
 * indicator, shows loading, attaches an empty adapter to the ViewPager, and then requests the tab
 * list over the network. When the response arrives on the main thread, populateTabs creates one
 * fragment per tab and appends its title to titles and its fragment to the adapter in the same
 * order, so title i always matches page i. It then builds the top indicator, whose
 * TabNavigatorAdapter reads titles. Errors and empty results show on the exception indicator,
 * whose retry hides it and requests the tabs again.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterViewPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyRegistrationsBinding;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.view.activity.MyRegistrationActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MatchCenterItemFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MyRegistrationsMatchFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyRegistrationsViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {

    /**
     * Tab titles in page order; created by initPager and read by TabNavigatorAdapter, so it must
     * stay index-aligned with the adapter's fragments.
     */
    public List<String> titles;
    public ActivityMyRegistrationsBinding binding;
    public MyRegistrationActivity activity;
    public MatchCenterViewPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Tab count from the last response; initIndicator uses it as the offscreen page limit, and
     * zero makes populateTabs show the no-data view.
     */
    public int tabCount;

    public MyRegistrationsViewModel(MyRegistrationActivity activity, ActivityMyRegistrationsBinding binding) {
        this.binding = binding;
        this.activity = activity;
        viewPager = binding.vpRegs;

        // Image and message shown by showNoData when the response has no tabs.
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_my_match, R.string.my_match_empty);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Hidden before reloading so it does not cover the new result; loadTabs shows it
                // again if the request fails.
                binding.exceptionIndicator.hide();
                loadTabs();
            }

            @Override
            public void exceptionOccurred(int pageSize) {

            }
        });

        // The loading state shown here is dismissed by either onNext or onError in loadTabs.
        activity.showLoading();
        // Must run before loadTabs, because the response handler adds to titles and pagerAdapter,
        // which initPager creates.
        initPager();
        loadTabs();
    }

    // Style 1 tabs list the user's registered matches; only the first of them is created with refresh enabled
    public final void populateTabs(MatchCenterBean tabsInfo) {
        tabCount = tabsInfo.getTabs().size();
        boolean isFirst = true;
        // Every tab adds exactly one page, so i is also the page position that item tabs receive.
        for (int i = 0; i < tabsInfo.getTabs().size(); i++) {
            MatchCenterBean.TabsBean tabItem = tabsInfo.getTabs().get(i);
            if (tabItem.getStyle() == 1) {
                addMatchTab(tabItem, isFirst);
                // Example: styles [1, 2, 1] give a match tab with refresh true, an item tab with
                // index 1, and a match tab with refresh false.
                isFirst = false;
            } else {
                addItemTab(tabItem, i);
            }
        }
        // The pager is told about the appended fragments before the indicator is built, so the
        // navigator counts the filled titles list.
        pagerAdapter.notifyDataSetChanged();
        initIndicator();
        // With an empty tab list the pager and indicator stay empty and only the no-data view is
        // shown.
        if (tabCount == 0) {
            binding.exceptionIndicator.showNoData();
        }
    }

    /**
     * Creates an item fragment in the "mine" mode with the tab's id and page position; the title
     * goes to both titles and the adapter to keep them aligned.
     */
    public final void addItemTab(MatchCenterBean.TabsBean tabItem, int index) {
        titles.add(tabItem.getTitle());
        Fragment fragment = new MatchCenterItemFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("MATCH_CENTER_TAB_IS_MINE", true);
        bundle.putString("MATCH_CENTER_TAB_ID", tabItem.getId());
        bundle.putInt("MATCH_CENTER_TAB_INDEX", index);
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(fragment, tabItem.getTitle());
    }

    /**
     * Creates a registrations match fragment for the tab's category type; selected becomes its
     * "refresh" argument.
     */
    public final void addMatchTab(MatchCenterBean.TabsBean tabItem, boolean selected) {
        titles.add(tabItem.getTitle());
        Fragment fragment = new MyRegistrationsMatchFragment();
        Bundle bd = new Bundle();
        bd.putInt("cate_type", tabItem.getCateType());
        bd.putBoolean("refresh", selected);
        fragment.setArguments(bd);
        pagerAdapter.addFragment(fragment, tabItem.getTitle());
    }

    /**
     * Creates the title list and an empty adapter and attaches both to the pager; populateTabs
     * fills them later.
     */
    public final void initPager() {
        titles = new ArrayList<>();
        pagerAdapter = new MatchCenterViewPagerAdapter(activity.getSupportFragmentManager());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Supplies titles and the underline to the navigator from the enclosing titles list; getCount
     * returns 0 while that list does not exist yet.
     */
    public class TabNavigatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            // Underline 2dp tall and 20dp wide in the theme colour, with an accelerating start and
            // a decelerating end as it slides between tabs.
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setLineHeight(DensityUtils.dip2px(2));
            indicator.setLineWidth(DensityUtils.dip2px(20));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.theme_start));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
            // The navigator asks only for indexes below getCount(), so this lookup stays within
            // titles.
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.sixty_percent_dark_text_color));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_start));
            // Tapping a title switches the pager; the binding made in initIndicator then moves the
            // underline to match.
            simplePagerTitleView.setOnClickListener(view -> selectTab(index, view));

            return simplePagerTitleView;
        }

        private void selectTab(int index, View view) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Builds a new navigator on each call and installs it on the indicator view, replacing any
     * earlier one.
     */
    public final void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new TabNavigatorAdapter());

        // Adjust mode spreads the titles across the indicator's width, and the container draws a
        // divider between neighbouring titles, inset by 15dp.
        navigator.setAdjustMode(true);
        binding.tabIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_tab_indicator));
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtils.dip2px(15));

        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, viewPager);
        // Example: three tabs give a limit of 3, so every tab's fragment stays in memory while
        // switching pages.
        viewPager.setOffscreenPageLimit(tabCount);
    }

    public final void loadTabs() {
        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because both handlers update views.
        HttpUtils.createService().getMyActivityTabs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchCenterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the activity so this request is disposed together with
                        // the activity's other subscriptions.
                        activity.subscriptions.add(d);
                    }

                    @Override
                    public void onNext(MatchCenterBean value) {
                        activity.dismissLoading();
                        populateTabs(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        // Loading is dismissed first, then the failure is shown on the indicator;
                        // its retry handler calls loadTabs again.
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
