/*
 * Shows CityPickerBean items as clickable text cells inflated from item_match_detail_filter.
 * bindView passes each item to an ItemHolder, which sets the city name and a click handler that
 * reports the city to the listener given to setOnCityClickListener. The Kotlin Intrinsics checks
 * throw an exception naming the parameter or expression when a required value is null.
 */
package com.lorrevex.marathonappforandroid.citypicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.CityPickerBean;
import com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MatchSearchCityGridAdapter extends BaseRecyclerViewAdapter<CityPickerBean> {

    public CityPickerViewModel.OnCityClickListener cityClickListener;

    public MatchSearchCityGridAdapter(Context context) {
        super(context);
        // The check runs after super, so the base constructor has already received the context by
        // then.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = getLayoutInflater().inflate(R.layout.item_match_detail_filter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemHolder(view);
    }

    public final void setOnCityClickListener(CityPickerViewModel.OnCityClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        cityClickListener = listener;
    }

    @Override
    public void bindView(CityPickerBean data, final int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only holders made by onCreateViewHolder are bound; any other holder type is left
        // untouched, and position is not used.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(data);
        }
    }


    public final class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.tv_data);
            // Because of this check, a layout without tv_data fails when the holder is created,
            // not later when it is bound.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_data)");
            nameView = (TextView) findViewById;
        }

        public final void bind(final CityPickerBean data) {
            Intrinsics.checkNotNullParameter(data, "data");
            nameView.setText(data.getName());
            // The handler is set on the text view, not on itemView, so only taps on the name are
            // reported.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The adapter's field is read at tap time, so a listener registered after
                    // binding still receives clicks; if none is set, the tap is ignored.
                    CityPickerViewModel.OnCityClickListener listener = cityClickListener;
                    if (null != listener) {
                        listener.onClick(data);
                    }
                }
            });
        }
    }
}
