/*
 * Fills a user profile summary from a MaraUser. Running statistics go into observable string
 * fields for the layout to bind to, and the user's matches and medals go into two horizontal
 * RecyclerViews. handleBriefInfo is the single entry point and builds fresh adapters on each call.
 * When a list is empty it hides that list and its progress view and shows an empty message, worded
 * differently when the profile belongs to someone else. Tapping a match routes through
 * RouteManager using the MatchBean stored on the tapped view.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.UserInfoMatchAdapter;
import com.lorrevex.marathonappforandroid.adapter.UserInfoMedalAdapter;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserBriefBinding;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.UserBriefFragment;

/**
 * describe:执行个人简要信息数据展示
 */
public class FragmentUserBriefViewModel extends BaseViewModel {

    public UserBriefFragment fragment;
    public FragmentUserBriefBinding binding;
    /**
     * Each value starts as "0" and keeps its previous value when handleBriefInfo gets no run
     * statistics; matchCount and medalCount likewise change only when their lists are non-empty.
     */
    public final ObservableField<String> day = new ObservableField<>("0");
    public final ObservableField<String> duration = new ObservableField<>("0");
    public final ObservableField<String> totalCount = new ObservableField<>("0");
    public final ObservableField<String> calorie = new ObservableField<>("0");
    public final ObservableField<String> matchCount = new ObservableField<>("0");
    public final ObservableField<String> medalCount = new ObservableField<>("0");

    public FragmentUserBriefViewModel(UserBriefFragment fragment, FragmentUserBriefBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Makes the statistic figures and the section titles bold.
        TypefaceUtils.getInstance().setBoldTypeface(new TextView[]{binding.tvDistance, binding.tvDuration, binding.tvTotalCount
                , binding.tvTitleRun, binding.tvTitleMatch, binding.tvTitleMedal});
    }

    /**
     * Static so it can be passed as a method reference to UserInfoMatchAdapter; it expects the
     * tapped view's tag to hold a MatchBean and hands that match's route to RouteManager.
     */
    public static void onMatchClick(final View view) {
        MatchBean matchBean = (MatchBean) view.getTag();
        com.lorrevex.marathonappforandroid.bean.route.RouterEntity route = matchBean.getRoute();
        RouteManager.getInstance().route(route);
    }

    public void handleBriefInfo(MaraUser user) {

        // user.getHero() must be non-null; its ID decides whether the viewer is looking at their
        // own page.
        boolean ownPage = AccountUtils.getInstance().isMyself(user.getHero().getHeroID());

        MaraUser.RunStatisticsBean stat = user.getRunStatistics();
        MaraUser.MatchsBeans matchsBeans = user.getMatchs();
        MaraUser.MedalsBeans medalsBeans = user.getMedals();

        if (stat != null) {
            day.set(String.valueOf(stat.getContinueDays()));
            duration.set(MarathonDataUtils.formatDuration(stat.getDuration()));
            totalCount.set(String.valueOf(stat.getTotal()));
            calorie.set(String.valueOf(stat.getCalorie()));
        }

        if (matchsBeans == null || matchsBeans.getDatas() == null || matchsBeans.getDatas().size() <= 0) {
            binding.rvMatches.setVisibility(View.GONE);
            binding.dpMatchProgress.setVisibility(View.GONE);
            binding.tvMatchEmpty.setVisibility(View.VISIBLE);

            // Only someone else's page gets replacement text; on one's own page the message
            // already set in the layout is kept.
            if (!ownPage) {
                binding.tvMatchEmpty.setText(fragment.getString(R.string.user_info_content_match_empty_other));
            }
        } else {
            // The count is the number of matches in this user object, so three entries show "3".
            matchCount.set(String.valueOf(matchsBeans.getDatas().size()));
            BaseRecyclerViewAdapter<MatchBean> matchAdapter = new UserInfoMatchAdapter(fragment.getActivity(), FragmentUserBriefViewModel::onMatchClick);
            matchAdapter.setData(matchsBeans.getDatas());

            LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false);
            binding.rvMatches.setLayoutManager(manager);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            binding.rvMatches.setAdapter(matchAdapter);
            binding.rvMatches.setHasFixedSize(true);
            // With nested scrolling off, this list does not take part in the enclosing view's
            // nested scrolling.
            binding.rvMatches.setNestedScrollingEnabled(false);
        }

        if (medalsBeans == null || medalsBeans.getDatas() == null || medalsBeans.getDatas().size() <= 0) {
            binding.rvMedals.setVisibility(View.GONE);
            binding.dpMedalProgress.setVisibility(View.GONE);
            binding.tvMedalEmpty.setVisibility(View.VISIBLE);
            if (!ownPage) {
                binding.tvMedalEmpty.setText(fragment.getString(R.string.user_info_content_medal_empty_other));
            }
        } else {
            // Medals follow the same pattern as matches, but their adapter takes no click handler.
            medalCount.set(String.valueOf(medalsBeans.getDatas().size()));

            BaseRecyclerViewAdapter<MedalBean> medalAdapter = new UserInfoMedalAdapter(fragment.getActivity());
            medalAdapter.setData(medalsBeans.getDatas());
            binding.rvMedals.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
            binding.rvMedals.setAdapter(medalAdapter);
            binding.rvMedals.setHasFixedSize(true);
            binding.rvMedals.setNestedScrollingEnabled(false);
        }
    }
}
