/*
 * Lists selectable topic tags for a new post, each bound to a MomentsLabelBean.LabelBean. Tapping
 * a tag flips the bean's check flag and redraws its selected state. It then reports the bean and
 * its bound index to the single OnTagClickListener, which any of the three setters may replace.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;

/**
 * @ClassName: PublicationTagAdapter
 * @Description: 发表动态的话题
 */
public final class PublicationTagAdapter extends BaseRecyclerViewAdapter<MomentsLabelBean.LabelBean> {

    /**
     * Shared by setMListener and setOnTagClickListener. The click handler reads it through
     * getMListener at tap time, so a listener set after binding still takes effect.
     */
    public OnTagClickListener listener;

    public PublicationTagAdapter(Context context) {
        super(context);
    }

    public final OnTagClickListener getMListener() {
        return listener;
    }

    public final void setMListener(OnTagClickListener onTagClickListener) {
        this.listener = onTagClickListener;
    }

    public final void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void bindView(MomentsLabelBean.LabelBean bean, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(bean, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_publication_topic, parent, false);
        return new ItemHolder(view);
    }

    /**
     * @ClassName: OnTagClickListener
     * @Description: 点击接口
     */
    public interface OnTagClickListener {
        void onTagClick(MomentsLabelBean.LabelBean bean, int index);
    }

    /**
     * @ClassName: ItemHolder
     * @Description: 自定义item
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView tagView;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_tag);
            this.tagView = (TextView) findViewById;
        }

        /**
         * position is the index at bind time, and it is what the listener receives even if the
         * list changes before the tap.
         */
        public final void bind(final MomentsLabelBean.LabelBean item, final int position) {
            this.tagView.setText(item.getTitle());
            // 判断话题是否选中
            this.tagView.setSelected(item.isCheck());
            this.tagView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    // The flag lives on the bean itself, so a recycled row rebinds with the same
                    // selection. The listener is called after the flip and sees the new value.
                    item.setCheck(!item.isCheck());
                    tagView.setSelected(item.isCheck());
                    OnTagClickListener mListener = PublicationTagAdapter.this.getMListener();
                    if (mListener != null) {
                        mListener.onTagClick(item, position);
                    }
                }
            });
        }
    }
}
