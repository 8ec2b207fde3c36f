/*
 * Lists the user's devices in a RecyclerView. Each row shows a name, a status line, and an icon
 * loaded through ImageLoadUtil with a default device drawable. Rows carry their DeviceBean as tag
 * and the shared click listener, so a tap can be mapped back to its device.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;

public class MyDevicesAdapter extends BaseRecyclerViewAdapter<DeviceBean> {

  public View.OnClickListener clickListener;

  public MyDevicesAdapter(Context context, View.OnClickListener listener) {
    super(context);
    this.clickListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = getLayoutInflater().inflate(R.layout.item_my_devices, parent, false);

    return new DeviceViewHolder(itemView, clickListener);
  }

  @Override
  public void bindView(DeviceBean deviceBean, int position, RecyclerView.ViewHolder holder) {
    if (holder instanceof DeviceViewHolder) {
      ((DeviceViewHolder) holder).bind(deviceBean);
    }
  }

  @Override
  public int getItemViewType(int position) {
    return R.layout.item_my_devices;
  }

  public class DeviceViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView statusView;
    public ImageView iconView;
    public View.OnClickListener clickListener;

    public DeviceViewHolder(View itemView, View.OnClickListener listener) {
      super(itemView);
      this.clickListener = listener;
      nameView = (TextView) itemView.findViewById(R.id.tv_name);
      statusView = (TextView) itemView.findViewById(R.id.tv_status);
      iconView = itemView.findViewById(R.id.img_icon);
    }

    public void bind(DeviceBean deviceBean) {
      nameView.setText(deviceBean.getName());
      // The status is one of three texts: the bound account when hasBound is true, the expired
      // string when only hasExpired is true, and empty otherwise. A device that is both bound and
      // expired shows the account. Starting from an empty string keeps a recycled row from showing
      // the previous device's status.
      String status = "";
      if (deviceBean.hasBound()) {
        status = deviceBean.getUserAccount();
      } else if (deviceBean.hasExpired()) {
        status = itemView.getContext().getString(R.string.device_bound_expired);
      }
      statusView.setText(status);
      // This loadImage overload takes the target view before the default drawable id, the reverse
      // of the order used for the Uri and cover loads in the other adapters.
      ImageLoadUtil.getInstance().loadImage(itemView.getContext(), deviceBean.getIcon(),
          iconView, R.drawable.ic_device_default);
      itemView.setTag(deviceBean);
      itemView.setOnClickListener(clickListener);
    }
  }
}
