/*
 * Lists a live room's goods in a RecyclerView, showing name, price, a struck-through slash price
 * with its prefix and a product image per row. onCreateViewHolder inflates the shop row and
 * bindView passes each StoreInfoBean to the holder's bind. Tapping a row opens the product's
 * location in the app's web page screen through Navigator.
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

public class LiveAnchorShopAdapter extends BaseRecyclerViewAdapter<LivesGoodsResultBean.StoreInfoBean> {
    /**
     * Needed for image loading and for starting the web page screen from the row's click listener.
     */
    public Context context;

    public LiveAnchorShopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is item_live_room_shop, the same one LiveRoomShopAdapter uses.
        View view = getLayoutInflater().inflate(R.layout.item_live_room_shop, parent, false);
        return new LiveAnchorShopViewHolder(view);
    }

    @Override
    public void bindView(LivesGoodsResultBean.StoreInfoBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveAnchorShopViewHolder) {
            ((LiveAnchorShopViewHolder) holder).bind(bean);
        }
    }

    public class LiveAnchorShopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder; initializers run after super(itemView), so itemView is
         * already set.
         */
        public TextView nameView = itemView.findViewById(R.id.tv_name);
        public TextView priceView = itemView.findViewById(R.id.tv_price);
        public ImageView imageView = itemView.findViewById(R.id.iv_image);
        public TextView slashPriceView = itemView.findViewById(R.id.slash_price);
        public TextView slashPricePrefixView = itemView.findViewById(R.id.slash_price_prefix);

        public LiveAnchorShopViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(LivesGoodsResultBean.StoreInfoBean bean) {
            nameView.setText(bean.getProduct_name());
            priceView.setText(bean.getProduct_price());
            slashPriceView.setText(bean.getSlash_price());
            slashPricePrefixView.setText(bean.getSlash_price_prefix());
            // setFlags replaces the paint's flags outright, leaving only strike-through and
            // anti-aliasing set; calling it on each bind keeps recycled rows consistent.
            slashPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ImageLoadUtil.getInstance().loadImage(context, bean.getProduct_picture(), 0, imageView);
            // The listener is replaced on every bind, so a recycled row opens the product now
            // bound to it and not the earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startWebpageActivity(context, bean.getProduct_location(), "");
                }
            });
        }
    }
}
