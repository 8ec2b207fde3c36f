/*
 * Lists filter effects as thumbnails, each made by applying its effect to one shared preview
 * bitmap, and marks which one is selected. Thumbnails are kept in a map of weak references keyed
 * by effect. setPreview empties that map, and bind rebuilds an entry whenever it finds it missing,
 * collected or recycled. Tapping a row calls either kind of listener that is set.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommunityFilterAdapter extends BaseRecyclerViewAdapter<FilterEffect> {

    public int selectedIndex;
    /**
     * The map keys are effects and the values are weak references, so the bitmaps can be collected
     * while the map keeps its entries.
     */
    public Map<FilterEffect, WeakReference<Bitmap>> previewCache;
    /**
     * Source image for every thumbnail except row 0; while it is null, the other rows show no
     * image.
     */
    public Bitmap preview;
    public View.OnClickListener clickListener;
    public OnItemClickListener itemClickListener;

    public CommunityFilterAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        previewCache = new ConcurrentHashMap<>();
    }

    public CommunityFilterAdapter(Context context, OnItemClickListener clickListener) {
        super(context);
        itemClickListener = clickListener;
        previewCache = new ConcurrentHashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_community_filter, parent, false);
        // Only the View listener goes through the constructor; the holder reads itemClickListener
        // from the adapter when a row is tapped.
        return new FilterHolder(view, clickListener);
    }

    public void select(FilterEffect effect) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // If no effect matches, tmp stays 0: every effect is deselected, yet row 0 is refreshed
        // and becomes selectedIndex.
        int tmp = 0;
        for (int i = 0; i < mData.size(); i++) {
            FilterEffect fe = mData.get(i);
            if (fe.equals(effect)) {
                fe.setSelected(true);
                tmp = i;
            } else {
                fe.setSelected(false);
            }
        }
        notifyItemChanged(tmp);
        // Refreshes the old row before selectedIndex is overwritten, so the old row's indicator
        // gets cleared.
        notifyItemChanged(selectedIndex);
        selectedIndex = tmp;
    }

    public void selectAt(int index) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // An index outside the list leaves every effect deselected, and selectedIndex still keeps
        // that index.
        selectedIndex = index;
        for (int i = 0; i < mData.size(); i++) {
            FilterEffect fe = mData.get(i);
            fe.setSelected(i == index);
        }
        notifyDataSetChanged();
    }

    public void setPreview(@NonNull Bitmap bitmap) {
        preview = bitmap;
        // Cached thumbnails were made from the old preview, so they are dropped and every row is
        // rebound.
        previewCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public void bindView(FilterEffect item, int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FilterHolder) {
            ((FilterHolder) viewHolder).bind(item, position);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(FilterEffect filterEffect, int position);
    }

    public class FilterHolder extends RecyclerView.ViewHolder {

        public View.OnClickListener clickListener;
        public TextView nameView;
        public ImageView thumbView;
        public View selectedView;


        public FilterHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);

            this.clickListener = clickListener;
            nameView = itemView.findViewById(R.id.tv_name);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            selectedView = itemView.findViewById(R.id.v_selected);
        }

        private void onFilterClick(FilterEffect effect, int position, View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            if (null != itemClickListener) {
                itemClickListener.onItemClick(effect, position);
            }
        }

        public void bind(FilterEffect filterEffect, int position) {
            nameView.setText(filterEffect.getName());
            // Row 0 always shows fixed artwork instead of a filtered preview and never shows the
            // selection indicator.
            if (position == 0) {
                thumbView.setImageResource(R.drawable.ic_community_filter_artwork);
            } else {
                Bitmap bitmap = null;
                WeakReference<Bitmap> cached = previewCache.get(filterEffect);
                if (cached != null) {
                    bitmap = cached.get();
                }
                // A missing, collected or recycled thumbnail is rebuilt from the preview. A null
                // result is cached as an empty reference, so it is tried again on the next bind.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = null;
                    if (preview != null) {
                        bitmap = filterEffect.apply(itemView.getContext(), preview);
                    }
                    timber.log.Timber.e("filter effect " + filterEffect.getName() + " applied");
                    previewCache.put(filterEffect, new WeakReference<>(bitmap));
                } else {
                    timber.log.Timber.e("filter effect " + filterEffect.getName() + " cache got");
                }
                if (bitmap != null) {
                    // The bitmap is turned into PNG bytes so the image loader can draw it with
                    // 4-pixel rounded corners.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    int radius = 4;
                    ImageLoadUtil.getInstance().setRoundImage(getContext(), bytes, 0, thumbView, radius);
                } else {
                    thumbView.setImageDrawable(null);
                }
            }
            selectedView.setVisibility(position != 0 && filterEffect.isSelected() ? View.VISIBLE : View.GONE);
            itemView.setTag(filterEffect);
            // Captures the position given at bind time, so the listener gets that value until the
            // row is bound again.
            itemView.setOnClickListener(view -> onFilterClick(filterEffect, position, view));
        }
    }
}
