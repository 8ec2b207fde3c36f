/*
 * Shows live-room goods in a landscape list. Each row binds a StoreInfoBean's name, price,
 * struck-through slash price with its prefix, and picture. A tap on the row passes
 * product_location to Navigator.startWebpageActivity with an empty second argument. Row creation
 * and bind dispatch run through BaseRecyclerViewAdapter's bindView hook.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

//商品列表适配器
public class LandLiveRoomShopAdapter extends BaseRecyclerViewAdapter<LivesGoodsResultBean.StoreInfoBean> {

    public Context context;

    public LandLiveRoomShopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = getLayoutInflater().inflate(R.layout.item_live_room_land_shop, parent, false);
        return new ShopViewHolder(itemView);
    }

    @Override
    public void bindView(LivesGoodsResultBean.StoreInfoBean data, int position, RecyclerView.ViewHolder holder) {
        // Guards the cast, so a holder of any other type stays unbound.
        if (holder instanceof ShopViewHolder) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            shopViewHolder.bind(data);
        }
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TextView priceView;

        public ImageView imageView;

        public TextView slashPriceView;

        public TextView slashPricePrefixView;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            imageView = itemView.findViewById(R.id.iv_image);
            slashPriceView = itemView.findViewById(R.id.slash_price);
            slashPricePrefixView = itemView.findViewById(R.id.slash_price_prefix);
        }

        public void bind(LivesGoodsResultBean.StoreInfoBean data) {
            nameView.setText(data.getProduct_name());
            priceView.setText(data.getProduct_price());
            slashPriceView.setText(data.getSlash_price());
            slashPricePrefixView.setText(data.getSlash_price_prefix());
            // setFlags replaces all existing paint flags rather than adding to them. Anti-aliasing
            // is therefore passed together with strike-through so the text keeps smooth edges.
            slashPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Uses the loadImage overload that takes the int before the ImageView, a different
            // order from the call in ImagePagerAdapter.
            ImageLoadUtil.getInstance().loadImage(context, data.getProduct_picture(), 0, imageView);
            // A new listener is made on each bind so it captures this row's current item, since
            // holders are reused across products.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startWebpageActivity(context, data.getProduct_location(), "");
                }
            });
        }
    }
}
