/*
 * Builds the ranking screen: a toolbar whose navigation icon calls the activity's onBackPressed, a
 * ViewPager with three ranking fragments, and a tab strip above it. initPages fills the titles and
 * fragments lists in matching order and hands both to the pager adapter. initIndicator then builds
 * the tab strip from the same titles through TitleAdapter and binds it to the pager, so swipes and
 * tab taps stay in step. The constructor must run them in that order because TitleAdapter reads
 * titles, which initPages fills.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.NormalPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.ActivityRankingListBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.RankingListActivity;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListExpertFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListMatchFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListSpuFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class RankingListViewModel extends BaseViewModel {
    public final RankingListActivity activity;
    public final ActivityRankingListBinding binding;
    /**
     * Tab labels; titles.get(i) names fragments.get(i), so the two lists must keep the same length
     * and order.
     */
    public final ArrayList<String> titles;
    public final ArrayList<Fragment> fragments;

    public RankingListViewModel(RankingListActivity mActivity, ActivityRankingListBinding mBinding) {
        super();
        this.activity = mActivity;
        this.binding = mBinding;
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        StatusBarUtil.setPaddingSmart(mActivity, mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RankingListViewModel.this.getMActivity().onBackPressed();
            }
        });
        initPages();
        initIndicator();
    }

    /**
     * Appends three titles and three fragments in the same order: expert, match, then the Spu
     * list. Each call appends, so it is meant to run once per view model.
     */
    public final void initPages() {
        this.titles.add(activity.getString(R.string.community_ranking_list_expert));
        this.titles.add(activity.getString(R.string.community_ranking_list_match));
        this.titles.add(activity.getString(R.string.community_ranking_list_spu));
        this.fragments.add(new RankingListExpertFragment());
        this.fragments.add(new RankingListMatchFragment());
        this.fragments.add(new RankingListSpuFragment());
        NormalPagerAdapter pagerAdapter =
                new NormalPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);
        ViewPager vpContent = this.binding.vpContent;
        vpContent.setAdapter(pagerAdapter);
    }

    public final void initIndicator() {
        TitleAdapter titleAdapter = new TitleAdapter();
        CommonNavigator navigator = new CommonNavigator(this.activity);
        // Adjust mode makes the tabs share the navigator's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(titleAdapter);
        MagicIndicator magicIndicator = this.binding.tabIndicator;
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(this.binding.tabIndicator, this.binding.vpContent);
        ViewPager vpContent = this.binding.vpContent;
        // A limit of 3 is more than the two neighbours any page can have among three, so all three
        // fragments stay alive once created and keep their loaded lists while the user switches
        // tabs.
        vpContent.setOffscreenPageLimit(3);
    }

    public final RankingListActivity getMActivity() {
        return this.activity;
    }

    public final ActivityRankingListBinding getMBinding() {
        return this.binding;
    }

    /**
     * Gives the tab strip one title view per entry in titles and one line indicator that moves
     * between them.
     */
    public final class TitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
        public TitleAdapter() {
        }

        @Override
        public int getCount() {
            // Counts titles, so the tab count always equals the number of pages added in
            // initPages.
            return titles.size();
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            // The line is 2 dp high and 20 dp wide, converted to pixels for the current density.
            indicator.setLineHeight(DensityUtils.dip2px(2.0f));
            indicator.setLineWidth(DensityUtils.dip2px(20.0f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.new_sport_black));
            // The two ends of the line move with different interpolators, so the line's length
            // changes while it slides between tabs.
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
            // Tapping a title jumps the pager to that tab; index is captured per view, so each
            // title selects its own page.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ViewPager vpContent =
                            RankingListViewModel.this.getMBinding().vpContent;
                    vpContent.setCurrentItem(index);
                }
            });
            titleView.setText(titles.get(index));
            titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 18.0f);
            // Separate colors for the normal and selected state; the title view switches between
            // them as the pager moves.
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.forty_percent_new_sport_black));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.new_sport_black));
            TypefaceUtils.getInstance().setBoldTypefaceChar(titleView);
            return titleView;
        }
    }
}
