/*
 * Builds a tabbed message center screen from two intent extras, "is_my" and "userID". For the
 * friend type "0" it shows only praise and follow tabs. For any other value, including a missing
 * extra, it adds general-notices and comment tabs, giving four. The constructor fills titles, then
 * fragments, then the pager, then the tab navigator. The navigator adapter reads titles, and the
 * pager must have its adapter before it is bound to the indicator. Tab badges come from
 * NoticeManager's notice counts: they are redrawn when the navigator rebuilds titles and removed
 * when a tab is selected or clicked.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MessageCenterPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMessageCenterBinding;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;
import com.lorrevex.marathonappforandroid.view.fragment.GeneralNoticesFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesCommentFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesFollowFragment;
import com.lorrevex.marathonappforandroid.view.fragment.SocialNoticesPraiseFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import io.reactivex.schedulers.Schedulers;

/**
 * 消息中心
 */
public class MessageCenterViewModel extends BaseViewModel {
    /**
     * These constants are compared against the "is_my" intent extra. Only SOCIAL_FRIEND and
     * SOCIAL_MY change behaviour below.
     */
    public static final String SOCIAL_FRIEND = "0";     // 其他人的社交消息中心
    public static final String SOCIAL_MY = "1";         // 自己的社交消息中心
    public static final String SOCIAL_NOTICE = "2";     // 社交通知消息中心
    private String socialType;
    private Context context;
    private ActivityMessageCenterBinding binding;
    private TabNavigatorAdapter navigatorAdapter;
    private List<BaseFragment> fragments;
    private List<String> titles;
    private MessageCenterPagerAdapter pagerAdapter;
    private String userId;
    private BadgePagerTitleView badgePagerTitleView;

    public MessageCenterViewModel(Context context, ActivityMessageCenterBinding binding) {
        this.context = context;
        this.binding = binding;
        // The context must be an Activity for these casts, and a BaseActivity for initPager. A
        // missing extra gives null, which fails every equals check and so gets the four-tab
        // layout.
        this.socialType = ((Activity) context).getIntent().getStringExtra("is_my");
        this.userId = ((Activity) this.context).getIntent().getStringExtra("userID");
        // Outside friend mode, a social-notice check is started on a new thread. Its results and
        // errors are not handled here.
        if (!SOCIAL_FRIEND.equals(socialType))
            NoticeManager.getInstance()
                    .checkSocialNotice()
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<SocialHasNewBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SocialHasNewBean bean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        initTitles();
        initFragments();
        initPager();
        initNavigator();
    }


    /**
     * Built under the same conditions as initTitles, so fragments.get(i) always matches
     * titles.get(i): two entries in friend mode, otherwise four.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        if (!SOCIAL_FRIEND.equals(socialType)) fragments.add(new GeneralNoticesFragment());
        fragments.add(SocialNoticesPraiseFragment.newInstance(userId));
        fragments.add(SocialNoticesFollowFragment.newInstance(userId));
        if (!SOCIAL_FRIEND.equals(socialType)) fragments.add(new SocialNoticesCommentFragment());
    }

    private void initTitles() {
        titles = new ArrayList<>();
        if (!SOCIAL_FRIEND.equals(socialType))
            titles.add(context.getString(R.string.message_center_general_notices));
        titles.add(context.getString(R.string.message_center_social_praise));
        titles.add(context.getString(R.string.message_center_social_follow));
        if (!SOCIAL_FRIEND.equals(socialType))
            titles.add(context.getString(R.string.message_center_social_comment));
    }

    private void initPager() {
        // In the constructor pagerAdapter is still null. Clearing only matters if the pager is
        // ever rebuilt.
        if (pagerAdapter != null) pagerAdapter.clear();
        pagerAdapter = new MessageCenterPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), fragments, titles);
        binding.pager.setAdapter(pagerAdapter);
    }

    private void initNavigator() {
        navigatorAdapter = new TabNavigatorAdapter();
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the titles across the indicator width rather than letting them
        // scroll.
        navigator.setAdjustMode(true);
        binding.tabIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        titleContainer.setDividerPadding(DensityUtils.dip2px(15));

        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
        // In the four-tab layout index 1 is the praise tab, so a user's own message center opens
        // there.
        if (SOCIAL_MY.equals(socialType)) binding.pager.setCurrentItem(1);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 (general notices in the four-tab layout) and friend mode never touch the
                // new-notice status. For other pages, the page index is passed to NoticeManager
                // and that tab's badge is removed.
                if (i == 0 || SOCIAL_FRIEND.equals(socialType)) return;
                NoticeManager.getInstance().modifyHasNewStatus(i);
                // badgeViews is filled by getTitleView, so this lookup relies on the navigator
                // having created the title for this index.
                if (navigatorAdapter.badgeViews.get(i) != null)
                    navigatorAdapter.badgeViews.get(i).setBadgeView(null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 所有通知已读，全部取消角标
     */
    public void noticeAllRead() {
        // Rebuilding the navigator calls getTitleView again for each tab, which re-reads the
        // notice counts. Tabs whose count is now zero lose their badge.
        if (navigatorAdapter != null) navigatorAdapter.notifyDataSetChanged();
    }

    private class TabNavigatorAdapter extends CommonNavigatorAdapter {

        /**
         * Holds each tab's badge wrapper at its tab index, so the page listener and tab clicks can
         * clear a badge by position.
         */
        List<BadgePagerTitleView> badgeViews = new ArrayList<>(4);

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            badgePagerTitleView = new BadgePagerTitleView(context);
            badgeViews.add(index, badgePagerTitleView);
            ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
            simplePagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.new_sport_black));
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            List<Integer> noticeNumList = NoticeManager.getInstance().getNoticeNumList();
            // Counts are applied only outside friend mode and only when the list has exactly four
            // entries, matching the four tabs one to one. For example, counts [0,3,0,1] put red
            // badges on the praise and comment tabs and clear the others.
            if (!SOCIAL_FRIEND.equals(socialType) && noticeNumList != null && noticeNumList.size() == 4) {
                if (noticeNumList.get(index) > 0) {
                    TextView badgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.red_circle_textview, null);
                    badgePagerTitleView.setBadgeView(badgeView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DensityUtils.dip2px(1)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DensityUtils.dip2px(-1)));
                } else if (badgePagerTitleView.getBadgeView() != null) {
                    badgePagerTitleView.setBadgeView(null);
                }
            }
            // For the user's own message center the praise tab never shows a badge, whatever its
            // count.
            if (SOCIAL_MY.equals(socialType) && index == 1) // 自己的消息中心点赞页不显示角标
                badgePagerTitleView.setBadgeView(null);

            // Automatic cancelling is off, so badges disappear only through onTabClicked,
            // onPageSelected or a rebuild.
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        /**
         * Switching the pager also triggers onPageSelected. The first tab keeps its badge while
         * NoticeManager still reports mail (getMailNum above 0), and every other tab's badge is
         * cleared at once.
         */
        private void onTabClicked(int index, View view) {
            binding.pager.setCurrentItem(index);
            BadgePagerTitleView clickedTitleView = badgeViews.get(index);
            if (index == 0) {
                if (NoticeManager.getInstance().getMailNum() <= 0) {
                    clickedTitleView.setBadgeView(null);
                }
            } else {
                clickedTitleView.setBadgeView(null);
            }
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setLineHeight(DensityUtils.dip2px(2));
            indicator.setLineWidth(DensityUtils.dip2px(16));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.new_sport_black));
            indicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }
    }


    public void onBack(View view) {
        close(view);
    }

    /**
     * Only finishes when the context is an Activity. Outside friend mode it also starts another
     * social-notice check on a new thread, with no handling of the result.
     */
    public void close(View v) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
            if (!SOCIAL_FRIEND.equals(socialType))
                NoticeManager.getInstance()
                        .checkSocialNotice()
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<SocialHasNewBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SocialHasNewBean bean) {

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
}
