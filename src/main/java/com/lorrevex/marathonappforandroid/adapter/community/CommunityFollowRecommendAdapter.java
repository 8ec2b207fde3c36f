/*
 * Lists recommended users (HeroBean) with avatar, nickname, a VIP or merchant badge, a second line
 * and a follow toggle button. bindView hands each user to ItemHolder.bind, which fills the views
 * and wires the row and button taps. formatActionButton picks the button's text and selected state
 * from the user's relation code and stores the user as the button's tag, which onActionClicked
 * reads back. Taps go to the UserActionCallback, which each holder copies when it is created, so
 * setCallback must run before rows are built or those rows ignore taps.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class CommunityFollowRecommendAdapter extends BaseRecyclerViewAdapter<HeroBean> {

    /**
     * When true the second line shows a follower count; when false it shows the user's level
     * label.
     */
    public boolean expertMode;
    public UserActionCallback callback;

    public interface UserActionCallback {

        void follow(CommunityFollowRecommendAdapter adapter, HeroBean user);

        void cancelFollow(CommunityFollowRecommendAdapter adapter, HeroBean user);

        void showInfo(HeroBean user);
    }

    public CommunityFollowRecommendAdapter(Context context, boolean expertMode) {
        super(context);
        this.expertMode = expertMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_community_follow_recommend, parent, false);
        // The holder keeps the callback current at creation; later setCallback calls do not reach
        // holders that already exist.
        return new ItemHolder(view, callback);
    }

    public void setCallback(UserActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindView(HeroBean data, int position, RecyclerView.ViewHolder holder) {
        // The type check skips any holder type other than ItemHolder, leaving it unbound.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nicknameView;
        public TextView levelView;
        public TextView actionButton;
        public ImageView vipView;

        public UserActionCallback callback;

        public ItemHolder(View itemView, UserActionCallback callback) {
            super(itemView);
            this.callback = callback;
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            levelView = itemView.findViewById(R.id.tv_level);
            actionButton = itemView.findViewById(R.id.tv_action);
            vipView = itemView.findViewById(R.id.iv_vip);

        }

        public void bind(HeroBean user) {

            // The badge shows if either flag is set; when both are set the merchant drawable wins
            // because it is applied last.
            vipView.setVisibility(user.isVip() || user.isMerchant() ? View.VISIBLE : View.GONE);
            if(user.isVip()){
                vipView.setImageResource(R.drawable.ic_vip_big);
            }
            if(user.isMerchant()){
                vipView.setImageResource(R.drawable.ic_merchant_big);
            }

            // The avatar loads through ImageLoadUtil as a circle, with ic_avatar_default passed as
            // the default image resource.
            ImageLoadUtil.getInstance().setCircleImage(getAdapterContext(CommunityFollowRecommendAdapter.this), user.getHeadImg(), R.drawable.ic_avatar_default, avatarView);
            nicknameView.setText(user.getNickname());
            if(!isExpertMode()){
                levelView.setText(user.getLevelLabel());
            } else {
                // Expert mode formats the follower count into a string resource instead of showing
                // the level label.
                levelView.setText(
                        getViewContext().getString(R.string.community_ranking_list_expert_followe,user.getFollower()));
            }

            // This also sets the button's tag to the user, which onActionClicked depends on.
            formatActionButton(user, actionButton);
            actionButton.setOnClickListener(this::onActionClicked);

            // The row is re-tagged on every bind, so a recycled row reports the user it currently
            // shows.
            itemView.setTag(user);
            itemView.setOnClickListener(this::onInfoClicked);
        }

        private void onInfoClicked(View view) {
            if (callback != null) {
                callback.showInfo((HeroBean) view.getTag());
            }
        }

        private void onActionClicked(View view) {
            HeroBean user = (HeroBean) view.getTag();
            if (callback != null) {
                // Relation "3" (mutual) or "2" (followed) asks to unfollow; "1" and any other
                // value ask to follow.
                switch (user.getRelation()){
                    case "3"://互相关注
                    case "2": { //: 已关注
                        callback.cancelFollow(CommunityFollowRecommendAdapter.this, user);
                        break;
                    }
                    default:
                    case "1": { //: 需要关注
                        callback.follow(CommunityFollowRecommendAdapter.this, user);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads the base adapter's mContext for the outer instance, as the inner holder needs it.
     */
    private static Context getAdapterContext(CommunityFollowRecommendAdapter adapter) {
        return adapter.mContext;
    }

    private boolean isExpertMode() {
        return expertMode;
    }

    private Context getViewContext() {
        return mContext;
    }

    /**
     * This is static and uses only its arguments, so it keeps no adapter state.
     */
    public static void formatActionButton(HeroBean user, TextView actionButton) {
        // The button is hidden for a null user and for the signed-in account's own id.
        if (user == null || AccountUtils.getInstance().isMyself(user.getHeroID())) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            String text;
            // The two followed states mark the button selected; the plain follow state clears it.
            // For example, relation "2" gives the followed text with selected true.
            switch (user.getRelation()){
                case "3": //: 互相关注
                    text = actionButton.getContext().getString(R.string.user_follow_status_followed_each_other);
                    actionButton.setSelected(true);
                    break;
                case "2": { //: 已关注
                    text = actionButton.getContext().getString(R.string.user_follow_status_followed);
                    actionButton.setSelected(true);
                    break;
                }
                default:
                case "1": { //: 需要关注
                    text = actionButton.getContext().getString(R.string.user_follow_status_normal);
                    actionButton.setSelected(false);
                    break;
                }
            }
            actionButton.setText(text);
        }
        // The tag is set in both branches, even when the button is hidden.
        actionButton.setTag(user);
    }
}
