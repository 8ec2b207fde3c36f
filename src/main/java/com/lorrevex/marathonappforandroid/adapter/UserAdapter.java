/*
 * Shows users in a RecyclerView, where each row has an avatar, a nickname, a VIP or merchant
 * badge, an optional section title and a follow-state action button. Taps go to a
 * UserActionCallback: tapping the row asks for the user's info, and tapping the button calls
 * follow or cancelFollow depending on the user's relation code, passing this adapter along. Rows
 * and buttons both carry their MaraUser as a tag, and the click handlers find the user that way.
 * The two static formatters need only a user and a TextView, so they work without an adapter
 * instance.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ItemHolder> {

    public Context context;
    public List<MaraUser> users;
    /**
     * When true, nicknames are parsed as HTML and their trailing whitespace is trimmed before
     * display.
     */
    public boolean htmlNickname;
    /**
     * Each holder copies this when it is created, so setCallback has to run before the list
     * creates its rows; a later change reaches only holders created after it.
     */
    public UserActionCallback callback;

    public UserAdapter(Context context, boolean htmlNickname, List<MaraUser> users) {
        this.context = context;
        this.htmlNickname = htmlNickname;
        this.users = users;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user, parent, false);
        return new ItemHolder(itemView, callback, htmlNickname);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The position is passed so that bind can compare this user's title with the title of the
        // previous user.
        holder.bind(users.get(position), position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_user;
    }

    public void setCallback(UserActionCallback callback) {
        this.callback = callback;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public LinearLayout titleLayout;
        public TextView titleView, nameView, actionButton;
        public ImageView avatarView, vipView;
        public boolean htmlName;

        public UserActionCallback callback;

        public ItemHolder(View itemView, UserActionCallback callback, boolean htmlName) {
            super(itemView);
            this.callback = callback;
            avatarView = itemView.findViewById(R.id.img_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            actionButton = itemView.findViewById(R.id.btn_action);
            titleLayout = itemView.findViewById(R.id.ll_title);
            titleView = itemView.findViewById(R.id.tv_title);
            vipView = itemView.findViewById(R.id.iv_vip);
            this.htmlName = htmlName;
        }

        public void bind(MaraUser user, int position) {
            // Hidden first because a recycled row may still show a header from the user it held
            // before.
            titleLayout.setVisibility(View.GONE);
            // Show the section title only for the first user of each title group
            if (!TextUtils.isEmpty(user.getTitle()) && (position == 0 || !TextUtils.equals(users.get(position - 1).getTitle(), user.getTitle()))) {
                // Example: titles A, A, B give headers at positions 0 and 2 only. Comparing with
                // users.get(position - 1) shows one header per group only if users with the same
                // title are next to each other in the list.
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setText(user.getTitle());
            }
            HeroBean heroBean = user.getHero();
            // The badge shows for VIP or merchant users; when both flags are set, the merchant
            // icon is applied last and is the one shown.
            vipView.setVisibility(heroBean.isVip() || heroBean.isMerchant() ? View.VISIBLE : View.GONE);
            if (heroBean.isVip()) {
                vipView.setImageResource(R.drawable.ic_vip_big);
            }
            if (heroBean.isMerchant()) {
                vipView.setImageResource(R.drawable.ic_merchant_big);
            }
            if (htmlName) {
                Spanned spanned = Html.fromHtml(heroBean.getNickname());
                // Trailing whitespace left by the parsed HTML is trimmed so it is not displayed
                // after the name.
                nameView.setText(StringUtils.trimTrailingWhitespace(spanned));
            } else {
                nameView.setText(heroBean.getNickname());
            }
            ImageLoadUtil.getInstance().setCircleImage(context, heroBean.getHeadImg(),
                    R.drawable.ic_avatar_default, avatarView);
            formatActionButton(user, actionButton);
            // Both listeners are set again on each bind. The button finds its user through the tag
            // that formatActionButton has just set, and the row finds it through the tag set
            // below.
            actionButton.setOnClickListener(view -> onActionClick(view));
            itemView.setTag(user);
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        /**
         * Nothing happens without a callback. Relation "1" triggers follow and "2" or "3" triggers
         * cancelFollow, while any other code does nothing, matching the blank text
         * formatActionButton shows for it.
         */
        private void onActionClick(View view) {
            MaraUser user = (MaraUser) view.getTag();
            if (callback != null) {
                switch (user.getHero().getRelation()) {
                    case "1":
                        callback.follow(UserAdapter.this, user);
                        break;
                    case "2":
                    case "3":
                        callback.cancelFollow(UserAdapter.this, user);
                        break;
                }
            }
        }

        private void onItemClick(View view) {
            if (callback != null) {
                callback.showInfo((MaraUser) view.getTag());
            }
        }

    }

    /**
     * Hides the button for a user without a hero and for the current account. Otherwise it sets
     * the text and selected state from the relation code: "1" is unselected, and "2" and "3" are
     * selected. The tag is set in every case, including when the button is hidden.
     */
    public static void formatActionButton(MaraUser user, TextView actionButton) {
        if (user.getHero() == null
                || AccountUtils.getInstance().isMyself(user.getHero().getHeroID())) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            switch (user.getHero().getRelation()) {
                case "1":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_normal));
                    actionButton.setSelected(false);
                    break;
                case "2":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_followed));
                    actionButton.setSelected(true);
                    break;
                case "3":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_followed_each_other));
                    actionButton.setSelected(true);
                    break;
                default:
                    actionButton.setText("");
                    break;
            }
        }
        actionButton.setTag(user);
    }

    /**
     * Uses the same visibility rule and tag as formatActionButton, but codes "2" and "3" both show
     * the chat label, and no code marks the button selected.
     */
    public static void formatActionButtonChat(MaraUser user, TextView actionButton) {
        if (user.getHero() == null
                || AccountUtils.getInstance().isMyself(user.getHero().getHeroID())) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            switch (user.getHero().getRelation()) {
                case "1":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_normal));
                    actionButton.setSelected(false);
                    break;
                case "2":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_chat));
                    actionButton.setSelected(false);
                    break;
                case "3":
                    actionButton.setText(actionButton.getContext().getString(R.string.user_follow_status_chat));
                    actionButton.setSelected(false);
                    break;
                default:
                    actionButton.setText("");
                    break;
            }
        }
        actionButton.setTag(user);
    }


    /**
     * follow and cancelFollow also receive the adapter the tap came from.
     */
    public interface UserActionCallback {
        /**
         * 查看好友信息
         */
        void showInfo(MaraUser user);

        /**
         * 关注好友
         */
        void follow(UserAdapter adapter, MaraUser user);

        /**
         * 取消关注好友
         */
        void cancelFollow(UserAdapter adapter, MaraUser user);
    }

}
