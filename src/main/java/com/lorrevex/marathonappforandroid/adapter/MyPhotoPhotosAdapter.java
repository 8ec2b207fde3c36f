/*
 * Shows a multi-selectable grid of photos, sizing each cell at bind time from a column width and
 * the photo's ratio. setCols must run before binding so columnWidth is set. setEventListeners must
 * run before holders are created, because each holder keeps the listener it was built with.
 * Tapping a cell's selection view flips that photo's selected flag, rebinds the list and notifies
 * selection listeners.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

public class MyPhotoPhotosAdapter extends BaseSelectableRecyclerViewAdapter<MyPhoto> {
    public View.OnClickListener clickListener;
    public int columnWidth;

    public MyPhotoPhotosAdapter(Context context) {
        super(context);
        // Multi-selection is turned on here, so any number of photos can be selected at once.
        setMultiSelectionEnabled(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_my_photos_photo, parent, false);
        return new PhotoViewHolder(itemView, clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_my_photos_photo;
    }

    @Override
    public long getItemId(int position) {
        // Ids are expected to be decimal digits; an empty id falls back to the base class id.
        if (!TextUtils.isEmpty(mData.get(position).getId())) {
            return Long.parseLong(mData.get(position).getId());
        }

        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPhoto data = getItem(position);

        // The cell is sized before the base binding runs. Example: width 344 with ratio 1.5 gives
        // height 516; a ratio of 0 or less gives a square cell of 344.
        View photoLayout = holder.itemView.findViewById(R.id.v_content);
        ViewGroup.LayoutParams group = photoLayout.getLayoutParams();
        group.width = columnWidth;
        group.height = Double.compare(data.getRatio(), 0) > 0 ? (int) (group.width * data.getRatio()) : group.width;
        photoLayout.setLayoutParams(group);
        photoLayout.requestLayout();

        super.onBindViewHolder(holder, position);
    }

    public void setEventListeners(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCols(int cols) {
        // A horizontal margin is subtracted on both sides of every column. Example: screen 1080, 3
        // columns and an 8 px margin give (1080 - 48) / 3 = 344.
        columnWidth = (ScreenUtil.getScreenWidth() - cols * 2 * mContext.getResources().getDimensionPixelSize(R.dimen.photos_container_margin_horizontal)) / cols;
    }

    @Override
    public void bindView(MyPhoto data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).bind(data);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public View.OnClickListener clickListener;
        public ImageView photoImage;
        public View selectionView;

        public PhotoViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);

            this.clickListener = clickListener;

            photoImage = itemView.findViewById(R.id.img_photo);
            selectionView = itemView.findViewById(R.id.v_selection);
        }

        private void toggleSelection(MyPhoto data, View v) {
            data.setSelected(!data.isSelected());
            // The flag lives in the data, so the whole list is rebound to redraw it, and then
            // selection listeners are told.
            notifyDataSetChanged();
            notifySelectionChanged();
        }

        public void bind(MyPhoto data) {
            selectionView.setSelected(data.isSelected());
            selectionView.setOnClickListener(v -> toggleSelection(data, v));

            if (!TextUtils.isEmpty(data.getSmallImage())) {
                // Loading is posted to run after this bind returns. An empty URL clears the bitmap
                // so a recycled cell shows no old photo.
                itemView.post(() -> loadSmallImage(data));
            } else {
                photoImage.setImageBitmap(null);
            }

            itemView.setTag(data);
            itemView.setOnClickListener(clickListener);
        }

        private void loadSmallImage(MyPhoto data) {
            ImageLoadUtil.getInstance().loadImage(itemView.getContext(), data.getSmallImage(), photoImage, 0);
        }
    }
}
