/*
 * Drives a user list screen from its intent: a user id, a list type and an optional group. With a
 * group, the group's users are shown as they are, and pull-to-refresh and load-more stay off.
 * Otherwise pages of 20 come from the server: type "1" asks for followers and any other type for
 * followings. Each page's heroes are wrapped as MaraUser rows in the shared users list that the
 * adapter reads. Follow and unfollow taps go through the adapter callback, which checks login and
 * sends the change; the relation the server returns replaces the row's.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.UserAdapter;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.MaraUsersGroup;
import com.lorrevex.marathonappforandroid.bean.hero.UserFollowListBean;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityUsersBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A list of users: type "1" a user's followers, "2" the users they follow (both paged, 20 at a
 * time, from the server), or a group handed over in the intent (EXTRA_DATA), shown as it is.
 */
public class UsersViewModel extends BaseViewModel {

    public BaseActivity activity;
    public ActivityUsersBinding binding;
    public final ObservableField<String> title = new ObservableField<>("");

    public String type;
    public String userId;
    public MaraUsersGroup group;

    public List<MaraUser> users = new ArrayList<>();
    public UserAdapter adapter;

    /**
     * Index of the last page loaded, 20 users a page.
     */
    public int page;

    public UsersViewModel(BaseActivity activity, ActivityUsersBinding binding) {
        this.activity = activity;
        this.binding = binding;
        type = activity.getIntent().getStringExtra(Navigator.EXTRA_TYPE);
        userId = activity.getIntent().getStringExtra(Navigator.EXTRA_HERO_ID);
        // group decides the mode for the whole screen: it is read once here and gates refresh,
        // load more and refresh().
        group = (MaraUsersGroup) activity.getIntent().getSerializableExtra(Navigator.EXTRA_DATA);

        String name = activity.getIntent().getStringExtra(Navigator.EXTRA_NAME);
        // The group's own title wins; otherwise the title is a followers or followings string with
        // the name filled in, or an empty name when none came.
        if (group != null) {
            title.set(group.getTitle());
        } else if ("1".equals(type)) {
            title.set(activity.getString(R.string.users_title_followers, name == null ? "" : name));
        } else {
            title.set(activity.getString(R.string.users_title_followings, name == null ? "" : name));
        }

        // The empty picture is fixed; only the empty text depends on the type.
        binding.exceptionIndicator.setNoDataResources(R.drawable.mine_empty_follow,
                "1".equals(type) ? R.string.user_follower_mine_empty : R.string.user_follow_other_log_empty);

        adapter = new UserAdapter(activity, false, users);
        adapter.setCallback(userActionCallback);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.rvContent.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.swipeRefresh.setEnableLoadMore(group == null);
        binding.swipeRefresh.setEnableRefresh(group == null);

        // The first load runs from the constructor, so the binding and adapter are set up before
        // this call.
        refresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one that held users; an empty page leaves page as it
        // is.
        loadPage(page + 1);
    }

    /**
     * Reloads the list from its first page (a handed-over group is shown again as it is).
     */
    public void refresh() {
        if (group != null) {
            users.clear();
            if (group.getUsers() != null) {
                users.addAll(group.getUsers());
            }
            adapter.notifyDataSetChanged();
            // An empty group shows the empty state; any other group is shown as handed over.
            if (users.isEmpty()) {
                binding.exceptionIndicator.showNoData();
            }
            return;
        }
        // Without a user id nothing can be requested, so the empty state shows at once.
        if (TextUtils.isEmpty(userId)) {
            binding.exceptionIndicator.showNoData();
            return;
        }
        loadPage(0);
    }

    /**
     * limit goes to the service as it is; the followings answer is unwrapped with getFollow to the
     * same type as the followers answer.
     */
    public final Observable<UserFollowListBean.FollowListBean> request(String limit) {
        if ("1".equals(type)) {
            return HttpUtils.createService().listFollower(userId, limit);
        }
        return HttpUtils.createService().listFollow(userId, limit).map(UserFollowListBean::getFollow);
    }

    public final void loadPage(int pageIndex) {
        // The offset is pageIndex times 20: page 2 sends "[40,20]".
        request("[" + pageIndex * 20 + ",20]")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFollowListBean.FollowListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UserFollowListBean.FollowListBean data) {
                        binding.swipeRefresh.finishRefresh();
                        // Page 0 replaces the list; later pages append.
                        if (pageIndex == 0) {
                            users.clear();
                        }
                        List<HeroBean> heroes = data == null ? null : data.getDatas();
                        // page moves only when users came back. An empty page marks the end so
                        // load more stops, and on page 0 it leaves an empty list.
                        if (heroes != null && !heroes.isEmpty()) {
                            page = pageIndex;
                            for (HeroBean hero : heroes) {
                                MaraUser user = new MaraUser();
                                user.setHero(hero);
                                users.add(user);
                            }
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                        if (users.isEmpty()) {
                            binding.exceptionIndicator.showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both kinds of load are closed as failed, since either one may have
                        // started this call.
                        binding.swipeRefresh.finishRefresh(false);
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // Rows already on screen stay; the error view replaces only an empty list.
                        if (users.isEmpty()) {
                            binding.exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void back(View view) {
        activity.onBackPressed();
    }

    public final void changeFollow(UserAdapter adapter, MaraUser user, boolean follow) {
        String heroId = user.getHero().getHeroID();
        (follow ? HttpUtils.createService().followfriend(heroId) : HttpUtils.createService().unfollowfriend(heroId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFollowResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UserFollowResult result) {
                        if (result != null) {
                            // The relation the server returns replaces the row's, and the adapter
                            // given by the callback is redrawn.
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
                });
    }

    public UserAdapter.UserActionCallback userActionCallback = new UserAdapter.UserActionCallback() {
        @Override
        public void showInfo(MaraUser user) {
            // Rows without a hero open nothing.
            if (user.getHero() != null) {
                Navigator.startUserInfo(activity, user.getHero().getHeroID(), user.getHero().getNickname(), user.getHero().isMerchant());
            }
        }

        @Override
        public void follow(UserAdapter adapter, MaraUser user) {
            // When hasLoggedInOrShow returns false, nothing is sent.
            if (!DialogUtil.hasLoggedInOrShow(activity, 0))
                return;
            changeFollow(adapter, user, true);
        }

        @Override
        public void cancelFollow(UserAdapter adapter, MaraUser user) {
            if (!DialogUtil.hasLoggedInOrShow(activity, 0))
                return;
            // Only the confirm button's listener sends the unfollow.
            DialogUtil.show(activity, 0, R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more,
                    (DialogInterface dialog, int which) -> changeFollow(adapter, user, false), null);
        }
    };
}
