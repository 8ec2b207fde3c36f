/*
 * Drives the community "follow" feed screen, loading moments from followed users into one list
 * and, when that list comes back empty, a fallback of recommended moments plus pages of
 * recommended users. Every fetch goes through HttpUtils on an io thread and lands on the main
 * thread, where the results are written into the FragmentFollowBinding views and the two
 * FollowMomentsAdapter instances. Swipe refresh, login changes, follow and unfollow actions and
 * deletes all funnel back into requestFriendMomentsData, which resets paging to the first five
 * items. Events from other screens (collect, like, delete, returned comment counts) patch single
 * items in whichever adapter currently holds data. The nested static classes carry a
 * back-reference to the view model so item, share and video-status callbacks can reach the
 * fragment and adapters.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.GeneralViewPagerAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.CommunityFollowRecommendAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.FollowMomentsAdapter;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.FollowMomentsBean;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.bean.community.RecommendUserBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentFollowBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.maravideo.VideoStatus;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.view.fragment.FollowFragment;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;
import com.lorrevex.marathonappforandroid.widget.popview.PublishSuccessPopView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class FollowViewModel extends BaseViewModel {

    /**
     * Starts true, so the follow list counts as present until a refresh returns nothing or the
     * user is found logged out.
     */
    public ObservableBoolean haveFollow = new ObservableBoolean(true);
    /**
     * Only becomes true inside bindRecommendUsers, once at least one recommended user has been
     * laid out.
     */
    public ObservableBoolean recommendData = new ObservableBoolean();
    /**
     * Taken from the fragment's "id" argument and sent with every friendsPosts request; stays null
     * when the fragment has no arguments.
     */
    public String userId;
    public FragmentFollowBinding binding;
    public FollowFragment fragment;
    public FollowMomentsAdapter followAdapter;
    /**
     * Created lazily by loadRecommendMoments the first time the follow feed comes back empty, so
     * it can still be null before that.
     */
    public FollowMomentsAdapter recommendAdapter;
    /**
     * Count of extra pages loaded after the first; reset to 0 on every full refresh and raised
     * only when a load-more returns items.
     */
    public int page;
    public boolean loggedIn;
    /**
     * One handler instance serves both the follow adapter and the recommend adapter, so item
     * callbacks cannot tell which list they came from.
     */
    public FollowMomentsAdapter.FollowItemClickCallback itemClickCallback = new FollowItemHandler(this);
    /**
     * Written by scanDetail and comment before opening another screen, then read by
     * refreshItemData when that screen returns its result.
     */
    public int clickedPosition;
    /**
     * Callbacks for the recommended-user rows built in bindRecommendUsers; each call receives the
     * page adapter it came from so only that page is redrawn.
     */
    public CommunityFollowRecommendAdapter.UserActionCallback userActionCallback = new CommunityFollowRecommendAdapter.UserActionCallback() {
        @Override
        public void showInfo(HeroBean heroBean) {
            // Needs a logged-in user, a non-null user and a non-empty ID; a merchant is flagged
            // with "1", anyone else with an empty string.
            if (DialogUtil.hasLoggedInOrShow(fragment.getContext(), 0) && heroBean != null && !TextUtils.isEmpty(heroBean.getHeroID())) {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), UserInfoActivity.class)
                        .putExtra("userID", heroBean.getHeroID())
                        .putExtra("name", "")
                        .putExtra("isMerchant", heroBean.isMerchant() ? "1" : ""), 1000);
            }
        }

        @Override
        public void follow(CommunityFollowRecommendAdapter adapter, HeroBean heroBean) {
            if (DialogUtil.hasLoggedInOrShow(fragment.getContext(), 0)) {
                // On success the returned relation is written onto the same HeroBean the row
                // displays, so notifyDataSetChanged redraws its follow button.
                HttpUtils.createService().followfriend(heroBean.getHeroID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserFollowResult>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserFollowResult userFollowResult) {
                        if (userFollowResult != null) {
                            heroBean.setRelation(userFollowResult.getRelation());
                            adapter.notifyDataSetChanged();
                            // Following someone can give the follow feed content, so the feed is
                            // reloaded from the first page.
                            requestFriendMomentsData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }

        @Override
        public void cancelFollow(CommunityFollowRecommendAdapter adapter, HeroBean heroBean) {
            // The unfollow request only runs after the user confirms; the negative button has no
            // listener, so choosing it just closes the dialog.
            DialogUtil.show(fragment.getActivity(), 0, R.string.user_cancel_follow_confirm, R.string.dialog_ok, R.string.dialog_think_more,
                    (dialog, which) -> unfollow(heroBean, adapter, dialog, which), null);
        }

        private void unfollow(HeroBean heroBean, CommunityFollowRecommendAdapter adapter, DialogInterface dialog, int which) {
            // Unlike follow, a successful unfollow updates only the row and does not reload the
            // moments feed.
            HttpUtils.createService().unfollowfriend(heroBean.getHeroID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserFollowResult>() {
                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UserFollowResult userFollowResult) {
                    if (userFollowResult != null) {
                        heroBean.setRelation(userFollowResult.getRelation());
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    };

    public FollowViewModel(FollowFragment fragment, FragmentFollowBinding binding) {
        this.fragment = fragment;
        this.binding = binding;

        if (fragment.getArguments() != null) {
            userId = fragment.getArguments().getString("id");
        }

        // Both gestures on the refresh layout route into this view model: pulling down reloads
        // from page 0, pulling up appends the next page.
        this.binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        this.binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        // Load-more stays off until a refresh returns at least one followed moment, so the
        // recommend-only view cannot page.
        this.binding.swipeRefresh.setEnableLoadMore(false);
        this.binding.exceptionIndicator.setNoDataResources(R.drawable.ic_entry_form_blank, R.string.community_content_empty);
        this.binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                // Retry from the exception view repeats the full first-page request.
                requestFriendMomentsData();
            }

            @Override
            public void exceptionOccurred(int i) {
                // do nothing
            }

        });

        followAdapter = new FollowMomentsAdapter(fragment.getActivity());
        this.binding.rvFollow.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        followAdapter.setCallback(itemClickCallback);
        this.binding.rvFollow.setAdapter(followAdapter);
    }

    /**
     * Sets the header image and text for the current login state, then autoRefresh fires the
     * refresh listener, which calls requestFriendMomentsData.
     */
    public void firstInit() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            loggedIn = true;
            binding.ivFollowTop.setImageResource(R.drawable.ic_community_no_follow_moment);
            binding.tvFollowOther.setText(R.string.community_add_friend);
        } else {
            loggedIn = false;
            haveFollow.set(false);
            binding.ivFollowTop.setImageResource(R.drawable.ic_community_unfollow_top);
            binding.tvFollowOther.setText(R.string.community_no_follow_to_see);
        }
        binding.swipeRefresh.autoRefresh();
    }

    /**
     * 处理收藏事件
     */
    public void momentCollect(MomentCollectEventBean bean) {
        // The follow list is searched when it has items, otherwise the recommend list; only one
        // list is ever checked.
        FollowMomentsAdapter adp = null;
        if (followAdapter.getItemCount() > 0) {
            adp = followAdapter;
        } else {
            adp = recommendAdapter;
        }
        for (int i = 0; i < adp.getDatas().size(); i++) {
            CommunityBean data = adp.getDatas().get(i);
            if (data.getId().equals(bean.getId())) {
                // An item whose collected state already matches the event is left alone, and the
                // loop stops at the first matching ID either way.
                if (data.isCollected() != bean.isCollected()) {
                    data.setCollected(bean.isCollected());
                    data.setCollectNumber(bean.getCollectNumber());
                    adp.notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Logging out clears the follow list and shows the no-follow header before refetching; logging
     * in only swaps the header art, and both paths reload from page 0.
     */
    public void notifyLoginStatus(boolean isLoggedIn) {
        this.loggedIn = isLoggedIn;
        if (!isLoggedIn) {
            followAdapter.removeAll();
            haveFollow.set(false);
            binding.ivFollowTop.setImageResource(R.drawable.ic_community_unfollow_top);
            binding.tvFollowOther.setText(R.string.community_no_follow_to_see);
        } else {
            binding.ivFollowTop.setImageResource(R.drawable.ic_community_no_follow_moment);
            binding.tvFollowOther.setText(R.string.community_add_friend);
        }
        requestFriendMomentsData();
    }

    private void onRefresh(RefreshLayout layout) {
        requestFriendMomentsData();
    }

    private void onLoadMore(RefreshLayout layout) {
        loadMoreMoments();
    }

    public final void loadMoreMoments() {
        // The next page starts at (page + 1) * 5 with a size of 5: with page 0 the request is
        // "[5,5]", after a successful append page becomes 1 and the next one is "[10,5]".
        HttpUtils.createService()
                .friendsPosts("[" + ((page + 1) * 5) + ",5]", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowMomentsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollowMomentsBean followMomentsBean) {
                        if (followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0) {
                            // page only advances when items arrive, so a failed or empty load-more
                            // asks for the same slice next time.
                            page++;
                            followAdapter.addData(followMomentsBean.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        } else {
                            // An empty page marks the list as fully loaded, which blocks further
                            // load-more until a refresh.
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Applies counts returned from the comment or detail screen to the item at clickedPosition;
     * missing extras default to 0, and the comment list is only replaced when a CommentBean was
     * returned.
     */
    public void refreshItemData(Intent data) {
        CommentBean commentBean = (CommentBean) data.getSerializableExtra("data");
        int commentCount = data.getIntExtra("extra_count_comment", 0); // 评论数目
        int replyCount = data.getIntExtra("extra_count_reply", 0); // 回复数目
        FollowMomentsAdapter adp = null;
        // Uses the same rule as momentCollect: the follow list if it has items, else the recommend
        // list.
        if (followAdapter.getItemCount() > 0) {
            adp = followAdapter;
        } else {
            adp = recommendAdapter;
        }
        if (commentBean != null) {

            adp.getItem(clickedPosition).setLastComments(commentBean.getDatas());
        }
        adp.getItem(clickedPosition).setCommentNumber(commentCount);
        adp.getItem(clickedPosition).setReplayNumber(replyCount);
        adp.notifyItemChanged(clickedPosition);
    }

    public void requestFriendMomentsData() {
        // Paging restarts here, so the request is always "[0,5]" and later load-more calls
        // continue from 5.
        this.page = 0;
        HttpUtils.createService()
                .friendsPosts("[" + (page * 5) + ",5]", userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowMomentsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        // When either list already shows content the error only raises a toast;
                        // the full-screen exception view appears only when both are empty.
                        if (followAdapter.getItemCount() > 0 || (recommendAdapter != null && recommendAdapter.getItemCount() > 0)) {
                            return;
                        } else {
                            binding.exceptionIndicator.showException(e);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollowMomentsBean followMomentsBean) {
                        // Load-more is switched on exactly when this first page had items, so a
                        // page of zero keeps the list in recommend mode without paging.
                        binding.swipeRefresh.setEnableLoadMore(followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0);
                        binding.swipeRefresh.finishRefresh();
                        if (followMomentsBean.getDatas() != null && followMomentsBean.getDatas().size() > 0) {
                            // setData replaces the list instead of appending, which is what lets a
                            // refresh drop moments that were loaded by earlier pages.
                            followAdapter.setData(followMomentsBean.getDatas());
                            haveFollow.set(true);
                        } else {
                            haveFollow.set(false);
                            followAdapter.removeAll();
                            // The same response carries rcPosts, so recommended moments need no
                            // second request for posts.
                            loadRecommendMoments(followMomentsBean.getRcPosts());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadRecommendMoments(List<CommunityBean> rcPosts) {
        // Built once and then reused, so later empty refreshes only replace its data; nested
        // scrolling is off so this list scrolls with its parent.
        if (recommendAdapter == null) {
            recommendAdapter = new FollowMomentsAdapter(fragment.getContext());
            recommendAdapter.setShowFollow(true);
            recommendAdapter.setCallback(itemClickCallback);
            binding.rvRecommendMoments.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            binding.rvRecommendMoments.setNestedScrollingEnabled(false);
            binding.rvRecommendMoments.setAdapter(recommendAdapter);
        }
        recommendAdapter.setData(rcPosts);
        // Recommended users come from a separate request; a failure only toasts and leaves the
        // recommended moments in place.
        HttpUtils.createService().rcUsers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RecommendUserBean>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecommendUserBean recommendUserBean) {
                if (recommendUserBean.getHeros() != null && !recommendUserBean.getHeros().isEmpty()) {
                    bindRecommendUsers(recommendUserBean);
                } else {
                    // With no recommended users the flag is cleared and no pager pages are built.
                    recommendData.set(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void scrollToTop() {
        // Does nothing while the follow list is empty, so the recommend-only view is neither
        // scrolled nor refreshed from here.
        if (followAdapter.getItemCount() > 0) {
            binding.rvFollow.scrollToPosition(0);
            binding.swipeRefresh.autoRefresh();
        }
    }

    public void showShareDialog(PublishBean bean) {
        // Reads the first image item's path, so the bean must carry at least one image; the popup
        // opens only after the bitmap has been fetched.
        CommunityDialogUtils.getShareImage(fragment.getBaseActivity(), bean.getImageItems().get(0).getPath(),
                bitmap -> showPublishSuccess(bean, bitmap));
    }

    private void showPublishSuccess(PublishBean bean, Bitmap bitmap) throws Exception {
        // Without a bitmap neither the share setup nor the popup is shown.
        if (bitmap == null) {
            return;
        }
        // The thumbnail falls back to an empty string when the bean has no URLs.
        String imgUrl = bean.getUrls().isEmpty() ? "" : bean.getUrls().get(0);
        // Content longer than 100 characters is cut to its first 100, so a 150-character post
        // shares characters 0 to 99.
        ShareKit shareKit = ShareKit.init(fragment.getActivity())
                .title(AccountUtils.getInstance().getNickname() + "在马拉马拉发表了一条动态")
                .content(bean.getContent().length() > 100 ? bean.getContent().substring(0, 100) : bean.getContent())
                .url(bean.getUrl())
                .thumb(imgUrl)
                .image(bitmap);
        ((PublishSuccessPopView) new XPopup.Builder(fragment.getActivity())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Closing the popup in any way triggers a refresh, which reloads the feed
                        // after a post is published.
                        binding.swipeRefresh.autoRefresh();
                    }
                })
                .asCustom(new PublishSuccessPopView(fragment.getActivity(), bitmap))
                .show())
                .setOnItemClickListener(new PublishSuccessPopView.OnItemClickListener() {
                    @Override
                    public void weixinFriends() {
                        // Each share option sends through the same ShareKit and then reports the
                        // action with an empty user ID and the post content.
                        shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                        AppStatistics.reportShareAction(5, "", bean.getContent(), ShareDialog.ShareType.WeixinFriends);
                    }

                    @Override
                    public void weixinMoments() {
                        shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                        AppStatistics.reportShareAction(5, "", bean.getContent(), ShareDialog.ShareType.WeixinMoments);
                    }

                    @Override
                    public void weibo() {
                        shareKit.shareWith(ShareDialog.ShareType.Weibo);
                        AppStatistics.reportShareAction(5, "", bean.getContent(), ShareDialog.ShareType.Weibo);
                    }
                });
    }

    public final void bindRecommendUsers(RecommendUserBean recommendUserBean) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.vpRecommend.getLayoutParams();
        // Each user row is sized at 60dp: 3 users give a 180dp pager with no indicator, while 4 or
        // more cap it at 240dp, one full page of four rows, and show the indicator.
        if (recommendUserBean.getHeros().size() < 4) {
            binding.indicator.setVisibility(View.GONE);
            params.height = DensityUtils.dip2px(60.0F) * recommendUserBean.getHeros().size();
        } else {
            binding.indicator.setVisibility(View.VISIBLE);
            params.height = DensityUtils.dip2px(240.0F);
        }
        binding.vpRecommend.setLayoutParams(params);
        recommendData.set(true);
        List<View> views = new ArrayList<>();
        List<List<HeroBean>> groupList = new ArrayList<>();
        List<HeroBean> group = new ArrayList<>();
        // split the recommended users into pages of four
        for (int i = 0; i < recommendUserBean.getHeros().size(); i++) {
            // A new group starts every fourth user and the previous one is stored then; 7 users
            // give groups of indices 0 to 3 and 4 to 6.
            if (i % 4 == 0) {
                if (i != 0) {
                    groupList.add(group);
                }
                group = new ArrayList<>();
            }
            group.add(recommendUserBean.getHeros().get(i));
        }
        // The last group is never stored inside the loop, so it is added here if it holds anyone.
        if (!group.isEmpty()) {
            groupList.add(group);
        }
        // Each group gets its own RecyclerView and adapter, which become one pager page; all of
        // them share userActionCallback.
        for (int i = 0; i < groupList.size(); i++) {
            CommunityFollowRecommendAdapter adapter = new CommunityFollowRecommendAdapter(fragment.getContext(), false);
            RecyclerView recyclerView = new RecyclerView(fragment.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.setCallback(userActionCallback);
            adapter.setData(groupList.get(i));
            views.add(recyclerView);
        }
        binding.vpRecommend.setAdapter(new GeneralViewPagerAdapter(fragment.getContext(), null, views));
        // The indicator is given the page count, matching the number of views handed to the pager
        // adapter.
        binding.indicator.setViewPager(binding.vpRecommend, groupList.size());
    }

    public void toFollowOther(View v) {
        Navigator.startAddFriend(fragment.getContext());
    }

    /**
     * Static, so it keeps only the explicit viewModel reference; the other nested helpers reach
     * the fragment and adapters through this handler.
     */
    public static class FollowItemHandler implements FollowMomentsAdapter.FollowItemClickCallback {

        private final FollowViewModel viewModel;

        public FollowItemHandler(FollowViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void showInfo(CommunityBean item) {
            // Items without a user ID are ignored instead of opening an empty profile.
            if (TextUtils.isEmpty(item.getHeroID())) {
                return;
            }
            Navigator.startUserInfo(viewModel.fragment.getActivity(), item.getHeroID(), "", item.isMerchant());
        }

        @Override
        public void follow(CommunityBean item, TextView textView) {
            if (DialogUtil.hasLoggedInOrShow(viewModel.fragment.getContext(), 0)) {
                // The result is handled by FollowResultCallback, which reloads the whole feed
                // rather than updating this one item.
                HttpUtils.createService().followfriend(item.getHeroID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowResultCallback(this));
            }
        }


        @Override
        public void scanDetail(CommunityBean item, int position) {
            // The position is stored before the ID check, so it is updated even when nothing is
            // opened.
            viewModel.clickedPosition = position;
            if (!TextUtils.isEmpty(item.getId())) {
                // Non-video posts open the detail screen; videos whose status is below zero are
                // checked first, and the others open the video list directly.
                if (!item.isVideo()) {
                    Navigator.startMomentDetailSingleForResult(viewModel.fragment, item.getId(), 1001);
                } else if (item.getVideoStatus() < 0) {
                    //视频未审核或者审核不过，获取视频审核状态
                    VideoStatus.postVideoStatus(item, new VideoAuditingListener(this));
                } else {
                    //审核过了,直接进入视频页
                    Navigator.startVideoListSingleForResult(viewModel.fragment, item.getId(), 1001);
                }
            }
        }

        @Override
        public void share(CommunityBean communityBean) {
            // The popup reads the first jump entry and the first image, so a post without a route,
            // without jump entries or without images cannot be shared.
            if (communityBean.getRoute() == null || communityBean.getRoute().getJumpList().isEmpty() || communityBean.getImages().isEmpty()) {
                return;
            }
            CommunityDialogUtils.getShareImage(viewModel.fragment.getBaseActivity(), communityBean.getImages().get(0).getUrl(),
                    bitmap -> showSharePopup(communityBean, bitmap));
        }

        private void showSharePopup(CommunityBean communityBean, Bitmap bitmap) throws Exception {
            // The brief is cut to 100 characters like published posts, and the share URL is the
            // "url" parameter of the first jump entry.
            ShareKit shareKit = ShareKit.init(viewModel.fragment.getActivity())
                    .title(communityBean.getNickName() + "在马拉马拉发表了一条动态")
                    .content(communityBean.getBrief().length() > 100 ? communityBean.getBrief().substring(0, 100) : communityBean.getBrief(), "")
                    .url(communityBean.getRoute().getJumpList().get(0).getParam().get("url"))
                    .image(bitmap)
                    .thumb(communityBean.getImages().get(0).getUrl());

            ((CommunitySharePopView) new XPopup.Builder(viewModel.fragment.getActivity())
                    .asCustom(new CommunitySharePopView(viewModel.fragment.getActivity(), communityBean.getHeroID())).show()).setOnItemClickListener(new MomentPopClickListener(this, shareKit, communityBean));
        }

        @Override
        public void comment(CommunityBean item, int position) {
            // Like scanDetail, this records the position that refreshItemData later updates when
            // the comment list returns.
            viewModel.clickedPosition = position;
            if (!TextUtils.isEmpty(item.getId())) {
                Navigator.startCommentListForResult(viewModel.fragment, item.getId(), 1001);
            }
        }

        /**
         * Removes only the first follow-list item with this ID; the recommend list is not
         * searched.
         */
        public final void removeMoment(CommunityBean item) {
            for (int i = 0; i < viewModel.followAdapter.getDatas().size(); i++) {
                if (item.getId().equals(viewModel.followAdapter.getDatas().get(i).getId())) {
                    viewModel.followAdapter.removeItem(i);
                    break;
                }
            }
            // Once the last followed moment is gone the feed is reloaded, which brings up
            // recommended content if the server now returns none.
            if (viewModel.followAdapter.getItemCount() == 0) {
                viewModel.requestFriendMomentsData();
            }
        }

    }

    /**
     * Holds the ShareKit and post built in showSharePopup so each popup choice acts on that one
     * post.
     */
    public static class MomentPopClickListener implements  CommunitySharePopView.OnItemClickListener {
        private final ShareKit shareKit;
        private final CommunityBean communityBean;
        private final FollowItemHandler handler;

        public MomentPopClickListener(FollowItemHandler handler, ShareKit shareKit, CommunityBean communityBean) {
            this.handler = handler;
            this.shareKit = shareKit;
            this.communityBean = communityBean;
        }

        @Override
        public void delete() {
            // The delete utility runs first, and its callback then drops the moment locally
            // through the handler.
            CommunityDialogUtils.deleteMoment(handler.viewModel.fragment.getActivity(), communityBean.getId(),
                    deleted -> handler.removeMoment(communityBean));

        }

        @Override
        public void report() {
            // Reports are filed with the post ID and the type "post".
            CommunityDialogUtils.showReport(handler.viewModel.fragment.getActivity(), communityBean.getId(), "post");
        }

        @Override
        public void weixinFriends() {
            // Each share choice reports the author's ID and brief, where published-post sharing
            // reports an empty ID and the content.
            shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
            AppStatistics.reportShareAction(5, communityBean.getHeroID(), communityBean.getBrief(), ShareDialog.ShareType.WeixinFriends);

        }

        @Override
        public void weixinMoments() {
            shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
            AppStatistics.reportShareAction(5, communityBean.getHeroID(), communityBean.getBrief(), ShareDialog.ShareType.WeixinMoments);

        }

        @Override
        public void weibo() {
            shareKit.shareWith(ShareDialog.ShareType.Weibo);
            AppStatistics.reportShareAction(5, communityBean.getHeroID(), communityBean.getBrief(), ShareDialog.ShareType.Weibo);

        }
    }

    /**
     * Receives the outcome of the status check that scanDetail starts for videos whose status is
     * below zero.
     */
    public static class VideoAuditingListener implements VideoStatus.OnVideoAuditingFailListener {
        private final FollowItemHandler handler;

        public VideoAuditingListener(FollowItemHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onVideoAuditingSuccess(CommunityBean bean) {
            //审核通过，进入视频页
            Navigator.startVideoListSingleForResult(handler.viewModel.fragment, bean.getId(), 1001);
        }

        @Override
        public void onVideoAuditingFail(CommunityBean bean) {
            // A video that fails the check is removed from the follow list before the toast is
            // shown.
            handler.removeMoment(bean);
            ToastUtil.showToast("内容游走了");
        }
    }

    /**
     * Shared by follow taps on moment items; errors only toast and leave the list as it was.
     */
    public static class FollowResultCallback implements Observer<UserFollowResult> {
        private final FollowItemHandler handler;

        public FollowResultCallback(FollowItemHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(UserFollowResult userFollowResult) {
            if (userFollowResult != null) {
                // Any non-null result reloads the feed from page 0, so the followed user's moments
                // can appear at once.
                handler.viewModel.requestFriendMomentsData();
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Searches only the follow list and removes the first item whose ID matches; unlike
     * removeMoment it never reloads when the list empties.
     */
    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        for (int i = 0; i < followAdapter.getDatas().size(); i++) {
            CommunityBean bean = followAdapter.getDatas().get(i);
            if (webMomentDelete.getId().equals(bean.getId())) {
                followAdapter.removeItem(i);
                break;
            }
        }
    }

    public void webPraiseClick(WebLikeClick webLikeClick) {
        // Picks the list the same way as momentCollect and searches it for the event's topic ID.
        FollowMomentsAdapter adp = followAdapter.getItemCount() > 0 ? followAdapter : recommendAdapter;
        for (int i = 0; i < adp.getDatas().size(); i++) {
            CommunityBean data = adp.getDatas().get(i);
            if (data.getId().equals(webLikeClick.getTopicID())) {
                // Unlike momentCollect, the matching item is always updated and redrawn even if
                // its liked state already matches.
                data.setLiked(webLikeClick.isLiked());
                data.setLikeNumber(webLikeClick.getLikeCnt());
                adp.notifyItemChanged(i);
                return;
            }
        }
    }
}
