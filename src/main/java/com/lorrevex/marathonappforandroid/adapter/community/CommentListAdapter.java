/*
 * Shows a list of comments, where each row holds the avatar, nickname, time, text, like count and
 * a preview of the first reply. ItemHolder looks up its views once, and bind fills them for the
 * current item and wires the click handlers. Row taps, long presses, avatar, nickname and
 * reply-block taps go to the OnReplyClickListener stored by setClickListener. The adapter itself
 * handles the like toggle and the name links inside the reply preview. A like toggle changes the
 * item and views at once, then sends a like or unlike request off the main thread and shows a
 * toast only if the request fails.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.AnimationHelper;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpannableStringUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CommentListAdapter extends BaseRecyclerViewAdapter<CommentBean.CommentContent> {
    /**
     * Null until a listener is assigned, directly or through setClickListener; every handler that
     * forwards to it checks for null first, so without a listener those taps do nothing.
     */
    public OnReplyClickListener replyClickListener;

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root params apply.
        View view = getLayoutInflater().inflate(R.layout.item_comment_list, parent, false);
        return new ItemHolder(view);
    }

    /**
     * 设置评论点击事件
     */
    public void setClickListener(OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * Opens a profile only for a logged-in user and a non-empty uid, and an empty uid does
     * nothing. A logged-out user is sent to login using mContext rather than the given context.
     * The given context must be an Activity because it is cast to one.
     */
    public final void openUserInfo(Context context, String uid, String nickname, boolean merchant) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(uid)) {
                Navigator.startUserInfo((Activity) context, uid, nickname, merchant);
            }
        } else {
            Navigator.startLoginActivity(mContext);
        }
    }

    @Override
    public void bindView(CommentBean.CommentContent item, int position, RecyclerView.ViewHolder holder) {
        // onCreateViewHolder only creates ItemHolder, so the type check lets through every row
        // this adapter makes and skips any other holder type.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(item, position);
        }
    }

    /**
     * Callbacks for the host screen; the adapter only forwards item data and positions and does no
     * navigation of its own for these events.
     */
    public interface OnReplyClickListener {

        void onClick(CommentBean.CommentContent commentContent, int position);

        void onLongClick(CommentBean.CommentContent commentContent, int position);

        void onReplyClick(CommentBean.CommentContent commentContent, int position);

        void startUserInfo(CommentBean.CommentContent commentContent);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView   avatarView;
        public TextView    contentView;
        public TextView    nicknameView;
        public TextView    timeView;
        public TextView    likeCountView;
        public ImageView   likeIconView;
        public LinearLayout likeLayout;
        public LinearLayout replyLayout;
        public TextView    replyContentView;
        public TextView    moreView;
        public ImageView   vipIcon;

        /**
         * Both colours are resolved once per holder so that bind does not read resources for each
         * row; textColor styles the replier's name and themeColor styles the reply target.
         */
        public int textColor;
        public int themeColor;

        public ItemHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentView = itemView.findViewById(R.id.tv_content);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            timeView = itemView.findViewById(R.id.tv_time);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            likeIconView = itemView.findViewById(R.id.iv_like);
            likeLayout = itemView.findViewById(R.id.ll_like);
            replyLayout = itemView.findViewById(R.id.ll_reply);
            replyContentView = itemView.findViewById(R.id.tv_reply_content);
            moreView = itemView.findViewById(R.id.tv_more);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            textColor = mContext.getResources().getColor(
                    R.color.eighty_percent_dark_text_color);
            themeColor = mContext.getResources().getColor(R.color.theme_color);
        }

        public void bind(final CommentBean.CommentContent item,
                         final int position) {

            // The badge shows for a VIP or a merchant; when both flags are true the merchant icon
            // wins because it is set last.
            vipIcon.setVisibility(item.isVip() || item.isMerchant() ? View.VISIBLE : View.GONE);
            if (item.isVip()) {
                vipIcon.setImageResource(R.drawable.ic_vip_middle);
            }
            if (item.isMerchant()) {
                vipIcon.setImageResource(R.drawable.ic_merchant_middle);
            }

            // getReplays() must not be null. An empty list hides the reply block, and the "more"
            // label needs at least two replies; with three replies, for example, both show and the
            // label's format string receives 3.
            replyLayout.setVisibility(item.getReplays().size() > 0 ? View.VISIBLE : View.GONE);
            moreView.setVisibility(item.getReplays().size() >= 2 ? View.VISIBLE : View.GONE);
            moreView.setText(String.format(Locale.getDefault(),
                    mContext.getString(R.string.community_watch_reply),
                    item.getReplays().size()));

            // This passes the position captured at bind time, while row taps and long presses read
            // getLayoutPosition() when they happen.
            replyLayout.setOnClickListener(v -> onReplyClicked(item, position, v));

            if (item.getReplays().size() > 0) {
                // A recycled holder still holds the previous row's text, and the append calls
                // below would add to it without this reset.
                replyContentView.setText("");
                CommentBean.ReplayContent replayContent = item.getReplays().get(0);
                // Only the first reply is previewed. A replier name longer than 8 characters keeps
                // its first 8 and gains "...", so a 10-character name shows as 8 characters plus
                // "...". Tapping the name opens that user's profile.
                SpannableStringUtils.setTextViewClickBold(replyContentView,
                        replayContent.getFromNickname().length() > 8 ?
                                replayContent.getFromNickname().substring(0, 8) + "..." : replayContent.getFromNickname() + "",
                        textColor, () -> onFromUserClicked(replayContent));
                // When the reply targets someone other than the comment's author, the preview
                // reads name 回复 @target: with a clickable target; a reply to the author just gets
                // ":". getToUID() must be non-null here.
                if (!replayContent.getToUID().equals(item.getUid())) {
                    replyContentView.append(" 回复 ");
                    SpannableStringUtils.setTextViewClick(
                            replyContentView,
                            "@" + (replayContent.getToNickname().length() > 8 ?
                                    replayContent.getToNickname().substring(0, 8) + "..." : "" + replayContent.getToNickname()) + ": ",
                            themeColor, () -> onToUserClicked(replayContent));
                } else {
                    replyContentView.append(":");
                }
                // The reply body is added last, after the name parts.
                replyContentView.append(replayContent.getContent());
            }

            ImageLoadUtil.getInstance().setCircleImage(mContext, item.getHeadImg(), 0, avatarView);
            nicknameView.setText(item.getNickname());
            timeView.setText(item.getCreatetimeLabel());
            contentView.setText(item.getContent());
            likeCountView.setText(String.valueOf(item.getLikeNumber()));
            likeIconView.setImageResource(
                    item.isLiked() ? R.drawable.ic_community_thumbsup :
                            R.drawable.ic_community_unthumbsup);

            // Listeners are set again on each bind, so a recycled holder's lambdas capture the
            // item now shown rather than an earlier one.
            avatarView.setOnClickListener(v -> onAvatarClicked(item, v));
            nicknameView.setOnClickListener(v -> onNicknameClicked(item, v));
            likeLayout.setOnClickListener(v -> onLikeClicked(item, v));
            itemView.setOnClickListener(v -> onItemClicked(item, v));
            itemView.setOnLongClickListener(v -> onItemLongClicked(item, v));

        }

        /**
         * The position is read at tap time, so it reflects any list changes made since bind.
         */
        private void onItemClicked(final CommentBean.CommentContent item, final View v) {
            if (replyClickListener != null) {
                replyClickListener.onClick(item, getLayoutPosition());
            }
        }

        /**
         * The long press is forwarded with the position the row has at press time.
         */
        private boolean onItemLongClicked(final CommentBean.CommentContent item, final View v) {
            if (replyClickListener != null) {
                replyClickListener.onLongClick(item, getLayoutPosition());
            }
            // The long press is consumed, so no click follows it on release.
            return true;
        }

        /**
         * Avatar and nickname taps both forward to the same startUserInfo callback.
         */
        private void onAvatarClicked(final CommentBean.CommentContent item, final View v) {
            if (replyClickListener != null) {
                replyClickListener.startUserInfo(item);
            }
        }

        private void onNicknameClicked(final CommentBean.CommentContent item, final View v) {
            if (replyClickListener != null) {
                replyClickListener.startUserInfo(item);
            }
        }

        /**
         * A failed login check (hasLoggedInOrShow returns false) leaves everything unchanged.
         * Otherwise the state flips at once, so an unliked item with 5 likes becomes liked with 6,
         * its icon is filled and it plays the scale animation. The server call follows.
         */
        private void onLikeClicked(final CommentBean.CommentContent item,
                                   final View v) {
            if (!DialogUtil.hasLoggedInOrShow(mContext, 0)) {
                return;
            }
            if (!item.isLiked()) {
                likeIconView.setImageResource(R.drawable.ic_community_thumbsup);
                item.setLiked(true);
                item.setLikeNumber(item.getLikeNumber() + 1);

                AnimationHelper.doScaleAnimation(likeIconView, 300);

                // The request runs on a new thread, and results come back on the main thread so
                // that the toast in onError is shown from the UI thread. On error only the toast
                // appears, and the item and views keep the new state.
                HttpUtils.createService().like(item.getId(), "comment")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SimpleResultBean result) {
                            }
                        });
            } else {
                // Un-liking takes 6 back down to 5 with no animation, then sends the matching
                // unlike request.
                likeIconView.setImageResource(R.drawable.ic_community_unthumbsup);
                item.setLiked(false);
                item.setLikeNumber(item.getLikeNumber() - 1);
                HttpUtils.createService().unlike(item.getId(), "comment")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SimpleResultBean result) {
                            }
                        });
            }
            // Runs after both branches and shows the count already changed on the item.
            likeCountView.setText(String.valueOf(item.getLikeNumber()));
        }

        /**
         * Forwards the position that bind captured for this row.
         */
        private void onReplyClicked(final CommentBean.CommentContent item,
                                    final int position, final View v) {
            if (replyClickListener != null) {
                replyClickListener.onReplyClick(item, position);
            }
        }


        /**
         * Both reply links pass the reply's own isMerchant flag to openUserInfo, whichever user
         * they open.
         */
        private void onFromUserClicked(CommentBean.ReplayContent item) {
            openUserInfo(mContext, item.getFromUID(), item.getFromNickname(), item.isMerchant());
        }

        private void onToUserClicked(CommentBean.ReplayContent item) {
            openUserInfo(mContext, item.getToUID(), item.getToNickname(), item.isMerchant());
        }
    }
}
