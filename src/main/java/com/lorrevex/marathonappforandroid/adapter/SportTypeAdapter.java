/*
 * Shows sport types as icon-and-name tiles, with selected ones fully opaque and the others faded.
 * One click listener given to the constructor is shared by every holder. bind stores the SportType
 * as the row's tag, so the shared listener finds the tapped type through the view it receives.
 * Selection lives in each SportType, and the adapter only reflects it when a row is bound.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.run.SportType;

/**
 * 项目名：马拉松
 * 包名： com.lorrevex.marathonappforandroid.adapter
 */
public class SportTypeAdapter extends BaseRecyclerViewAdapter<SportType> {

    /**
     * Shared by all rows; it receives the row view, whose tag is the bound SportType.
     */
    public View.OnClickListener listener;

    public SportTypeAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_sport_type, parent, false);
        return new SportViewHolder(itemView, listener);
    }

    @Override
    public void bindView(SportType bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof SportViewHolder) {
            ((SportViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, the layout id.
        return R.layout.item_sport_type;
    }

    public class SportViewHolder extends RecyclerView.ViewHolder {
        public View.OnClickListener listener;

        public ImageView iconView;
        public TextView nameView;

        public SportViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.listener = listener;

            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(SportType bean) {
            nameView.setText(bean.getName());
            iconView.setImageResource(bean.getIconResId());

            // The tag carries the bean to the shared listener, which gets only the clicked View.
            itemView.setTag(bean);
            itemView.setOnClickListener(listener);
            // Selected items are drawn at full alpha and others at 0.3; a change to isSelected
            // shows only after the row is bound again, for example after notifyDataSetChanged.
            nameView.setAlpha(bean.isSelected() ? 1f : 0.3f);
            iconView.setAlpha(bean.isSelected() ? 1f : 0.3f);
        }
    }
}
