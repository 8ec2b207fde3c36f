/*
 * Renders a RecyclerView feed of community moments, with one card per CommunityBean, or a single
 * empty-state row when the list is empty and empty state was requested. Each ItemViewHolder fills
 * its card in bind(), building nested adapters for photos, topic labels, match and product labels
 * every time it binds. Follow, comment, share, profile and detail clicks are passed to the
 * FollowItemClickCallback set by the host. Like and collect clicks call the network service
 * directly and change the bound CommunityBean in place. The holder's expanded flag and a one-shot
 * layout listener work together to fold long text to three lines with a "more" toggle.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

public class FollowMomentsAdapter extends BaseRecyclerViewAdapter<CommunityBean> {
    /**
     * View type for the empty-state row; any other type shows a moment card.
     */
    public static final int DATA_NULL = 0;

    /**
     * Receives every navigation-style click; each handler checks it for null, so clicks do nothing
     * until setCallback is called.
     */
    public FollowItemClickCallback callback;
    /**
     * Read in bind(); when false, formatActionButton is not called, so the follow button keeps
     * whatever text and visibility its layout or an earlier bind left on it.
     */
    public boolean showFollow;
    public boolean showEmptyState;//是否在没有数据时展示空状态,默认为false

    /**
     * Leaves showEmptyState false, so an empty list gives zero rows and no empty-state row
     * appears.
     */
    public FollowMomentsAdapter(Context context) {
        super(context);
    }

    public FollowMomentsAdapter(Context context, boolean showEmptyState) {
        super(context);
        this.showEmptyState=showEmptyState;
    }

    @Override
    public int getItemCount() {
        // With showEmptyState on and no data, one row is reported so that getItemViewType can
        // return DATA_NULL for it and the empty layout is inflated.
        if(showEmptyState){
            if(mData==null||mData.isEmpty()) return 1;
        }
        return mData.size();
    }
    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on the position: every row is DATA_NULL while
        // the list is empty, and every row is a card once it has any item.
        if (null == mData || mData.isEmpty()) {
            return DATA_NULL;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();
        // Pairs each view type from getItemViewType with its layout and holder type.
        if (viewType == DATA_NULL) {
            View view = inflater.inflate(R.layout.item_follow_moment_empty, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_follow_moment, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void bindView(CommunityBean item, int position, RecyclerView.ViewHolder holder) {
        // The empty-state holder has nothing to bind, so only card holders are filled.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bind(item);
        }
    }

    public void setCallback(FollowItemClickCallback callback) {
        this.callback = callback;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * 0 means the text is folded or not yet measured, and 1 means it is fully shown. bind()
         * resets it to 0 because holders are reused for other items.
         */
        public int expanded = 0;

        public RelativeLayout userLayout;
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView timeView;
        public TextView followView;
        public TextView headlineView;
        public TextView contentView;
        public TextView showMoreView;
        public ImageView vipIcon;
        public RecyclerView photoList;
        public RecyclerView labelList;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeCountView;
        public ImageView shareIcon;
        public LinearLayout collectLayout;
        public ImageView collectIcon;
        public TextView collectCountView;
        public LinearLayout commentLayout;
        public TextView commentCountView;
        public LinearLayout commentContentLayout;
        public TextView commentOneView;
        public TextView commentTwoView;
        public TextView toCommentView;
        public RelativeLayout spuLayout;
        public View singleSpuView;
        public RecyclerView doubleSpuList;
        public RelativeLayout matchLayout;
        public View singleMatchView;
        public RecyclerView doubleMatchList;

        public ItemViewHolder(View itemView) {
            super(itemView);
            userLayout = (RelativeLayout) itemView.findViewById(R.id.rl_user);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            followView = (TextView) itemView.findViewById(R.id.tv_follow);
            headlineView = (TextView) itemView.findViewById(R.id.tv_head_line);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            showMoreView = (TextView) itemView.findViewById(R.id.tv_show_more);
            photoList = (RecyclerView) itemView.findViewById(R.id.rv_photo);
            labelList = (RecyclerView) itemView.findViewById(R.id.rv_label);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
            collectLayout = (LinearLayout) itemView.findViewById(R.id.ll_collect);
            collectIcon = (ImageView) itemView.findViewById(R.id.iv_collect);
            collectCountView = (TextView) itemView.findViewById(R.id.tv_collect_count);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_like);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            likeCountView = (TextView) itemView.findViewById(R.id.tv_like_count);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_comment_count);
            commentContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment_content);
            commentOneView = (TextView) itemView.findViewById(R.id.tv_comment_one);
            commentTwoView = (TextView) itemView.findViewById(R.id.tv_comment_two);
            toCommentView = (TextView) itemView.findViewById(R.id.tv_to_comment);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
            spuLayout = (RelativeLayout) itemView.findViewById(R.id.rl_spu);
            matchLayout = (RelativeLayout) itemView.findViewById(R.id.rl_match);
            singleSpuView = itemView.findViewById(R.id.layout_single_spu);
            doubleSpuList = (RecyclerView) itemView.findViewById(R.id.rv_double_spu);
            singleMatchView = itemView.findViewById(R.id.layout_single_match);
            doubleMatchList = (RecyclerView) itemView.findViewById(R.id.rv_double_match);
            // Applied once per holder, because the view outlives the items bound to it.
            TypefaceUtils.getInstance().setBoldTypeface(showMoreView);
        }
        /**
         * Shows up to two preview comments when the item has recent comments. The count shown is
         * comments plus replies. For example, 1 comment and 2 replies gives "3", and the "to
         * comment" link appears because 3 is more than 2.
         */
        public final void bindCommentCount(CommunityBean item) {
            if (item.getLastComments() != null && item.getLastComments().size() > 0) {
                commentOneView.setVisibility(View.VISIBLE);
                bindCommentPreview(item.getLastComments());
                // The link to all comments is hidden when the total is 2 or less, since the two
                // preview lines can already show that many.
                toCommentView.setVisibility(item.getCommentNumber() + item.getReplayNumber() <= 2 ? View.GONE : View.VISIBLE);
                commentCountView.setText(String.valueOf(item.getCommentNumber() + item.getReplayNumber()));
            } else {
                commentOneView.setVisibility(View.GONE);
                commentTwoView.setVisibility(View.GONE);
                toCommentView.setVisibility(View.GONE);
                // With no recent comments the count text is forced to 0, whatever the item's own
                // counters hold. bind() later overwrites it with comments plus replies.
                commentCountView.setText(String.valueOf(0));
            }
        }

        /**
         * Expects a non-empty list; bindCommentCount only calls it after checking that the size is
         * greater than 0.
         */
        public final void bindCommentPreview(List<CommentBean.CommentContent> lastComments) {
            CommentBean.CommentContent firstComment = lastComments.get(0);
            // Only the nickname and the full-width colon get the dark colour span; the content
            // appended after it keeps the view's default colour.
            SpannableString prefixString = new SpannableString(firstComment.getNickname() + "：");
            prefixString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_text_color)), 0, prefixString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentOneView.setText(prefixString);
            commentOneView.append(firstComment.getContent());

            // Hidden first so that a recycled holder which showed two comments for an earlier item
            // does not keep the stale second line.
            commentTwoView.setVisibility(View.GONE);
            if (lastComments.size() >= 2) {
                commentTwoView.setVisibility(View.VISIBLE);
                CommentBean.CommentContent secondComment = lastComments.get(1);
                SpannableString prefixSecondString = new SpannableString(secondComment.getNickname() + "：");
                prefixSecondString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_text_color)), 0, prefixSecondString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentTwoView.setText(prefixSecondString);
                commentTwoView.append(secondComment.getContent());
            }
        }

        /**
         * Used only when the item has no topics. A new tag adapter and flexbox layout manager are
         * set on every bind, so labels wrap across lines and do not scroll on their own.
         */
        public final void bindDiscussLabels(List<CommunityBean.LabelsBean> labels) {
            BaseRecyclerViewAdapter<CommunityBean.LabelsBean> discussTagAdapter = new MomentsTagAdapter(mContext, R.layout.item_dynamic_topic);
            labelList.setLayoutManager(new FlexboxLayoutManager(mContext));
            labelList.setAdapter(discussTagAdapter);
            labelList.setNestedScrollingEnabled(false);
            discussTagAdapter.setData(labels);
        }

        /**
         * Shares labelList with bindDiscussLabels; topics take precedence, so only one of the two
         * label sets is ever shown.
         */
        public final void bindTopics(List<CommunityBean.LabelsBean> labels) {
            BaseRecyclerViewAdapter<CommunityBean.LabelsBean> topicAdapter = new MomentsTagAdapter(mContext, R.layout.item_dynamic_topic);
            labelList.setLayoutManager(new FlexboxLayoutManager(mContext));
            labelList.setAdapter(topicAdapter);
            topicAdapter.setData(labels);
        }

        public void bind(final CommunityBean item) {
            // The fold state is reset and the max lines lifted before the text is set, so the
            // layout listener below measures the full, unfolded line count.
            expanded = 0;
            contentView.setMaxLines(Integer.MAX_VALUE);
            showMoreView.setText(R.string.community_moment_text_more);
            // Runs before the counters below; the comment count it sets is then overwritten with
            // the same comments-plus-replies total.
            bindCommentCount(item);
//            判断是否为合作商或者VIP
            if (item.isVip() || item.isMerchant()) {
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            // The merchant check comes after the VIP check, so an item that is both shows the
            // merchant icon.
            if (item.isVip()) {
                vipIcon.setImageResource(R.drawable.ic_vip_big);
            }
            if (item.isMerchant()) {
                vipIcon.setImageResource(R.drawable.ic_merchant_big);
            }
            if (TextUtils.isEmpty(item.getHeadline())) {
                headlineView.setVisibility(View.GONE);
            } else {
                headlineView.setVisibility(View.VISIBLE);
                headlineView.setText(item.getHeadline());
            }
            if (TextUtils.isEmpty(item.getBrief())) {
                contentView.setVisibility(View.GONE);
                // Cleared as well as hidden so that the line count the layout listener reads does
                // not come from a previous item's text.
                contentView.setText("");
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(item.getBrief());
            }
            if (showFollow) {
                formatActionButton(item, followView);
            }
            ImageLoadUtil.getInstance().setCircleImage(mContext, item.getHeadImg(), R.drawable.ic_avatar_default, avatarView);
            nicknameView.setText(item.getNickName());
            timeView.setText(item.getCreatetime());

            likeIcon.setImageResource(item.isLiked() ? R.drawable.ic_community_thumbsup : R.drawable.ic_community_unthumbsup);
            collectIcon.setImageResource(item.isCollected() ? R.drawable.ic_community_collect : R.drawable.ic_community_uncollect);
            collectCountView.setText(String.valueOf(item.getCollectNumber()));
            likeCountView.setText(String.valueOf(item.getLikeNumber()));
            commentCountView.setText(String.valueOf(item.getCommentNumber() + item.getReplayNumber()));

            // Stores the bound item on the card view itself, so code that has only the view can
            // get the item back.
            itemView.setTag(item);
//            根据图片/视频数量加载照片适配器并填充数据
            int spanCount;
            // Grid columns come from the media count: 1 item gives 1 column, 2 or 4 give a
            // 2x2-style grid, and any other count (0, 3, 5 and up) gives 3 columns. For example, 4
            // images give 2 columns and two rows.
            if (item.getImages().size() == 1) {
                spanCount = 1;
            } else if (item.getImages().size() == 2 || item.getImages().size() == 4) {
                spanCount = 2;
            } else {
                spanCount = 3;
            }
            photoList.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // A fresh photo adapter is built on every bind with the same span count as the grid,
            // so it can size its cells to that column count.
            MomentsPhotoAdapter photoAdapter = new MomentsPhotoAdapter(mContext, spanCount);
            photoList.setAdapter(photoAdapter);
            photoAdapter.setData(item.getImages());
            // Clicks on the photo or video area lead to the same detail action as clicking the
            // card.
            photoAdapter.isVideo(item.isVideo(), v -> onScanDetailClick(item, v));

//            根据话题，种类加载话题列表适配器并填充数据
            labelList.setVisibility(item.getTopics().isEmpty() ? View.GONE : View.VISIBLE);
            // This line sets the final visibility: the label list is shown when either topics or
            // discussion labels exist.
            labelList.setVisibility(item.getTopics().isEmpty() && item.getDiscussLabels().isEmpty() ? View.GONE : View.VISIBLE);
            if (item.getTopics().size() != 0) {
                bindTopics(item.getTopics());
            } else {
                bindDiscussLabels(item.getDiscussLabels());
            }

            followView.setOnClickListener(v -> onFollowClick(item, v));

            userLayout.setOnClickListener(v -> onInfoClick(item, v));

            itemView.setOnClickListener(v -> onItemClick(item, v));

            // Match labels use one of two layouts: exactly one label fills the inline single view,
            // and two or more go into a horizontal list.
            if (!item.getMatchLabels().isEmpty()) {
                matchLayout.setVisibility(View.VISIBLE);
                if (item.getMatchLabels().size() == 1) {
                    singleMatchView.setVisibility(View.VISIBLE);
                    doubleMatchList.setVisibility(View.GONE);
                    CommunityBean.LabelsBean labelsBean = item.getMatchLabels().get(0);
                    // The label is captured for the click handler, which routes to it only when it
                    // carries a route.
                    singleMatchView.setOnClickListener(v -> onMatchClick(labelsBean, v));
                    ImageView imgUrl = singleMatchView.findViewById(R.id.iv_image);
                    TextView title = singleMatchView.findViewById(R.id.tv_title);
                    TextView marketPrice = singleMatchView.findViewById(R.id.tv_market_price);
                    ImageLoadUtil.getInstance().loadImage(mContext, labelsBean.getListPicUrl(), 0, imgUrl);
                    title.setText(labelsBean.getTitle());
                    if (!TextUtils.isEmpty(labelsBean.getFee())) {
                        // The fee string is parsed as a double, which throws on text that is not a
                        // number. It is passed to StringUtils.div with 100.0 and 2, and a trailing
                        // ".00" is then dropped. For example, a result of "20.00" is shown as
                        // "20", while "19.90" stays "19.90".
                        String start = StringUtils.div(Double.valueOf(labelsBean.getFee()), 100.0, 2);
                        marketPrice.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices), start.endsWith(".00") ? start.substring(0, start.length() - 3) : start));
                    } else {
                        marketPrice.setText("");
                    }
                } else {
                    singleMatchView.setVisibility(View.GONE);
                    doubleMatchList.setVisibility(View.VISIBLE);
                    // Built fresh on every bind, like the other nested adapters, so no label state
                    // carries over between recycled items.
                    BaseRecyclerViewAdapter<CommunityBean.LabelsBean> matchAdapter = new MomentsMatchAdapter(mContext);
                    doubleMatchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    doubleMatchList.setAdapter(matchAdapter);
                    matchAdapter.setData(item.getMatchLabels());
                }
            } else {
                // Hidden when there are no match labels, so a recycled card does not show the
                // previous item's labels.
                matchLayout.setVisibility(View.GONE);
            }

            // Product labels follow the same single-or-list split as match labels, and add a
            // struck-through old price in the single layout.
            if (!item.getSpuLabels().isEmpty()) {
                spuLayout.setVisibility(View.VISIBLE);
                if (item.getSpuLabels().size() == 1) {
                    singleSpuView.setVisibility(View.VISIBLE);
                    doubleSpuList.setVisibility(View.GONE);
                    CommunityBean.LabelsBean labelsBean = item.getSpuLabels().get(0);
                    singleSpuView.setOnClickListener(v -> onSpuClick(labelsBean, v));
                    ImageView imgUrl = singleSpuView.findViewById(R.id.iv_image);
                    TextView title = singleSpuView.findViewById(R.id.tv_title);
                    TextView marketPrice = singleSpuView.findViewById(R.id.tv_market_price);
                    TextView olderPrice = singleSpuView.findViewById(R.id.tv_old_price);
                    // The old price is always drawn struck through. The strike flag is added to
                    // the existing paint flags.
                    olderPrice.getPaint().setFlags(olderPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Unlike the match view, the product view uses the small picture URL with
                    // corners rounded by 4.
                    ImageLoadUtil.getInstance().setRoundImage(mContext, labelsBean.getSmallPicUrl(), 0, imgUrl, 4);
                    title.setText(labelsBean.getTitle());
                    if (!TextUtils.isEmpty(labelsBean.getMarketPrice())) {
                        // Same conversion as the match fee: the value goes through StringUtils.div
                        // with 100.0 and 2, and a trailing ".00" is dropped.
                        String start = StringUtils.div(Double.valueOf(labelsBean.getMarketPrice()), 100.0, 2);
                        marketPrice.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices), start.endsWith(".00") ? start.substring(0, start.length() - 3) : start));
                    } else {
                        marketPrice.setText("");
                    }
                    // The old price is shown only when present; otherwise the view is hidden
                    // rather than left empty.
                    if (!TextUtils.isEmpty(labelsBean.getOldPrice())) {
                        olderPrice.setVisibility(View.VISIBLE);
                        String begin = StringUtils.div(Double.valueOf(labelsBean.getOldPrice()), 100.0, 2);
                        olderPrice.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices), begin.endsWith(".00") ? begin.substring(0, begin.length() - 3) : begin));
                    } else {
                        olderPrice.setVisibility(View.GONE);
                    }
                } else {
                    // With two or more product labels the inline view is hidden and every label
                    // goes to the horizontal list.
                    singleSpuView.setVisibility(View.GONE);
                    doubleSpuList.setVisibility(View.VISIBLE);
                    BaseRecyclerViewAdapter<CommunityBean.LabelsBean> spuAdapter = new MomentsSpuAdapter(mContext);
                    doubleSpuList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    doubleSpuList.setAdapter(spuAdapter);
                    spuAdapter.setData(item.getSpuLabels());
                }
            } else {
                spuLayout.setVisibility(View.GONE);
            }

            likeLayout.setOnClickListener(v -> onLikeClick(item, v));

            collectLayout.setOnClickListener(v -> onCollectClick(item, v));

            // Line counts are only known after layout, so this listener waits for the next layout
            // pass to decide whether to fold the text and show the toggle.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int lineCount = contentView.getLineCount();
                    // One or two lines never need folding.
                    if (lineCount < 3) {
                        showMoreView.setVisibility(View.GONE);
                    } else {
                        // Reads the ellipsis count of the last laid-out line. A positive count
                        // means the text was cut short, so there is more to reveal.
                        int ellipsisCount = contentView.getLayout().getEllipsisCount(contentView.getLineCount() - 1);
                        if (ellipsisCount > 0 || contentView.getLineCount() > 3) {
                            showMoreView.setVisibility(View.VISIBLE);
                        } else {
                            showMoreView.setVisibility(View.GONE);
                        }
                        // Folds to three lines only in the same cases that showed the toggle,
                        // which keeps the toggle and the folded state in step with expanded == 0.
                        if (ellipsisCount > 0 || contentView.getLineCount() > 3) {
                            contentView.setMaxLines(3);
                            contentView.requestLayout();
                        }
                    }
                    // The listener removes itself after its first run, so it acts once per bind
                    // and does not undo a later expand or collapse.
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (contentView.getLineCount() > 0) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // Toggling only changes the max lines and label; it does not call the callback or
            // change the item.
            showMoreView.setOnClickListener(v -> toggleContentExpanded(v));
            commentLayout.setOnClickListener(v -> onCommentClick(item, v));
            shareIcon.setOnClickListener(v -> onShareClick(item, v));
            commentContentLayout.setOnClickListener(v -> onCommentContentClick(item, v));
        }

        /**
         * Clicking the preview comment area takes the same callback path as the comment button,
         * passing the holder's current layout position.
         */
        private void onCommentContentClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.comment(item, getLayoutPosition());
            }
        }

        private void onInfoClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.showInfo(item);
            }
        }

        /**
         * Switches between three lines and unlimited lines and swaps the label between "more" and
         * "retract". expanded tracks which state is on screen.
         */
        private void toggleContentExpanded(View v) {
            if (expanded == 1) {
                contentView.setMaxLines(3);
                contentView.requestLayout();
                showMoreView.setText(R.string.community_moment_text_more);
                expanded = 0;
            } else {
                contentView.setMaxLines(Integer.MAX_VALUE);
                contentView.requestLayout();
                showMoreView.setText(R.string.community_topic_retract);
                expanded = 1;
            }
        }

        private void onShareClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.share(item);
            }
        }

        /**
         * Users who are not logged in are sent to the login screen. For logged-in users the like
         * is applied at once to the icon, the item flag and the count, before the request runs.
         */
        private void onLikeClick(CommunityBean item, View v) {
            if (DialogUtil.hasLoggedInOrShow(mContext, 0)) {
                if (!item.isLiked()) {
                    likeIcon.setImageResource(R.drawable.ic_community_thumbsup);
                    item.setLiked(true);
                    // Changes the bound item in place, so the new count survives rebinding this
                    // position as long as the same bean stays in the list.
                    item.setLikeNumber(item.getLikeNumber() + 1);
                    AnimationHelper.doScaleAnimation(likeIcon, 300);
                    // The request runs on the io scheduler and reports on the main thread. Only
                    // errors are acted on, by showing a toast with the parsed message.
                    HttpUtils.createService().like(item.getId(), "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                } else {
                    likeIcon.setImageResource(R.drawable.ic_community_unthumbsup);
                    item.setLiked(false);
                    // The unlike path lowers the local count by one and sends the matching unlike
                    // request; it plays no animation.
                    item.setLikeNumber(item.getLikeNumber() - 1);
                    HttpUtils.createService().unlike(item.getId(), "post")
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });

                }
                // Forced visible in case the layout hid the count while it was zero, then set to
                // the changed count.
                likeCountView.setVisibility(View.VISIBLE);
                likeCountView.setText(String.valueOf(item.getLikeNumber()));
            } else {
                Navigator.startLoginActivity(mContext);
            }
        }

        /**
         * Unlike liking, collecting waits for the server: the item, icon and count change only in
         * onNext, using the collect count the server returns.
         */
        private void onCollectClick(CommunityBean item, View v) {
            if (DialogUtil.hasLoggedInOrShow(mContext, 0)) {
                if (item.isCollected()) {
                    HttpUtils.createService().cancelCollect(item.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    item.setCollected(false);
                                    item.setCollectNumber(simpleResultBean.getCollectNumber());
                                    collectIcon.setImageResource(R.drawable.ic_community_uncollect);
                                    collectCountView.setText(String.valueOf(simpleResultBean.getCollectNumber()));
                                    // Broadcasts the item id, its new collected state and the
                                    // server's count, so listeners elsewhere can update their copy
                                    // of this moment.
                                    EventManager.notifyMomentCollect(new MomentCollectEventBean(item.getId(), false, simpleResultBean.getCollectNumber()));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // Only the animation runs before the request; the icon changes once the server
                    // responds.
                    AnimationHelper.doScaleAnimation(collectIcon, 300);
                    HttpUtils.createService().doCollect(item.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleResultBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                }

                                @Override
                                public void onNext(SimpleResultBean simpleResultBean) {
                                    item.setCollected(true);
                                    item.setCollectNumber(simpleResultBean.getCollectNumber());
                                    collectCountView.setText(String.valueOf(simpleResultBean.getCollectNumber()));
                                    collectIcon.setImageResource(R.drawable.ic_community_collect);
                                    EventManager.notifyMomentCollect(new MomentCollectEventBean(item.getId(), true, simpleResultBean.getCollectNumber()));
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            } else {
                Navigator.startLoginActivity(mContext);
            }
        }

        /**
         * Card clicks and photo clicks both call scanDetail with the holder's layout position at
         * click time, not the position it had at bind time.
         */
        private void onItemClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.scanDetail(item, getLayoutPosition());
            }
        }

        private void onScanDetailClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.scanDetail(item, getLayoutPosition());
            }
        }

        /**
         * Passes this holder's follow view so the callback can restyle it, for example with
         * formatActionButton.
         */
        private void onFollowClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.follow(item, followView);
            }
        }

        /**
         * Casts the adapter's context to Activity, so route clicks require the adapter to be built
         * with an Activity context. Labels without a route are ignored.
         */
        private void onMatchClick(CommunityBean.LabelsBean labelsBean, View v) {
            if (labelsBean.getRoute() != null) {
                RouteManager.getInstance().route(labelsBean.getRoute(), (Activity) mContext);
            }
        }

        private void onSpuClick(CommunityBean.LabelsBean labelsBean, View v) {
            if (labelsBean.getRoute() != null) {
                RouteManager.getInstance().route(labelsBean.getRoute(), (Activity) mContext);
            }
        }

        private void onCommentClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.comment(item, getLayoutPosition());
            }
        }
    }

    /**
     * Holds the inflated empty layout; bindView skips it, so it shows only the layout's static
     * content.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the host screen to handle navigation and follow actions; the adapter itself
     * handles only likes, collects and text folding.
     */
    public interface FollowItemClickCallback {
        void comment(CommunityBean data, int position);

        void scanDetail(CommunityBean data, int position);

        void showInfo(CommunityBean data);

        void follow(CommunityBean data, TextView followView);

        void share(CommunityBean data);
    }

    /**
     * Static so other code can style a follow view from an item in the same way. The button is
     * hidden on the viewer's own moments. Otherwise relation "1" shows the not-followed text, and
     * "2" or "3" show followed or mutual text with the view selected.
     */
    public static void formatActionButton(CommunityBean item, TextView followView) {
        if (item.getHeroID() != null && AccountUtils.getInstance().isMyself(item.getHeroID())) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
            // Any relation other than "1", "2" or "3" leaves the text empty and does not change
            // the selected state.
            String string = "";
            switch (item.getFollowRelation()) {
                case "1":
                    string = followView.getContext().getString(R.string.user_follow_status_normal);
                    followView.setSelected(false);
                    break;
                case "2":
                    string = followView.getContext().getString(R.string.user_follow_status_followed);
                    followView.setSelected(true);
                    break;
                case "3":
                    string = followView.getContext().getString(R.string.user_follow_status_followed_each_other);
                    followView.setSelected(true);
                    break;
            }
            followView.setText(string);
        }
        // Set in both branches, so the follow view always refers to the item it was last styled
        // for.
        followView.setTag(item);
    }
}
