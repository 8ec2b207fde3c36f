/*
 * Shows a list of video frame bitmaps in a RecyclerView, with one ImageView per frame. Callers add
 * frames one at a time through add or all at once through setVideoFrames, and each path sends the
 * matching change notice so the list redraws. Item width comes from frameWidth at the moment a
 * holder is created.
 */
package com.lorrevex.marathonappforandroid.videoedit.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.VideoFrameViewHolder> {

    public List<Bitmap> frames = new ArrayList<>();
    public int frameWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    @NonNull
    @Override
    public VideoFrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Width is read from frameWidth here, so setFrameWidth only affects holders created after
        // the call, and views already built keep their old width. Height fills the parent.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = frameWidth;
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new VideoFrameViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoFrameViewHolder holder, int position) {
        holder.imageView.setImageBitmap(frames.get(position));
    }

    public void add(Bitmap bitmap) {
        frames.add(bitmap);
        // Only the new last slot is notified; with three frames, the fourth bitmap is reported at
        // position 3.
        notifyItemInserted(frames.size() - 1);
    }

    public void clearAllBitmap() {
        frames.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public class VideoFrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public VideoFrameViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes an ImageView.
            imageView = (ImageView) itemView;
        }
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setVideoFrames(List<Bitmap> frames) {
        // Copies into the adapter's own list instead of keeping the caller's list.
        this.frames.clear();
        this.frames.addAll(frames);
        notifyDataSetChanged();
    }
}
