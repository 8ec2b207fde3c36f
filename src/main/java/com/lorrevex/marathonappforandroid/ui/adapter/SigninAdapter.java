/*
 * Binds each sign-up into an item_my_signin row: the race name, entry type, start time and price
 * go into their text views, and tapping the row opens that sign-up's detail through Navigator.
 */
package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Signin;
import com.ralmebex.ui.adapter.BaseRecyclerAdapter;

/**
 * The user's sign-ups: the race, the entry type, its day and fee; a row opens the sign-up's detail.
 */
public class SigninAdapter extends BaseRecyclerAdapter<Signin> {

    public SigninAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass just holds the
        // inflated row.
        return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_my_signin, parent, false)) {
        };
    }

    @Override
    public void bindItem(Signin signin, int position, RecyclerView.ViewHolder holder) {
        // Views are looked up on each bind, as the holder keeps no references to them.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_event_name)).setText(signin.name);
        ((TextView) row.findViewById(R.id.tv_event_type_name)).setText(signin.eventType);
        ((TextView) row.findViewById(R.id.tv_event_date)).setText(signin.startTime);
        ((TextView) row.findViewById(R.id.tv_event_price)).setText(signin.price);
        // The listener is replaced on each bind, so a recycled row always opens the sign-up it
        // shows now.
        row.setOnClickListener(v -> Navigator.openSignin(getContext(), signin));
    }
}
