/*
 * Shows shop categories as rows, each with a circular image and a label. Tapping a row opens the
 * category's URL in a web page activity titled with the label. bindView hands each position's
 * CategoryBean to the holder's bindTo, which sets the text, image and click listener.
 */
package com.lorrevex.marathonappforandroid.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public final class MallClassifyAdapter extends BaseRecyclerViewAdapter<MallGoodsBean.CategoryBean> {

    public MallClassifyAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mall_classify, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindView(MallGoodsBean.CategoryBean data, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are skipped and left unbound.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bindTo(data);
        }
    }

    /**
     * 商城分类 item
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
        }

        public final void bindTo(final MallGoodsBean.CategoryBean data) {
            title.setText(data.getLabel());
            ImageLoadUtil.getInstance().setCircleImage(itemView.getContext(), data.getImage(), 0, image);
            // The listener is replaced on every bind and captures data rather than a position, so
            // a recycled row opens the category it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A category with no URL is still shown, but tapping it does nothing.
                    if (data.getUrl() != null) {
                        // mContext is the adapter's context from the constructor, not the row
                        // view's context.
                        Navigator.startWebpageActivity(mContext, data.getUrl(), data.getLabel());
                    }
                }
            });
        }
    }
}
