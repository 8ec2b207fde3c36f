/*
 * Lists online users in the landscape live room as rows with an avatar and a nickname. A tap on a
 * row passes that user's id and nickname to Navigator.startUserInfo. Image loading and navigation
 * use mContext and the layout inflater from BaseRecyclerViewAdapter.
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

public class LandOluserlistAdapter extends BaseRecyclerViewAdapter<OluserlistBean.UserListBean>{
    public LandOluserlistAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_liveroom_land_oluserlist, parent, false);
        return new UserListViewHolder(itemView);
    }

    @Override
    public void bindView(OluserlistBean.UserListBean data, int position, RecyclerView.ViewHolder holder) {
        // Guards the cast, so a holder of any other type stays unbound.
        if (holder instanceof UserListViewHolder) {
            UserListViewHolder userListViewHolder = (UserListViewHolder) holder;
            userListViewHolder.bind(data);
        }
    }

    public class UserListViewHolder extends RecyclerView.ViewHolder {
        public TextView nickNameView;
        public ImageView avatarView;

        public UserListViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nickNameView = itemView.findViewById(R.id.tv_nickName);
        }
        public void bind(OluserlistBean.UserListBean data) {
            nickNameView.setText(data.getNickName());
            // setCircleImage takes the int before the target view, matching the argument order of
            // the loadImage overload used by the shop adapter.
            ImageLoadUtil.getInstance().setCircleImage(mContext, data.getHeadImg(), 0, avatarView);
            // Recreated on each bind so the tap refers to the user currently shown in this reused
            // row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startUserInfo(mContext, data.getUserId(), data.getNickName(), false);
                }
            });
        }
    }
}
