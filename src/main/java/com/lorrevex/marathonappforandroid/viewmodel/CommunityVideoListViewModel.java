/*
 * Drives a full-screen vertical feed of community video posts. The constructor reads the intent
 * extras, moves the back button below the status bar, wires the VideoListView, keyboard and player
 * listeners, and loads the first page. requestData and loadMore fetch posts from rcPosts with a
 * "[start,count]" range string. In personal mode only one post is fetched and loading more is
 * suppressed. Commenting runs in this order: commentMoment stores the target position and id, send
 * posts the text, and commentPosted together with the counts goes back to the caller from
 * onBackPressed. The lifecycle methods forward to the player.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;

import com.aliyun.player.IPlayer;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ErrorData;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityVideoListBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.maravideo.VideoListAdapter;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.CommunityDialogUtils;
import com.lorrevex.marathonappforandroid.util.FastClickUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.KeyboardChangeListener;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.CommunityVideoListActivity;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.popview.CommunitySharePopView;
import com.lorrevex.marathonappforandroid.widget.videolayout.VideoListView;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CommunityVideoListViewModel extends BaseViewModel {

    public CommunityVideoListActivity activity;
    public ActivityCommunityVideoListBinding binding;
    /**
     * Counts the load-more pages fetched after the first. requestData resets it to 0, and a
     * load-more raises it only when items come back.
     */
    public int page;
    /**
     * Defaults to true when the extra is missing. In that case the channel becomes "personal", one
     * post is fetched and loading more is off.
     */
    public boolean personalMode;
    public String channel;
    public String postId;
    public int index;
    public String type;
    /**
     * commentPosition is set by commentMoment and read by publishComment and refreshItemData. It
     * tells them which list item's counts to change.
     */
    public int commentPosition;
    /**
     * Id of the post that send will comment on; only commentMoment sets it.
     */
    public String commentTargetId;
    public String keyword;
    /**
     * Set after a successful publish or a returned comment result. onBackPressed sends counts back
     * only when this is true.
     */
    public boolean commentPosted;
    public String topicId;
    public final ObservableBoolean edittext = new ObservableBoolean();
    public final ObservableBoolean hideProgressBar = new ObservableBoolean();
    public final ObservableBoolean mineVip = new ObservableBoolean();
    /**
     * Added to on each keyboard show and reset to 0 on hide. It is used as the comment bar's
     * bottom margin.
     */
    public int keyboardHeight = 0;

    public CommunityVideoListViewModel(CommunityVideoListActivity activity, ActivityCommunityVideoListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.personalMode = activity.getIntent().getBooleanExtra("extra_mode", true);
        this.channel = activity.getIntent().getStringExtra("extra_channel");
        this.postId = activity.getIntent().getStringExtra("postID");
        // Personal mode overrides any channel passed in the intent.
        if (personalMode) {
            channel = "personal";
        }
        this.index = activity.getIntent().getIntExtra("index", 0);
        this.type = activity.getIntent().getStringExtra("type");
        this.keyword = activity.getIntent().getStringExtra("extra_keyword");
        this.topicId = activity.getIntent().getStringExtra("topicID");

        // The cast assumes ivBack sits in a RelativeLayout. The top margin equals the status bar
        // height so the button clears the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        binding.ivBack.setLayoutParams(layoutParams);
        // Listeners are attached before the first request, so the list already has its handlers
        // when the data arrives.
        setupListeners();
        requestData();
    }

    public void back(View view) {
        activity.finish();
    }

    /**
     * In personal mode the feed holds one post, so the counts of item 0 are returned. ints[0] is
     * the comment count and ints[1] the reply count. Without a posted comment, the activity
     * finishes with no result set.
     */
    public void onBackPressed() {
        if (commentPosted && personalMode) {
            int[] ints = binding.videoPlay.getCommentCount(0);
            Intent data = new Intent();

            data.putExtra("extra_count_comment", ints[0]);
            data.putExtra("extra_count_reply", ints[1]);

            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    public void onDestroy() {
        binding.videoPlay.onDestroy();
    }

    public void onPause() {
        KeyboardUtils.hideInputMethod(binding.etContent);
        if (binding.videoPlay != null) {
            binding.videoPlay.onPause();
        }
    }

    public void onResume() {
        if (binding.videoPlay != null) {
            binding.videoPlay.onResume();
        }
        // Profile data is refreshed on each resume, so a login made on another screen shows here.
        // The merchant check runs after the VIP check, so the merchant icon wins when both flags
        // are set.
        if (AccountUtils.getInstance().isLoggedIn()) {
            ImageLoadUtil.getInstance().setCircleImage(activity, AccountUtils.getInstance().getHeroInfo().getHero().getHeadImg(), R.drawable.ic_circle_avatar, binding.ivUserAvatar);
            mineVip.set(AccountUtils.getInstance().getHeroInfo().getHero().isVip() || AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
            if (AccountUtils.getInstance().getHeroInfo().getHero().isVip()) {
                binding.ivVip.setImageResource(R.drawable.ic_vip_middle);
            }
            if (AccountUtils.getInstance().getHeroInfo().getHero().isMerchant()) {
                binding.ivVip.setImageResource(R.drawable.ic_merchant_middle);
            }

            // Tapping the avatar opens the signed-in user's own profile through openUserInfo.
            binding.ivUserAvatar.setOnClickListener(this::openUserInfo);
        }
    }

    public void onStop() {
        if (binding.videoPlay != null) {
            binding.videoPlay.onStop();
        }
    }

    /**
     * The range string's first number moves up by 4 per page, and the count is 4. For example,
     * page 0 asks for "[4,4]" and page 1 for "[8,4]", following the "[0,4]" first request. A
     * failed request leaves page as it was.
     */
    public final void loadMore() {
        HttpUtils.createService()
                .rcPosts("[" + ((page + 1) * 4) + ",4]", postId, channel, index, type, keyword, topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentsBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(MomentsBean momentsBean) {
                        if (momentsBean != null) {
                            if (!momentsBean.getDatas().isEmpty()) {
                                // page advances only when items arrive, so an empty reply makes
                                // the next load-more ask for the same range again.
                                page++;
                            }
                            // The list is given the result even when it is empty.
                            CommunityVideoListViewModel.this.binding.videoPlay.addMoreData(momentsBean.getDatas());
                        }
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
     * Reads comment and reply counts from a returned Intent, with 0 for any missing extra. It
     * applies them to the item at commentPosition and marks commentPosted.
     */
    public void refreshItemData(Intent data) {
        commentPosted = true;
        int commentCount = data.getIntExtra("extra_count_comment", 0);
        int replyCount = data.getIntExtra("extra_count_reply", 0);
        binding.videoPlay.changeCommentCount(commentPosition, commentCount, replyCount);
    }

    public final void requestData() {
        // Resetting page means the next loadMore starts right after this first batch. The count is
        // 1 in personal mode and 4 otherwise, so the strings are "[0,1]" or "[0,4]".
        page = 0;
        HttpUtils.createService()
                .rcPosts("[" + page + "," + (personalMode ? 1 : 4) + "]", postId, channel, index, type, keyword, topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentsBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressBar.set(true);
                        ErrorData.ErrorBean errorBean = ErrorUtils.parseErrorInfo(throwable);
                        if (errorBean != null) {
                            // A server error with code 500 closes the screen, and the toast is
                            // still shown.
                            if (errorBean.getCode() == 500) {
                                activity.finish();
                            }
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable, errorBean));
                        } else {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(MomentsBean momentsBean) {
                        // An empty first result leaves the list as it was, with no refresh.
                        if (momentsBean != null && !momentsBean.getDatas().isEmpty()) {
                            CommunityVideoListViewModel.this.binding.videoPlay.refreshVideoList(momentsBean.getDatas());
                        }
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
     * Posts the comment to commentTargetId. On success it calls changeCommentCount with -1 for
     * both counts, where refreshItemData passes real counts. It also sets commentPosted.
     */
    public final void publishComment(String content) {
        HttpUtils.createService()
                .publishComment(commentTargetId, content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(SimpleResultBean resultBean) {
                        binding.videoPlay.changeCommentCount(commentPosition, -1, -1);
                        ToastUtil.showToast("评论成功");
                        commentPosted = true;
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
     * Logged-out users go to login instead. Repeated quick taps are ignored, and text that is
     * empty after trim is rejected with a toast.
     */
    public void send(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            String content = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(R.string.community_enter_the_content);
                return;
            }
            // The input is cleared and the keyboard hidden right after the request starts, not
            // after it succeeds, so the text is gone even if posting fails.
            publishComment(content);
            binding.etContent.setText("");
            binding.etContent.setHint(R.string.community_say_something);
            KeyboardUtils.hideInputMethod(binding.etContent);
            binding.etContent.clearFocus();
            edittext.set(false);
        } else {
            Navigator.startLoginActivity(activity);
        }
    }

    private void openUserInfo(View view) {
        Navigator.startUserInfo(activity, AccountUtils.getInstance().getHeroInfo().getHero().getHeroID(), "", AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
    }

    public final void setupListeners() {

        // In personal mode only one post was fetched, so onLoadMore does nothing there.
        binding.videoPlay.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onLoadMore() {
                //个人主页加载单条，不允许加载更多
                if (!personalMode) {
                    loadMore();
                }
            }

            @Override
            public void onFinish() {
                // Goes through the activity's back handling instead of calling finish() directly.
                activity.onBackPressed();
            }

            @Override
            public void onTouch() {
                // Touching the feed throws away the draft comment and closes the input.
                binding.etContent.setText("");
                binding.etContent.setHint(R.string.community_say_something);
                KeyboardUtils.hideInputMethod(binding.etContent);
                binding.etContent.clearFocus();
                edittext.set(false);
            }
        });

        // The progress bar follows the player's buffering: it is shown at loading begin and hidden
        // at loading end.
        binding.videoPlay.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                hideProgressBar.set(false);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {

            }

            @Override
            public void onLoadingEnd() {
                hideProgressBar.set(true);
            }
        });

        //监听关注，留言，分享等操作
        binding.videoPlay.setOnVideoItemClick(new VideoListAdapter.OnVideoItemClick() {
            @Override
            public void onShowInfo(CommunityBean bean, int position) {
                if (AccountUtils.getInstance().isLoggedIn()) {
                    if (!TextUtils.isEmpty(bean.getHeroID())) {
                        Navigator.startUserInfo(activity, bean.getHeroID(), "", bean.isMerchant());
                    }
                } else {
                    Navigator.startLoginActivity(activity);
                }
            }

            @Override
            public void commentMoment(CommunityBean data, int position) {
                // Stores the target for send and publishComment, then opens the input with focus
                // and the keyboard.
                commentPosition = position;
                commentTargetId = data.getId();
                edittext.set(true);
                binding.etContent.requestFocus();
                KeyboardUtils.openInputMethod(binding.etContent);
            }

            @Override
            public void toCommentList(CommunityBean data, int position) {
                if (!TextUtils.isEmpty(data.getId())) {
                    // Opens the comment list with request code 1001, and only for posts that have
                    // an id.
                    Navigator.startCommentListForResult(activity, data.getId(), 1001);
                }
            }

            @Override
            public void onShare(CommunityBean bean) {
                // The share image and the thumb come from the first image, so bean.getImages()
                // must not be empty. The ShareKit is built only after the bitmap arrives.
                CommunityDialogUtils.getShareImage(activity, bean.getImages().get(0).getUrl(), bitmap -> {
                    ShareKit shareKit = ShareKit.init(activity)
                            .title(bean.getNickName() + "在马拉马拉发表了一条动态")
                            .content(bean.getContent().length() > 100 ? bean.getContent().substring(0, 100) : bean.getContent(), "")
                            .url(bean.getUrl())
                            .image(bitmap)
                            .thumb(bean.getImages().get(0).getUrl());

                    // The popup gets the author id and personalMode. It returns the view so the
                    // item listener below can be attached.
                    CommunitySharePopView communitySharePopView = (CommunitySharePopView) new com.lxj.xpopup.XPopup.Builder(activity)
                            .asCustom(new CommunitySharePopView(activity, bean.getHeroID(), personalMode))
                            .show();
                    communitySharePopView.setOnItemClickListener(new CommunitySharePopView.OnItemClickListener() {
                        @Override
                        public void weibo() {
                            // Each share option shares through the same ShareKit and reports the
                            // share to AppStatistics with the same arguments, changing only the
                            // share type.
                            shareKit.shareWith(ShareDialog.ShareType.Weibo);
                            AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getContent(), ShareDialog.ShareType.Weibo);
                        }

                        @Override
                        public void weixinMoments() {
                            shareKit.shareWith(ShareDialog.ShareType.WeixinMoments);
                            AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getContent(), ShareDialog.ShareType.WeixinMoments);
                        }

                        @Override
                        public void weixinFriends() {
                            shareKit.shareWith(ShareDialog.ShareType.WeixinFriends);
                            AppStatistics.reportShareAction(5, bean.getHeroID(), bean.getContent(), ShareDialog.ShareType.WeixinFriends);
                        }

                        @Override
                        public void delete() {
                            // After the user confirms, the deleted id is broadcast through
                            // EventManager and then the screen closes.
                            CommunityDialogUtils.deleteMoment(activity, bean.getId(), confirm -> {
                                EventManager.notifyMomentDelete(bean.getId());
                                activity.finish();
                            });

                        }

                        @Override
                        public void report() {
                            CommunityDialogUtils.showReport(activity, bean.getId(), "post");
                        }
                    });
                });

            }
        });

        KeyboardChangeListener.setListener(activity, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // keyboardHeight is added to, not assigned. Two show callbacks in a row without a
                // hide would stack: 800 and then 800 gives a 1600 px margin. The comment bar's
                // bottom margin is set to this value to lift it above the keyboard.
                keyboardHeight += height;
                binding.videoPlay.setEdit(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llComment.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, keyboardHeight);
                binding.llComment.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding resets the height to 0 and, as in onTouch, discards the draft and clears
                // focus.
                keyboardHeight = 0;
                binding.videoPlay.setEdit(false);
                binding.etContent.setText("");
                binding.etContent.setHint(R.string.community_say_something);
                KeyboardUtils.hideInputMethod(binding.etContent);
                binding.etContent.clearFocus();
                edittext.set(false);
            }
        });
    }
}
