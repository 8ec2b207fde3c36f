/*
 * Shows shoe entries: each UserEquipModle becomes an item_my_shoeshow row with the shoe image,
 * brand icon and name, and a tap opens that equipment's detail screen. The adapter holds one
 * editable flag that bindItem copies into each holder as it binds, and the holder passes it on
 * when navigating. setItems redraws the whole list after storing the items.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;

import java.util.List;

/**
 * Description: 我的跑鞋，全部晒鞋
 */

public class ShoesShowAdapter extends BaseRecyclerAdapter<UserEquipModle> {
    //是否可编辑
    private boolean editable;

    /**
     * 设置可编辑
     */
    public void setEditable(boolean editable) {
        // Only stored; rows already on screen keep their previous flag until they are bound again,
        // for example after setItems.
        this.editable = editable;
    }

    public ShoesShowAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<UserEquipModle> list) {
        super.setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(UserEquipModle equip, int position, RecyclerView.ViewHolder holder) {
        // The flag is pushed after the model each time a row binds, so a recycled holder never
        // keeps the previous row's flag.
        if (holder instanceof ShoesShowAdapter.ShoesShowVH) {
            ((ShoesShowVH) holder).bindEquip(equip);
            ((ShoesShowVH) holder).setEditable(editable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_my_shoeshow, parent, false);
        return new ShoesShowAdapter.ShoesShowVH(view);
    }

    public class ShoesShowVH extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shoe)
        SimpleDraweeView mIvShoe;
        @Bind(R.id.iv_icon)
        SimpleDraweeView mIvIcon;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_item_shoeshow)
        LinearLayout mLlItemShoeshow;

        private UserEquipModle equip;
        //是否可编辑
        private boolean editable;

        public ShoesShowVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void bindEquip(UserEquipModle equip) {
            this.equip = equip;
            mTvName.setText(equip.getEquip_name());
            // UriUtil.parseUriOrNull turns a null string into a null Uri rather than throwing, and
            // the image view is then given that null.
            mIvShoe.setImageURI(UriUtil.parseUriOrNull(equip.getEquip_img()));
            mIvIcon.setImageURI(UriUtil.parseUriOrNull(equip.getBrand_icon()));
        }

        /**
         * Uses the model and flag from the last bind: the equipment id and name, plus whether the
         * detail screen may edit the entry.
         */
        @OnClick({R.id.ll_item_shoeshow})
        public void onClick() {
            Navigator.startEquipDetail(getContext(), equip.getEquip_id(), equip.getEquip_name(), editable);
        }


    }
}
