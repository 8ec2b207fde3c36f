/*
 * Lists filter effects as thumbnails, each drawn by applying the effect to a shared preview
 * bitmap, with a marker on the selected one. Rendered thumbnails are kept in bitmapCache under
 * weak references, so the garbage collector may drop them, and bindEffect then renders them again.
 * setPreview swaps the source bitmap and empties the cache, while select and selectAt set the
 * selected flag across mData. A row click goes to whichever listener the chosen constructor
 * supplied.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FilterEffectAdapter extends BaseRecyclerViewAdapter<FilterEffect> {

    public View.OnClickListener clickListener;
    public OnItemClickListener itemClickListener;
    /**
     * Keys rely on FilterEffect equality. Values are weak references, so the cache does not keep
     * thumbnails alive.
     */
    public Map<FilterEffect, WeakReference<Bitmap>> bitmapCache;
    public Bitmap previewBitmap;

    public interface OnItemClickListener {
        void onItemClick(FilterEffect effect, int position);
    }

    /**
     * Each constructor sets only one of the two listeners; the other stays null and is skipped on
     * click.
     */
    public FilterEffectAdapter(Context context, OnItemClickListener listener) {
        super(context);
        itemClickListener = listener;
        bitmapCache = new ConcurrentHashMap<>();
    }

    public FilterEffectAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        bitmapCache = new ConcurrentHashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_rv_filter_effect, parent, false);
        return new EffectViewHolder(view, clickListener);
    }

    @Override
    public void bindView(FilterEffect item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof EffectViewHolder) {
            ((EffectViewHolder) holder).bindEffect(item, position);
        }
    }

    public void select(FilterEffect effect) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (FilterEffect e : mData) {
            // Selection is by equals, so passing an effect that is not in the list clears every
            // flag.
            e.setSelected(e.equals(effect));
        }
        notifyDataSetChanged();
    }

    public void selectAt(int index) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // An index outside 0 to size - 1 leaves nothing selected.
            mData.get(i).setSelected(i == index);
        }
        notifyDataSetChanged();
    }

    public void setPreview(Bitmap preview) {
        // The old thumbnails were rendered from the previous preview, so they are dropped before
        // every row rebinds.
        bitmapCache.clear();
        previewBitmap = preview;
        notifyDataSetChanged();
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView thumbView;
        public View selectedView;

        public View.OnClickListener clickListener;

        public EffectViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            selectedView = itemView.findViewById(R.id.v_selected);
        }

        public void bindEffect(FilterEffect effect, int position) {
            nameText.setText(effect.getName());
            Bitmap preview;
            WeakReference<Bitmap> cachedRef = bitmapCache.get(effect);
            Bitmap cached = cachedRef != null ? cachedRef.get() : null;
            // A cleared reference or a recycled bitmap counts as a miss. Without a preview, the
            // row gets no thumbnail, and the stored reference to null is a miss again on the next
            // bind, so rendering is retried once a preview exists.
            if (cached == null || cached.isRecycled()) {
                if (previewBitmap != null) {
                    preview = effect.apply(itemView.getContext(), previewBitmap);
                } else {
                    preview = null;
                }
                Timber.e("filter effect " + effect.getName() + " applied");
                bitmapCache.put(effect, new WeakReference<>(preview));
            } else {
                Timber.e("filter effect " + effect.getName() + " cache got");
                preview = cached;
            }
            thumbView.setImageBitmap(preview);
            selectedView.setVisibility(effect.isSelected() ? View.VISIBLE : View.GONE);
            itemView.setTag(effect);
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (itemClickListener != null) {
                    // The position passed is the one captured at bind time, not looked up at click
                    // time.
                    itemClickListener.onItemClick(effect, position);
                }
            });
        }
    }
}
