/*
 * Lists matches as cells with a name and a rounded picture, each inflated from one layout and
 * filled by a MatchHolder. The constructor's click listener is set on every cell, and each cell's
 * tag holds its MatchBean, so one listener can tell which match was tapped. Pictures load through
 * ImageLoadUtil, and bg_match_rv serves both as the loading placeholder and as the image for
 * matches without a picture.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class UserInfoMatchAdapter extends BaseRecyclerViewAdapter<MatchBean> {

    public View.OnClickListener clickListener;

    public UserInfoMatchAdapter(Context mContext, View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_user_info_match, parent, false);
        return new MatchHolder(itemView, clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout ID, so there is only one view type.
        return R.layout.item_user_info_match;
    }

    @Override
    public void bindView(MatchBean itemData, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof MatchHolder) {
            ((MatchHolder) holder).bind(itemData);
        }
    }

    public class MatchHolder extends RecyclerView.ViewHolder {

        public View.OnClickListener clickListener;

        public ImageView imageView;
        public TextView nameView;

        public MatchHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            // The listener is kept here but attached in bind, together with the current item's
            // tag.
            this.clickListener = clickListener;

            imageView = itemView.findViewById(R.id.img_match);
            nameView = itemView.findViewById(R.id.tv_match);
        }

        /**
         * mContext is the adapter's field, reachable here because MatchHolder is an inner class.
         */
        public void bind(MatchBean matchBean) {
            nameView.setText(matchBean.getName());
            // No load is started when the picture is empty, so the placeholder is shown instead.
            if (!TextUtils.isEmpty(matchBean.getPic()))
                ImageLoadUtil.getInstance().setRoundImage(mContext, matchBean.getPic(),
                        R.drawable.bg_match_rv, imageView, 15);
            else
                imageView.setImageResource(R.drawable.bg_match_rv);

            // The tag is reset on every bind so that a recycled cell reports its current match and
            // not the one it showed before.
            itemView.setTag(matchBean);
            itemView.setOnClickListener(clickListener);
        }
    }

}
