/*
 * Lists social notices for a user, either likes (PRAISE_NOTICE) or new followers (FOLLOW_NOTICE),
 * with the kind chosen once per adapter. The type given to the constructor is handed to each
 * NoticeViewHolder when it is created, and bind switches texts, times and visibility on it. Taps
 * on the post area, avatar or name clear the bean's new flag and its dot, then report to the
 * OnPraiseItemClickListener set through setOnPraiseItemClickListener, if there is one.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.Locale;

/**
 * 项目名：马拉松
 * 包名： com.lorrevex.marathonappforandroid.adapter
 */
public class SocialNoticeAdapter extends BaseRecyclerViewAdapter<HeroBean> {
    public static final int PRAISE_NOTICE = 0;
    public static final int FOLLOW_NOTICE = 1;

    /**
     * Passed to each holder at creation, so changing it later affects only holders created after
     * the change.
     */
    public int noticeType;
    /**
     * Owner of the notices shown; the new-item dot appears only when AccountUtils reports this id
     * as the current account.
     */
    public String myUserId;
    /**
     * May stay null; taps then only clear the new state.
     */
    public SocialNoticeAdapter.OnPraiseItemClickListener listener;

    public SocialNoticeAdapter(Context context, int noticeType, String myUserId) {
        super(context);
        this.noticeType = noticeType;
        this.myUserId = myUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_notice_social, parent, false);
        return new SocialNoticeAdapter.NoticeViewHolder(itemView, noticeType);
    }

    public void setOnPraiseItemClickListener(SocialNoticeAdapter.OnPraiseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(HeroBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).bind(bean, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, the layout id itself.
        return R.layout.item_notice_social;
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView avatarView;
        public TextView timeView;
        public RelativeLayout communityLayout;
        public TextView contentView;
        public ImageView imageView;
        public TextView topView;
        public ImageView vipView;
        public ImageView newView;
        public View topLine;
        public View bottomLine;
        public int type;

        public NoticeViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            initView(itemView);
        }

        private void initView(View itemView) {
            topLine = itemView.findViewById(R.id.v_top_line);
            nameView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.img_avatar);
            newView = itemView.findViewById(R.id.iv_new);
            communityLayout = itemView.findViewById(R.id.rl_community);
            topView = itemView.findViewById(R.id.tv_top);
            contentView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.iv_img);
            vipView = itemView.findViewById(R.id.iv_vip);
            bottomLine = itemView.findViewById(R.id.v_bottom_line);
        }

        public void bind(HeroBean bean, int position) {
            // Top divider only on the first row, bottom divider hidden on the last; a list of one
            // row shows the top divider and no bottom one.
            if (position == 0) topLine.setVisibility(View.VISIBLE);
            else topLine.setVisibility(View.GONE);

            if (position == getItemCount() - 1) bottomLine.setVisibility(View.GONE);
            else bottomLine.setVisibility(View.VISIBLE);

            vipView.setVisibility(bean.isVip() || bean.isMerchant() ? View.VISIBLE : View.GONE);
            // When a user is both VIP and merchant, the merchant badge wins because it is set
            // last.
            if (bean.isVip())
                vipView.setImageResource(R.drawable.ic_vip_big);
            if (bean.isMerchant())
                vipView.setImageResource(R.drawable.ic_merchant_big);

            // Follow notices have no target post, so the post area is hidden; for them the name is
            // followed by the follow text.
            communityLayout.setVisibility(
                    type == FOLLOW_NOTICE ? View.GONE : View.VISIBLE);

            nameView.setText(type == FOLLOW_NOTICE ?
                    bean.getNickname() + mContext.getString(R.string.user_follow_you) :
                    bean.getNickname());

            if (type == PRAISE_NOTICE) {
                // The type string picks the headline: "2" and "3" format the target name into
                // their strings and hide the content line, "4" shows a fixed headline and keeps
                // the content's space as INVISIBLE, and "5" shows the target name as content. Any
                // other value leaves both views as the recycled holder last set them.
                String praiseType = bean.getType();
                switch (praiseType) {
                    case "2"://赛事
                        topView.setText(String.format(Locale.getDefault(),
                                mContext.getString(R.string.user_social_praise_match), bean.getTargetName()));
                        contentView.setVisibility(View.GONE);
                        break;
                    case "3":
                        topView.setText(String.format(Locale.getDefault(),
                                mContext.getString(R.string.user_social_praise_field), bean.getTargetName()));
                        contentView.setVisibility(View.GONE);
                        break;
                    case "4":
                        topView.setText(mContext.getString(R.string.user_info_timeline));
                        contentView.setVisibility(View.INVISIBLE);
                        break;
                    case "5":
                        topView.setText(mContext.getString(R.string.message_center_social_comment));
                        contentView.setVisibility(View.VISIBLE);
                        contentView.setText(bean.getTargetName());
                        break;
                }

            }

            // The new dot needs both the list to belong to the signed-in user and the bean to be
            // new.
            newView.setVisibility(
                    AccountUtils.getInstance().isMyself(myUserId) && bean.isNew() ?
                            View.VISIBLE : View.GONE);
            // Follow notices show the follow time; like notices show the creation time.
            timeView.setText(type == FOLLOW_NOTICE ?
                    bean.getFollowTime() :
                    bean.getCreatetime());
            ImageLoadUtil.getInstance().setCircleImage(mContext, bean.getHeadImg(), R.drawable.ic_avatar_default, avatarView);
            // With a target image the post area becomes clickable; without one its listener is
            // cleared, so a recycled row cannot open the previous bean's post.
            if (!TextUtils.isEmpty(bean.getTargetImage())) {
                ImageLoadUtil.getInstance().loadImage(mContext,
                        bean.getTargetImage(),
                        imageView, 0);
                communityLayout.setOnClickListener(v -> onMomentClick(bean, v));
                imageView.setVisibility(View.VISIBLE);

            } else {
                communityLayout.setOnClickListener(null);
                imageView.setVisibility(View.GONE);
            }
            // Avatar and name lead to the same showInfo callback.
            avatarView.setOnClickListener(v -> onAvatarClick(bean, v));
            nameView.setOnClickListener(v -> onNameClick(bean, v));
        }

        private void onMomentClick(HeroBean bean, View v) {
            // Clearing the flag on the bean keeps the dot hidden when this row is bound again
            // later.
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.momentDetail(bean);
        }

        private void onAvatarClick(HeroBean bean, View v) {
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.showInfo(bean);
        }

        private void onNameClick(HeroBean bean, View v) {
            bean.setNew(false);
            newView.setVisibility(View.GONE);
            if (listener != null)
                listener.showInfo(bean);
        }
    }


    /**
     * Host callbacks: momentDetail for the post area, showInfo for avatar or name; each receives
     * the tapped bean after its new flag has been cleared.
     */
    public interface OnPraiseItemClickListener {
        void momentDetail(HeroBean bean);

        void showInfo(HeroBean bean);
    }
}
