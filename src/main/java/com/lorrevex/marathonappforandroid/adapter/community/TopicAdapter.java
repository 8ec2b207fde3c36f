/*
 * Shows a list of topic strings in item_community_topic rows and sends every row's clicks to one
 * shared listener. Each bound row stores its string as the view tag, so the listener can read
 * which topic was tapped from the clicked view.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;

public class TopicAdapter extends BaseRecyclerViewAdapter<String> {
    public View.OnClickListener clickListener;
    public TopicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = getLayoutInflater().inflate(R.layout.item_community_topic, parent, false);
        // The listener is copied into the holder here, so setOnClickListener must be called before
        // rows are created. Holders built earlier keep the old value.
        return new ItemHolder(view,clickListener);
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        this.clickListener = onClickListener;
    }

    @Override
    public void bindView(String data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder)holder).bind(data);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View.OnClickListener clickListener;

        public ItemHolder(View itemView,View.OnClickListener clickListener) {
            super(itemView);
            titleView= itemView.findViewById(R.id.tv_topic);
            this.clickListener = clickListener;
        }

        public void bind(String data) {
            itemView.setTag(data);
            titleView.setText(data);
            itemView.setOnClickListener(clickListener);
        }
    }
}
