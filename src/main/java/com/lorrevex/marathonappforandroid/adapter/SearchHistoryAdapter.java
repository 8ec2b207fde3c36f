/*
 * Shows search history strings, one per row, and reports each tap, with the clicked view and its
 * position, to an optional listener. The adapter keeps its own list and refills it through
 * setData.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 搜索历史列表Adapter
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    public OnRecyclerViewItemClickListener itemClickListener = null;
    public Context context;
    public List<String> items;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The strings are copied into the adapter's own list, so later changes to the argument do not
     * change the rows. A null argument throws at isEmpty after the old items have already been
     * cleared.
     */
    public void setData(List<String> items) {
        this.items.clear();
        if(!items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryAdapter.ViewHolder viewHolder, int i) {
        viewHolder.getNameView().setText(items.get(i));
        // The lambda captures i at bind time, so a tap reports the position the row had when it
        // was last bound.
        viewHolder.itemView.setOnClickListener(v -> notifyItemClick(i, v));
    }

    @NonNull
    @Override
    public SearchHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_history, viewGroup,false);
        return new SearchHistoryAdapter.ViewHolder(itemView);
    }

    @FunctionalInterface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private void notifyItemClick(int position, View v) {
        // A tap with no listener set is ignored.
        if(itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
