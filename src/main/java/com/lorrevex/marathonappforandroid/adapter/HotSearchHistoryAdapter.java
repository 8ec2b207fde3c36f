/*
 * Shows hot-search words as a RecyclerView list with one text row per word, and marks the first
 * row with a trailing icon. setData replaces the whole backing list and triggers a full rebind.
 * onBindViewHolder fills each row and sends taps through dispatchItemClick to the listener set
 * with setOnItemClickListener. That listener is read at tap time, so it can be set before or after
 * data arrives.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;

import java.util.ArrayList;
import java.util.List;

public class HotSearchHistoryAdapter extends RecyclerView.Adapter<HotSearchHistoryAdapter.ViewHolder> {
    public Context context;

    /**
     * The adapter owns this list, and setData copies entries into it rather than keeping the
     * caller's list, so later changes to the caller's list do not reach the RecyclerView.
     */
    public List<RemoteConfResponse.HotSearchBean> items;
    public OnRecyclerViewItemClickListener itemClickListener = null;

    public HotSearchHistoryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Clears and then refills, so an empty argument leaves zero rows. A null argument throws at
     * isEmpty after the old rows have already been cleared.
     */
    public void setData(List<RemoteConfResponse.HotSearchBean> data) {
        this.items.clear();
        if (!data.isEmpty()) {
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * With no listener set, a tap is ignored instead of failing.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only row 0 gets the icon. Other rows clear their compound drawables because a recycled
        // holder may still carry the icon from an earlier bind at position 0.
        if (position == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_hot_search_sign);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            holder.textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.textView.setCompoundDrawables(null, null, null, null);
        }
        holder.textView.setText(items.get(position).getWord());
        // The position is captured at bind time. setData's full rebind keeps it current after the
        // data changes.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @FunctionalInterface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
