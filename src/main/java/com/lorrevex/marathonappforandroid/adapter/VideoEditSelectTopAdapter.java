/*
 * Shows each selected LocalMedia as a thumbnail with a delete button, using
 * BaseRecyclerViewAdapter, which calls bindView for each item. onCreateViewHolder inflates
 * item_video_edit_select_top into a SelectTopViewHolder. bindView hands the item and its position
 * to that holder, which loads the image from the media path and wires the delete button to the
 * adapter-wide deleteListener. The click handler calls deleteListener directly, so
 * setOnDeleteListener must be called before any delete tap.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

/**
 * 类描述：视频编辑，选择后
 */
public class VideoEditSelectTopAdapter extends BaseRecyclerViewAdapter<LocalMedia> {

    public Context context;
    /**
     * Shared by every holder and read only when a tap happens, so replacing it also affects rows
     * that are already bound.
     */
    public OnClickListener deleteListener;

    public VideoEditSelectTopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(LocalMedia data, int position, RecyclerView.ViewHolder holder) {
        // onCreateViewHolder only ever creates SelectTopViewHolder, so this check always passes
        // for holders from this adapter.
        if (holder instanceof SelectTopViewHolder) {
            ((SelectTopViewHolder) holder).bind(data, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_video_edit_select_top, parent, false);
        return new SelectTopViewHolder(view);
    }

    public class SelectTopViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ImageView deleteView;

        public SelectTopViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }

        /**
         * position is captured when the row is bound. onDeleteClick therefore reports the row's
         * position as of its last bind, not its current adapter position.
         */
        public void bind(LocalMedia data, int position) {
            //图片
            ImageLoadUtil.getInstance().loadImage(context, data.getPath(), 0, thumbView);

            //删除
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteListener.onDeleteClick(data, position);
                }
            });
        }
    }

    public void setOnDeleteListener(OnClickListener deleteListener){
        this.deleteListener = deleteListener;
    }

    public interface OnClickListener{
        void onDeleteClick(LocalMedia data, int position);
    }
}
