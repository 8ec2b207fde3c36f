/*
 * Lists the users currently in a live room, with one row per user showing a nickname and a round
 * avatar. Tapping a row opens that user's info page through Navigator, using the user's id and
 * nickname.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.OluserlistBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;

public class OluserlistAdapter extends BaseRecyclerViewAdapter<OluserlistBean.UserListBean> {
    public OluserlistAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_liveroom_oluserlist, parent,false);
        return new OluserlistAdapter.OluserlistViewHolder(view);
    }

    @Override
    public void bindView(OluserlistBean.UserListBean itemData, int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left unbound.
        if (holder instanceof OluserlistAdapter.OluserlistViewHolder) {
            ((OluserlistAdapter.OluserlistViewHolder) holder).bind(itemData);
        }
    }

    public class OluserlistViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView nicknameView;

        public OluserlistViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickName);
        }

        /**
         * data is final because the click listener below captures it.
         */
        public void bind(final OluserlistBean.UserListBean data) {
            nicknameView.setText(data.getNickName());
            //头像
            ImageLoadUtil.getInstance().setCircleImage(mContext, data.getHeadImg(), 0, this.avatarView);
            // A new listener is set on every bind and replaces the one from the row's previous
            // user. A recycled row therefore always opens the user it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startUserInfo(mContext, data.getUserId(), data.getNickName(), false);
                }
            });
        }
    }
}
