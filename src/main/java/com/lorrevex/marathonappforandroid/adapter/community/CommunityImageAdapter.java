/*
 * Binds a list of ImagesBean to rows inflated from item_photo_banner. Each row loads the bean's
 * URL into its single ImageView through ImageLoadUtil, using the adapter's context.
 */
package com.lorrevex.marathonappforandroid.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.community.ImagesBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public final class CommunityImageAdapter extends BaseRecyclerViewAdapter<ImagesBean> {

    public CommunityImageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_photo_banner, parent, false);

        return new ItemHolder(view);
    }

    @Override
    public void bindView(ImagesBean data, int position, RecyclerView.ViewHolder holder) {

        // Only ItemHolder instances are bound; any other holder type is left as it is.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }


    public final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.img);
            // The view with id img is cast to ImageView, so the layout must declare that id on an
            // ImageView.
            this.imageView = (ImageView) findViewById;
        }

        public final void bind(ImagesBean data) {
            // The resource argument is 0, where other adapters pass a default drawable, so no
            // fallback resource is supplied.
            ImageLoadUtil.getInstance().loadImage(CommunityImageAdapter.this.mContext, data.getUrl(), 0, this.imageView);
        }
    }
}
