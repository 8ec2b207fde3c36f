/*
 * Lists the user's shoes in a two-column grid. onCreate reads the intent extras before anything
 * else, because setupRecycler uses the select flag to make the adapter editable, and requestShoes
 * sends the extra id. The list request asks the equipment API for the SHOES type, and its callback
 * is given this activity together with the adapter-holding screen.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.decoration.ItemSpacingDecoration;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.adapter.ShoesShowAdapter;

public class MyShoesShowActivity extends MarathonBaseActivity {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;

    ShoesShowAdapter adapter;
    /**
     * True only when the intent carries the select extra as true; it defaults to false, which
     * leaves the adapter non-editable.
     */
    private boolean fromEquipSelect;
    /**
     * May be null when the intent has no id extra; it is passed as-is with the list request.
     */
    private String equipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoes_show);
        ButterKnife.bind(this);
        readIntent();
        initTitle();
        setupRecycler();
        loadShoes();
    }

    private void setupRecycler() {
        adapter = new ShoesShowAdapter(this);
        adapter.setEditable(fromEquipSelect);
        mRecyclerView.setHasFixedSize(true);
        // Two columns; the spacing decoration is added after the adapter is set.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
    }

    private void loadShoes() {
        requestShoes();
    }

    private void requestShoes() {
        // The callback gets this activity twice, as its context and as the owner whose adapter
        // receives the loaded shoes.
        ApiClient.getEquipApi().getEquipList(EquipType.SHOES, equipId, new ShoesListCallback(this, this));
    }

    private void initTitle() {
        showBackButton(true);
    }

    private void readIntent() {
        Intent intent = getIntent();
        fromEquipSelect = intent.getBooleanExtra("extra_is_from_equip_select", false);
        equipId = intent.getStringExtra("extra_id");
    }

    @Override
    public void finish() {
        super.finish();
    }
}
