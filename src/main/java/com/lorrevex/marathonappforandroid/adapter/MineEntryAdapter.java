/*
 * Lists the user-center menu entries in a RecyclerView, one row per UserCenterMenu. Each row shows
 * a bold title, an icon, and a new-message marker. The icon is loaded through ImageLoadUtil from
 * the entry's pic, or the default medal drawable is used. The row is tagged with its menu bean and
 * given the shared click listener, so the listener can find which entry was tapped.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.UserCenterMenu;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

public class MineEntryAdapter extends BaseRecyclerViewAdapter<UserCenterMenu> {

  public View.OnClickListener clickListener;

  public MineEntryAdapter(Context context, View.OnClickListener listener) {
    super(context);
    this.clickListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = getLayoutInflater().inflate(R.layout.item_mine_feature, parent, false);

    return new MineEntryViewHolder(itemView, clickListener);
  }

  @Override
  public void bindView(UserCenterMenu userCenterMenu, int position, RecyclerView.ViewHolder holder) {
    if (holder instanceof MineEntryViewHolder) {
      ((MineEntryViewHolder) holder).bind(userCenterMenu);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The feature layout id is the only view type, matching the single layout onCreateViewHolder
    // inflates.
    return R.layout.item_mine_feature;
  }

  public class MineEntryViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView titleView;
    public View newMsgView;
    public View.OnClickListener clickListener;

    public MineEntryViewHolder(View itemView, View.OnClickListener listener) {
      super(itemView);
      this.clickListener = listener;
      iconView = itemView.findViewById(R.id.img_feature);
      titleView = itemView.findViewById(R.id.tv_feature);
      newMsgView = itemView.findViewById(R.id.v_new);
      // The bold typeface is applied once, when the holder is created, so recycled rows keep it
      // without bind setting it again.
      TypefaceUtils.getInstance().setBoldTypefaceChar(titleView);
    }

    public void bind(UserCenterMenu userCenter) {
      titleView.setText(userCenter.getName());
      // Only a non-empty pic is parsed and loaded. With none, iconView shows the default icon.
      if (!TextUtils.isEmpty(userCenter.getPic())) {
        ImageLoadUtil.getInstance()
            .loadImage(itemView.getContext(), Uri.parse(userCenter.getPic()),
                R.drawable.ic_medal_default, iconView);
      } else {
        iconView.setImageResource(R.drawable.ic_medal_default);
      }

      // GONE frees the marker's space when there is no new message. Setting the visibility on
      // every bind resets a recycled row's marker.
      newMsgView.setVisibility(userCenter.hasNewMsg() ? View.VISIBLE : View.GONE);
      itemView.setTag(userCenter);
      itemView.setOnClickListener(clickListener);
    }
  }
}
