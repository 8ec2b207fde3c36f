/*
 * Lists the user's shoe equipment, one MyShoeFallsVH per UserEquipModle. setData passes the list
 * to the base adapter and redraws everything, and bindItem fills the holder and makes a tap open
 * the equipment detail screen for that item. Each holder shows either the used distance or a
 * retired mark. It also shows either the brand name with a fixed image or the brand icon with the
 * shoe's own image, chosen by the model's string codes.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.List;

public class MyShoeFallsAdapter extends BaseRecyclerAdapter<UserEquipModle> {

    public MyShoeFallsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<UserEquipModle> userEquipModles) {
        super.setData(userEquipModles);
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(UserEquipModle item, int position, RecyclerView.ViewHolder holder) {

        // The listener is set on each bind so a recycled holder opens the item it now shows.
        if (holder instanceof MyShoeFallsVH){
            ((MyShoeFallsVH) holder).bindShoe(item);
            holder.itemView.setOnClickListener(view -> onShoeClick(item, view));
        }
    }

    final void onShoeClick(UserEquipModle shoe, View view) {
        Navigator.toEquipDetail(getContext(), shoe);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_my_shoefalls, parent, false);
        return new MyShoeFallsVH(view);
    }
    public class MyShoeFallsVH extends RecyclerView.ViewHolder {
        private UserEquipModle equip;
        @Bind(R.id.iv_shoe)
        SimpleDraweeView mIvShoe;
        @Bind(R.id.iv_icon)
        SimpleDraweeView mIvIcon;
        @Bind(R.id.brand_name)
        TextView mBrandName;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_kilo)
        TextView mTvKilo;
        @Bind(R.id.imageView2)
        ImageView mImageView2;
        @Bind(R.id.tv_retired_bg)
        TextView mTvRetiredBg;
        @Bind(R.id.item_shoe)
        RelativeLayout mItemShoe;

        public MyShoeFallsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * Any exception in the body, such as one from a null equip, is only logged, leaving the
         * views partly as the previous bind set them.
         */
        public void bindShoe(UserEquipModle equip) {

            this.equip = equip;

            try {

                // Only the value "2" counts as retired; null, empty or any other value shows 已使用
                // plus the used life with a km unit.
                if (StringUtils.isEmpty(equip.getHas_retired()) || !"2".equals(equip.getHas_retired())) {
                    mTvRetiredBg.setVisibility(View.GONE);
                    mTvKilo.setText("已使用" + StringUtils.withUnit(equip.getEquip_used_life(), "km"));
                } else {
                    mTvRetiredBg.setVisibility(View.VISIBLE);
                    mTvKilo.setText("已退役");
                }

                mTvName.setText(equip.getEquip_name());

                // An add_type of "2" shows the brand name as text and a fixed drawable; any other
                // value shows the brand icon and loads the shoe image.
                if ("2".equals(equip.getAdd_type())) {
                    mBrandName.setVisibility(View.VISIBLE);
                    mIvIcon.setVisibility(View.GONE);
                    mBrandName.setText(equip.getBrand_name());
                    mIvShoe.setImageResource(R.drawable.my_shoe_add_default);
                } else {
                    mBrandName.setVisibility(View.GONE);
                    mIvIcon.setVisibility(View.VISIBLE);
                    // parseUriOrNull turns a null icon string into a null Uri instead of throwing.
                    mIvIcon.setImageURI(UriUtil.parseUriOrNull(equip.getBrand_icon()));
                    loadShoeImage(mIvShoe,equip);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        private void loadShoeImage(@NonNull SimpleDraweeView shoeImageView,UserEquipModle equip) {
            shoeImageView.setImageURI(equip.getImageUri(getContext()));
        }
    }
}
