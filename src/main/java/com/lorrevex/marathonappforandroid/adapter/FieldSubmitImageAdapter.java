/*
 * Backs an image grid for a field submission. It holds the chosen image paths followed by one
 * placeholder entry that draws an add button. setData and addData keep the placeholder as the last
 * element, while getData returns the paths without it. Taps and long taps are routed to the
 * ImageOperationCallback by reading the path stored in each row's tag.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class FieldSubmitImageAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Marker string stored in mData for the add-button row; any entry equal to it is drawn and
     * handled as that row.
     */
    private static final String IMG_RES_TAG_ADD_NEW = "new_image";

    public interface ImageOperationCallback {
        void onNewImageRequested();

        void onImageClicked(String path);

        void onImageLongClicked(String path);
    }

    public ImageOperationCallback callback;

    public FieldSubmitImageAdapter(Context context, ImageOperationCallback callback) {
        super(context);
        // A new adapter already shows one row, the add button.
        mData.add(IMG_RES_TAG_ADD_NEW);
        this.callback = callback;
    }

    public List<String>  getData() {
        List<String> result = new ArrayList<>();

        for (String path : mData) {
            if (!IMG_RES_TAG_ADD_NEW.equals(path)) {
                result.add(path);
            }
        }

        return result;
    }

    @Override
    public void setData(List<String> data) {
        // Rebuilds the list from scratch; a null list leaves only the placeholder.
        mData.clear();

        if (data != null) {
            mData.addAll(data);
        }

        mData.add(IMG_RES_TAG_ADD_NEW);

        notifyDataSetChanged();
    }

    @Override
    public void addData(String data) {
        // Inserts just before the placeholder: with [a, new_image], adding b gives [a, b,
        // new_image].
        mData.add(mData.size() - 1, data);
        notifyDataSetChanged();
    }

    @Override
    public void bindView(String item, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = getLayoutInflater().inflate(R.layout.item_field_submit_image, parent, false);

        return new ImageViewHolder(layout);
    }

    @Override public int getItemViewType(int i) {
        return R.layout.item_field_submit_image;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }

        public void bind(String item) {
            // The placeholder is drawn from a local drawable, and real paths go through the image
            // loader with an error drawable.
            if (IMG_RES_TAG_ADD_NEW.equals(item)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.ic_field_submit_image_add);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), item, imageView, R.drawable.bg_match_banner_error);
            }
            itemView.setTag(item);
            itemView.setOnClickListener(this::onItemTapped);
            itemView.setOnLongClickListener(this::onItemLongTapped);
        }

        private void onItemTapped(View view) {
            if (callback == null) {
                return;
            }
            // The tag set in bind tells the placeholder apart from a real path.
            if (IMG_RES_TAG_ADD_NEW.equals(view.getTag().toString())) {
                callback.onNewImageRequested();
            } else {
                callback.onImageClicked(view.getTag().toString());
            }
        }

        /**
         * Returns true to consume the long press on every row, the placeholder included, but only
         * real images reach the callback. With no callback it returns false, so the press is not
         * consumed.
         */
        private boolean onItemLongTapped(View v) {
            if (callback == null) {
                return false;
            }
            String path = v.getTag().toString();
            if (!IMG_RES_TAG_ADD_NEW.equals(path)) {
                callback.onImageLongClicked(path);
            }
            return true;
        }
    }
}
