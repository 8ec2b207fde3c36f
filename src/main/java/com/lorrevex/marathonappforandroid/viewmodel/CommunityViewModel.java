/*
 * Drives the community screen. It first shows one placeholder page, then requests the tab list
 * from the server and rebuilds the ViewPager and the tab strip from the response. Each tab entry
 * picks a fragment type by its id, and the tab strip reads its titles live from the shared
 * mTabTitles list, which setupTabs fills before installing a new adapter. The second page is gated
 * on login: selecting it while logged out opens login, and onResume sends the pager back to the
 * last allowed page. Pending network work is held in one disposable container that is cleared when
 * the fragment's view is destroyed.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.CommunityPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.community.CommunityTabBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityFragment;
import com.lorrevex.marathonappforandroid.view.fragment.DiscussFragment;
import com.lorrevex.marathonappforandroid.view.fragment.FindingFragment;
import com.lorrevex.marathonappforandroid.view.fragment.FollowFragment;
import com.lorrevex.marathonappforandroid.view.fragment.MatchSpuFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.MaraLinePagerIndicator;
import com.lorrevex.marathonappforandroid.widget.SafeViewPager;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommunityViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener{

    /**
     * Bound to the search bar. The constructor fills it from the stored keyword and falls back to
     * a default string when nothing is stored.
     */
    public final ObservableField<String> searchHint = new ObservableField<>();
    /**
     * Titles in pager order, shared with CommunityTabAdapter. setupTabs clears and refills the
     * list, so it stays empty until the first successful tab load.
     */
    public List<String> mTabTitles = new ArrayList<>();
    public CommonNavigator tabNavigator;
    public SafeViewPager mPager;
    public CommunityFragment fragment;
    public FragmentCommunityBinding binding;
    public CommunityTabAdapter tabAdapter;

    /**
     * Last non-empty tab response, stored only after setupTabs has already run with it.
     */
    public CommunityTabBean mCommunityTabBean = null;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Index of the page shown after the tabs are built. It is not reset between loads, so if no
     * entry is active the previous value (initially 0) is kept.
     */
    public int selectedTab = 0;
    public CommunityViewModel(CommunityFragment fragment, FragmentCommunityBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Tied to the view lifecycle rather than the fragment's, so pending requests are dropped
        // as soon as the view goes away; their callbacks touch binding views.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onViewDestroyed() {
                // clear() disposes every tracked request but, unlike dispose(), leaves the
                // container usable for later adds.
                mDisposables.clear();
            }
        });

        StatusBarUtil.setPaddingSmart(fragment.getActivity(), binding.llRoot);
        binding.exceptionIndicator.setNoDataResources(0, 0);
        // Retry from the error indicator reissues the tab request; exception codes are ignored.
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler(){
            @Override
            public void retry() {
                loadTabs();
            }

            @Override
            public void exceptionOccurred(int code) {

            }
        });
        // The pager gets its placeholder adapter and page listener before the indicator is bound
        // to it and before the request starts.
        initPager();


        initIndicator();
        loadTabs();

        String hint = SpUtil.getInstance().getString("match_keywords", "");
        searchHint.set(TextUtils.isEmpty(hint) ? fragment.getString(R.string.match_home_search_hint) : hint);


    }

    /**
     * Rebuilds both adapters from a response with at least one entry, which loadTabs checks. Ids
     * map to fragment types: "1", "2" and "999" each get a dedicated fragment, and any other id is
     * treated as a match page. For example, ids 1, 2 and 57 yield FindingFragment, FollowFragment
     * and MatchSpuFragment.
     */
    public final void setupTabs(CommunityTabBean bean){
        CommunityPagerAdapter pagerAdapter = new CommunityPagerAdapter(fragment.getChildFragmentManager());
        mTabTitles.clear();

        for(int i =0 ; i< bean.getDatas().size();i++){
            CommunityTabBean.DatasBean datasBean = bean.getDatas().get(i);
            mTabTitles.add(datasBean.getTitle());
            // If several entries are active, the last one wins: active flags at indices 0 and 2
            // give selectedTab 2.
            if (true==datasBean.isActive()){
                selectedTab = i;
            }

            if("1".equals(datasBean.getId())){
                //资讯
                FindingFragment findingFragment = FindingFragment.getInstance(true,datasBean.getTitle(),datasBean.getId());
                pagerAdapter.addFragment(findingFragment,datasBean.getTitle());
            }else if("2".equals(datasBean.getId())){
                //关注
                FollowFragment followFragment = FollowFragment.getInstance(datasBean.getId(),datasBean.getTitle());
                pagerAdapter.addFragment(followFragment,datasBean.getId());
            }else if("999".equals(datasBean.getId())){
                //水吧
                DiscussFragment discussFragment = DiscussFragment.getInstance(true,datasBean.getTitle(),datasBean.getId());
                pagerAdapter.addFragment(discussFragment,datasBean.getTitle());
            }else{
                //官方赛报道
                MatchSpuFragment matchSpuFragment = MatchSpuFragment.getInstance(datasBean.getId(),datasBean.getTitle());
                pagerAdapter.addFragment(matchSpuFragment,datasBean.getId());
            }
        }

        binding.pager.setAdapter(pagerAdapter);
        // Keeps every page alive, so switching tabs never recreates a fragment; with 5 tabs the
        // limit is 5.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());

        // A fresh tab adapter is installed so the navigator re-reads the refilled title list.
        tabAdapter = new CommunityTabAdapter();
        tabNavigator.setAdapter(tabAdapter);


        binding.tabIndicator.setNavigator(tabNavigator);
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);

        // Applied last, after the indicator is bound, so the strip follows the initial selection.
        binding.pager.setCurrentItem(selectedTab);
    }

    /**
     * Shows one placeholder FindingFragment before the tab list arrives and registers this object
     * as the page listener once; the pager keeps that listener when setupTabs swaps adapters.
     */
    public final void initPager() {
        CommunityPagerAdapter pagerAdapter = new CommunityPagerAdapter(fragment.getChildFragmentManager());
        FindingFragment findingFragment = FindingFragment.getInstance(false,"","");
        pagerAdapter.addFragment(findingFragment,fragment.getString(R.string.match_default_tab));
        mPager = binding.pager;
        mPager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(this);
    }

    /**
     * Fetches the tab list on an IO thread and handles it on the main thread. A response with
     * entries rebuilds the pages. An empty or missing list shows the no-data view and keeps the
     * placeholder. A failure shows a toast plus the exception view, whose retry calls this method
     * again.
     */
    public final void loadTabs(){
        HttpUtils.createService()
                .communityTab()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityTabBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so the view-destroy observer can cancel it.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommunityTabBean bean) {
                        if(null==bean.getDatas() || bean.getDatas().size()<=0){
                            binding.exceptionIndicator.showNoData();
                            return;
                        }

                        setupTabs(bean);
                        mCommunityTabBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        binding.exceptionIndicator.showException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts the strip with an empty title list, so no tabs show until setupTabs runs. Adjust mode
     * is off, so titles keep their own widths and are not stretched to share the bar equally.
     */
    public final void initIndicator() {
        tabAdapter = new CommunityTabAdapter();
        tabNavigator = new CommonNavigator(fragment.getActivity());
        tabNavigator.setAdjustMode(false);
        tabNavigator.setAdapter(tabAdapter);
        binding.tabIndicator.setNavigator(tabNavigator);
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }

    public void linkman(View view) {
        Navigator.startAddFriend(fragment.getContext());
    }

    /**
     * On first use, shows a notice built from a storage-permission string. Only confirming it
     * stores the CUN_CHU flag and continues, so later calls go straight to the selector.
     */
    public void add(View view) {
        SpUtil spUtil = SpUtil.getInstance();
        if (!spUtil.getBoolean("CUN_CHU", false)) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showDialogNotice(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.permission_cunchu)
                    , new DialogUtils.OnlickObjectLinter() {
                        @Override
                        public void ObjectLinter(Object object) {
                            spUtil.setBoolean("CUN_CHU", true);
                            Navigator.startSelectorCommunity(fragment.getActivity(), "");
                        }
                    });
        } else {
            Navigator.startSelectorCommunity(fragment.getActivity(), "");
        }
    }

    /**
     * Jumps straight to index 1 without onTabClick's login check; onPageSelected still applies its
     * own check.
     */
    public void switchPage() {
        binding.pager.setCurrentItem(1);
    }

    /**
     * On Lollipop and later, the clicked view is shared with the search screen under the
     * transition name search_bar, and the current hint is passed as the keyword. Older versions
     * use a plain navigator start.
     */
    public void search(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(), view, "search_bar");
            fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class)
                    .putExtra("extra_keyword", searchHint.get()).putExtra("index", 3), options.toBundle());
        } else {
            com.lorrevex.marathonappforandroid.util.Navigator.startMatchSearchActivity(fragment.getActivity(), searchHint.get());
        }
    }

    /**
     * Builds the tab strip views from mTabTitles. Because it reads the list live, the navigator
     * needs a new adapter after the list changes.
     */
    public class CommunityTabAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return mTabTitles == null ? 0 : mTabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A short underline, 2 dp tall and 20 dp wide and shifted by 40 dp to match each
            // title's left padding. The start and end interpolators differ, so the two edges of
            // the line move at different speeds during a swipe.
            MaraLinePagerIndicator linePagerIndicator = new MaraLinePagerIndicator(context);
            linePagerIndicator.setLineHeight(DensityUtils.dip2px(2));
            linePagerIndicator.setLineWidth(DensityUtils.dip2px(20));
            linePagerIndicator.setLeftPadding(DensityUtils.dip2px(40));
            linePagerIndicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(),R.color.mall_text_color));
            linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
            linePagerIndicator.setMode(3);
            return linePagerIndicator;
        }

        // The second tab requires a logged-in user
        private void onTabClick(int position, View view) {
            // When logged out, the tap opens login and the pager stays where it is.
            if (position == 1) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    binding.pager.setCurrentItem(position);
                } else {
                    Navigator.startLoginActivity(fragment.getContext());
                }
            } else {
                binding.pager.setCurrentItem(position);
            }
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, int i) {
            ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);

            // The handler captures the index i, so each title view selects its own position.
            colorFlipPagerTitleView.setOnClickListener(v-> {
                onTabClick(i, v);
            });
            // Every title gets 40 dp on the left, and only the last also gets 40 dp on the right.
            // With three tabs, index 2 is padded on both sides.
            if (i == mTabTitles.size() - 1) {
                colorFlipPagerTitleView.setPadding(DensityUtils.dip2px(40), 0, DensityUtils.dip2px(40), 0);
            } else {
                colorFlipPagerTitleView.setPadding(DensityUtils.dip2px(40), 0, 0, 0);
            }
            colorFlipPagerTitleView.setText(mTabTitles.get(i));
            colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
            colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.mall_text_color));
            TypefaceUtils.getInstance().setBoldTypefaceChar(colorFlipPagerTitleView);
            return colorFlipPagerTitleView;
        }

    }
    /**
     * Last page the user was allowed to stay on. onResume returns to it, and refreshCurrentTab
     * reads its title.
     */
    public int currentPage;
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // A logged-out user who swipes to page 1 gets the login screen while currentPage keeps its
        // old value, e.g. 0. If they come back still logged out, onResume moves the pager back to
        // 0.
        if (AccountUtils.getInstance().isLoggedIn()
                || i != 1) {
            currentPage = i;
        } else {
            Navigator.startLoginActivity(fragment.getContext());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Acts only when logged out, undoing a swipe onto the login-gated page.
     */
    public void onResume() {
        if (!AccountUtils.getInstance().isLoggedIn()) {
            binding.pager.setCurrentItem(currentPage);
        }
    }

    public void refreshCurrentTab(){
        // Posts the current tab's title as the event, so subscribers match on the title string.
        // currentPage must be a valid index into mTabTitles, which is empty before the tabs load.
        EventBus.getDefault().post(mTabTitles.get(currentPage));
    }

}
