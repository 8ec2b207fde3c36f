package com.lorrevex.marathonappforandroid.maravideo;

import android.content.Context;
import android.view.View;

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

    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
