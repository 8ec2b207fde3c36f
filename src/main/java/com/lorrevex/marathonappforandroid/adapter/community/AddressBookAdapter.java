/*
 * Shows address-book contacts as HeroBean rows. Registered contacts get an avatar and a
 * follow-state button. Unregistered contacts get an initial-letter or default placeholder and a
 * community_invest button. bindView passes each item to ItemHolder.bind, which sets the views and
 * click handlers; formatActionButton turns the relation code into button text and a selected
 * state. Every tap goes to the single OnItemClickListener set through setOnItemClickListener. Taps
 * are ignored while no listener is set.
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
import com.lorrevex.marathonappforandroid.widget.dragscaleview.util.StringUtils;

public final class AddressBookAdapter extends BaseRecyclerViewAdapter<HeroBean> {

    public OnItemClickListener listener;

    public AddressBookAdapter(Context context) {
        super(context);
    }

    /**
     * When isMyself is true for the row's hero ID, the button is hidden and its text is left
     * unchanged. Otherwise relation "1" gives the normal label, unselected; "2" gives the followed
     * label, selected; "3" gives the mutual label, selected. A null or unknown relation gives
     * empty text and leaves the selected state as it was. For example, relation "3" shows the
     * mutual label with selected true.
     */
    public final void formatActionButton(HeroBean data, TextView btnAction) {
        String string;
        if (AccountUtils.getInstance().isMyself(data.getHeroID())) {
            btnAction.setVisibility(View.GONE);
        } else {
            btnAction.setVisibility(View.VISIBLE);
            String relation = data.getRelation();
            if (relation != null) {
                switch (relation) {
                    case "1":
                        string = btnAction.getContext().getString(R.string.user_follow_status_normal);
                        btnAction.setSelected(false);
                        break;
                    case "2":
                        string = btnAction.getContext().getString(R.string.user_follow_status_followed);
                        btnAction.setSelected(true);
                        break;
                    case "3":
                        string = btnAction.getContext().getString(R.string.user_follow_status_followed_each_other);
                        btnAction.setSelected(true);
                        break;
                    default:
                        string = "";
                        break;
                }
            } else {
                string = "";
            }
            btnAction.setText(string);
        }
        // The tag is set on every path, so the button always carries the row's HeroBean.
        btnAction.setTag(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_address_book, parent, false);
        return new ItemHolder(view);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(HeroBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data, position);
        }
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarView;
        public final TextView notAccountView;
        public final TextView nicknameView;
        public final TextView actionView;
        public final ImageView vipView;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.iv_avatar);
            this.avatarView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_not_account);
            this.notAccountView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_nickname);
            this.nicknameView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tv_action);
            this.actionView = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.iv_vip);
            this.vipView = (ImageView) findViewById5;
        }

        public final void bind(HeroBean data, int position) {
            // The badge shows for VIP or merchant rows. When both flags are true, the merchant
            // icon wins because it is set last.
            this.vipView.setVisibility(data.isVip() || data.isMerchant() ? View.VISIBLE : View.GONE);
            if (data.isVip()) {
                this.vipView.setImageResource(R.drawable.ic_vip_big);
            }
            if (data.isMerchant()) {
                this.vipView.setImageResource(R.drawable.ic_merchant_big);
            }
            this.nicknameView.setText(data.getNickname());
            // The avatar is loaded for every row, including unregistered ones. Those rows then
            // make it INVISIBLE, which keeps its layout space, unlike GONE.
            ImageLoadUtil.getInstance().setCircleImage(AddressBookAdapter.this.getContext(), data.getHeadImg(), R.drawable.ic_avatar_default, this.avatarView);
            if (data.isRegist()) {
                this.avatarView.setVisibility(View.VISIBLE);
                this.notAccountView.setVisibility(View.GONE);
                AddressBookAdapter.this.formatActionButton(data, this.actionView);
            } else {
                this.avatarView.setVisibility(View.INVISIBLE);
                this.notAccountView.setVisibility(View.VISIBLE);
                // When addressBookName accepts the nickname, its first character is drawn on a
                // background; for example, "Ana" shows "A". Otherwise the default avatar drawable
                // is used with no text.
                if (StringUtils.addressBookName(data.getNickname())) {
                    this.notAccountView.setBackgroundResource(R.drawable.bg_address_book_avatar);
                    this.notAccountView.setText(String.valueOf(data.getNickname().charAt(0)));
                } else {
                    this.notAccountView.setBackgroundResource(R.drawable.ic_avatar_default);
                    this.notAccountView.setText("");
                }
                // Visibility, selected state and text are all set explicitly because a recycled
                // holder may still carry a registered row's follow-state button.
                this.actionView.setVisibility(View.VISIBLE);
                this.actionView.setSelected(false);
                this.actionView.setText(R.string.community_invest);
            }
            // isRegist is read again when the tap happens, from the same data object. Registered
            // rows call follow with the bound position and the button; other rows call invest.
            this.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (data.isRegist()) {
                        OnItemClickListener listener = AddressBookAdapter.this.listener;
                        if (listener != null) {
                            listener.follow(data, position, ItemHolder.this.actionView);
                        }
                    } else {
                        OnItemClickListener listener = AddressBookAdapter.this.listener;
                        if (listener != null) {
                            listener.invest(data);
                        }
                    }
                }
            });
            // A tap on the whole row calls userInfo for both registered and unregistered contacts.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnItemClickListener listener = AddressBookAdapter.this.listener;
                    if (listener != null) {
                        listener.userInfo(data);
                    }
                }
            });
        }
    }

    /**
     * Receives the three row actions. follow also gets the action TextView, which lets the
     * receiver change that row's button directly.
     */
    public interface OnItemClickListener {
        void follow(HeroBean data, int position, TextView actionView);

        void invest(HeroBean data);

        void userInfo(HeroBean data);

    }
}
