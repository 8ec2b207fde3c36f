/*
 * Builds the tabbed pages of the run preference screen and links them to a tab strip. initPages
 * picks which fragments to show from whether a run is reported as started, swaps in a new pager
 * adapter, and then calls initTabs. initTabs builds a tab navigator whose titles come from the
 * shared titles list and binds it to the same pager. The tab adapter reads titles when it is asked
 * for views, so titles must be filled before initTabs runs. Tapping a tab moves the pager to that
 * page.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.RunDetailPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunPreferenceBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunSettingFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunTargetFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RunPreferenceViewModel extends BaseViewModel {

    public BaseActivity activity;
    public List<String> titles;
    public RunDetailPagerAdapter pagerAdapter;
    public ActivityRunPreferenceBinding binding;
    public ViewPager pager;

    public RunPreferenceViewModel(BaseActivity activity, ActivityRunPreferenceBinding binding) {
        this.activity = activity;
        this.binding = binding;
        pager = binding.pager;
        // pager must be assigned first, because initPages sets its adapter and offscreen limit.
        initPages(NortaRixApplication.isStartedRun(null));
    }

    /**
     * Rebuilds titles and fragments from scratch on each call. With no run started there are two
     * pages, target then run; with a run started only the run settings page is shown.
     */
    public final void initPages(boolean isStartedRun) {
        titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        if (!isStartedRun) {
            titles.add(activity.getString(R.string.run_pref_target));
            fragments.add(new RunTargetFragment());
        }

        titles.add(activity.getString(R.string.run_pref_run));
        fragments.add(new RunSettingFragment());

        // An adapter from an earlier call is cleared before it is replaced.
        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }
        pagerAdapter = new RunDetailPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);
        // The limit equals the page count, so every page stays alive when the user switches
        // between pages.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(pagerAdapter);

        initTabs();
    }

    /**
     * A new navigator is built on each call, so the tabs always match the current titles.
     */
    public final void initTabs() {
        TabAdapter adapter = new TabAdapter();
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the full strip width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        binding.tabIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setDividerPadding(DensityUtils.dip2px(15f));
        // Dividers are drawn only between tabs, with 15dp of padding at their ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_tab_indicator));
        // Keeps the indicator's selection and scroll position in step with pager swipes.
        ViewPagerHelper.bind(binding.tabIndicator, pager);
    }

    /**
     * Reads the outer titles and pager, so it reflects whatever initPages last stored.
     */
    public class TabAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            // A null titles list gives zero tabs instead of an exception.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_start));
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.sixty_percent_dark_text_color));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // index is always below titles.size(), because getCount returns that same size.
            titleView.setText(titles.get(index));
            titleView.setOnClickListener(view -> onTabClick(index, view));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setStartInterpolator(new AccelerateInterpolator());
            // The start edge accelerates and the end edge decelerates, so the line stretches while
            // it moves between tabs.
            indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
            // The line has a fixed width of 16dp and a height of 2dp.
            indicator.setLineWidth(DensityUtils.dip2px(16f));
            indicator.setLineHeight(DensityUtils.dip2px(2f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.theme_start));
            return indicator;
        }

        /**
         * Only the index is used; the clicked view is ignored.
         */
        private void onTabClick(int index, View view) {
            pager.setCurrentItem(index);
        }
    }
}
