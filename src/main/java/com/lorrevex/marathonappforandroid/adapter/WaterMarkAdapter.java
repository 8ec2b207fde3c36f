/*
 * Lists Watermark items as tiles that show a name, a thumbnail, a download badge and a check mark,
 * in either normal or edit mode. One View.OnClickListener, supplied at construction, is shared by
 * every row. Each row's itemView carries its Watermark as its tag, so the listener can read the
 * clicked item from the view. The editMode flag is read on every bind and hides the background,
 * mask, name and check mark. Thumbnails are produced through Watermark.createThumb, which receives
 * setThumb as its callback.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.watermark.Watermark;

public class WaterMarkAdapter extends BaseRecyclerViewAdapter<Watermark> {

    public View.OnClickListener itemClickListener;
    /**
     * bind only hides views when this is true and never makes them visible again. A holder once
     * bound in edit mode therefore keeps its background, mask and name hidden.
     */
    public boolean editMode;

    /**
     * Starts in normal (non-edit) mode.
     */
    public WaterMarkAdapter(Context context, View.OnClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        this.editMode = false;
    }

    public WaterMarkAdapter(Context context, View.OnClickListener itemClickListener, boolean editMode) {
        super(context);
        this.itemClickListener = itemClickListener;
        this.editMode = editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_rv_water_mark, parent, false);
        // Each holder keeps its own reference to the listener. Assigning itemClickListener later
        // does not change holders that were already created.
        return new WaterMarkViewHolder(view, itemClickListener);
    }

    @Override
    public void bindView(Watermark data, int position, RecyclerView.ViewHolder holder) {
        // Only WaterMarkViewHolder is created by onCreateViewHolder, so every holder from this
        // adapter passes this check.
        if (holder instanceof WaterMarkViewHolder) {
            ((WaterMarkViewHolder) holder).bind(data);
        }
    }

    public class WaterMarkViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView thumbView;
        public View newBadge;
        public View newIcon;
        public View maskView;
        public ImageView checkedView;
        public RelativeLayout backgroundLayout;
        public View.OnClickListener clickListener;
        public View progressView;

        public WaterMarkViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            nameView = itemView.findViewById(R.id.tv_water_mark);
            thumbView = itemView.findViewById(R.id.iv_thumb);
            newBadge = itemView.findViewById(R.id.v_new);
            newIcon = itemView.findViewById(R.id.iv_new);
            progressView = itemView.findViewById(R.id.pb_new);
            maskView = itemView.findViewById(R.id.v_mask);
            checkedView = itemView.findViewById(R.id.iv_checked);
            backgroundLayout = itemView.findViewById(R.id.rl_background);
        }

        public void bind(Watermark watermark) {
            //是否透明背景(编辑状态将背景色设置成透明及隐藏编辑状态时视图)
            if (editMode) {
                // Resource id 0 removes the background drawable, which leaves the tile
                // transparent.
                backgroundLayout.setBackgroundResource(0);
                maskView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
            }

            //名字
            nameView.setText(watermark.getName());

            //New
            if (watermark.isNotDownloaded()) {
                // The badge is shown for watermarks that are not downloaded. Inside it, the
                // progress view replaces the new icon while downloading. For example, not
                // downloaded and downloading gives badge visible, icon gone, progress visible.
                newBadge.setVisibility(View.VISIBLE);
                if (watermark.isDownloading()) {
                    newIcon.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                } else {
                    newIcon.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                }
            } else {
                // Once downloaded only the badge is hidden; newIcon and progressView keep whatever
                // visibility they had.
                newBadge.setVisibility(View.GONE);
            }

            //缩略图
            watermark.createThumb(this.itemView.getContext(), this::setThumb);

            //ICON
            if (!editMode) {
                // Outside edit mode the check mark follows ismChecked; in edit mode it is always
                // hidden.
                checkedView.setVisibility(watermark.ismChecked() ? View.VISIBLE : View.GONE);
            } else {
                checkedView.setVisibility(View.GONE);
            }

            //数据
            this.itemView.setTag(watermark);

            //动作
            this.itemView.setOnClickListener(clickListener);
        }

        /**
         * The bitmap is applied only when the layout has an iv_thumb view and that view is
         * visible; otherwise the delivered bitmap is dropped.
         */
        private void setThumb(Bitmap bitmap) {
            if (thumbView != null) {
                if (thumbView.getVisibility() == View.VISIBLE) {
                    thumbView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
