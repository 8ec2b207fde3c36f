/*
 * Lists heart-rate devices as rows showing name, address and a paired marker, and leaves data
 * storage and bind dispatch to BaseRecyclerViewAdapter. The single click listener passed to the
 * constructor is shared by every row. Each row stores its UiHrDevice as the item view's tag, so
 * the listener can read the tapped device from the view it receives.
 */
package com.lorrevex.marathonappforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.UiHrDevice;

public class HrDeviceAdapter extends BaseRecyclerViewAdapter<UiHrDevice> {
    public View.OnClickListener clickListener;

    public HrDeviceAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_hr_device, parent, false);
        return new DeviceViewHolder(itemView, clickListener);
    }

    @Override
    public void bindView(UiHrDevice data, int position, RecyclerView.ViewHolder holder) {
        // Guards the cast, so a holder of any other type is left unbound.
        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            deviceViewHolder.bind(data);
        }
    }

    /**
     * Returns the layout id as the view type, so every row has the same type. onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_hr_device;
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {

        public View.OnClickListener clickListener;
        public TextView nameView;
        public TextView addressView;
        public TextView pairedView;

        public DeviceViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            pairedView = itemView.findViewById(R.id.tv_paired);
        }

        public void bind(UiHrDevice data) {
            // The tag and listener are set again on each bind because a holder is reused for
            // different devices.
            itemView.setTag(data);
            itemView.setOnClickListener(clickListener);
            nameView.setText(data.getName());
            addressView.setText(data.getAddress());
            // GONE rather than INVISIBLE, so an unpaired row reserves no space for the marker.
            pairedView.setVisibility(data.isPaired() ? View.VISIBLE : View.GONE);
        }
    }
}
