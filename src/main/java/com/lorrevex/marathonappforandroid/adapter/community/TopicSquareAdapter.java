/*
 * Lists topic labels as cards that show an image, a title and a line built from the post and like
 * counts, and reports the tapped label through ItemClickListener. Each bind attaches a new click
 * handler that reads itemClickListener only when a tap happens. The listener can therefore be set
 * or replaced at any time, and while it is null, taps do nothing.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public final class TopicSquareAdapter extends BaseRecyclerViewAdapter<MomentsLabelBean.LabelBean> {

    public interface ItemClickListener {
        void onItemClick(MomentsLabelBean.LabelBean data);
    }

    public ItemClickListener itemClickListener;

    public TopicSquareAdapter(Context context) {
        super(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.getLayoutInflater().inflate(R.layout.item_topic_square, parent, false);
        return new TopicSquareAdapter.ItemHolder(view);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void bindView(MomentsLabelBean.LabelBean data, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof TopicSquareAdapter.ItemHolder) {
            ((TopicSquareAdapter.ItemHolder)holder).bind(data);
        }

    }


    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameView;
        public final TextView contentView;

        /**
         * Views are looked up once here and reused on every later bind of this recycled row.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.iv_image);
            this.imageView = (ImageView)view;
            view = itemView.findViewById(R.id.tv_name);
            this.nameView = (TextView)view;
            view = itemView.findViewById(R.id.tv_content);
            this.contentView = (TextView)view;
        }

        public final void bind(MomentsLabelBean.LabelBean data) {
            ImageLoadUtil.getInstance().setRoundImage(mContext, data.getImage(), 0, imageView, 2);
            nameView.setText(data.getTitle());
            // The count line comes from a format string resource that takes the post count first
            // and the like count second.
            contentView.setText(getContext().getString(R.string.community_topic_square_content, data.getPostNum(), data.getLikeNum()));
            // A new handler is created on every bind so that it captures the label shown now. A
            // recycled row therefore reports its current label, not the one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    ItemClickListener listener = itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(data);
                    }

                }
            });
        }
    }
}
