/*
 * Drives the user tab of search. It queries the server for users matching a keyword and fills a
 * list that a UserAdapter shows in a vertical RecyclerView. The refresh layout's load-more gesture
 * then extends that list one batch at a time. doSearch starts a new query, requestData restarts
 * from the first batch and replaces the rows, and loadNextPage appends the next batch, advancing
 * the page counter only when rows arrive. Every request runs on the io scheduler and delivers on
 * the main thread, so the list, page and views are only changed there, while userActionCallback
 * handles follow, unfollow and profile taps from the rows behind a login check.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.UserAdapter;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.SearchUserBean;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchUserBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.view.fragment.SearchUserFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Keeps the fragment and its binding in public fields; the constructor reaches into binding views
 * at once, so it needs an already inflated binding.
 */
public class FragmentSearchUserViewModel extends BaseViewModel {

    public SearchUserFragment fragment;

    public FragmentSearchUserBinding binding;

    /**
     * The same list object is passed to the adapter; this class never reassigns it and only
     * mutates it in place with clear and addAll, each time followed by an adapter notification.
     */
    public List<MaraUser> users = new ArrayList<>();
    /**
     * Last keyword given to doSearch; doSearch compares against it to skip repeats, and both
     * request methods send it to the server.
     */
    public String keyword;

    public UserAdapter adapter;

    /**
     * Index of the last loaded batch: set to 0 by requestData and incremented by loadNextPage only
     * when a batch returns rows, so a failed or empty load-more leaves it unchanged.
     */
    public int page;

    public FragmentSearchUserViewModel(SearchUserFragment fragment, FragmentSearchUserBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        // Pull-to-refresh reloads from the first batch, while load-more appends the next one.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        // Load-more stays off until requestData gets a non-empty first batch, so nothing tries to
        // append before a search has produced rows.
        binding.swipeRefresh.setEnableLoadMore(false);

        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_match_search_empty, R.string.search_all_no_result);
        binding.exceptionIndicator.setBgColor(ContextCompat.getColor(this.fragment.getContext(), R.color.white_text_color));
        binding.exceptionIndicator.setTextColor(ContextCompat.getColor(this.fragment.getContext(), R.color.sixty_percent_new_sport_black));
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int exceptionType) {

            }

            @Override
            public void retry() {
                // Retry on the indicator re-runs the first-batch query for the current keyword.
                requestData();
            }
        });

        adapter = new UserAdapter(fragment.getActivity(), true, users);
        // The callback receives follow, unfollow and profile actions from each row; see
        // userActionCallback.
        adapter.setCallback(userActionCallback);

        binding.rvUsers.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false));
        binding.rvUsers.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    public void doSearch(String keyword) {
        // Repeating the current keyword does nothing, so entering the same text again does not
        // refetch.
        if (keyword.equals(this.keyword))
            return;

        // The keyword is stored even when empty, but an empty keyword sends no request and leaves
        // the current rows in place.
        this.keyword = keyword;

        if (!TextUtils.isEmpty(keyword)) {
            // The loading overlay opened here is dismissed by requestData's onNext or onError.
            fragment.getBaseActivity().showLoading();

            AppStatistics.add("search", "2", "user", keyword);

            requestData();

            // requestData only subscribes before returning, so the no-more-data state is cleared
            // before any response arrives and the new search can load more again.
            binding.swipeRefresh.resetNoMoreData();
        }
    }

    /**
     * Wraps each returned HeroBean in a new MaraUser and appends it after the existing rows; it
     * never clears, so a caller that replaces the list must clear it first. Null data or an empty
     * batch still triggers notifyDataSetChanged.
     */
    public final void addUsers(SearchUserBean data) {
        List<MaraUser> users = new ArrayList<>();
        if (data != null && data.getDatas() != null && data.getDatas().size() > 0) {
            for (int i = 0; i < data.getDatas().size(); i++) {
                MaraUser user = new MaraUser();
                user.setHero(data.getDatas().get(i));
                users.add(user);
            }
        }
        this.users.addAll(users);
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the batch after the last loaded one: with page 0 the range string is "[20,20]",
     * with page 2 it is "[60,20]", whereas requestData asks for "[0,20]".
     */
    public final void loadNextPage() {
        HttpUtils
                .createService()
                .searchUser(
                        keyword,
                        "user",
                        "[" + (page + 1) * 20 + ",20]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchUserBean>() {
                    @Override
                    public void onNext(SearchUserBean heroBean) {
                        // A non-empty batch advances page and appends; an empty one marks the end,
                        // so the load-more footer stops offering more.
                        if (heroBean.getDatas() != null && heroBean.getDatas().size() > 0) {
                            binding.swipeRefresh.finishLoadMore();
                            page++;
                            addUsers(heroBean);
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // page is untouched on error, so the next load-more asks for the same
                        // range again.
                        binding.swipeRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Updates the follow relation of the first row whose hero ID matches and redraws only that
     * row; an ID that is not in the list changes nothing. heroID must be non-null because equals
     * is called on it.
     */
    public void refreshData(String heroID, String relation){
        for (int i = 0; i < users.size(); i++) {
            MaraUser user = users.get(i);
            if(heroID.equals(user.getHero().getHeroID())){
                user.getHero().setRelation(relation);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void requestData() {
        // page is reset synchronously, before any response, so later load-mores count on from the
        // first batch.
        page = 0;
        HttpUtils
                .createService()
                .searchUser(
                        keyword,
                        "user",
                        "[" + page + ",20]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchUserBean>() {

                    @Override
                    public void onNext(SearchUserBean heroBean) {
                        fragment.getBaseActivity().dismissLoading();
                        binding.swipeRefresh.finishRefresh();
                        // Old rows are cleared only once a response arrives, so they stay visible
                        // while the request is in flight.
                        users.clear();
                        if (heroBean.getDatas() != null && heroBean.getDatas().size() > 0) {
                            binding.swipeRefresh.setEnableLoadMore(true);
                            binding.exceptionIndicator.hide();
                            addUsers(heroBean);
                        } else {
                            binding.swipeRefresh.setEnableLoadMore(false);
                            binding.exceptionIndicator.showNoData();
                            // Needed because clear() alone does not tell the adapter that the rows
                            // are gone; in the other branch addUsers does the notifying.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh(false);
                        fragment.getBaseActivity().dismissLoading();

                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));

                        // On failure the existing rows are kept, and the no-data indicator appears
                        // only when nothing is shown.
                        if (adapter == null || adapter.getItemCount() <= 0)
                            binding.exceptionIndicator.showNoData();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Row actions coming from UserAdapter; each one first calls DialogUtil.hasLoggedInOrShow and
     * stops if it returns false.
     */
    public UserAdapter.UserActionCallback userActionCallback = new UserAdapter.UserActionCallback() {

        @Override
        public void follow(UserAdapter adapter, MaraUser user) {
            if (!DialogUtil.hasLoggedInOrShow(FragmentSearchUserViewModel.this.fragment.getActivity(), 0))
                return;

            HttpUtils
                    .createService()
                    .followfriend(user.getHero().getHeroID())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserFollowResult>() {
                        @Override
                        public void onNext(UserFollowResult result) {
                            if (result != null) {
                                // The relation is taken from the server's reply rather than
                                // flipped locally, and the adapter handed in by the row is the one
                                // redrawn.
                                user.getHero().setRelation(result.getRelation());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }

        @Override
        public void cancelFollow(UserAdapter adapter, MaraUser user) {
            if (!DialogUtil.hasLoggedInOrShow(FragmentSearchUserViewModel.this.fragment.getActivity(), 0))
                return;

            // The unfollow request is sent only from the dialog's positive button; no listener is
            // passed for the other button.
            DialogUtil.show(FragmentSearchUserViewModel.this.fragment.getActivity(), 0,
                    R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more,
                    (dialog, which) -> unfollow(user, adapter, dialog, which), null);
        }

        // Same flow as follow but against unfollowfriend, storing the relation the server returns
        // on the row's hero.
        private void unfollow(MaraUser user, UserAdapter adapter, DialogInterface dialog, int which) {
            HttpUtils
                    .createService()
                    .unfollowfriend(user.getHero().getHeroID())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserFollowResult>() {
                        @Override
                        public void onNext(UserFollowResult result) {
                            if (result != null) {
                                user.getHero().setRelation(result.getRelation());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }


        @Override
        public void showInfo(MaraUser user) {
            if (!DialogUtil.hasLoggedInOrShow(FragmentSearchUserViewModel.this.fragment.getActivity(), 0))
                return;

            HeroBean hero = user.getHero();
            // Rows without a hero are ignored. The result of UserInfoActivity comes back to the
            // fragment under request code 1000, and isMerchant is sent as "1" for merchant
            // accounts.
            if (hero != null) {
                // switch to User Info page
                FragmentSearchUserViewModel.this.fragment
                        .startActivityForResult(new Intent(FragmentSearchUserViewModel.this.fragment.getActivity(), UserInfoActivity.class)
                                .putExtra("userID", hero.getHeroID())
                                .putExtra("name", "")
                                .putExtra("isMerchant", hero.isMerchant() ? "1" : ""), 1000);
            }
        }
    };
}
