/*
 * Shows training categories as a RecyclerView list built on BaseRecyclerViewAdapter, with every
 * row inflated from one layout and filled by a CategoryHolder. The click listener given to the
 * constructor goes to every holder and is set on each row, and each row's tag is its
 * TrainingCategory. A single listener can therefore tell which category was tapped by reading the
 * clicked view's tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class TrainingCategoriesAdapter extends BaseRecyclerViewAdapter<TrainingCategory> {

    public View.OnClickListener clickListener;

    public TrainingCategoriesAdapter(Context mContext,
                                     View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_training_category,
                parent, false);
        return new CategoryHolder(itemView, clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout ID, so all rows share one view type and
        // onCreateViewHolder does not need to look at viewType.
        return R.layout.item_training_category;
    }

    @Override
    public void bindView(TrainingCategory itemData, int position, RecyclerView.ViewHolder holder) {
        // The instanceof check leaves any holder of another type unbound.
        if (holder instanceof CategoryHolder)
            ((CategoryHolder) holder).bind(itemData);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        public View.OnClickListener clickListener;

        public TextView titleView, descView;
        public ImageView imageView;

        public CategoryHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            titleView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            imageView = itemView.findViewById(R.id.img_bg);
        }

        /**
         * The title, subtitle and image are set on every bind, so a recycled row never keeps text
         * or a picture from its previous category.
         */
        public void bind(TrainingCategory category) {
            titleView.setText(category.getTitle());
            descView.setText(category.getSubtitle());
            ImageLoadUtil.getInstance().loadImage(itemView.getContext(),
                    category.getImg(),
                    imageView,
                    0);
            // The tag is rewritten on each bind so that a recycled row reports the category it now
            // shows.
            itemView.setTag(category);
            itemView.setOnClickListener(clickListener);
        }
    }

}
