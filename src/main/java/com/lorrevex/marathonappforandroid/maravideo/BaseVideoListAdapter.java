package com.lorrevex.marathonappforandroid.maravideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of a video list and its context; rows are made by the subclass.
 */
public abstract class BaseVideoListAdapter<H extends BaseVideoListAdapter.BaseHolder, T> extends RecyclerView.Adapter<H> {

    public Context context;
    public List<T> list;

    public BaseVideoListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public BaseVideoListAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<T> getDataList() {
        return list;
    }

    public void setData(List<T> data) {
        list = data;
        notifyDataSetChanged();
    }

    public void addMoreData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * A row's views that the list's player drives: the container its video is shown in, the cover
     * until it plays, the play controls, the progress and the comment count.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ViewGroup getContainerView();

        public abstract ImageView getCoverView();

        public abstract ImageView getStartVideoView();

        public abstract ImageView getPlayControlView();

        public abstract SeekBar getSeekBarView();

        public abstract TextView getDurationView();

        public abstract TextView getCommentNumbView();
    }
}
