/*
 * Binds moment detail rows in a RecyclerView. Each row shows the poster's header, photos, text
 * with an optional inline link, topic labels, match and product cards, and up to two recent
 * comments. The adapter inflates one layout and hands each CommunityBean to MomentViewHolder.bind,
 * which calls bindHeader and then bindComments. Taps either open screens directly through
 * Navigator, RouteManager or startActivityForResult, or are passed to the MomentsDetailCallback.
 * Several handlers cast the adapter's context to Activity, so it must be created with an Activity
 * context.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpannableStringUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MomentsDetailAdapter extends BaseRecyclerViewAdapter<CommunityBean> {


    /**
     * Receives follow, share and comment actions from every row. Each use is null-checked, so a
     * null callback makes those taps do nothing and raises no error.
     */
    public MomentsDetailCallback callback;

    /**
     * The callback is stored as given and read on each tap, not at bind time, so replacing the
     * public field later takes effect for rows that are already bound.
     */
    public MomentsDetailAdapter(Context context, MomentsDetailCallback callback) {
        super(context);

        this.callback = callback;
    }

    /**
     * Every row uses the same layout and holder type, whatever the viewType. Inflating with
     * attachToRoot false lets the RecyclerView attach the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = getLayoutInflater().inflate(R.layout.item_moment_detail, parent, false);
        return new MomentViewHolder(view);
    }

    /**
     * Only MomentViewHolder instances are created, so the instanceof check always passes here. Any
     * other holder type would simply be left unbound.
     */
    @Override
    public void bindView(CommunityBean item, int position, RecyclerView.ViewHolder holder) {

        if (holder instanceof MomentViewHolder) {
            ((MomentViewHolder) holder).bind(item, position);
        }
    }

    /**
     * Holds the views of one moment row. bind is the single entry point and rewrites every view on
     * each call, because a recycled holder keeps the listeners, texts and visibilities of the item
     * it showed before.
     */
    public class MomentViewHolder extends RecyclerView.ViewHolder {

        public ImageView vipIcon;
        public ImageView mineVipIcon;
        public TextView followView;
        public ImageView avatarView;
        public ImageView userAvatarView;
        public RelativeLayout topLayout;
        public TextView nicknameView;
        public TextView contentView;
        public TextView headlineView;
        public TextView showMoreView;
        public TextView commentCountView;
        public TextView saySomethingView;
        public TextView timeView;
        public View singleMatchView;
        public View singleSpuView;
        public RecyclerView photoList;
        public RecyclerView commentList;
        public RecyclerView doubleMatchList;
        public RecyclerView doubleSpuList;
        public RecyclerView labelList;
        public ImageView shareView;
        public LinearLayout commentLayout;
        public RelativeLayout matchLayout;
        public RelativeLayout spuLayout;
        public View lineView;

        /**
         * 0 means the text is collapsed to three lines, with the "more" label. 1 means it is fully
         * expanded, with the retract label. bind resets it to 0 so a recycled holder does not
         * carry over the expanded state of another item.
         */
        public int expandState = 0;

        /**
         * Views are looked up once per holder and reused across rebinds. The bold typeface is
         * applied here because it does not depend on the item.
         */
        public MomentViewHolder(@NonNull View itemView) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.rl_top);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            followView = itemView.findViewById(R.id.tv_follow);
            shareView = itemView.findViewById(R.id.iv_top_share);
            photoList = itemView.findViewById(R.id.rv_photo);
            headlineView = itemView.findViewById(R.id.tv_head_line);
            contentView = itemView.findViewById(R.id.tv_content);
            showMoreView = itemView.findViewById(R.id.tv_show_more);
            timeView = itemView.findViewById(R.id.tv_time);
            commentLayout = itemView.findViewById(R.id.ll_comment_content);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            commentList = itemView.findViewById(R.id.rv_comment);
            userAvatarView = itemView.findViewById(R.id.iv_user_avatar);
            saySomethingView = itemView.findViewById(R.id.tv_say_something);
            lineView = itemView.findViewById(R.id.v_line);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            mineVipIcon = itemView.findViewById(R.id.iv_mine_vip);
            labelList = itemView.findViewById(R.id.rv_label);
            matchLayout = itemView.findViewById(R.id.rl_match);
            singleMatchView = itemView.findViewById(R.id.layout_single_match);
            doubleMatchList = itemView.findViewById(R.id.rv_double_match);
            spuLayout = itemView.findViewById(R.id.rl_spu);
            singleSpuView = itemView.findViewById(R.id.layout_single_spu);
            doubleSpuList = itemView.findViewById(R.id.rv_double_spu);
            TypefaceUtils.getInstance().setBoldTypeface(showMoreView);
        }

        /**
         * Returns false so the RecyclerView still handles scrolling. A finger lift anywhere on the
         * comment list is then forwarded as a click on commentLayout, which opens the full comment
         * list.
         */
        private boolean onTouchComment(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                commentLayout.performClick();
            }
            return false;
        }

        /**
         * Opens the signed-in user's own profile, not the poster's. It does nothing when the
         * account holds no hero info or hero, so it is safe to wire up before the account data is
         * loaded.
         */
        private void onUserAvatarClick(View v) {

            if (AccountUtils.getInstance().getHeroInfo() != null && AccountUtils.getInstance().getHeroInfo().getHero() != null) {
                Navigator.startUserInfo((Activity) mContext, AccountUtils.getInstance().getHeroInfo()
                                .getHero()
                                .getHeroID(),
                        "", AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
            }
        }

        /**
         * Proceeds only when hasLoggedInOrShow returns true. A missing poster id aborts silently.
         * The profile is opened for result with request code 1000, so the hosting Activity can
         * react when the user returns. The merchant flag is sent as "1" or an empty string.
         */
        private void onTopClick(CommunityBean item, View v) {
            if (DialogUtil.hasLoggedInOrShow(mContext, 0)) {
                if (TextUtils.isEmpty(item.getHeroID())) {
                    return;
                }
                ((Activity) mContext).startActivityForResult(new Intent(mContext, UserInfoActivity.class)
                .putExtra("userID", item.getHeroID())
                .putExtra("name", "")
                .putExtra("isMerchant", item.isMerchant() ? "1" : ""), 1000);
            }
        }

        /**
         * Opens the moment's linkUrl with an empty title. It is reached only through the clickable
         * span that bindHeader builds when the brief contains linkContent.
         */
        private void onLinkClick(CommunityBean item) {
            Navigator.startWebpageActivity(mContext, item.getLinkUrl(), "");
        }

        /**
         * Passes the row's own followView, so the callback can update the button's text or
         * selected state after the follow request.
         */
        private void onFollowClick(CommunityBean item, int position, View v) {
            if (callback != null) {
                callback.follow(item, position, followView);
            }
        }

        /**
         * Labels without a route are not clickable in effect: the tap is ignored.
         */
        private void onLabelClick(CommunityBean.LabelsBean item, View v) {
            if (item.getRoute() != null) {
                RouteManager.getInstance().route(item.getRoute(), (Activity) mContext);
            }
        }

        private void onSpuLabelClick(CommunityBean.LabelsBean item, View v) {
            if (item.getRoute() != null) {
                RouteManager.getInstance().route(item.getRoute(), (Activity) mContext);
            }
        }

        /**
         * Toggles between a 3-line clamp and unlimited lines. requestLayout makes the TextView
         * re-measure at the new height. It relies on expandState having been reset to 0 by bind,
         * so the first tap on a fresh row expands the text.
         */
        private void onExpandClick(View v) {
            if (expandState == 1) {
                contentView.setMaxLines(3);
                contentView.requestLayout();
                showMoreView.setText(R.string.community_moment_text_more);
                expandState = 0;
            } else {
                contentView.setMaxLines(Integer.MAX_VALUE);
                contentView.requestLayout();
                showMoreView.setText(R.string.community_topic_retract);
                expandState = 1;
            }
        }

        private void onShareClick(CommunityBean item, View v) {
            if (callback != null) {
                callback.share(item);
            }
        }

        private void onCommentClick(CommunityBean item, int position, View v) {
            if (callback != null) {
                callback.commentMoment(item, position);
            }
        }

        private void onCommentListClick(CommunityBean item, int position, View v) {
            if (callback != null) {
                callback.toCommentList(item, position);
            }
        }

        /**
         * A new tag adapter and FlexboxLayoutManager are built on every bind. Flexbox wraps tags
         * onto as many lines as needed. Nested scrolling is off so the outer list scrolls smoothly
         * over the tags.
         */
        public final void bindTopics(List<CommunityBean.LabelsBean> labels) {
            BaseRecyclerViewAdapter<CommunityBean.LabelsBean> adapter = new MomentsTagAdapter(mContext, R.layout.item_dynamic_topic);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            labelList.setLayoutManager(manager);
            labelList.setAdapter(adapter);
            labelList.setNestedScrollingEnabled(false);
            adapter.setData(labels);
        }

        /**
         * Uses the same tag adapter and layout as bindTopics, only with the discuss labels.
         * bindHeader calls it only when the topic list is empty.
         */
        public final void bindDiscussLabels(List<CommunityBean.LabelsBean> labels) {
            BaseRecyclerViewAdapter<CommunityBean.LabelsBean> adapter = new MomentsTagAdapter(mContext, R.layout.item_dynamic_topic);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            labelList.setLayoutManager(manager);
            labelList.setAdapter(adapter);
            labelList.setNestedScrollingEnabled(false);
            adapter.setData(labels);
        }

        /**
         * Order matters: bindHeader installs commentLayout's click listener, and the comment list
         * forwards its clicks to commentLayout.performClick. The merchant check runs after the VIP
         * check, so a poster who is both gets the merchant icon.
         */
        public void bind(CommunityBean item, int position) {

            vipIcon.setVisibility(item.isVip() || item.isMerchant() ? View.VISIBLE : View.GONE);

            if (item.isVip()) {
                vipIcon.setImageResource(R.drawable.ic_vip_big);
            }

            if (item.isMerchant()) {
                vipIcon.setImageResource(R.drawable.ic_merchant_big);
            }

            bindHeader(item, position);

            if (item.getLastComments() != null && item.getLastComments().size() > 0) {
                bindComments(item.getLastComments(), position);
                commentLayout.setVisibility(View.VISIBLE);
                // The count shown is comments plus replies. For example, 5 comments and 3 replies
                // display as 8 through the community_comment_size format. When there are no recent
                // comments the whole block is hidden and the count is reset to 0.
                commentCountView.setText(mContext.getString(R.string.community_comment_size, item.getCommentNumber() + item.getReplayNumber()));
            } else {
                commentLayout.setVisibility(View.GONE);
                commentCountView.setText(String.valueOf(0));
            }
        }

        /**
         * Hidden for the user's own posts. The tag carries the bean so click handlers can read it
         * back from the view.
         */
        public final void bindFollowButton(CommunityBean item, TextView button) {

            if (item.getHeroID() != null && AccountUtils.getInstance().isMyself(item.getHeroID())) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                String state = "";
                // getFollowRelation must not return null, since switching on a null String throws.
                // Relations "2" and "3" show the same chat label. Any other value leaves the text
                // empty and the selected state unchanged from the previous item.
                switch (item.getFollowRelation()) {
                    case "1":
                        state = button.getContext().getString(R.string.user_follow_status_normal);
                        button.setSelected(false);
                        break;
                    case "2":
                        state = button.getContext().getString(R.string.user_follow_status_chat);
                        button.setSelected(false);
                        break;
                    case "3":
                        state = button.getContext().getString(R.string.user_follow_status_chat);
                        button.setSelected(false);
                        break;
                }
                button.setText(state);
            }
            button.setTag(item);
        }

        /**
         * Lint's accessibility warning is suppressed because the touch listener forwards a finger
         * lift as a click on commentLayout.
         */
        @SuppressLint("ClickableViewAccessibility")
        public final void bindComments(List<CommentBean.CommentContent> comments, int position) {

            CommentListAdapter adapter = new CommentListAdapter(mContext);
            commentList.setLayoutManager(new LinearLayoutManager(mContext));
            commentList.setAdapter(adapter);
            // At most two comments are shown. For a list of 5, subList(0, 2) passes a view of the
            // first two entries instead of a copy.
            adapter.setData(comments.size() > 2 ? comments.subList(0, 2) : comments);

            // Taps and long taps on a comment row both go to commentLayout, and so to
            // callback.toCommentList. Avatar taps open the commenter's profile when logged in and
            // the login screen otherwise.
            adapter.setClickListener(new CommentListAdapter.OnReplyClickListener() {
                @Override
                public void onLongClick(CommentBean.CommentContent item, int position) {
                    commentLayout.performClick();
                }

                @Override
                public void onClick(CommentBean.CommentContent item, int position) {
                    commentLayout.performClick();
                }

                @Override
                public void startUserInfo(CommentBean.CommentContent comment) {

                    if (AccountUtils.getInstance().isLoggedIn()) {
                        Navigator.startUserInfo((Activity) mContext, comment.getUid(), comment.getNickname(), comment.isMerchant());
                    } else {
                        Navigator.startLoginActivity(mContext);
                    }
                }

                @Override
                public void onReplyClick(CommentBean.CommentContent item, int index) {
                    // passes the comment's index among the moment's comments
                    if (callback != null) {
                        callback.toReplyList(item, index);
                    }
                }
            });
            commentList.setOnTouchListener((v, event) -> onTouchComment(v, event));
        }

        /**
         * Draws the signed-in user's avatar and badge in the "say something" bar, then the
         * poster's content. getImages, getTopics, getDiscussLabels, getMatchLabels and
         * getSpuLabels are used without null checks, so the bean must supply empty lists rather
         * than null.
         */
        public final void bindHeader(CommunityBean item, int position) {

            if (AccountUtils.getInstance().isLoggedIn()) {
                // When logged in, getHeroInfo().getHero() is dereferenced directly. The merchant
                // icon is set after the VIP icon, so a merchant badge replaces a VIP one.
                ImageLoadUtil.getInstance().setCircleImage(MomentsDetailAdapter.this.getContext(), AccountUtils.getInstance().getHeroInfo().getHero().getHeadImg(), R.drawable.ic_circle_avatar, userAvatarView);
                mineVipIcon.setVisibility(AccountUtils.getInstance().getHeroInfo().getHero().isVip() || AccountUtils.getInstance().getHeroInfo().getHero().isMerchant() ? View.VISIBLE : View.GONE);
                if (AccountUtils.getInstance().getHeroInfo().getHero().isVip()) {
                    mineVipIcon.setImageResource(R.drawable.ic_vip_middle);
                }

                if (AccountUtils.getInstance().getHeroInfo().getHero().isMerchant()) {
                    mineVipIcon.setImageResource(R.drawable.ic_merchant_middle);
                }
                userAvatarView.setOnClickListener(v -> onUserAvatarClick(v));
            } else {
                mineVipIcon.setVisibility(View.GONE);
            }

            topLayout.setOnClickListener(view -> onTopClick(item, view));
            // Column count follows the photo count. 1 photo gives a single column. 2 or 4 photos
            // give two columns, so 4 photos form a 2x2 grid. 0, 3 and 5 or more photos give three
            // columns.
            int photoSpanCount;
            if (item.getImages().size() == 1) {
                photoSpanCount = 1;
            } else if (item.getImages().size() == 2 || item.getImages().size() == 4) {
                photoSpanCount = 2;
            } else {
                photoSpanCount = 3;
            }

            photoList.setLayoutManager(new GridLayoutManager(mContext, photoSpanCount));
            // The span count is also handed to the photo adapter so it can size its cells to match
            // the grid.
            MomentsPhotoAdapter adapter = new MomentsPhotoAdapter(mContext, photoSpanCount);
            photoList.setAdapter(adapter);
            photoList.setNestedScrollingEnabled(false);

            adapter.setCommunityBean(item);
            adapter.setData(item.getImages());

            nicknameView.setText(item.getNickName());

            // 标题
            if (TextUtils.isEmpty(item.getHeadline())) {
                headlineView.setVisibility(View.GONE);
            } else {
                headlineView.setVisibility(View.VISIBLE);
                headlineView.setText(item.getHeadline());
            }

            // 设置内容
            contentView.setText("");
            if (!TextUtils.isEmpty(item.getBrief())) {
                contentView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getLinkUrl()) && !TextUtils.isEmpty(item.getLinkContent())) {
                    if (item.getBrief().contains(item.getLinkContent())) {
                        // Pattern.quote makes linkContent match literally, even if it contains
                        // regex characters. For brief "abcXYZdef" and link "XYZ", links is ["abc",
                        // "def"]. Java's split keeps a leading empty piece but drops trailing
                        // ones.
                        String[] links = item.getBrief().split(Pattern.quote(item.getLinkContent()));
                        SpannableStringUtils.SpannableStringClickback stringClickback = () -> onLinkClick(item);

                        // The link text is set first, then the pieces are appended. When the brief
                        // both starts and ends with the link, this branch is the one taken.
                        if (item.getBrief().startsWith(item.getLinkContent())) {//首尾展示
                            SpannableStringUtils.setTextViewClick(contentView,
                                    item.getLinkContent(), mContext.getResources().getColor(R.color.color_cc4a90e2), stringClickback);

                            for (String link : links) {
                                contentView.append(link);
                            }
                        } else if (item.getBrief().endsWith(item.getLinkContent())) {
                            for (String link : links) {
                                contentView.append(link);
                            }
                            SpannableStringUtils.setTextViewClick(contentView,
                                    item.getLinkContent(), mContext.getResources().getColor(R.color.color_cc4a90e2), stringClickback);
                        } else {
                            // Link in the middle: piece 0, then the clickable link, then piece 1.
                            // In the "abcXYZdef" example the text reads abc, then a clickable XYZ,
                            // then def. Pieces after index 1 are not appended.
                            if (links.length > 0) {
                                contentView.append(links[0]);
                            }
                            SpannableStringUtils.setTextViewClick(contentView,
                                    item.getLinkContent(), mContext.getResources().getColor(R.color.color_cc4a90e2), stringClickback);
                            if (links.length > 1) {
                                contentView.append(links[1]);
                            }
                        }
                    } else {
                        contentView.setText(item.getBrief());
                    }
                } else {
                    contentView.setText(item.getBrief());
                }
            } else {
                // The empty brief is still set before the view is hidden, so no old text remains
                // on a recycled row.
                contentView.setText(item.getBrief());
                contentView.setVisibility(View.GONE);
            }

            timeView.setText(item.getCreatetime());

            // 发布者头像
            ImageLoadUtil.getInstance().setCircleImage(mContext, item.getHeadImg(), R.drawable.ic_circle_avatar, avatarView);

            bindFollowButton(item, followView);

            // The position is captured at bind time and passed through to the callback unchanged.
            followView.setOnClickListener(v -> onFollowClick(item, position, v));

            labelList.setVisibility(item.getTopics().isEmpty() ? View.GONE : View.VISIBLE);

            // This second assignment overrides the one above. The label list is hidden only when
            // both topics and discuss labels are empty.
            labelList.setVisibility(item.getTopics().isEmpty() && item.getDiscussLabels().isEmpty() ? View.GONE : View.VISIBLE);

            // Topics take precedence. Discuss labels are shown only when there are no topics.
            if (item.getTopics().size() != 0) {
                bindTopics(item.getTopics());
            } else {
                bindDiscussLabels(item.getDiscussLabels());
            }

            // 比赛标签
            if (!item.getMatchLabels().isEmpty()) {
                matchLayout.setVisibility(View.VISIBLE);
                // One match gets an inline card with image, title and price. Two or more go into a
                // horizontal list handled by MomentsMatchAdapter.
                if (item.getMatchLabels().size() == 1) {
                    singleMatchView.setVisibility(View.VISIBLE);
                    doubleMatchList.setVisibility(View.GONE);
                    CommunityBean.LabelsBean labelsBean = item.getMatchLabels().get(0);
                    singleMatchView.setOnClickListener(vie -> onLabelClick(labelsBean, vie));
                    ImageView imageView = singleMatchView.findViewById(R.id.iv_image);
                    TextView titleText = singleMatchView.findViewById(R.id.tv_title);
                    TextView priceText = singleMatchView.findViewById(R.id.tv_market_price);

                    ImageLoadUtil.getInstance().loadImage(mContext, labelsBean.getListPicUrl(), 0, imageView);
                    titleText.setText(labelsBean.getTitle());
                    if (!TextUtils.isEmpty(labelsBean.getFee())) {
                        // The fee string must parse as a number, or Double.valueOf throws. It is
                        // divided by 100 to two decimals, and a ".00" result loses its suffix: a
                        // result of "15.00" shows as 15, while "15.50" stays 15.50.
                        String fee = StringUtils.div(Double.valueOf(labelsBean.getFee()), 100.0, 2);

                        priceText.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices), fee.endsWith(".00") ? fee.substring(0, fee.length() - 3) : fee));
                    } else {
                        priceText.setText("");
                    }
                } else {
                    singleMatchView.setVisibility(View.GONE);
                    doubleMatchList.setVisibility(View.VISIBLE);

                    BaseRecyclerViewAdapter<CommunityBean.LabelsBean> baseRecyclerViewAdapter = new MomentsMatchAdapter(mContext);
                    doubleMatchList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    doubleMatchList.setAdapter(baseRecyclerViewAdapter);
                    baseRecyclerViewAdapter.setData(item.getMatchLabels());
                }
            } else {
                matchLayout.setVisibility(View.GONE);
            }

            // 商品标签
            if (!item.getSpuLabels().isEmpty()) {
                spuLayout.setVisibility(View.VISIBLE);
                // The single product card mirrors the single match card, but adds a struck-through
                // old price. Two or more products use a horizontal MomentsSpuAdapter list with
                // nested scrolling off.
                if (item.getSpuLabels().size() == 1) {
                    singleSpuView.setVisibility(View.VISIBLE);
                    doubleSpuList.setVisibility(View.GONE);
                    CommunityBean.LabelsBean labelsBean = item.getSpuLabels().get(0);
                    singleSpuView.setOnClickListener(view -> onSpuLabelClick(labelsBean, view));
                    ImageView imageView = singleSpuView.findViewById(R.id.iv_image);
                    TextView titleView = singleSpuView.findViewById(R.id.tv_title);
                    TextView priceView = singleSpuView.findViewById(R.id.tv_market_price);
                    TextView oldPriceView = singleSpuView.findViewById(R.id.tv_old_price);
                    // The strike-through flag is ORed into the existing paint flags, so repeated
                    // binds of a recycled card keep the other flags and set this one only once.
                    oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    ImageLoadUtil.getInstance().setRoundImage(mContext, labelsBean.getSmallPicUrl(), 0, imageView, 4);
                    titleView.setText(labelsBean.getTitle());
                    if (!TextUtils.isEmpty(labelsBean.getMarketPrice())) {
                        // The market price is converted the same way as the match fee: divided by
                        // 100 to two decimals, with a trailing ".00" trimmed.
                        String marketPrice = StringUtils.div(Double.valueOf(labelsBean.getMarketPrice()), 100.0, 2);
                        priceView.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices),
                                marketPrice.endsWith(".00") ? marketPrice.substring(0, marketPrice.length() - 3) : marketPrice));
                    } else {
                        priceView.setText("");
                    }
                    // The old price appears only when present. Otherwise the view is hidden, so a
                    // recycled card does not show a stale price.
                    if (!TextUtils.isEmpty(labelsBean.getOldPrice())) {
                        oldPriceView.setVisibility(View.VISIBLE);
                        String oldPrice = StringUtils.div(Double.valueOf(labelsBean.getOldPrice()), 100.0, 2);
                        oldPriceView.setText(String.format(Locale.getDefault(), mContext.getString(R.string.mall_prices),
                                oldPrice.endsWith(".00") ? oldPrice.substring(0, oldPrice.length() - 3) : oldPrice));
                    } else {
                        oldPriceView.setVisibility(View.GONE);
                    }
                } else {
                    singleSpuView.setVisibility(View.GONE);
                    doubleSpuList.setVisibility(View.VISIBLE);

                    BaseRecyclerViewAdapter<CommunityBean.LabelsBean> baseRecyclerViewAdapter = new MomentsSpuAdapter(mContext);
                    doubleSpuList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    doubleSpuList.setAdapter(baseRecyclerViewAdapter);
                    doubleSpuList.setNestedScrollingEnabled(false);
                    baseRecyclerViewAdapter.setData(item.getSpuLabels());
                }
            } else {
                spuLayout.setVisibility(View.GONE);
            }

            // Lines are unclamped here, before layout, so the listener below measures the full
            // text. Had the previous item left a 3-line clamp, getLineCount would be capped at 3
            // and a long text would never get its toggle.
            expandState = 0;
            contentView.setMaxLines(Integer.MAX_VALUE);
            showMoreView.setText(R.string.community_moment_text_more);

            // Line count and ellipsis are known only after layout, so the "more" check runs in a
            // one-shot layout listener. Fewer than 3 lines hides the toggle. Otherwise the toggle
            // shows, and the text is clamped to 3 lines, when the last line is ellipsized or the
            // text runs past 3 lines. The listener removes itself after its first
            // pass.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 获取ref的行数
                    if (contentView.getLineCount() < 3) {
                        // 隐藏view
                        showMoreView.setVisibility(View.GONE);
                    }
                    // 该值大于0，说明有折叠，需要显示 展开/合并 按钮
                    else {

                        // Ellipsis is checked on the last laid-out line. For example, 5 lines
                        // exceed 3, so the toggle shows and the text is clamped. Exactly 3 lines
                        // with no ellipsis hide the toggle and leave the text unclamped.
                        int lineEndIndex  = contentView.getLayout().getEllipsisCount(contentView.getLineCount()-1);

                        int ellipsisCount = contentView.getLayout().getEllipsisCount(contentView.getLineCount()-1);
                        //展示更多
                        showMoreView.setVisibility(lineEndIndex>0||contentView.getLineCount()>3 ? View.VISIBLE:View.GONE);

                        if(lineEndIndex>0||contentView.getLineCount()>3){
                            contentView.setMaxLines(3);
                            contentView.requestLayout();
                        }
                    }
                    // 防止重复回调
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (contentView.getLineCount() > 0) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            // Listeners are set on every bind so each closure captures the current item and
            // position, not those of the row this holder showed earlier.
            showMoreView.setOnClickListener(view -> onExpandClick(view));

            shareView.setOnClickListener(view -> onShareClick(item, view));

            saySomethingView.setOnClickListener(view -> onCommentClick(item, position, view));

            // This is the click target used by comment taps, long taps and the comment list's
            // touch forwarding. All of them end in callback.toCommentList with this moment.
            commentLayout.setOnClickListener(view -> onCommentListClick(item, position, view));
        }
    }

    /**
     * Implemented by the hosting screen to run actions that need its own state. Rows call follow
     * from the follow button, commentMoment from the "say something" bar, toCommentList from the
     * comment area, toReplyList from a comment's reply tap, and share from the top share icon.
     */
    public interface MomentsDetailCallback {

        /**
         * The button passed is the row's follow TextView, so the implementation can change its
         * label or selection directly.
         */
        void follow(CommunityBean item, int position, TextView view);

        /**
         * Called with the moment and its bind-time adapter position when the "say something" bar
         * is tapped.
         */
        void commentMoment(CommunityBean item, int position);

        void toCommentList(CommunityBean item, int position);

        /**
         * position is the comment's index among the moment's comments.
         */
        void toReplyList(CommentBean.CommentContent item, int position);

        /**
         * Receives the whole bean, so the implementation decides what is shared.
         */
        void share(CommunityBean item);
    }
}
