/*
 * Lists system messages: each SystemMessage fills a list_item_system_msg row with its title and
 * creation time, and its noticeStatus decides whether the prompt image shows. A tap marks the
 * message with status "2" and refreshes the row's images at once. It then reports the tap to the
 * MessageClickListener if one is set.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.SystemMessage;

/**
 * Description: 系统消息列表适配器
 */
public class SystemMsgAdapter extends BaseRecyclerAdapter<SystemMessage> {
    /**
     * Read at tap time rather than copied into holders, so a listener set after rows exist still
     * receives their taps.
     */
    private MessageClickListener listener;
    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    public SystemMsgAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(SystemMessage message, int position, RecyclerView.ViewHolder holder) {
        SystemMsgViewHolder vh = (SystemMsgViewHolder) holder;
        vh.bindMessage(message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_system_msg, parent, false);
        return new SystemMsgViewHolder(view);
    }

    class SystemMsgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_msg)
        TextView mTvMsg;
        @Bind(R.id.message_prompt)
        ImageView message_prompt;
        @Bind(R.id.iv_image)
        ImageView iv_image;
        private SystemMessage message;

        SystemMsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindMessage(SystemMessage message) {
            this.message = message;
            mTvMsg.setText(message.title);
            mTvTime.setText(message.createTime);
            updatePrompt(message);
        }

        /**
         * 更新消息状态
         * @param message 消息
         */
        private void updatePrompt(SystemMessage message){
         // Status "2" hides the prompt and "1" shows it, and both show iv_image. Any other value
         // leaves both views as they were; this includes null, since the string literal is the one
         // compared.
         if ("2".equals(message.noticeStatus)){
                iv_image.setVisibility(View.VISIBLE);
                message_prompt.setVisibility(View.GONE);
            }else if ("1".equals(message.noticeStatus)){
                iv_image.setVisibility(View.VISIBLE);
                message_prompt.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.item_sys)
        void onClick(View view) {
            // Writes the status into the model object itself, so the row stays in the "2" state
            // when it is bound again.
            message.noticeStatus = "2";
            updatePrompt(message);
            // The listener is optional; without one a tap only updates the prompt.
            if(listener != null){
                listener.onMessageClick(view, message);
            }
        }
    }

    /**
     * 条目点击监听
     */
    public interface MessageClickListener{
        void onMessageClick(View view, SystemMessage message);
    }
}
