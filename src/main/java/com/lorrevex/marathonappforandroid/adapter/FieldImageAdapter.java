/*
 * Shows a list of image URLs as rounded thumbnails. Every row shares one click listener supplied
 * from outside and stores its URL as the view tag, so that listener can tell which image was
 * tapped. The listener is copied into each holder when the holder is created, so setEventListeners
 * must be called before the rows are first laid out.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class FieldImageAdapter extends BaseRecyclerViewAdapter<String> {

    private OnClickListener clickListener;

    public FieldImageAdapter(Context context) {
        super(context);
    }

    /**
     * 初始化ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The current clickListener is copied into the new holder here; holders created before
        // setEventListeners keep a null listener.
        return new FieldImageViewHolder(getLayoutInflater().inflate(R.layout.item_field_image, parent, false), clickListener);
    }

    public void setEventListeners(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 在这里绑定数据，可根据 position和 holder获取到相应单元格，也可调用 bean的方法获取数据
     */
    @Override
    public void bindView(String bean, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof FieldImageViewHolder) {
            ((FieldImageViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the single view type.
        return R.layout.item_field_image;
    }

    public class FieldImageViewHolder extends RecyclerView.ViewHolder {
        private OnClickListener clickListener;

        private ImageView imageView;

        public FieldImageViewHolder(View itemView, OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            imageView = itemView.findViewById(R.id.img);
        }

        public void bind(String b) {
            // A null or empty URL skips image loading altogether; otherwise the rounded image is
            // loaded into imageView.
            if (!TextUtils.isEmpty(b)) {
                ImageLoadUtil.getInstance().setRoundImage(itemView.getContext(), b, R.drawable.bg_match_banner_error, imageView, 4);
            }
            // The URL is stored as the row's tag so the shared listener can read it from the
            // clicked view, even when the URL is empty.
            itemView.setTag(b);
            itemView.setOnClickListener(clickListener);
        }
    }
}
