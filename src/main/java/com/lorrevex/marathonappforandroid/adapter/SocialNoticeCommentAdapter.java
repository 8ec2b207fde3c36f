/*
 * Lists comment and reply notices using the same item_notice_social row as the social notice list.
 * bindView passes each entry to CommentViewHolder.bind, which fills in the commenter's name,
 * avatar, time, badge and text, plus a target line that depends on whether the entry is a reply.
 * Taps on the post area, avatar or name clear the entry's new flag and dot, then go to the
 * OnCommentClickListener, if one is set.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.CommentLogBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.Locale;

/**
 * 项目名：马拉松
 * 包名： com.lorrevex.marathonappforandroid.adapter
 */
public class SocialNoticeCommentAdapter extends BaseRecyclerViewAdapter<CommentLogBean.DatasBean> {
    /**
     * Null until setOnCommentClickListener is called; taps still clear the new state without it.
     */
    public OnCommentClickListener listener;

    public SocialNoticeCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_notice_social, parent, false);
        return new CommentViewHolder(itemView);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(CommentLogBean.DatasBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(bean, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, the layout id.
        return R.layout.item_notice_social;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView actionView;
        public ImageView avatarView;
        public ImageView imageView;
        public ImageView likeIcon;
        public TextView nameView;
        public ImageView newView;
        public RelativeLayout communityLayout;
        public TextView contentView;
        public TextView topView;
        public TextView timeView;
        public ImageView vipView;
        public View bottomLine;
        public View topLine;

        public CommentViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.v_top_line);
            nameView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (ImageView) itemView.findViewById(R.id.img_avatar);
            newView = (ImageView) itemView.findViewById(R.id.iv_new);
            communityLayout = itemView.findViewById(R.id.rl_community);
            likeIcon = itemView.findViewById(R.id.iv_like);
            actionView = itemView.findViewById(R.id.tv_action);
            topView = itemView.findViewById(R.id.tv_top);
            contentView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.iv_img);
            vipView = itemView.findViewById(R.id.iv_vip);
            // The like-icon slot always shows the comment icon, so it is set once per holder
            // instead of on each bind.
            likeIcon.setImageResource(R.drawable.ic_mine_comment);
            bottomLine = itemView.findViewById(R.id.v_bottom_line);
        }

        public void bind(CommentLogBean.DatasBean bean, int position) {
            // Top divider only on the first row; bottom divider on every row but the last.
            topLine.setVisibility(position ==0? View.VISIBLE:View.GONE);
            bottomLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

            vipView.setVisibility(bean.isVip()||bean.isMerchant() ? View.VISIBLE : View.GONE);
            if (bean.isVip())
                vipView.setImageResource(R.drawable.ic_vip_big);
            // The merchant badge overrides VIP when both apply, since it is set last.
            if (bean.isMerchant())
                vipView.setImageResource(R.drawable.ic_merchant_big);

            // The new dot depends only on the entry, not on whose list is shown.
            newView.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
            nameView.setText(bean.getPublishNickname());
            timeView.setText(bean.getCreatetime());
            ImageLoadUtil.getInstance().setCircleImage(mContext, bean.getPublishHeadImg(), R.drawable.ic_avatar_default, avatarView);

            // A "reply" target gets the reply action text and an empty top line; any other target
            // type, null included, is shown as a comment on a post together with the target
            // content.
            if ("reply".equals(bean.getTargetType())) {
                actionView.setText(mContext.getString(R.string.message_center_social_replay));
                topView.setText("");
            } else {
                actionView.setText(mContext.getString(R.string.message_center_social_moment_comment));
                topView.setText(String.format(Locale.getDefault(),
                        mContext.getString(R.string.message_center_social_moment_content), bean.getTargetContent()));
            }

            contentView.setText(bean.getPublishContent());

            // The post thumbnail and the post-area click are set on every bind, replacing whatever
            // the recycled row held.
            ImageLoadUtil.getInstance().loadImage(mContext, bean.getTargetPostImage(),
                    imageView, 0);

            communityLayout.setOnClickListener(v -> onMomentClick(bean, v));
            avatarView.setOnClickListener(v -> onAvatarClick(bean, v));
            nameView.setOnClickListener(v -> onNameClick(bean, v));
        }

        /**
         * Clears the new state on the bean so a later rebind keeps the dot hidden, then opens the
         * post if a listener is set.
         */
        private void onMomentClick(CommentLogBean.DatasBean bean, View v) {
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.momentDetail(bean);
        }

        /**
         * Same clearing as for the post area, then asks the host to show the commenter's info.
         */
        private void onAvatarClick(CommentLogBean.DatasBean bean, View v) {
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.showInfo(bean);
        }

        private void onNameClick(CommentLogBean.DatasBean bean, View v) {
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.showInfo(bean);
        }
    }

    /**
     * Host callbacks: momentDetail for the post area, showInfo for avatar or name.
     */
    public interface OnCommentClickListener {
        void momentDetail(CommentLogBean.DatasBean bean);
        void showInfo(CommentLogBean.DatasBean bean);
    }


}
