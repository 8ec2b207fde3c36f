/*
 * Lists post categories as toggleable chips, reusing the topic-tag item layout. Each tap flips the
 * CategoriesBean's own check flag and the view's selected state. No listener is notified, so
 * callers read the selection from the beans.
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

public final class PublishCatoryAdapter extends BaseRecyclerViewAdapter<MomentsLabelBean.CategoriesBean> {
    public PublishCatoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(MomentsLabelBean.CategoriesBean data, int position, RecyclerView.ViewHolder holder) {
        // Only ItemHolder instances are bound; any other holder is ignored.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_publication_topic, parent, false);
        return new ItemHolder(view);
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

        public final void bind(final MomentsLabelBean.CategoriesBean item) {
            this.tagView.setText(item.getTitle());
            // 判断分类是否选中
            this.tagView.setSelected(item.isCheck());
            this.tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Writing the flag to the bean keeps the choice when the row is recycled and
                    // rebound, because bind reads isCheck.
                    item.setCheck(!item.isCheck());
                    tagView.setSelected(item.isCheck());
                }
            });
        }
    }
}
