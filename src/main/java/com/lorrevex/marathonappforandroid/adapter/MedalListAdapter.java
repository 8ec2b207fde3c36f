/*
 * Shows medals in a RecyclerView, one image-and-name cell per MedalBean. Each cell turns on
 * MonoImageView's mono mode for medals not yet obtained and loads the medal picture with Glide.
 * The cell is tagged with its bean, so the shared click listener can tell which medal was tapped.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.widget.MonoImageView;

import com.bumptech.glide.Glide;

public class MedalListAdapter extends BaseRecyclerViewAdapter<MedalBean> {

  public View.OnClickListener clickListener;

  public MedalListAdapter(Context context, View.OnClickListener listener) {
    super(context);
    this.clickListener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    // Every row reports the medal layout id as its view type, and onCreateViewHolder inflates that
    // layout without checking viewType.
    return R.layout.item_medal_list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = getLayoutInflater().inflate(R.layout.item_medal_list, parent, false);

    return new MedalViewHolder(itemView, clickListener);
  }

  @Override
  public void bindView(MedalBean medalBean, int position, RecyclerView.ViewHolder holder) {
    if (holder instanceof MedalViewHolder) {
      ((MedalViewHolder) holder).bind(medalBean);
    }
  }

  public static class MedalViewHolder extends RecyclerView.ViewHolder {

    public MonoImageView medalImage;
    public TextView nameView;
    public View.OnClickListener clickListener;

    public MedalViewHolder(View itemView, View.OnClickListener listener) {
      super(itemView);
      this.clickListener = listener;
      medalImage = itemView.findViewById(R.id.img_medal);
      nameView = itemView.findViewById(R.id.tv_name);
    }

    public void bind(MedalBean medalBean) {
      nameView.setText(medalBean.getName());
      // Mono mode is set explicitly both ways, so a recycled holder that last showed a locked
      // medal does not stay mono for an obtained one.
      medalImage.setMonoEnabled(!medalBean.isObtain());
      // A non-empty icon is used. An empty or null icon falls back to img, because
      // TextUtils.isEmpty treats null as empty.
      String medalUrl =
          TextUtils.isEmpty(medalBean.getIcon()) ? medalBean.getImg() : medalBean.getIcon();
      Glide.with(itemView.getContext())
          .asBitmap()
          .load(medalUrl)
          .apply(new RequestOptions().placeholder(R.drawable.ic_medal_default))
          .into(medalImage);

      itemView.setTag(medalBean);
      itemView.setOnClickListener(clickListener);
    }
  }
}
