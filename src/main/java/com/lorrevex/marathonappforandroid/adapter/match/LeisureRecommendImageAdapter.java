/*
 * Shows a list of image URL strings as rounded images, one per row, with no click handling.
 * bindView passes each position's string to the holder, and the holder loads it into its single
 * ImageView through ImageLoadUtil.
 */
package com.lorrevex.marathonappforandroid.adapter.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

/**
 * 休闲推荐图片 Adapter
 */
public final class LeisureRecommendImageAdapter extends BaseRecyclerViewAdapter<String> {
    public LeisureRecommendImageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_leisure_recommend_image, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindView(String data, int position, RecyclerView.ViewHolder holder) {
        // Only ItemHolder rows are bound; any other holder is left as is.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }

    /**
     * 休闲推荐图片 Item
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }

        public final void bind(String data) {
            // ViewHolder has no getContext method, so this call resolves to the enclosing
            // adapter's method.
            ImageLoadUtil.getInstance().setRoundImage(getContext(), data, 0, image, 2);
        }

        /**
         * Returns the same view as the public image field.
         */
        public final ImageView getIvImage() {
            return image;
        }
    }
}
