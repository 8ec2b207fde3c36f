/*
 * Renders the top row of user-center menu entries, each a title and an icon. All rows share one
 * click listener, and each row's UserCenterMenu is set as its view tag so the listener can tell
 * which entry was tapped.
 */
package com.lorrevex.marathonappforandroid.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.UserCenterMenu;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

public class MineTopAdapter extends BaseRecyclerViewAdapter<UserCenterMenu> {

    private View.OnClickListener clickListener;

    public MineTopAdapter(Context mContext, View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so its XML layout params apply.
        return new TopMenuViewHolder(getLayoutInflater().inflate(R.layout.item_mine_top_menu, parent, false), clickListener);
    }

    @Override
    public void bindView(UserCenterMenu obj, int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof TopMenuViewHolder) {
            ((TopMenuViewHolder) holder).bind(obj);
        }
    }

    /**
     * Non-static inner class; its clickListener field is the adapter's listener handed in by
     * onCreateViewHolder.
     */
    class TopMenuViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView icon;

        private View.OnClickListener clickListener;

        TopMenuViewHolder(final View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            this.icon = (ImageView) itemView.findViewById(R.id.img_feature);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_feature);

            TypefaceUtils.getInstance().setBoldTypefaceChar(titleView);
        }

        void bind(UserCenterMenu obj) {
            this.titleView.setText(obj.getName());
            // Only a non-empty pic is loaded, passing ic_medal_default as default; otherwise the
            // drawable is cleared so a recycled row does not keep the previous entry's icon.
            if (!TextUtils.isEmpty(obj.getPic())) {
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), obj.getPic(), icon, R.drawable.ic_medal_default);
            } else {
                icon.setImageDrawable(null);
            }
            // The tag is what the shared listener reads from the clicked view.
            itemView.setTag(obj);
            itemView.setOnClickListener(clickListener);
        }
    }
}
