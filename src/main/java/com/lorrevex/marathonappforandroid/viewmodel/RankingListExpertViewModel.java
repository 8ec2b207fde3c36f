/*
 * Drives a paged ranking of users inside a fragment. The constructor wires pull-to-refresh,
 * load-more and the indicator's retry to refresh and loadMore, attaches the adapter to the
 * RecyclerView and starts the first load. Pages are requested as a bracketed "[offset,10]" string,
 * and the page counter shared by both loaders sets the next offset. A tap on a row's follow button
 * runs followOrUnfollow, which sends to login, follows, or asks before unfollowing. The relation
 * the server returns is written back to the bean, copied to other rows for the same user by
 * updateRelationInList, and drawn by updateFollowButton.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.RankingListExpertAdapter;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.RankingListExpertBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListExpertBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.fragment.RankingListExpertFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RankingListExpertViewModel extends BaseViewModel {

    public final FragmentRankingListExpertBinding binding;
    public final RankingListExpertFragment fragment;
    public RankingListExpertAdapter adapter;
    /**
     * Counts the pages appended by loadMore since the last refresh. refresh resets it to 0, and it
     * only advances when a load-more returns rows.
     */
    public int page;
    /**
     * Created in the constructor before the adapter, so it is ready when it is handed to
     * setItemClickListener.
     */
    public final RankingListExpertAdapter.ItemClickListener listener;
    public RankingListExpertViewModel(final RankingListExpertFragment mFragment, final FragmentRankingListExpertBinding mBinding) {
        super();
        fragment = mFragment;
        binding = mBinding;
        listener = new RankingListExpertAdapter.ItemClickListener() {
            @Override
            public void follow(HeroBean data, int position, TextView tv) {
                followOrUnfollow(data, position, tv);
            }

            @Override
            public void userInfo(HeroBean data) {
                // The profile opens only when the hero ID is non-empty and the user is logged in.
                // A logged-in user who taps a row with an empty ID is still sent to the login
                // screen.
                if(!TextUtils.isEmpty(data.getHeroID()) && AccountUtils.getInstance().isLoggedIn()){
                    Navigator.startUserInfo(getMFragment(), data.getHeroID(), "", data.isMerchant());
                }else{
                    Navigator.startLoginActivity(getMFragment().getContext());
                }
            }
        };
        mBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                refresh();
            }
        });
        mBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                loadMore();
            }
        });
        // A retry from the error or empty indicator reloads from the first page. exceptionOccurred
        // is left empty.
        mBinding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                RankingListExpertViewModel.this.refresh();
            }

            @Override
            public void exceptionOccurred(int index) {
            }
        });
        Context context = mFragment.getContext();
        adapter = new RankingListExpertAdapter(context);
        adapter.setItemClickListener(listener);
        RecyclerView rvContent = mBinding.rvContent;
        Context context1 = mFragment.getContext();
        rvContent.setLayoutManager(new LinearLayoutManager(context1));
        RecyclerView rvContent1 = mBinding.rvContent;
        rvContent1.setAdapter(adapter);
        // The first load runs from the constructor, so the adapter and listeners must be in place
        // before this call, since the callbacks read adapter.
        refresh();
    }

    public final void refresh() {
        // Resets paging, so the next loadMore asks for offset 10 again.
        page = 0;
        // With page at 0 this sends "[0,10]": offset 0, 10 rows.
        HttpUtils.createService().rankExpert("[" + page + "," + 10 + "]").
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RankingListExpertBean>() {
                    @Override
                    public void onError(Throwable e) {
                        getMBinding().swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // The error indicator appears only when the list is empty. After a failed
                        // pull-to-refresh, rows already on screen stay and only the toast shows.
                        if (adapter.getItemCount() <= 0) {
                            getMBinding().exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onNext(RankingListExpertBean t) {
                        getMBinding().swipeRefresh.finishRefresh();
                        // A null or empty rank shows the no-data indicator. The adapter is not
                        // cleared in that case.
                        if(t.getRank()==null||t.getRank().isEmpty()){
                            getMBinding().exceptionIndicator.showNoData();
                        }else{
                            getMBinding().exceptionIndicator.hide();
                            // setData replaces the rows, unlike the addData call in loadMore.
                            adapter.setData(t.getRank());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public final void loadMore() {
        // The offset is (page + 1) * 10. For example, page 0 gives "[10,10]", and after one
        // successful load page 1 gives "[20,10]".
        HttpUtils.createService().rankExpert("[" + (page + 1)*10 + "," + 10 + "]").
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RankingListExpertBean>() {
                    @Override
                    public void onError(Throwable e) {
                        getMBinding().swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onNext(RankingListExpertBean t) {
                        // An empty page ends paging with no-more-data, and page does not move.
                        if (t.getRank() == null || t.getRank().isEmpty()) {
                            getMBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // page advances only on success, so a failed load-more asks for the
                            // same offset next time.
                            page++;
                            adapter.addData(t.getRank());
                            getMBinding().swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    // Relation "1" follows directly; "2" and "3" (already followed) ask before unfollowing.
    public final void followOrUnfollow(final HeroBean bean, final int position, final TextView view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            String str = bean.getRelation();
            if (str != null) {
                // The hash codes of "1", "2" and "3" are 49, 50 and 51. The equals checks rule out
                // other strings with the same hash.
                switch (str.hashCode()) {
                    case 49:
                        if (str.equals("1")) {
                            HttpUtils.createService().followfriend(bean.getHeroID()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserFollowResult>() {
                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onNext(UserFollowResult t) {
                                    bean.setRelation(t.getRelation());
                                    updateRelationInList(bean, position);
                                    updateFollowButton(bean, view);
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }
                            });
                            return;
                        }
                        return;
                    // Any other relation value does nothing. A null relation also does nothing,
                    // because it fails the check above.
                    default:
                        return;
                    case 50:
                        if (str.equals("2")) {
                            // Breaking out of the switch falls through to the confirmation dialog
                            // below.
                            break;
                        } else {
                            return;
                        }
                    case 51:
                        if (str.equals("3")) {
                            break;
                        } else {
                            return;
                        }
                }
                // The unfollow request is sent only from this listener, which is passed as the
                // dialog's first click listener. null is passed for the other listener.
                DialogUtil.show(fragment.getActivity(), 0, R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        HttpUtils.createService().unfollowfriend(bean.getHeroID()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserFollowResult>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onNext(UserFollowResult t) {
                                bean.setRelation(t.getRelation());
                                updateRelationInList(bean, position);
                                updateFollowButton(bean, view);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            }
                        });
                    }
                }, null);
                return;
            }
            return;
        }
        // Reached only when the user is not logged in.
        Navigator.startLoginActivity(fragment.getActivity());
    }

    public final void updateFollowButton(final HeroBean bean, final TextView view) {
        String status;
        // The button is hidden for a null bean or for the user's own account.
        if (bean == null || AccountUtils.getInstance().isMyself(bean.getHeroID())) {
            view.setVisibility(android.view.View.GONE);
        } else {
            view.setVisibility(android.view.View.VISIBLE);
            String str = bean.getRelation();
            if (str != null) {
                switch (str.hashCode()) {
                    case 49:
                        if (str.equals("1")) {
                            status = view.getContext().getString(R.string.user_follow_status_normal);
                            view.setSelected(false);
                            break;
                        }
                        // Reached only by a string whose hash is 49 but is not "1". It gets the
                        // same normal, unselected state as every value that is not "2" or "3".
                        status = view.getContext().getString(R.string.user_follow_status_normal);
                        view.setSelected(false);
                        break;
                    case 50:
                        if (str.equals("2")) {
                            status = view.getContext().getString(R.string.user_follow_status_followed);
                            view.setSelected(true);
                            break;
                        }
                        status = view.getContext().getString(R.string.user_follow_status_normal);
                        view.setSelected(false);
                        break;
                    case 51:
                        if (str.equals("3")) {
                            status = view.getContext().getString(R.string.user_follow_status_followed_each_other);
                            view.setSelected(true);
                            break;
                        }
                        status = view.getContext().getString(R.string.user_follow_status_normal);
                        view.setSelected(false);
                        break;
                    default:
                        status = view.getContext().getString(R.string.user_follow_status_normal);
                        view.setSelected(false);
                        break;
                }
            } else {
                status = view.getContext().getString(R.string.user_follow_status_normal);
                view.setSelected(false);
            }
            view.setText(status);
        }
        // The tag is set even when the button is hidden, so it may be null.
        view.setTag(bean);
    }

    /**
     * The same user can appear in several rows. This copies the new relation to every other row
     * with a matching hero ID and repaints only those rows.
     */
    public final void updateRelationInList(final HeroBean bean, int position) {
        final ArrayList changedPositions = new ArrayList();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // The tapped row is skipped because its button has already been redrawn by
            // updateFollowButton.
            if (position != i) {
                HeroBean item = adapter.getItem(i);
                // Positions are collected first and notified after the scan, so the adapter is not
                // redrawn while it is being searched.
                if (TextUtils.equals(bean.getHeroID(), item.getHeroID())) {
                    item.setRelation(bean.getRelation());
                    changedPositions.add(Integer.valueOf(i));
                }
            }
        }
        if (!changedPositions.isEmpty()) {
            Iterator<Integer> it=changedPositions.iterator();
             while(it.hasNext()){
                Integer num=it.next();
                adapter.notifyItemChanged(num.intValue());
            }
        }
    }

    /**
     * Updates only the first row whose hero ID matches heroId, then stops. That row is repainted
     * only if its relation actually changes. For example, a row already holding "2" gets no redraw
     * when "2" arrives again.
     */
    public final void refreshData(String heroId, String relation) {
        Collection datas = adapter.getDatas();
        int size = datas.size();
        int i = 0;
        while (i < size) {
            HeroBean contains = adapter.getDatas().get(i);
            if (TextUtils.equals(heroId, contains.getHeroID())) {
                if (!TextUtils.equals(contains.getRelation(), relation)) {
                    contains.setRelation(relation);
                    adapter.notifyItemChanged(i);
                    return;
                }
                return;
            }
            i++;
        }
    }

    /**
     * The inner callbacks use these getters to reach the binding and fragment.
     */
    public final FragmentRankingListExpertBinding getMBinding() {
        return binding;
    }

    public final RankingListExpertFragment getMFragment() {
        return fragment;
    }
}
