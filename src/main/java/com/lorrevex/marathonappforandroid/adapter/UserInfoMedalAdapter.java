/*
 * Shows a user's medals as icon-only cells with no click handling. Each cell is inflated from one
 * layout and filled by a MedalHolder, which loads the medal's icon string through ImageLoadUtil.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class UserInfoMedalAdapter extends BaseRecyclerViewAdapter<MedalBean> {

    public UserInfoMedalAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_user_info_medal, parent, false);
        return new MedalHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // A single fixed layout ID is the only view type, so holder creation does not need to
        // check viewType.
        return R.layout.item_user_info_medal;
    }

    @Override
    public void bindView(MedalBean itemData, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof MedalHolder)
            ((MedalHolder) holder).bind(itemData);
    }

    public class MedalHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public MedalHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_medal);
        }

        /**
         * Clearing matters because a recycled cell would otherwise keep the icon of the medal it
         * showed before.
         */
        public void bind(MedalBean medal) {
            // No load is started when the icon is empty, so the icon view is cleared instead.
            if (!TextUtils.isEmpty(medal.getIcon()))
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), medal.getIcon(),
                        iconView, 0);
            else
                iconView.setImageDrawable(null);
        }
    }

}
