/*
 * Lists label search results, one title per row, with all rows sharing one click listener. Each
 * row's view carries its LabelBean as its tag, so the listener finds the tapped label with
 * view.getTag().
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
 * @ClassName: PublicationLabelsAdapter
 * @Description: 搜索标签的结果
 */
public final class PublicationLabelsAdapter extends BaseRecyclerViewAdapter<MomentsLabelBean.LabelBean> {

    /**
     * Receives row taps; the tapped row's view carries its bean in the tag.
     */
    private View.OnClickListener listener;

    public PublicationLabelsAdapter(Context context) {
        super(context);
    }

    /**
     * Rows pick up the listener only when they bind, so set it before data shows or rebind
     * afterwards; rows bound earlier keep the old one.
     */
    public final void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(MomentsLabelBean.LabelBean bean, int position, RecyclerView.ViewHolder holder) {
        // Only ItemHolder rows are bound; any other holder is left unchanged.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_publication_label, parent, false);
        return new ItemHolder(view);
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public ItemHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
        }

        public final void bind(final MomentsLabelBean.LabelBean item) {
            this.titleView.setText(item.getTitle());
            itemView.setTag(item);
            itemView.setOnClickListener(listener);
        }
    }
}
