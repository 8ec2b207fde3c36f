/*
 * Binds store products from a live room to list rows and turns a tap on a row into leaving the
 * current screen and opening the product's location. onCreateViewHolder builds ShopViewHolder rows
 * from item_live_shop, and bindView hands each bean to the holder's bind, which fills the texts
 * and image and sets a click listener. ShopViewHolder is an inner class, so its listener reads the
 * adapter's context and activity fields set by the constructor.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.view.activity.LiveActivity;

public class LiveShopAdapter extends BaseRecyclerViewAdapter<LivesGoodsResultBean.StoreInfoBean> {

    public Context context;
    public Activity activity;


    /**
     * Keeps the activity, which the row click finishes, apart from the context used to load images
     * and start intents.
     */
    public LiveShopAdapter(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.item_live_shop, parent, false);
        return new ShopViewHolder(v);
    }

    @Override
    public void bindView(LivesGoodsResultBean.StoreInfoBean bean, int position, RecyclerView.ViewHolder holder) {
        // Only holders made by onCreateViewHolder are filled; any other holder type is left as it
        // is.
        if (holder instanceof ShopViewHolder) {
            ShopViewHolder holder1 = (ShopViewHolder) holder;
            holder1.bind(bean);
        }
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlParent;
        public TextView tvName;
        public TextView tvPrice;
        public TextView slashPrice;
        public TextView slashPricePrefix;
        public ImageView ivImage;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivImage = itemView.findViewById(R.id.iv_image);
            slashPrice = itemView.findViewById(R.id.slash_price);
            slashPricePrefix = itemView.findViewById(R.id.slash_price_prefix);
        }

        public void bind(LivesGoodsResultBean.StoreInfoBean bean) {
            tvName.setText(bean.getProduct_name());
            tvPrice.setText(bean.getProduct_price());
            slashPrice.setText(bean.getSlash_price());
            slashPricePrefix.setText(bean.getSlash_price_prefix());
            // setFlags replaces the paint's whole flag set, so strike-through and anti-alias are
            // the only flags left; it is applied again on each bind.
            slashPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


            ImageLoadUtil.getInstance().loadImage(
                    context, bean.getProduct_picture(),
                    0,
                    ivImage
            );
            // Set again on each bind, so a recycled row's listener always uses the bean the row
            // now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击店铺产品 跳转至原商家页面
                    activity.finish();
                    // The host activity has already been finished by this point. LiveActivity is
                    // then started from the stored context, and the product link is launched after
                    // it.
                    Intent intent = new Intent(context, LiveActivity.class);
                    context.startActivity(intent);

                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    // With no product location, only LiveActivity opens. Otherwise the location
                    // string is parsed as a URI and passed to whatever app handles ACTION_VIEW for
                    // it.
                    if (bean.getProduct_location() != null) {
                        Uri content_url = Uri.parse(bean.getProduct_location());
                        intent2.setData(content_url);
                        try {
                            context.startActivity(intent2);
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this location; nothing is opened.
                        }
                    }

                }
            });
        }
    }
}
