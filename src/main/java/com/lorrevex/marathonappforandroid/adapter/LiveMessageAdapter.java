/*
 * Shows plain live messages in a RecyclerView, one row per bean with the user's ID and a
 * "name：content" line. onCreateViewHolder inflates item_live_message and bindView passes each bean
 * to the holder's bind.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.LiveMessageBean;

public class LiveMessageAdapter extends BaseRecyclerViewAdapter<LiveMessageBean> {
    public Context context;

    public LiveMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_live_message, parent, false);
        return new LiveMessageViewHolder(view);
    }

    @Override
    public void bindView(LiveMessageBean bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveMessageViewHolder) {
            ((LiveMessageViewHolder) holder).bind(bean);
        }
    }

    public class LiveMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView idView = itemView.findViewById(R.id.tv_id);
        /**
         * Looked up once per holder; initializers run after super(itemView), so itemView is
         * already set.
         */
        public TextView messageView = itemView.findViewById(R.id.tv_message);

        public LiveMessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(LiveMessageBean bean) {
            idView.setText("ID：" + bean.getUserId());
            // Unlike the room message adapters there is no type switch or span: every bean is
            // shown as name, full-width colon, content.
            messageView.setText(bean.getUserName() + "：" + bean.getContent());
        }
    }
}
