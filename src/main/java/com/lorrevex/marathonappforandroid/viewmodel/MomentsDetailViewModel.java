/*
 * Drives the detail screen for one community post. It reads the launch extras, fetches the post
 * together with recommended posts, and binds them to data-binding observables and two adapters.
 * The first item returned by rcPosts becomes the header moment and the only entry of
 * contentAdapter; the rest fill recommendAdapter, and later pages go to recommendations only.
 * Header actions (like, collect, follow, comment, share) act on the shared moment field, which the
 * scroll and app-bar callbacks can reassign. Position fields record which item opened a comment
 * list or reply list, so the matching refresh method can update that item when the result comes
 * back.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.community.FindingAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.MomentsDetailAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.databinding.ActivityMomentsDetailBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardChangeListener;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.MomentsDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MomentsDetailViewModel extends BaseViewModel {

    /**
     * Owning screen. It is used as the Context, as the source of launch extras, for
     * startActivityForResult with request codes 1000 to 1002, and for setResult and finish in
     * onBackPressed.
     */
    public MomentsDetailActivity activity;
    public ActivityMomentsDetailBinding binding;

    /**
     * titleShow is set by the scroll and app-bar callbacks once the scroll passes scrollDistance.
     * edittext is true while the comment input is active. recommendDatas becomes true after the
     * first load when recommendAdapter holds at least one item.
     */
    public final ObservableBoolean titleShow = new ObservableBoolean();
    public final ObservableBoolean edittext = new ObservableBoolean();
    public final ObservableBoolean recommendDatas = new ObservableBoolean(false);
    /**
     * The app-bar callback and the scroll listener switch this between the finding title and the
     * related-recommendations title.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();
    /**
     * isVip is true when the moment's author is VIP or merchant. mineVip is set the same way for
     * the logged-in user in onResume.
     */
    public final ObservableBoolean isVip = new ObservableBoolean();
    public final ObservableBoolean mineVip = new ObservableBoolean();

    /**
     * The post that header actions apply to. requestData sets it to the first fetched item, but
     * the scroll listener and app-bar callback can reassign it to another contentAdapter item.
     * Most header methods dereference it without a check.
     */
    public CommunityBean moment;
    public MomentsDetailAdapter contentAdapter;
    public FindingAdapter recommendAdapter;
    /**
     * Sent to rcPosts and to publishComment. Both commentMoment variants overwrite it with the id
     * of the item being commented on, so later rcPosts calls use that id too.
     */
    public String momentId;
    public String channel;
    public String type;
    public boolean personalMode;
    public String keyword;//用户搜索的关键字
    public String topicId;

    /**
     * Zero-based page counter used only to build loadNextPage offsets. refresh resets it to 0, and
     * only a non-empty next page increments it.
     */
    public int page;
    public int commentPosition;//用来记录评论position
    public int lastVisiblePosition;//用来记录可视id
    public int initialIndex;//初始arrar数组索引

    public int commentListPosition;//点击评论时的position
    public int replyPosition;//查看回复时的position
    public boolean commentsChanged;//评论是否变化

    /**
     * Shared by two callbacks. requestData sets it as the app-bar threshold (50dp in pixels when
     * there are recommendations, otherwise 0), and the rvNoRecommendContent scroll listener adds
     * each dy to it.
     */
    public int scrollDistance;
    /**
     * Handles taps in the recommendation grid. Posts open the moment detail screen and videos open
     * the video list, with "discover" as the channel and the tapped position.
     */
    public FindingAdapter.OnFindingItemCallback findingCallback = new FindingAdapter.OnFindingItemCallback() {
        @Override
        public void onItemClick(CommunityBean item, int position) {
            // Items without an id are ignored, so a tap on them does nothing.
            if (!TextUtils.isEmpty(item.getId())) {
                if (!item.isVideo()) {
                    Navigator.startMomentDetail(activity, item.getId(), "discover",position);
                } else {
                    // A negative video status stops navigation and shows the toast instead of
                    // opening the video list.
                    if (item.getVideoStatus() < 0) {
                        ToastUtil.showToast(R.string.community_video_auditing);//视频审核中,请稍后查看
                        return;
                    }
                    Navigator.startVideoList(activity, item.getId(), "discover",position);
                }
            }

        }

        @Override
        public void onUserInfo(CommunityBean item) {
            // The profile opens only for a logged-in user; otherwise hasLoggedInOrShow decides
            // what is shown and nothing else happens here.
            if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
                Navigator.startUserInfo(activity,item.getHeroID(),item.getNickName(),item.isMerchant());
            }
        }

    };

    /**
     * Callbacks from items in contentAdapter. The position argument is the adapter position of the
     * item the user acted on.
     */
    public MomentsDetailAdapter.MomentsDetailCallback momentCallback = new MomentsDetailAdapter.MomentsDetailCallback() {
        @Override
        public void follow(CommunityBean item, int position, TextView view) {
            handleFollow(item, position, view);
        }

        @Override
        public void share(CommunityBean item) {
            if (item == null) {
                return;
            }
            shareMoment(item);
        }

        @Override
        public void commentMoment(CommunityBean item, int position) {
            if (item == null) {
                return;
            }
            // publishComment later reads commentPosition and momentId to post the comment and
            // insert it into this item. They must be set before the send button is used.
            commentPosition = position;
            momentId = item.getId();
            edittext.set(true);
            binding.etContent.requestFocus();
            KeyboardUtils.openInputMethod(binding.etContent);
        }

        @Override
        public void toCommentList(CommunityBean item, int position) {
            if (item == null) {
                return;
            }
            commentListPosition = position;
            // Uses request code 1001, the same code toComment uses. commentListPosition tells
            // refreshItemData which item to update when the comment list returns.
            Navigator.startCommentListForResult(activity, item.getId(), 1001);
        }

        @Override
        public void toReplyList(CommentBean.CommentContent item, int position) {
            // refreshReplyData uses replyPosition as an index into the first item's lastComments,
            // not into the adapter. Uses request code 1002.
            replyPosition = position;
            Navigator.startCommentReplyList(activity, item, 1002);
        }
    };

    /**
     * Runs in this order: read the extras, configure the refresh layout and adapters, bind the
     * listeners, then call refresh. The first network request therefore starts only after every
     * view and callback it touches is ready.
     */
    public MomentsDetailViewModel(MomentsDetailActivity activity, ActivityMomentsDetailBinding binding, String momentId) {
        this.activity = activity;
        this.binding = binding;
        this.momentId = momentId;

        //是否是个人模式
        personalMode = activity.getIntent().getBooleanExtra("extra_mode", true);
        // personalMode, read just above, defaults to true when extra_mode is absent. In personal
        // mode the channel from extra_channel is replaced by "personal" before any request is
        // built.
        channel = activity.getIntent().getStringExtra("extra_channel");
        // Passed unchanged to every rcPosts call. It defaults to 0.
        initialIndex = activity.getIntent().getIntExtra("index", 0);
        if (personalMode) {
            channel = "personal";
        }

        type = activity.getIntent().getStringExtra("type");
        keyword = activity.getIntent().getStringExtra("extra_keyword");
        topicId = activity.getIntent().getStringExtra("topicID");
        // Pull-to-refresh is off in both modes. Load-more is wired only outside personal mode, so
        // personal mode shows just the first response.
        binding.swipeRefresh.setEnableRefresh(false);
        if (!personalMode) {
            binding.swipeRefresh.setOnLoadMoreListener(this::onLoadMore);
        } else {
            binding.swipeRefresh.setEnableLoadMore(false);
        }
        // The retry button on the exception indicator reruns refresh, which resets page to 0.
        // Error codes are ignored.
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                refresh();
            }

            @Override
            public void exceptionOccurred(int code) {
                // no implementation
            }
        });

        // One contentAdapter instance backs both rvContent and rvNoRecommendContent, so a single
        // data change or notify reaches both lists. Nested scrolling is turned off on both.
        contentAdapter = new MomentsDetailAdapter(activity, momentCallback);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvContent.setAdapter(contentAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);
        binding.rvNoRecommendContent.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvNoRecommendContent.setAdapter(contentAdapter);
        binding.rvNoRecommendContent.setNestedScrollingEnabled(false);

        // Two columns in the adapter match the two spans of the staggered grid set below.
        recommendAdapter = new FindingAdapter(activity);
        recommendAdapter.setCols(2);

        recommendAdapter.setEventListeners(findingCallback);
        binding.rvRecommendation.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvRecommendation.setAdapter(recommendAdapter);
        titleShow.set(false);

        bindListeners();

        refresh();
    }

    /**
     * 加载更多数据
     * 每页十条数据
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is unused; loadNextPage ends the load-more state itself
        // through binding.swipeRefresh.
        loadNextPage();
    }

    /**
     * offset is the collapsed fraction of the app bar. For example, a total range of 600 and
     * verticalOffset -300 give 0.5. Below scrollDistance the header hides and the finding title is
     * set. Between the threshold and full collapse the header shows and moment returns to item 0.
     * At offset 1 or more the related-recommendations title is set. When scrollDistance is 0, the
     * first branch can never match.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // This division needs a non-zero getTotalScrollRange for the comparisons below to behave
        // as described.
        float offset = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        if (Math.abs(verticalOffset) < scrollDistance) {
            titleShow.set(false);
            title.set(activity.getString(R.string.community_moment_finding));
        } else if (Math.abs(verticalOffset) >= scrollDistance && offset < 1) {
            titleShow.set(true);
            moment = contentAdapter.getItem(0);
        } else if (offset >= 1) {
            titleShow.set(false);
            title.set(activity.getString(R.string.community_related_recommendations));
        }
    }

    /**
     * Any touch on the content list discards the draft, restores the hint, hides the keyboard and
     * closes the input. Returning false leaves the touch unconsumed, so the list still scrolls and
     * handles clicks.
     */
    private boolean onContentTouch(View v, MotionEvent event) {
        binding.etContent.setText("");
        binding.etContent.setHint(R.string.community_say_something);
        KeyboardUtils.hideInputMethod(binding.etContent);
        binding.etContent.clearFocus();
        edittext.set(false);
        return false;
    }

    /**
     * Same reset as onContentTouch, for the list shown when there are no recommendations.
     * Returning false keeps scrolling working.
     */
    private boolean onRecommendTouch(View v, MotionEvent event) {
        binding.etContent.setText("");
        binding.etContent.setHint(R.string.community_say_something);
        KeyboardUtils.hideInputMethod(binding.etContent);
        binding.etContent.clearFocus();
        edittext.set(false);
        return false;
    }

    /**
     * Builds one ShareKit for the pop view and reuses it for every target. Content longer than 100
     * characters is cut to its first 100; for example, a 250-character post shares characters 0 to
     * 99. The thumbnail is the first image URL, which shareMoment guarantees exists. Each share
     * target shares through the kit and then reports the share to AppStatistics.
     */
    private void showShareDialog(CommunityBean item, Bitmap shareImg) throws Exception {
        ShareKit shareKit = ShareKit.init(activity)
                .title(item.getNickName() + "在示例应用发表了一条动态")
                .content(item.getContent().length() > 100 ? item.getContent().substring(0, 100) : item.getContent(), "")
                .url(item.getUrl())
                .image(shareImg)
                .thumb(item.getImages().get(0).getUrl());
        ((CommunitySharePopView) new XPopup.Builder(activity).asCustom(new CommunitySharePopView(activity, item.getHeroID())).show())
                .setOnItemClickListener(new CommunitySharePopView.OnItemClickListener() {
            @Override
            public void weixinFriends() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                AppStatistics.reportShareAction(5,
                        item.getHeroID(), item.getContent(), ShareDialog.ShareType.WeixinFriends);
            }

            @Override
            public void weixinMoments() {
                shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                AppStatistics.reportShareAction(5,
                        item.getHeroID(), item.getContent(), ShareDialog.ShareType.WeixinMoments);
            }

            @Override
            public void weibo() {
                shareKit.shareWith(ShareDialog.ShareType.Weibo);
                AppStatistics.reportShareAction(5,
                        item.getHeroID(), item.getContent(), ShareDialog.ShareType.Weibo);
            }

            @Override
            public void report() {
                CommunityDialogUtils.showReport(activity, item.getId(), "post");
            }

            @Override
            public void delete() {
                // deleteMoment calls onDeleteConfirmed with its result. All removal work runs
                // inside that callback.
                CommunityDialogUtils.deleteMoment(activity, item.getId(), confirmed -> onDeleteConfirmed(item, confirmed));
            }

            // Removes the post from contentAdapter and sets lastVisiblePosition to -1, so the next
            // scroll lookup reloads moment even if the first visible position is unchanged. It
            // then broadcasts the deletion by id and, in personal mode, leaves the screen through
            // the activity's back handling.
            private void onDeleteConfirmed(CommunityBean item, Boolean result) throws Exception {
                contentAdapter.removeItem(item);
                lastVisiblePosition = -1;
                EventManager.notifyMomentDelete(item.getId());
                if (personalMode) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * A post with null or no images returns without showing any dialog. Otherwise the first image
     * is loaded as a bitmap, and showShareDialog runs in the callback with that bitmap.
     */
    public final void shareMoment(CommunityBean item) {
        if (item.getImages() == null || item.getImages().size() == 0) {
            return;
        }
        CommunityDialogUtils.getShareImage(activity, item.getImages().get(0).getUrl(), shareImg -> showShareDialog(item, shareImg));
    }

    /**
     * 绑定滚动、触摸和键盘监听
     */
    public final void bindListeners() {

        // Accumulates vertical scroll into scrollDistance and keeps moment pointing at the first
        // visible item of rvContent's layout manager.
        binding.rvNoRecommendContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                title.set(activity.getString(R.string.community_moment_finding));
                // The header shows once the running total exceeds 90 px. For example, starting
                // from 0, three 40 px scrolls reach 120 and show it.
                titleShow.set(scrollDistance > 90);
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) binding.rvContent.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // Skips the lookup when the first visible position has not changed. A position of
                // -1 (no visible item) leaves moment and lastVisiblePosition as they are.
                if (lastVisiblePosition == position) {
                    return;
                }
                if (position >= 0) {
                    moment = contentAdapter.getItem(position);
                    lastVisiblePosition = position;
                }
            }
        });
        // App-bar offset changes drive titleShow, title and moment through onAppBarOffsetChanged.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset)
                -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        binding.rvContent.setOnTouchListener((v, event)
                -> onContentTouch(v, event));
        binding.rvNoRecommendContent.setOnTouchListener((v, event)
                -> onRecommendTouch(v, event));
        // Showing the keyboard does nothing. Hiding it discards the draft and closes the input,
        // the same reset the touch handlers do but without hiding the keyboard again.
        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                binding.etContent.setText("");
                binding.etContent.setHint(R.string.community_say_something);
                binding.etContent.clearFocus();
                edittext.set(false);
            }
        });
    }

    /**
     * Builds the offset window from page. Through refresh, page is 0, so the window is "[0,11]":
     * one detail item plus ten recommendations, matching the split in onNext.
     */
    public final void requestData() {
        String limit = "[" + page + ",11]";

        HttpUtils.createService().rcPosts(limit, momentId, channel, initialIndex, type, keyword, topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MomentsBean value) {
                        // A null or empty response returns early, so the exception indicator keeps
                        // whatever state it had.
                        if (value == null) {
                            return;
                        }
                        if (value.getDatas().isEmpty()) {
                            return;
                        }
                        binding.exceptionIndicator.hide();

                        // updateMomentViews runs before onResume because onResume returns early
                        // while moment is null. The first item becomes both moment and the only
                        // content entry.
                        moment = value.getDatas().get(0);
                        updateMomentViews();
                        onResume();
                        contentAdapter.addData(value.getDatas().subList(0, 1));
                        // With 11 items, subList(1, 11) adds ten recommendations. With a single
                        // item, the sublist is empty and recommendDatas stays false.
                        recommendAdapter.addData(value.getDatas().subList(1, value.getDatas().size()));
                        recommendDatas.set(recommendAdapter.getItemCount() > 0);
                        // This overwrites any distance the scroll listener had accumulated: 50dp
                        // converted to pixels when recommendations exist, otherwise 0.
                        if (recommendDatas.get()) {
                            scrollDistance = DensityUtils.dip2px(50);
                        } else {
                            scrollDistance = 0;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator shows the exception and a toast shows the
                        // parsed message. No partial data is added.
                        binding.exceptionIndicator.showException(e);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Continues after the 11 items from requestData, ten at a time. Page 0 asks for "[11,10]", and
     * after one success page is 1, giving "[21,10]".
     */
    public final void loadNextPage() {
        String limit = "[" + ((page + 1) * 10 + 1) + ",10]";
        HttpUtils.createService().rcPosts(limit, momentId, channel, initialIndex, type, keyword, topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MomentsBean value) {
                        // A null or empty page ends load-more with no more data. page increments
                        // only when items arrive, so a failed or empty load keeps the same offset
                        // for the next attempt.
                        if (value == null || value.getDatas().isEmpty()) {
                            binding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            recommendAdapter.addData(value.getDatas());
                            binding.swipeRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishLoadMore(false) marks the attempt as failed without advancing
                        // page, so the next load-more retries the same window.
                        binding.swipeRefresh.finishLoadMore(false);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies moment's author, follow state, badges, like and collect icons and counts into the
     * header and bottom bar. Callers must ensure moment is non-null.
     */
    public final void updateMomentViews() {
        //将数据源绑定到控件上
        nickName.set(moment.getNickName());
        updateFollowButton(moment, binding.tvFollow);
        // The merchant check runs after the VIP check, so an author who is both gets the merchant
        // icon. With neither, ivTopVip keeps its previous image and isVip is false.
        isVip.set(moment.isVip() || moment.isMerchant());
        if (moment.isVip()) {
            binding.ivTopVip.setImageResource(R.drawable.ic_vip_middle);
        }
        if (moment.isMerchant()) {
            binding.ivTopVip.setImageResource(R.drawable.ic_merchant_middle);
        }
        //加载用户头像
        ImageLoadUtil.getInstance().setCircleImage(activity, moment.getHeadImg(), R.drawable.ic_circle_avatar,
                binding.toolbarAvatar);
        binding.ivLike.setImageResource(moment.isLiked() ? R.drawable.ic_community_thumbsup : R.drawable.ic_community_unthumbsup);
        binding.ivCollect.setImageResource(moment.isCollected() ? R.drawable.ic_community_collect : R.drawable.ic_community_uncollect);
        //收藏数
        binding.tvCollectCount.setText(String.valueOf(moment.getCollectNumber()));
        //点赞数
        binding.tvLikeCount.setText(String.valueOf(moment.getLikeNumber()));
        // The bottom count is comments plus replies; for example, 4 comments and 6 replies show
        // "10".
        binding.tvCommentCount.setText(String.valueOf(moment.getCommentNumber()
                + moment.getReplayNumber()));
    }

    /**
     * Returns silently unless a user is logged in, moment is loaded and hero info exists.
     * Otherwise it refreshes the follow button, the user's own avatar and badge, and the avatar
     * click handler.
     */
    public void onResume() {
        if (!AccountUtils.getInstance().isLoggedIn() || moment == null || AccountUtils.getInstance().getHeroInfo().getHero() == null) {
            return;
        }
        updateFollowButton(moment, binding.tvFollow);
        ImageLoadUtil.getInstance().setCircleImage(activity, AccountUtils.getInstance().getHeroInfo().getHero().getHeadImg(),
                R.drawable.ic_circle_avatar, binding.ivUserAvatar);
        // Same ordering as the author badge: a merchant icon set after the VIP icon wins when both
        // flags are true.
        mineVip.set(AccountUtils.getInstance().getHeroInfo().getHero().isVip() || AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
        if (AccountUtils.getInstance().getHeroInfo().getHero().isVip()) {
            binding.ivVip.setImageResource(R.drawable.ic_vip_middle);
        }
        if (AccountUtils.getInstance().getHeroInfo().getHero().isMerchant()) {
            binding.ivVip.setImageResource(R.drawable.ic_merchant_middle);
        }
        // Registered again on every call, replacing the previous listener, so repeated onResume
        // calls do not stack handlers.
        binding.ivUserAvatar.setOnClickListener(view -> openUserInfo(view));
    }

    /**
     * Opens the author's profile with request code 1000. It sends the merchant flag as "1" or an
     * empty string and an empty name. Authors with an empty id are skipped, and moment must be
     * non-null.
     */
    public void showInfo(View view) {
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        if (!TextUtils.isEmpty(moment.getHeroID())) {
            activity.startActivityForResult(new Intent(activity, UserInfoActivity.class)
                    .putExtra("userID", moment.getHeroID())
                    .putExtra("name", "")
                    .putExtra("isMerchant", moment.isMerchant() ? "1" : ""), 1000);
        }
    }

    /**
     * Opens the logged-in user's own profile with an empty name; it is reached from the bottom
     * avatar set in onResume.
     */
    private void openUserInfo(View v) {
        Navigator.startUserInfo(activity,  AccountUtils.getInstance().getHeroInfo().getHero().getHeroID(),"",
                AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
    }

    /**
     * Logged-out users go to login. FastClickUtil drops rapid repeat taps, and trimmed empty text
     * only shows a toast. Otherwise the comment is sent and the input is cleared at once, without
     * waiting for the server.
     */
    public void send(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            String msg = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(R.string.community_enter_the_content);
                return;
            }
            publishComment(msg);
            binding.etContent.setText("");
            binding.etContent.setHint(R.string.community_say_something);
            KeyboardUtils.hideInputMethod(binding.etContent);
            binding.etContent.clearFocus();
            edittext.set(false);
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    /**
     * Posts msg to momentId. On success, it inserts a local copy into the contentAdapter item at
     * commentPosition rather than reloading from the server.
     */
    public final void publishComment(String msg) {
        HttpUtils.createService()
                .publishComment(momentId, msg)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResultBean newcomment) {
                        // The local comment uses the id the server returned, the sent text, a
                        // fixed relative-time label and the current user's nickname.
                        CommentBean.CommentContent commentContent = new CommentBean.CommentContent();
                        commentContent.setId(newcomment.getNewID());
                        commentContent.setContent(msg);
                        commentContent.setCreatetimeLabel("刚刚");
                        commentContent.setNickname(AccountUtils.getInstance().getNickname());
                        // An empty lastComments list is replaced with a new ArrayList before
                        // inserting, so the add at index 0 goes into that fresh list.
                        if (contentAdapter.getItem(commentPosition).getLastComments().isEmpty()) {
                            contentAdapter.getItem(commentPosition).setLastComments(new ArrayList<CommentBean.CommentContent>());
                        }
                        contentAdapter.getItem(commentPosition).getLastComments().add(0, commentContent);
                        // Only the comment count grows; replies are unchanged. For example, 4
                        // comments and 6 replies become 5 and 6, and the bottom count shows "11".
                        contentAdapter.getItem(commentPosition).setCommentNumber(contentAdapter.getItem(commentPosition).getCommentNumber() + 1);
                        contentAdapter.notifyItemChanged(commentPosition);
                        binding.tvCommentCount.setText(String.valueOf(contentAdapter.getItem(commentPosition).getCommentNumber() +
                                contentAdapter.getItem(commentPosition).getReplayNumber()));
                        // This flag makes onBackPressed return the updated comments in personal
                        // mode.
                        commentsChanged = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the activity's loading state as well as showing the parsed
                        // error.
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //关注
    public void follow(View view) {
        // Position -1 marks the header button as the source, so applyFollowToItems skips no list
        // index and the header-sync branch in handleFollow does not run.
        handleFollow(moment, -1, binding.tvFollow);
    }

    /**
     * 关注，或进入聊天
     */
    public final void handleFollow(CommunityBean item, int position, TextView view) {
        // Follow relation "1" sends a follow request, and "2" or "3" opens the chat screen with
        // the author's details. Any other value does nothing. Logged-out users go to login.
        if (AccountUtils.getInstance().isLoggedIn()) {
            switch (item.getFollowRelation()) {
                case "1":
                    HttpUtils.createService().followfriend(item.getHeroID())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<UserFollowResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(UserFollowResult simpleResultBean) {
                                    // With a non-null result, the new relation is copied to every
                                    // other item by the same author, and the tapped button is
                                    // updated.
                                    if (simpleResultBean != null) {
                                        item.setFollowRelation(simpleResultBean.getRelation());
                                        applyFollowToItems(item, position);
                                        updateFollowButton(item, view);
                                    }
                                    // When the follow came from a list item whose author is also
                                    // the header moment's author, the header button is updated
                                    // too. moment must be non-null here.
                                    if (item.getHeroID().equals(moment.getHeroID()) && position != -1) {
                                        updateFollowButton(item, binding.tvFollow);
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
                    break;
                case "3":
                case "2":
                    Navigator.startChatRoom(activity, item.getHeroID(), item.getNickName(),item.getHeadImg(),item.isBlocked());
                    break;
                default:
                    break;
            }
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    /**
     * Copies item's follow relation to every content item with the same author except the one at
     * position, which the caller updates itself. For example, with position 0 and items 1 and 3 by
     * the same author, indexes becomes [1, 3] and both are notified.
     */
    public final void applyFollowToItems(CommunityBean item, int position) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < contentAdapter.getItemCount(); i++) {
            if (position == i) {
                continue;
            }
            CommunityBean content = contentAdapter.getItem(i);
            if (item.getHeroID().equals(content.getHeroID())) {
                content.setFollowRelation(item.getFollowRelation());
                indexes.add(i);
            }
        }
        if (!indexes.isEmpty()) {
            for (Integer index : indexes) {
                contentAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * 更新概要button文本
     */
    public final void updateFollowButton(CommunityBean info, TextView v) {
        // The button is hidden for the user's own posts. Relation "1" shows the follow text, "2"
        // or "3" shows the chat text, and any other value leaves the button visible with empty
        // text. The tag is set to info on every call, including hidden buttons.
        if (info.getHeroID() != null && AccountUtils.getInstance().isMyself(info.getHeroID())) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);

            String followRelation = info.getFollowRelation();
            String value = "";

            switch (followRelation) {
                case "1":
                    value = v.getContext().getString(R.string.user_follow_status_normal);
                    v.setSelected(false);
                    break;
                case "3":
                case "2":
                    value = v.getContext().getString(R.string.user_follow_status_chat);
                    v.setSelected(false);
                    break;
                default:
                    break;
            }
            v.setText(value);
        }
        v.setTag(info);
    }

    /**
     * 点赞 取消
     */
    public void like(View view) {
        // Liking is optimistic. The icon, flag and count change before the request, and the
        // server's answer is only broadcast through EventManager. On error only a toast is shown
        // and the local change stays. For example, 7 likes become 8 on screen at once.
        if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
            if (moment != null) {
                if (!moment.isLiked()) {
                    binding.ivLike.setImageResource(R.drawable.ic_community_thumbsup);
                    moment.setLiked(true);
                    moment.setLikeNumber(moment.getLikeNumber() + 1);
                    // 添加点赞动画
                    AnimationHelper.doScaleAnimation(binding.ivLike, 300);
                    HttpUtils.createService().like(moment.getId(), "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    EventManager.notifyMomentLike(new WebLikeClick(
                                            true, simpleResultBean.getBizID(), simpleResultBean.getLikeNumber()));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    binding.ivLike.setImageResource(R.drawable.ic_community_unthumbsup);
                    moment.setLiked(false);
                    moment.setLikeNumber(moment.getLikeNumber() - 1);
                    HttpUtils.createService().unlike(moment.getId(), "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    EventManager.notifyMomentLike(new WebLikeClick(
                                            false, simpleResultBean.getBizID(), simpleResultBean.getLikeNumber()));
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
                // Runs after either branch, so the text shows the count already adjusted by one.
                binding.tvLikeCount.setText(String.valueOf(moment.getLikeNumber()));
            }
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    /**
     * 收藏  取消
     */
    public void collect(View view) {
        // Unlike like, collecting changes nothing locally until the server answers. onNext then
        // sets the flag, takes the server's collect number for both the field and the text, and
        // broadcasts it. The scale animation plays only when collecting.
        if (DialogUtil.hasLoggedInOrShow(activity, 0)) {
            if (moment != null) {
                if (moment.isCollected()) {
                    HttpUtils.createService().cancelCollect(moment.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    moment.setCollected(false);
                                    moment.setCollectNumber(simpleResultBean.getCollectNumber());
                                    binding.tvCollectCount.setText(String.valueOf(simpleResultBean.getCollectNumber()));
                                    binding.ivCollect.setImageResource(R.drawable.ic_community_uncollect);
                                    EventManager.notifyMomentCollect(new MomentCollectEventBean(moment.getId(),
                                            false,simpleResultBean.getCollectNumber()));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // 添加点击收藏动画
                    AnimationHelper.doScaleAnimation(binding.ivCollect, 300);
                    HttpUtils.createService().doCollect(moment.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    moment.setCollected(true);
                                    moment.setCollectNumber(simpleResultBean.getCollectNumber());
                                    binding.tvCollectCount.setText(String.valueOf(simpleResultBean.getCollectNumber()));
                                    binding.ivCollect.setImageResource(R.drawable.ic_community_collect);
                                    EventManager.notifyMomentCollect(new MomentCollectEventBean(moment.getId(),
                                            true,simpleResultBean.getCollectNumber()));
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
            }
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    /**
     * Shares the current header moment through shareMoment, so a moment without images shows no
     * dialog.
     */
    public void share(View view) {
        shareMoment(moment);
    }

    /**
     * 打开评论列表
     */
    public void toComment(View view) {
        // The item to update after the comment list returns is taken from lastVisiblePosition.
        // That is 0 until the scroll listener changes it, and -1 after a deletion.
        commentListPosition = lastVisiblePosition;
        if (moment != null && !TextUtils.isEmpty(moment.getId())) {
            Navigator.startCommentListForResult(activity, moment.getId(), 1001);
        }
    }

    /**
     * 添加评论
     */
    public void commentMoment(View view) {
        // Targets the item at lastVisiblePosition and the current moment's id for publishComment.
        // moment must be non-null.
        commentPosition = lastVisiblePosition;
        momentId = moment.getId();
        edittext.set(true);
        binding.etContent.requestFocus();
        KeyboardUtils.openInputMethod(binding.etContent);
    }

    //刷新关注状态
    public void refreshFollowStatus(String heroID, String status) {
        // Unlike applyFollowToItems, no position is skipped. The header and every content item by
        // heroID take status, and each changed item is notified. moment's hero id must be non-null
        // for the header check.
        if (moment != null && moment.getHeroID().equals(heroID)) {
            moment.setFollowRelation(status);
            updateFollowButton(moment, binding.tvFollow);
        }
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < contentAdapter.getItemCount(); i++) {
            CommunityBean content = contentAdapter.getItem(i);
            if (heroID.equals(content.getHeroID())) {
                content.setFollowRelation(status);
                indexes.add(i);
            }
        }
        if(!indexes.isEmpty()){
            for (Integer index : indexes) {
                contentAdapter.notifyItemChanged(index);
            }
        }
    }

    public void onBackPressed() {
        // Only a personal-mode screen whose comments changed returns a result: item 0's comments
        // and counts under the same keys refreshItemData reads. The screen finishes in every case.
        if (commentsChanged && personalMode) {
            Intent intent = new Intent();
            CommentBean bean = new CommentBean();
            bean.setDatas(contentAdapter.getItem(0).getLastComments());
            intent.putExtra("data", bean);
            intent.putExtra("extra_count_comment", contentAdapter.getItem(0).getCommentNumber());
            intent.putExtra("extra_count_reply", contentAdapter.getItem(0).getReplayNumber());
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    public void back(View view) {
        // Routes through the activity's back handling instead of finishing directly.
        activity.onBackPressed();
    }

    public void refresh() {
        // Resets the page counter before the first-page request; the constructor and the retry
        // button both use this.
        page = 0;
        requestData();
    }

    // 刷新 发表的评论
    public void refreshItemData(Intent intent) {
        // Reads the comment list's result: the comments plus counts that default to 0 when absent.
        // It writes them into the item at commentListPosition and updates the bottom total; for
        // example, 3 comments and 2 replies show "5".
        commentsChanged = true;
        CommentBean bean = (CommentBean) intent.getSerializableExtra("data");
        int commentCount = intent.getIntExtra("extra_count_comment", 0);
        int replyCount = intent.getIntExtra("extra_count_reply", 0);
        contentAdapter.getItem(commentListPosition).setLastComments(bean.getDatas());
        contentAdapter.getItem(commentListPosition).setCommentNumber(commentCount);
        contentAdapter.getItem(commentListPosition).setReplayNumber(replyCount);
        contentAdapter.notifyItemChanged(commentListPosition);
        binding.tvCommentCount.setText(String.valueOf(commentCount + replyCount));
    }

    // 刷新 发表的回复
    public void refreshReplyData(Intent intent) {
        // Returns without changes when no reply data came back, the adapter is empty, or the first
        // item has no comments. Replies always apply to item 0, with replyPosition indexing its
        // lastComments.
        CommentBean.CommentContent bean = (CommentBean.CommentContent) intent.getSerializableExtra("data");
        if (bean == null || contentAdapter.getDatas().size() <= 0 ||
                contentAdapter.getDatas().get(0).getLastComments().size() <= 0) {
            return;
        }
        commentsChanged = true;
        // The new reply total removes the viewed comment's old reply count and adds the
        // returned one. For example, 10 total, 3 old and 5 new gives 12.
        int replyCount = contentAdapter.getDatas().get(0).getReplayNumber() - contentAdapter.getDatas().get(0).getLastComments().get(replyPosition).getReplays().size() + bean.getReplays().size();
        // The replies are replaced after replyCount is computed, because that count needs the old
        // reply list's size.
        contentAdapter.getItem(0).getLastComments().get(replyPosition).setReplays(bean.getReplays());
        contentAdapter.getItem(0).setReplayNumber(replyCount);
        contentAdapter.notifyItemChanged(0);
        binding.tvCommentCount.setText(String.valueOf(contentAdapter.getDatas().get(0).getCommentNumber() + replyCount));
    }

    /**
     * Replaces item 0 with the returned object. moment can still point to the older object, so the
     * collect, like and comment-count fields are copied into it before the header is redrawn. The
     * reply count is not copied.
     */
    public void onCommunityImage(Intent data) {
        CommunityBean item = (CommunityBean) data.getSerializableExtra("data");
        if (item == null) {
            return;
        }
        contentAdapter.getDatas().set(0, item);
        contentAdapter.notifyItemChanged(0);
        moment.setCollected(item.isCollected());
        moment.setCollectNumber(item.getCollectNumber());
        moment.setLiked(item.isLiked());
        moment.setLikeNumber(item.getLikeNumber());
        moment.setCommentNumber(item.getCommentNumber());
        updateMomentViews();
    }
}
