/*
 * Shows the user's retired shoes in a vertical RecyclerView. In onCreate it fetches every shoe of
 * type SHOES from the equipment API, keeps those whose retired flag equals "2" and hands them to
 * the adapter. The list is loaded only this once, in onCreate.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.UserEquipModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.MyShoeFallsAdapter;
import com.ralmebex.http.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 退役的跑鞋：用户已退役（has_retired 为 "2"）的鞋
 */
public class MyShoeFallsActivity extends MarathonBaseActivity {

    /** Posted when a shoe was retired; reload asks the shoe screens to load again. */
    public static class RetiredEvent {
        /**
         * Starts as true, so a new event asks for a reload unless its sender sets this to false.
         */
        public boolean reload = true;
    }

    private MyShoeFallsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoe_falls);
        RecyclerView list = findViewById(R.id.recycler_shoe_falls);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShoeFallsAdapter(this);
        list.setAdapter(adapter);
        // Only onSuccess is overridden, so a failure or error goes to RequestCallback's own
        // handling and setData is never called.
        ApiClient.getEquipApi().getEquipList(EquipType.SHOES, new RequestCallback<List<UserEquipModle>>(this) {
            @Override
            protected void onSuccess(List<UserEquipModle> shoes) {
                List<UserEquipModle> retired = new ArrayList<>();
                for (UserEquipModle shoe : shoes) {
                    // The literal comes first, so a shoe with a null flag is simply skipped. Flags
                    // "1", "2" and null leave one shoe in the list.
                    if ("2".equals(shoe.getHas_retired())) {
                        retired.add(shoe);
                    }
                }
                // Replaces the adapter's data with the filtered list, which is empty when no shoe
                // is retired.
                adapter.setData(retired);
            }
        });
    }
}
