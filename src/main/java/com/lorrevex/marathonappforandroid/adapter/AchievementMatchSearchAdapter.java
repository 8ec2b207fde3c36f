/*
 * Shows search suggestions as plain strings, each row displaying its keyword and forwarding taps
 * to a single listener given at construction.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;

public class AchievementMatchSearchAdapter extends BaseRecyclerViewAdapter<String> {
    public View.OnClickListener clickListener;

    public AchievementMatchSearchAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_match_search_suggest, parent, false);
        // The listener is handed to each holder, which attaches it on every bind.
        return new MatchSearchViewHolder(view, clickListener);
    }

    @Override
    public void bindView(String item, final int position, final RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof MatchSearchViewHolder) {
            ((MatchSearchViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_match_search_suggest;
    }

    public class MatchSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView keywordView;
        public View.OnClickListener clickListener;

        public MatchSearchViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.tv_keyword);
            this.clickListener = listener;
        }

        public void bind(String model) {
            // The tag carries the keyword string, so the shared listener can read which suggestion
            // was tapped from the clicked view.
            itemView.setTag(model);
            keywordView.setText(model);
            itemView.setOnClickListener(clickListener);
        }
    }


}
