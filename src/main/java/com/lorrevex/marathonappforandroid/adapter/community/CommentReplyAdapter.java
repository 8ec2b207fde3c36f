/*
 * Shows one comment and its replies as a single list: row 0 is the comment itself, rows 1 to n are
 * the n replies, and one extra footer row closes the list. The row kind is worked out from the
 * position alone, so getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on
 * the offset of one between a row position and a reply index. Both holder types share
 * openUserProfile and the adapter's context, and pass taps and long presses on to one
 * OnReplyClickListener. Like taps update the model and the views straight away, then send a like
 * or unlike request.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: the comment header, a reply, and the footer.
     */
    private static final int TYPE_TOP = 0x01;
    private static final int TYPE_MIDDLE = 0x02;
    private static final int TYPE_BOTTOM = 0x03;


    /**
     * Used for inflating rows, loading images and starting screens; openUserProfile casts it to
     * Activity, so it must be one.
     */
    public Context context;
    public CommentBean.CommentContent commentContent;
    /**
     * Set from getReplays at construction; getItemCount and getItemViewType call size() on it, and
     * only addData swaps in a new empty list when it is null.
     */
    public List<CommentBean.ReplayContent> replays;


    /**
     * Optional; every holder checks it for null before calling it, so with no listener, taps and
     * long presses on rows do nothing.
     */
    public OnReplyClickListener replyListener;

    public interface OnReplyClickListener {
        void onCommentClick();

        void onCommentLongClick();

        void onReplyClick(CommentBean.ReplayContent reply, int position);

        void onReplyLongClick(CommentBean.ReplayContent reply);
    }

    public CommentReplyAdapter(Context context, CommentBean.CommentContent commentContent) {
        this.context = context;
        this.commentContent = commentContent;
        replays = commentContent.getReplays();
    }

    /**
     * position is an index into replays, not a row position. Example: inserting at index 0 puts
     * the reply first in the list, and it appears at row 1, just below the comment header.
     */
    public void addData(CommentBean.ReplayContent replay, int position) {
        if (replays == null) {
            replays = new ArrayList<>();
        }
        replays.add(position, replay);
        // Plus one because row 0 is the comment header, so reply index i is shown at row i + 1.
        notifyItemRangeInserted(position + 1, 1);
    }

    /**
     * When logged in, opens the profile only if userId is non-empty; when logged out, the login
     * screen is opened instead, whatever userId is.
     */
    public final void openUserProfile(Context context, String userId, String nickname, boolean isMerchant) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(userId)) {
                // The cast needs the given context to be an Activity.
                Navigator.startUserInfo((Activity) context, userId, nickname, isMerchant);
            }
        } else {
            Navigator.startLoginActivity(this.context);
        }
    }

    @Override
    public int getItemCount() {
        // One header row and one footer row around the replies. Example: 3 replies give 5 rows,
        // numbered 0 to 4.
        return replays.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        // With 3 replies, row 4 (3 + 1) is the footer and rows 1 to 3 are replies.
        if (position == replays.size() + 1) {
            return TYPE_BOTTOM;
        }
        return TYPE_MIDDLE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row is neither top nor middle, so it gets nothing bound.
        if (TYPE_TOP == getItemViewType(position)) {
            TopItemHolder topItemHolder = (TopItemHolder) holder;
            topItemHolder.bind(commentContent);
        } else if (TYPE_MIDDLE == getItemViewType(position)) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Row position minus one gives the reply index; the row position is passed on too, so
            // bind can tell which reply is last.
            itemHolder.bind(replays.get(position - 1), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (TYPE_TOP == viewType) {
            view = inflater.inflate(R.layout.item_comment_reply_top, parent, false);
            return new TopItemHolder(view);
        }
        if (TYPE_BOTTOM == viewType) {
            view = inflater.inflate(R.layout.item_comment_reply_bottom, parent, false);
            return new BottomItemHolder(view);
        }
        view = inflater.inflate(R.layout.item_comment_reply, parent, false);
        return new ItemHolder(view);
    }


    public void setOnClickListener(OnReplyClickListener listener) {
        this.replyListener = listener;
    }

    public class TopItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView vipView;
        public TextView nicknameView;
        public TextView contentView;
        public TextView timeView;
        public TextView likeCountView;
        public ImageView likeView;
        public LinearLayout likeLayout;

        public TopItemHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            contentView = view.findViewById(R.id.tv_content);
            nicknameView = view.findViewById(R.id.tv_nickname);
            timeView = view.findViewById(R.id.tv_time);
            likeCountView = view.findViewById(R.id.tv_like_count);
            likeView = view.findViewById(R.id.iv_like);
            likeLayout = view.findViewById(R.id.ll_like);
            vipView = view.findViewById(R.id.iv_vip);
        }

        /**
         * The view argument is not used; the avatar and the nickname lead to the same profile.
         */
        private void openCommentUserProfile(CommentBean.CommentContent commentContent, View view) {
            openUserProfile(context, commentContent.getUid(), commentContent.getNickname(), commentContent.isMerchant());
        }

        private void onNicknameClick(CommentBean.CommentContent commentContent, View view) {
            openUserProfile(context, commentContent.getUid(), commentContent.getNickname(), commentContent.isMerchant());
        }

        /**
         * Changes the model and the views first, then sends the request; the request's result is
         * not waited for, and onError only shows a toast, so the local liked state and count stay
         * as they were set here.
         */
        private void onLikeClick(CommentBean.CommentContent comment, View view) {
            if (!DialogUtil.hasLoggedInOrShow(context, 0)) {
                return;
            }
            if (!comment.isLiked()) {
                likeView.setImageResource(R.drawable.ic_community_thumbsup);
                comment.setLiked(true);
                comment.setLikeNumber(comment.getLikeNumber() + 1);
                AnimationHelper.doScaleAnimation(likeView, 300);
                // The second argument tells the service what kind of item is liked; reply rows
                // send "replay" instead.
                HttpUtils.createService().like(comment.getId(),
                        "comment")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean result) {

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
                likeView.setImageResource(R.drawable.ic_community_unthumbsup);
                comment.setLiked(false);
                comment.setLikeNumber(comment.getLikeNumber() - 1);
                HttpUtils.createService().unlike(comment.getId(),
                        "comment")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean result) {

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
            // Clamps what is shown: 0 or less shows "0", more than 999 shows "999+". Example: a
            // count of 1000 shows "999+", and -1 shows "0".
            likeCountView.setText(comment.getLikeNumber() <= 0 ? "0" : (comment.getLikeNumber() > 999 ? "999+" : comment.getLikeNumber() + ""));
        }

        private void onCommentClick(View view) {
            if (null != replyListener) {
                replyListener.onCommentClick();
            }
        }

        /**
         * Returning true consumes the long press, so no onCommentClick follows it on release.
         */
        private boolean onCommentLongClick(View view) {
            if (null != replyListener) {
                replyListener.onCommentLongClick();
            }
            return true;
        }

        /**
         * Sets every listener again on each bind, so a recycled holder always acts on the comment
         * it is showing now.
         */
        public void bind(CommentBean.CommentContent commentContent) {
            // One badge view serves both flags. The merchant icon is set after the VIP icon, so a
            // user who is both gets the merchant icon.
            vipView.setVisibility((commentContent.isVip() || commentContent.isMerchant()) ? View.VISIBLE : View.GONE);
            if (commentContent.isVip()) {
                vipView.setImageResource(R.drawable.ic_vip_middle);
            }
            if (commentContent.isMerchant()) {
                vipView.setImageResource(R.drawable.ic_merchant_middle);
            }
            nicknameView.setText(commentContent.getNickname());
            contentView.setText(commentContent.getContent());
            ImageLoadUtil.getInstance().setCircleImage(context, commentContent.getHeadImg(), 0, avatarView);
            timeView.setText(commentContent.getCreatetimeLabel());
            // Same clamping as in onLikeClick, so the count looks the same before and after a tap.
            likeCountView.setText(commentContent.getLikeNumber() <= 0 ? "0" : (commentContent.getLikeNumber() > 999 ? "999+" : commentContent.getLikeNumber() + ""));
            likeView.setImageResource(commentContent.isLiked() ? R.drawable.ic_community_thumbsup : R.drawable.ic_community_unthumbsup);

            avatarView.setOnClickListener(view -> openCommentUserProfile(commentContent, view));
            nicknameView.setOnClickListener(view -> onNicknameClick(commentContent, view));
            likeLayout.setOnClickListener(view -> onLikeClick(commentContent, view));
            itemView.setOnClickListener(view -> onCommentClick(view));
            itemView.setOnLongClickListener(view -> onCommentLongClick(view));
        }
    }

    /**
     * Footer row with no data and no listeners; onBindViewHolder leaves it as inflated.
     */
    public class BottomItemHolder extends RecyclerView.ViewHolder {
        public BottomItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public ImageView vipView;
        public TextView contentView;
        public TextView timeView;
        public TextView likeCountView;
        public ImageView avatarView;
        public ImageView likeView;
        public LinearLayout likeLayout;
        public View lineView;

        public ItemHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.iv_avatar);
            contentView = view.findViewById(R.id.tv_content);
            nicknameView = view.findViewById(R.id.tv_nickname);
            timeView = view.findViewById(R.id.tv_time);
            likeCountView = view.findViewById(R.id.tv_like_count);
            likeView = view.findViewById(R.id.iv_like);
            likeLayout = view.findViewById(R.id.ll_like);
            lineView = view.findViewById(R.id.v_line);
            vipView = view.findViewById(R.id.iv_vip);
        }

        private void openToUserProfile(CommentBean.ReplayContent replay) {
            openUserProfile(context, replay.getToUID(), "", replay.isMerchant());
        }

        private void onAvatarClick(CommentBean.ReplayContent replay, View view) {
            openUserProfile(context, replay.getFromUID(), replay.getFromNickname(), replay.isMerchant());
        }

        private void onNicknameClick(CommentBean.ReplayContent replay, View view) {
            openUserProfile(context, replay.getFromUID(), replay.getFromNickname(), replay.isMerchant());
        }

        /**
         * Works the same way as the header's like toggle, but sends "replay" as the item kind and
         * acts on the reply model.
         */
        private void onLikeClick(CommentBean.ReplayContent replay, View view) {
            if (!DialogUtil.hasLoggedInOrShow(context, 0)) {
                return;
            }
            if (!replay.isLiked()) {
                likeView.setImageResource(R.drawable.ic_community_thumbsup);
                replay.setLiked(true);
                replay.setLikeNumber(replay.getLikeNumber() + 1);
                AnimationHelper.doScaleAnimation(likeView, 300);
                HttpUtils.createService().like(replay.getId(),
                        "replay")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean result) {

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
                likeView.setImageResource(R.drawable.ic_community_unthumbsup);
                replay.setLiked(false);
                replay.setLikeNumber(replay.getLikeNumber() - 1);
                HttpUtils.createService().unlike(replay.getId(),
                        "replay")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimpleResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SimpleResultBean result) {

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
            likeCountView.setText(replay.getLikeNumber() <= 0 ? "0" : (replay.getLikeNumber() > 999 ? "999+" : replay.getLikeNumber() + ""));
        }

        private void onReplyClick(CommentBean.ReplayContent replay, View view) {
            if (null != replyListener) {
                // getLayoutPosition counts the header row, so the position the listener gets is
                // one more than the reply's index in replays.
                replyListener.onReplyClick(replay, getLayoutPosition());
            }
        }

        private boolean onReplyLongClick(CommentBean.ReplayContent replay, View view) {
            if (null != replyListener) {
                replyListener.onReplyLongClick(replay);
            }
            // Same as the top row: the long press is consumed, so no onReplyClick follows it.
            return true;
        }

        /**
         * position is the row position, from 1 up to replays.size().
         */
        public void bind(CommentBean.ReplayContent replay, int position) {
            vipView.setVisibility((replay.isVip() || replay.isMerchant()) ? View.VISIBLE : View.GONE);
            if (replay.isVip()) {
                vipView.setImageResource(R.drawable.ic_vip_middle);
            }
            if (replay.isMerchant()) {
                vipView.setImageResource(R.drawable.ic_merchant_middle);
            }
            // Hides the divider under the last reply only. Example: with 3 replies, rows 1 and 2
            // show the line and row 3 hides it.
            lineView.setVisibility(position < replays.size() ? View.VISIBLE : View.GONE);
            nicknameView.setText(replay.getFromNickname());
            // Plain content when the reply is addressed to the comment's author or has no target
            // nickname; otherwise the text is built in three parts: the reply prefix, a clickable
            // "@name: " and then the content.
            if (commentContent.getUid().equals(replay.getToUID()) || TextUtils.isEmpty(replay.getToNickname())) {
                contentView.setText(replay.getContent());
            } else {
                // Cleared first because the following calls append, and the view may still hold
                // text from an earlier bind.
                contentView.setText("");
                contentView.append("回复 ");
                // Target nicknames longer than 8 characters are cut to their first 8 plus "...".
                // Example: a 10-character name shows as 8 characters followed by "...". Tapping
                // the span, in the theme colour, opens that user's profile.
                SpannableStringUtils.setTextViewClick(contentView, "@" + (replay.getToNickname().length() > 8 ? replay.getToNickname().substring(0, 8) + "..." : replay.getToNickname()) + ": ", context.getResources().getColor(R.color.theme_color), () -> openToUserProfile(replay));
                contentView.append(replay.getContent());

            }
            ImageLoadUtil.getInstance().setCircleImage(context, replay.getFormHeadImg(), 0, avatarView);
            timeView.setText(replay.getCreatetimeLabel());
            likeCountView.setText(replay.getLikeNumber() <= 0 ? "0" : (replay.getLikeNumber() > 999 ? "999+" : replay.getLikeNumber() + ""));
            likeView.setImageResource(replay.isLiked() ? R.drawable.ic_community_thumbsup : R.drawable.ic_community_unthumbsup);

            // The avatar and the nickname both open the profile of the reply's author (the
            // from-user), not of the user the reply is addressed to.
            avatarView.setOnClickListener(view -> onAvatarClick(replay, view));
            nicknameView.setOnClickListener(view -> onNicknameClick(replay, view));
            likeLayout.setOnClickListener(view -> onLikeClick(replay, view));
            itemView.setOnClickListener(view -> onReplyClick(replay, view));
            itemView.setOnLongClickListener(view -> onReplyLongClick(replay, view));
        }
    }

}
