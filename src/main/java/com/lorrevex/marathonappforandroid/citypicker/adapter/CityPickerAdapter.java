/*
 * Shows a list of CityPickerBean items as RecyclerView rows, each showing the city name and
 * reporting taps to an optional OnCityClickListener. The list comes from the constructor or from
 * updateData, which redraws every row. scrollToSection uses the LinearLayoutManager passed to
 * setLayoutManager to jump to the first city whose section starts with the same character as the
 * given section.
 */
package com.lorrevex.marathonappforandroid.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.CityPickerBean;
import com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.ItemHolder> {

    public List<CityPickerBean> cities;
    public CityPickerViewModel.OnCityClickListener cityClickListener;
    public LinearLayoutManager layoutManager;
    public Context context;

    public CityPickerAdapter(Context context, List<CityPickerBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    private void dispatchCityClick(CityPickerBean cityPickerBean, View view) {
        if (null != cityClickListener) cityClickListener.onClick(cityPickerBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return cities == null ? 0 : cities.size();
    }

    public void scrollToSection(String section) {
        if (cities == null || cities.isEmpty()) return;
        if (TextUtils.isEmpty(section)) return;
        // Only first characters are compared, so section "Bx" matches a city whose section is "B".
        // The first match is scrolled to the top with offset 0 and the loop stops. If no layout
        // manager is set, nothing scrolls.
        for (int i = 0, size = cities.size(); i < size; i++)
            if (TextUtils.equals(section.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                if (null != layoutManager) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnCityClickListener(CityPickerViewModel.OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public void updateData(List<CityPickerBean> cityList) {
        cities = cityList;
        // A full data-set change makes every visible row rebind, with no per-item animation.
        notifyDataSetChanged();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The holder's adapter position is used instead of the position argument.
        int positions = holder.getAdapterPosition();
        CityPickerBean cityPickerBean = cities.get(positions);
        if (null == cityPickerBean) return;
        holder.nameView.setText(cityPickerBean.getName());
        // The lambda captures the bean bound to this row, and dispatchCityClick reads the listener
        // only when the row is tapped, so a listener set after binding still gets the click.
        holder.itemView.setOnClickListener(view -> dispatchCityClick(cityPickerBean, view));
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_city_picker, parent, false);
        return new ItemHolder(itemView);
    }
}
