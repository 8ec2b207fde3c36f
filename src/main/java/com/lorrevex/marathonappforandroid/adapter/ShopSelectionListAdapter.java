/*
 * Shows selected goods as rows of thumbnail, name and price inflated from item_shop_selection.
 * bindView passes each bean to GoodsViewHolder.bind, which fills the row and makes a tap open the
 * goods URL through Navigator.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.ShopSelectionListBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

/**
 * 项目名：马拉松
 * 包名： com.lorrevex.marathonappforandroid.adapter
 */
public class ShopSelectionListAdapter extends BaseRecyclerViewAdapter<ShopSelectionListBean.GoodsBean> {
    public Context context;

    public ShopSelectionListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_shop_selection, parent, false);
        return new GoodsViewHolder(itemView);
    }

    @Override
    public void bindView(ShopSelectionListBean.GoodsBean bean, int position, RecyclerView.ViewHolder holder) {
        // Only GoodsViewHolder rows are bound; any other holder type is left as it is.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bind(bean);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public TextView priceView;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv_image);
            priceView = itemView.findViewById(R.id.tv_price);
        }

        public void bind(ShopSelectionListBean.GoodsBean bean) {
            ImageLoadUtil.getInstance().loadImage(context, bean.getSmallPicUrl(), 0, imageView);
            nameView.setText(bean.getName());
            // Market price arrives as a string in hundredths and is divided by 100, so "12900"
            // gives 129.0 and "1999" gives 19.99; a null or non-numeric value makes parseDouble
            // throw.
            String price = Double.parseDouble(bean.getMarketPrice()) / 100 + "";
            // Drops a trailing ".0" so whole amounts print without decimals, giving ¥129 instead
            // of ¥129.0; other fractions, such as 19.5, keep their digit.
            if(price.endsWith(".0")){
                price=price.substring(0, price.length() -2);
            }
            priceView.setText("¥" + price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the goods URL and name to the web page screen; the listener is
                    // replaced on each bind, so it always uses the bean currently shown.
                    Navigator.startWebpageActivity(context, bean.getUrl(), bean.getName());
                }
            });
        }
    }
}
