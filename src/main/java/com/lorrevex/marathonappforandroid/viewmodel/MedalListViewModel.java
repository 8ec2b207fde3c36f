/*
 * Fills a medal list screen: the constructor shows loading and calls fetchMedalData, which
 * refreshes MedalManager off the main thread. When that finishes, loadMedalGroups builds one pager
 * page and one tab per medal type. After a successful refresh, the next new medal from the manager
 * is shown in a sliding MedalFragment, and tapping a medal in a page opens the same fragment.
 * loadMedalGroups sets medalTypes and MedalTabAdapter reads it for its count and titles, so the
 * tabs must be built after it is set.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MedalGroupPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMedalListBinding;
import com.lorrevex.marathonappforandroid.manager.MedalManager;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MedalFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MedalListViewModel extends BaseViewModel
{
    public BaseActivity activity;
    public ActivityMedalListBinding binding;
    public MedalManager medalManager;
    /**
     * Its order matches the medal groups given to the pager, so tab i and page i show the same
     * type.
     */
    public List<String> medalTypes;

    public MedalListViewModel(BaseActivity activity, ActivityMedalListBinding binding)
    {
        this.activity = activity;
        this.binding = binding;
        medalManager = MedalManager.getInstance();

        binding.exceptionIndicator.setNoDataResources(0, R.string.medal_no_data);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int reasonCode)
            {
            }

            @Override
            public void retry()
            {
                // The retry button on the exception indicator repeats the whole refresh.
                fetchMedalData();
            }
        });

        // Loading is dismissed in both onNext and onError of fetchMedalData.
        activity.showLoading();

        ShareKit.prepareUserAvatar(NortaRixApplication.getAppContext());

        fetchMedalData();
    }

    public void checkAndShowNewMedal()
    {
        showMedalFragment(medalManager.popNewMedal());
    }

    public final void fetchMedalData()
    {
        medalManager.update().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // The disposable goes into the activity's subscriptions, tying
                                   // the request to the activity.
                                   activity.subscriptions.add(d);
                               }

                               @Override
                               public void onNext(Boolean ret) {
                                   activity.dismissLoading();
                                   // Groups are built before the new-medal check, so the fragment
                                   // slides in over a filled list.
                                   loadMedalGroups();
                                   checkAndShowNewMedal();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Timber.e("medals get", e);
                                   activity.dismissLoading();
                                   // On failure the groups are still built from whatever
                                   // MedalManager holds, but no new medal is shown. Empty types
                                   // lead to the exception or no-data state.
                                   loadMedalGroups();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    public final void setupTabIndicator(int count)
    {
        MedalListViewModel.MedalTabAdapter adapter = new MedalListViewModel.MedalTabAdapter();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(activity);
        // Four or fewer tabs share the width; five or more scroll. This matches the 32dp side
        // padding that MedalTabAdapter adds from five types up.
        commonNavigator.setAdjustMode(count <= 4);
        commonNavigator.setAdapter(adapter);
        binding.tabIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, inset by 15dp.
        titleContainer.setDividerPadding(DensityUtils.dip2px(15f));
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_tab_indicator));

        // Binding keeps the tab selection and the indicator line in step with pager swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }

    public final void showMedalFragment(MedalBean medal)
    {
        // A null medal means no new medal is pending, or a medal view had no tag.
        if (medal == null)
        {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The same slide pair is used for entering and for popping, so Back slides the fragment
        // out downward.
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);

        MedalFragment fragment = new MedalFragment();
        fragment.setMedal(medal);
        // The medal id is both the fragment tag and the back-stack name, so Back removes exactly
        // this fragment.
        transaction.add(R.id.container, fragment, medal.getId());

        // put the transaction on stack
        transaction.addToBackStack(medal.getId());
        transaction.commit();
    }

    public final void loadMedalGroups()
    {
        medalTypes = medalManager.getMedalTypes();
        // With no types, the screen shows the exception state when offline and the no-data text
        // otherwise.
        if (medalTypes == null || medalTypes.isEmpty())
        {
            if (!NetworkUtils.isNetworkAvailable()) {
                binding.exceptionIndicator.showException(null);
            } else {
                binding.exceptionIndicator.showNoData();
            }
            return;
        }

        binding.exceptionIndicator.hide();

        List<List<MedalBean>> medalGroups = new ArrayList<>();
        for (int i = 0; i < medalTypes.size(); i++)
        {
            // One group per type, in medalTypes order, so groups and titles stay aligned by index.
            medalGroups.add(medalManager.getMedalsByType(medalTypes.get(i)));
        }

        MedalGroupPagerAdapter pagerAdapter = new MedalGroupPagerAdapter(medalTypes, medalGroups, activity, this::onMedalClick);
        binding.pager.setAdapter(pagerAdapter);

        // Tabs are built after the pager adapter is set, so the tab count equals the page count.
        setupTabIndicator(pagerAdapter.getCount());
    }
    
    private void onMedalClick(View v)
    {
        try
        {
            // Each medal view carries its MedalBean as its tag. A tag of the wrong type is logged
            // and ignored instead of crashing.
            showMedalFragment((MedalBean) v.getTag());
        }
        catch (ClassCastException | NullPointerException ex)
        {
            Timber.e("medal list", ex);
        }
    }

    public class MedalTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
    {
        private void onTabClick(int index, View v)
        {
            binding.pager.setCurrentItem(index);
        }

        @Override
        public int getCount()
        {
            // Returns zero tabs until loadMedalGroups has set the list.
            return medalTypes == null ? 0 : medalTypes.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index)
        {
            ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
            simplePagerTitleView.setText(medalTypes.get(index));
            // Each title captures its own index, so tapping it selects the matching pager page.
            simplePagerTitleView.setOnClickListener((v) -> onTabClick(index, v));
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Padding is added only when tabs scroll (five or more), keeping the titles spread
            // apart.
            if (medalTypes.size() >= 5) {
                simplePagerTitleView.setPadding(DensityUtils.dip2px(32f), 0, DensityUtils.dip2px(32f), 0);
            }
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_start));
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.sixty_percent_dark_text_color));
            return simplePagerTitleView;
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
            indicator.setLineWidth(DensityUtils.dip2px(16f));
            indicator.setLineHeight(DensityUtils.dip2px(2f));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.theme_start));
            indicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            // MODE_EXACTLY keeps the line at the fixed 16dp width rather than the title's width.
            indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);
            return indicator;
        }
    }

}
