/*
 * Binds community video posts into list rows that work with one VideoPlayView given to the
 * adapter. Each holder fills in author, text, tags, like and comment counts and the follow label,
 * and routes taps to an OnVideoItemClick host or to network requests. Play, mute and the info
 * overlay read shared state: the player's pause and edit flags, the adapter-wide muted flag and
 * each bean's showInfo flag. Because of this, rebinding a row redraws it from that state. Like,
 * follow and unfollow requests run on the IO scheduler and report on the main thread, where the
 * row is updated.
 */
package com.lorrevex.marathonappforandroid.maravideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.community.MomentsTagAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.widget.videolayout.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoListAdapter extends BaseVideoListAdapter<VideoListAdapter.VideoItemHolder, CommunityBean> {
    /**
     * Host callbacks; while this is null, info, comment, share and comment-list taps are ignored
     * and the mute button does nothing.
     */
    public OnVideoItemClick onItemClickListener;
    /**
     * The player whose pause state picks the play icons in bind and whose edit flag blocks the
     * info toggle; mute changes are pushed to it.
     */
    public VideoPlayView videoPlayView;
    /**
     * Adapter-wide, so every row bound after a mute toggle shows the same mute icon.
     */
    public boolean muted = false;

    /**
     * Starts from the given list, which onBindViewHolder and syncFollowRelation read through the
     * inherited list field.
     */
    public VideoListAdapter(Context context, List<CommunityBean> list, VideoPlayView videoPlayView) {
        super(context, list);
        this.videoPlayView = videoPlayView;
    }

    public void setOnVideoItemClick(OnVideoItemClick onVideoItemClick) {
        this.onItemClickListener = onVideoItemClick;
    }

    @NonNull
    @Override
    public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        return new VideoItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoItemHolder holder, int position) {
        // The base class binds first, then the holder fills its views from the bean at this
        // position. The click lambdas capture this position, so it is the one from bind time.
        super.onBindViewHolder(holder, position);
        CommunityBean bean = list.get(position);
        holder.bind(bean, position);
    }

    /**
     * Variant without an initial list, leaving the list to the base class; the player is kept the
     * same way.
     */
    public VideoListAdapter(Context context, VideoPlayView videoPlayView) {
        super(context);
        this.videoPlayView = videoPlayView;
    }

    /**
     * 信息展示
     */
    public class VideoItemHolder extends BaseHolder {
        public int expanded = 0;                                 // 是否展开 1: 是, 0: 否
        public FrameLayout rootLayout;                           // 最上层布局
        public ImageView muteButton;                             // 静音
        public ImageView shareButton;                            // 分享
        public LinearLayout userInfoLayout;                      // 用户信息布局
        public ImageView avatarImage;                            // 头像
        public ImageView vipImage;                               // 会员标志
        public TextView nicknameText;                            // 昵称
        public TextView followText;                              // 关注
        public TextView contentText;                             // 文本
        public TextView showMoreText;                            // 展开
        public RecyclerView topicList;                           // 话题列表
        public RelativeLayout infoLayout;                        // 下层信息 (隐藏显示)
        public RelativeLayout bottomDataLayout;                  // 底部评论栏
        public ImageView videoCommentIcon;                       // 评论图标
        public TextView videoCommentText;                        // 评论
        public RelativeLayout likeLayout;                        // 点赞布局
        public ImageView likeIcon;                               // 点赞图标
        public TextView likeCountText;                           // 点赞数量
        public RelativeLayout commentLayout;                     // 评论布局
        public ImageView commentIcon;                            // 评论图标
        public TextView commentCountText;                        // 评论数量
        public ImageView startVideoIcon;                         // 开始视频图标
        public ImageView coverImage;                             // 封面
        public SeekBar seekBar;                                  // 进度条
        public RelativeLayout bottomControlLayout;               // 底部控制布局
        public ImageView playControlIcon;                        // 播放控制图标
        public TextView durationText;                            // 时长

        /**
         * Looks up every view once per holder and makes the nickname and show-more labels bold;
         * bind later changes only content and listeners.
         */
        public VideoItemHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            muteButton = itemView.findViewById(R.id.iv_mute);
            shareButton = itemView.findViewById(R.id.iv_share);
            userInfoLayout = itemView.findViewById(R.id.ll_user_info);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            vipImage = itemView.findViewById(R.id.iv_vip);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            followText = itemView.findViewById(R.id.tv_follow);
            contentText = itemView.findViewById(R.id.tv_content);
            showMoreText = itemView.findViewById(R.id.tv_show_more);
            topicList = itemView.findViewById(R.id.rv_topic);
            infoLayout = itemView.findViewById(R.id.rl_info);
            bottomDataLayout = itemView.findViewById(R.id.rl_bottom_data);
            videoCommentIcon = itemView.findViewById(R.id.iv_video_comment);
            videoCommentText = itemView.findViewById(R.id.tv_video_comment);
            likeLayout = itemView.findViewById(R.id.rl_like);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_count);
            commentLayout = itemView.findViewById(R.id.rl_comment);
            commentIcon = itemView.findViewById(R.id.iv_comment);
            commentCountText = itemView.findViewById(R.id.tv_comment_count);
            startVideoIcon = itemView.findViewById(R.id.iv_start_video);
            coverImage = itemView.findViewById(R.id.iv_thumb);
            seekBar = itemView.findViewById(R.id.seek_bar);
            bottomControlLayout = itemView.findViewById(R.id.rl_bottom_control);
            playControlIcon = itemView.findViewById(R.id.iv_play_control);
            durationText = itemView.findViewById(R.id.tv_duration);
            TypefaceUtils.getInstance().setBoldTypeface(nicknameText);
            TypefaceUtils.getInstance().setBoldTypeface(showMoreText);
        }

        // 适配器的 Context
        Context getAdapterContext() {
            // Lets FollowClickListener, which is outside the adapter, reach the adapter's context
            // for the login check and the dialogs.
            return context;
        }

        /**
         * The overrides below give the base holder the views it drives for playback: container,
         * cover, start icon, play control, seek bar, duration and comment count.
         */
        @Override
        public ViewGroup getContainerView() {
            return rootLayout;
        }

        @Override
        public ImageView getCoverView() {
            return coverImage;
        }

        @Override
        public ImageView getStartVideoView() {
            return startVideoIcon;
        }

        @Override
        public ImageView getPlayControlView() {
            return playControlIcon;
        }

        @Override
        public SeekBar getSeekBarView() {
            return seekBar;
        }

        @Override
        public TextView getDurationView() {
            return durationText;
        }

        @Override
        public TextView getCommentNumbView() {
            return commentCountText;
        }

        /**
         * Fills the row from bean and installs fresh listeners on each call, since one holder is
         * reused for other positions.
         */
        public void bind(CommunityBean bean, int position) {
            // 隐藏文本内容
            showMoreText.setVisibility(View.GONE);
            // Text, show-more and tags start hidden, so a reused holder shows none of the previous
            // post's content until this bean's data turns them back on.
            contentText.setVisibility(View.GONE);
            topicList.setVisibility(View.GONE);

            // 显示 VIP & 商家
            vipImage.setVisibility((bean.isVip() || bean.isMerchant()) ? View.VISIBLE : View.GONE);
            // When a post is both VIP and merchant, the merchant badge is shown because it is set
            // last.
            if (bean.isVip()) {
                vipImage.setImageResource(R.drawable.ic_vip_big);
            }
            if (bean.isMerchant()) {
                vipImage.setImageResource(R.drawable.ic_merchant_big);
            }

            // 显示隐藏
            updateInfoVisibility(bean, true);

            // Tapping the video area flips the bean's showInfo flag; because the flag lives on the
            // bean, the overlay state survives rebinding.
            rootLayout.setOnClickListener(v -> {
                toggleShowInfo(bean, v);
            });

            // 开始, 暂停
            playControlIcon.setImageResource(videoPlayView.getPauseStaus() ? R.drawable.ic_community_video_list_play : R.drawable.ic_community_video_pause);

            // The start icon is visible only while the player reports paused, matching the play
            // icon chosen above.
            startVideoIcon.setVisibility(videoPlayView.getPauseStaus() ? View.VISIBLE : View.GONE);
            // Read from the adapter-wide muted flag, so rows bound after a toggle agree with each
            // other.
            muteButton.setImageResource(muted ? R.drawable.ic_community_video_mute : R.drawable.ic_community_video_voiced);

            // 头像 & 昵称
            userInfoLayout.setOnClickListener(v -> {
                onInfoClick(bean, position, v);
            });

            muteButton.setOnClickListener(v -> {
                onMuteClick(v);
            });

            videoCommentText.setOnClickListener(v -> {
                onCommentClick(bean, position, v);
            });

            shareButton.setOnClickListener(v -> {
                onShareClick(bean, v);
            });

            commentLayout.setOnClickListener(v -> {
                onCommentListClick(bean, position, v);
            });

            // 昵称
            nicknameText.setText(bean.getNickName());

            // 内容
            contentText.setVisibility(TextUtils.isEmpty(bean.getBrief()) ? View.GONE : View.VISIBLE);
            // An empty brief leaves the text hidden; the layout listener below decides whether the
            // show-more link appears.
            contentText.setText(bean.getBrief());

            // 头像
            ImageLoadUtil.getInstance().setCircleImage(context, bean.getHeadImg(), R.drawable.ic_circle_avatar, avatarImage);

            // 点赞
            likeCountText.setText(String.valueOf(bean.getLikeNumber()));
            // Filled icon when liked, white outline otherwise; onLikeClick swaps between the same
            // pair.
            likeIcon.setImageResource(bean.isLiked() ? R.drawable.ic_community_thumbsup : R.drawable.ic_community_unthumbsup_white);

            // 评论
            commentCountText.setText(String.valueOf(bean.getCommentNumber() + bean.getReplayNumber()));

            // 关注
            FollowClickListener onClick = new FollowClickListener(VideoItemHolder.this, bean, position);
            // With fromClick false, a followed or mutually followed label is hidden at once,
            // without the fade used after a tap. The call also tags followText with bean, and the
            // like rollback checks that tag.
            bindFollowText(bean, followText, false);
            // A new listener on each bind, so it carries this bind's bean and position.
            followText.setOnClickListener(onClick);

            // 标签, 点赞

            topicList.setVisibility(bean.getTopics().isEmpty() && bean.getSpuLabels().isEmpty() && bean.getMatchLabels().isEmpty() ? View.GONE : View.VISIBLE);
            // Tags are merged in the order topics, spu labels, match labels. For example, 2 topics
            // and 1 match label give a three-item list in that order. The visibility line above
            // uses the same emptiness test.
            if (!bean.getTopics().isEmpty() || !bean.getSpuLabels().isEmpty() || !bean.getMatchLabels().isEmpty()) {
                List<CommunityBean.LabelsBean> beans = new ArrayList<>();
                beans.addAll(bean.getTopics());
                beans.addAll(bean.getSpuLabels());
                beans.addAll(bean.getMatchLabels());
                bindTopicTags(beans);
            }

            // The like toggle is handled in onLikeClick with this bind's bean.
            likeLayout.setOnClickListener(v -> {
                onLikeClick(bean, v);
            });

            // 计算行数，确定展开控件显示与否
            contentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after layout, so the real line count is known. Under 3 lines the link
                    // stays hidden. At 3 or more lines, the text collapses to 3 lines with a
                    // "more" link when the last line is ellipsized or there are more than 3 lines.
                    // For example, 5 lines become 3 with expanded 0, while exactly 3 lines without
                    // ellipsis keep the link hidden.
                    if (contentText.getLineCount() < 3) {
                        showMoreText.setVisibility(View.GONE);
                    } else {
                        int end = contentText.getLayout().getEllipsisCount(contentText.getLineCount() - 1);
                        int E = contentText.getLayout().getEllipsisCount(contentText.getLineCount() - 1);
                        if (end > 0 || contentText.getLineCount() > 3) {
                            showMoreText.setText(R.string.community_moment_text_more);
                            expanded = 0;
                            showMoreText.setVisibility(View.VISIBLE);
                            contentText.setMaxLines(3);
                        }
                    }

                    // Removing the listener after its first run matters: if it stayed, the next
                    // layout after expanding would see more than 3 lines and collapse the text
                    // again.
                    contentText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (contentText.getLineCount() > 0) {
                        contentText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            showMoreText.setOnClickListener(v -> {
                onShowMoreClick(v);
            });
        }

        /**
         * Ignored while the player is in edit mode; otherwise flips the bean's showInfo flag and
         * redraws the overlay.
         */
        private void toggleShowInfo(CommunityBean bean, View view) {
            if (videoPlayView.isEdit()) {
                return;
            }
            bean.setShowInfo(!bean.isShowInfo());
            updateInfoVisibility(bean, false);
        }

        /**
         * This handler and the comment, share and comment-list handlers below pass the bean, and
         * the bind-time position where taken, to the host. They do nothing when no host is set.
         */
        private void onInfoClick(CommunityBean bean, int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onShowInfo(bean, position);
            }
        }

        /**
         * Toggles only when a host is set. It flips the adapter-wide flag, applies it to the
         * player and redraws this row's icon; other rows pick up the change when next bound.
         */
        private void onMuteClick(View view) {
            if (onItemClickListener != null) {
                muted = !muted;
                videoPlayView.setMuteMode(muted);
                muteButton.setImageResource(muted ? R.drawable.ic_community_video_mute : R.drawable.ic_community_video_voiced);
            }
        }

        private void onCommentClick(CommunityBean bean, int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.commentMoment(bean, position);
            }
        }

        private void onShareClick(CommunityBean bean, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onShare(bean);
            }
        }

        private void onCommentListClick(CommunityBean bean, int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.toCommentList(bean, position);
            }
        }

        /**
         * The like is applied locally first: icon, flag and count change before the request is
         * sent. On error the local change is undone and a toast is shown.
         */
        private void onLikeClick(CommunityBean bean, View v) {
            // When the login check returns false, the click is dropped before any local change.
            if (!DialogUtil.hasLoggedInOrShow(context, 0)) {
                return;
            }

            if (!bean.isLiked()) {
                likeIcon.setImageResource(R.drawable.ic_community_thumbsup);
                bean.setLiked(true);
                bean.setLikeNumber(bean.getLikeNumber() + 1);
                // The scale animation runs only when liking, not when unliking.
                AnimationHelper.doScaleAnimation(likeIcon, 300);
                HttpUtils.createService()
                        .like(bean.getId(), "post")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean simpleResultBean) {
                                // On success, the server's biz ID and like count are sent out
                                // through EventManager as a WebLikeClick with liked set to true.
                                EventManager.notifyMomentLike(new WebLikeClick(true, simpleResultBean.getBizID(), simpleResultBean.getLikeNumber()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reverts only if the bean is still liked, so a later unlike is
                                // not undone twice. Views are redrawn only while followText's tag
                                // is still this bean, since the holder may by then show another
                                // post.
                                if (bean.isLiked()) {
                                    bean.setLiked(false);
                                    bean.setLikeNumber(bean.getLikeNumber() - 1);
                                    if (followText.getTag() == bean) {
                                        likeIcon.setImageResource(R.drawable.ic_community_unthumbsup_white);
                                        likeCountText.setText(String.valueOf(bean.getLikeNumber()));
                                    }
                                }
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Unliking also changes the icon, flag and count before the request, with no
                // animation.
                likeIcon.setImageResource(R.drawable.ic_community_unthumbsup_white);
                bean.setLiked(false);
                bean.setLikeNumber(bean.getLikeNumber() - 1);
                HttpUtils.createService()
                        .unlike(bean.getId(), "post")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean simpleResultBean) {
                                // Same event as for liking, with liked set to false and the
                                // server's count.
                                EventManager.notifyMomentLike(new WebLikeClick(false, simpleResultBean.getBizID(), simpleResultBean.getLikeNumber()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Mirrors the like rollback: it restores liked only if the bean is
                                // still unliked, and redraws only while this holder still shows
                                // the bean.
                                if (!bean.isLiked()) {
                                    bean.setLiked(true);
                                    bean.setLikeNumber(bean.getLikeNumber() + 1);
                                    if (followText.getTag() == bean) {
                                        likeIcon.setImageResource(R.drawable.ic_community_thumbsup);
                                        likeCountText.setText(String.valueOf(bean.getLikeNumber()));
                                    }
                                }
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
            // Shows the locally changed count for either branch; for example, 10 likes becomes 11
            // on like, and a liked post with 10 becomes 9 on unlike.
            likeCountText.setText(String.valueOf(bean.getLikeNumber()));
        }

        /**
         * Switches between a 3-line clamp with the "more" text and unlimited lines with the
         * retract text; expanded records which one is shown.
         */
        private void onShowMoreClick(View view) {
            if (expanded == 1) {
                contentText.setMaxLines(3);
                showMoreText.setText(R.string.community_moment_text_more);
                expanded = 0;
            } else {
                contentText.setMaxLines(Integer.MAX_VALUE);
                showMoreText.setText(R.string.community_topic_retract);
                expanded = 1;
            }
        }

        /**
         * Draws the follow label for data's relation; fromClick chooses a 2-second fade before
         * hiding instead of hiding at once. The tag is set to data in every case, including the
         * own-account case, because the like rollbacks compare it with their bean.
         */
        public final void bindFollowText(CommunityBean data, TextView followText, boolean fromClick) {
            // When data's hero ID belongs to the current account, the label is hidden; a null hero
            // ID skips this check and shows the label.
            if (data.getHeroID() != null && AccountUtils.getInstance().isMyself(data.getHeroID())) {
                followText.setVisibility(View.GONE);
            } else {
                // A reused holder may still be fading from another row, so the animation is
                // cancelled and alpha reset before the label is shown.
                followText.animate().cancel();
                followText.setAlpha(1f);
                followText.setVisibility(View.VISIBLE);
                String text = "";
                // Relation "1" shows the unselected follow text; "2" and "3" show selected
                // followed texts and then hide the label; any other value leaves the text empty.
                switch (data.getFollowRelation()) {
                    case "1": {
                        text = followText.getContext().getString(R.string.user_follow_status_normal);
                        followText.setSelected(false);
                    }
                    break;
                    case "2": {
                        text = followText.getContext().getString(R.string.user_follow_status_followed);
                        followText.setSelected(true);
                        if (fromClick) {
                            // After a tap, the label fades to alpha 0 over 2000 ms, and the end
                            // action then sets it GONE.
                            followText.animate()
                                    .alpha(0)
                                    .setDuration(2000)
                                    .withEndAction(() -> VideoListAdapter.VideoItemHolder
                                            .hideFollowText(followText))
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .start();
                        } else {
                            followText.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case "3": {
                        text = followText.getContext().getString(R.string.user_follow_status_followed_each_other);
                        followText.setSelected(true);
                        if (fromClick) {
                            followText.animate()
                                    .alpha(0)
                                    .setDuration(2000)
                                    .withEndAction(() -> VideoListAdapter.VideoItemHolder
                                            .hideEachFollowText(followText))
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .start();
                        } else {
                            followText.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                followText.setText(text);
            }
            followText.setTag(data);
        }

        /**
         * Static end actions for the two fades; each one just sets the label GONE.
         */
        public static void hideFollowText(TextView followText) {
            followText.setVisibility(View.GONE);
        }

        public static void hideEachFollowText(TextView followText) {
            followText.setVisibility(View.GONE);
        }

        /**
         * Copies data's follow relation to every other row with the same hero ID and redraws those
         * rows. The row at elementPosition is skipped because the observer redraws it directly.
         * Data's hero ID must be non-null, since equals is called on it. For example, with rows 0,
         * 3 and 5 by one author and a tap on row 3, rows 0 and 5 are updated and notified.
         */
        public final void syncFollowRelation(CommunityBean data, int elementPosition) {
            List<Integer> updateList = new ArrayList<>();
            for (int j = 0; j < getItemCount(); j++) {
                if (j == elementPosition) {
                    continue;
                }
                CommunityBean next = list.get(j);
                if (data.getHeroID().equals(next.getHeroID())) {
                    next.setFollowRelation(data.getFollowRelation());
                    updateList.add(j);
                }
            }
            if (!updateList.isEmpty()) {
                for (Integer idx : updateList) {
                    notifyItemChanged(idx);
                }
            }
        }

        /**
         * Builds a new tag adapter on each bind with a flexbox layout, so tags wrap onto extra
         * lines.
         */
        public final void bindTopicTags(List<CommunityBean.LabelsBean> beans) {
            BaseRecyclerViewAdapter<CommunityBean.LabelsBean> adapter = new MomentsTagAdapter(context, R.layout.item_video_topic);
            topicList.setLayoutManager(new FlexboxLayoutManager(context));
            topicList.setAdapter(adapter);
            adapter.setData(beans);
        }

        /**
         * With showInfo true, the info and bottom data layouts are hidden and the control bar and
         * seek bar are shown; with false it is the reverse, so only one of the two sets is
         * visible.
         */
        public final void updateInfoVisibility(CommunityBean bean, boolean play) {
            infoLayout.setVisibility(bean.isShowInfo() ? View.GONE : View.VISIBLE);
            bottomDataLayout.setVisibility(bean.isShowInfo() ? View.GONE : View.VISIBLE);
            bottomControlLayout.setVisibility(bean.isShowInfo() ? View.VISIBLE : View.GONE);
            seekBar.setVisibility(bean.isShowInfo() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callbacks the host implements; each handler in the holder checks for null before calling
     * them, and positions passed are those captured at bind.
     */
    public interface OnVideoItemClick {
        void onShare(CommunityBean bean);

        void toCommentList(CommunityBean data, int position);

        void commentMoment(CommunityBean data, int position);

        void onShowInfo(CommunityBean bean, int position);
    }
}
