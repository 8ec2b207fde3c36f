/*
 * Shows a row of field types, each with a name, an image loaded by Glide and a switch. Toggling a
 * switch writes the new state into the RunFieldType itself and then tells the OnFieldTypeItemClick
 * listener, so the list items carry the selection. Row margins depend on position, so the first
 * and last items get wider outer spacing.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldType;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FieldTypeAdapter extends BaseRecyclerViewAdapter<RunFieldType> {

    public View.OnClickListener clickListener;
    /**
     * Read when a switch changes, not at bind time, so setting it later still takes effect for
     * rows already shown.
     */
    public OnFieldTypeItemClick itemClickListener;

    public FieldTypeAdapter(Context context) {
        super(context);
    }

    @Override public int getItemViewType(int i) {
        return R.layout.item_field_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = getLayoutInflater().inflate(R.layout.item_field_type, parent, false);
        return new TypeViewHolder(convertView, clickListener);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemClick(OnFieldTypeItemClick itemClick) {
        itemClickListener = itemClick;
    }

    @Override
    public void bindView(RunFieldType item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof TypeViewHolder) {
            ((TypeViewHolder) holder).bindType(item, position);
        }
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView typeImage;
        public SwitchCompat switchView;
        public TextView nameText;

        /**
         * The assignment stores the listener in the adapter's own clickListener field, because the
         * holder declares no field of that name.
         */
        public TypeViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            clickListener = listener;

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            switchView = (SwitchCompat) itemView.findViewById(R.id.v_switch);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            typeImage = (ImageView) itemView.findViewById(R.id.img_type);
        }

        public void bindType(RunFieldType item, int position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
            // The first row gets 30dp on the left and 5dp on the right, the last row 5dp on the
            // left and 30dp on the right, and the others 5dp on both sides. With a single item,
            // position 0 takes the first branch, so only the left side gets 30dp.
            if (position == 0) {
                layoutParams.setMargins(DensityUtils.dip2px(30), 0, DensityUtils.dip2px(5), 0);
            } else if (position == mData.size() - 1) {
                layoutParams.setMargins(DensityUtils.dip2px(5), 0, DensityUtils.dip2px(30), 0);
            } else {
                layoutParams.setMargins(DensityUtils.dip2px(5), 0, DensityUtils.dip2px(5), 0);
            }
            nameText.setText(item.getName());
            // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's
            // disk cache.
            Glide.with(itemView.getContext())
                    .load(item.getImage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(typeImage);
            // Clearing the listener first keeps setChecked from firing the previous item's
            // listener on a recycled holder, which would overwrite that item's selection.
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(item.isSelected());
            switchView.setOnCheckedChangeListener((v, b) -> {
                // The item is updated before the callback runs, so the callback sees the new
                // state.
                item.setSelected(b);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            });
        }
    }

    public interface OnFieldTypeItemClick {
        void onItemClick(RunFieldType item);
    }
}
