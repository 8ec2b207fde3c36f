/*
 * Lets the user add a running shoe by hand. The submit button reads the brand and style fields and
 * shows a toast if either is empty. Otherwise it shows a progress dialog and sends both to the
 * equip API as a SHOES item, and the server's answer goes to MyAddShoeSelfCallback, which is given
 * this activity. onCreate binds views before the title and intent setup.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.StringUtils;

/**
 * 自定义添加跑鞋
 */
public class MyAddShoeSelfActivity extends MarathonBaseActivity {
    @Bind(R.id.et_shoe_brand)
    EditText mEtShoeBrand;
    @Bind(R.id.et_shoe_style)
    EditText mEtShoeStyle;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    private String shoeStyle;
    private String shoeBrand;
    /**
     * Read from the intent extra extra_is_from_equip_select; false when absent.
     */
    boolean fromEquipSelect; // 是否是从选择跑鞋页面传来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_shoes_self);

        ButterKnife.bind(this);
        setupTitle();
        readIntent();
        setupListeners();
        setupDefaults();
    }

    private void readIntent() {
        Intent intent = getIntent();
        fromEquipSelect = intent.getBooleanExtra("extra_is_from_equip_select", false);
    }

    private void setupListeners() {
    }

    private void setupDefaults() {
    }

    private void setupTitle() {
        setHomeUpEnabled(true);
        setTitle(getString(R.string.custom_add_shoes));
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Values are copied into fields at click time, so submitShoe sends exactly what was
        // validated. Brand is checked before style, so when both are empty only the brand toast
        // appears.
        shoeBrand = mEtShoeBrand.getText().toString();
        shoeStyle = mEtShoeStyle.getText().toString();
        if (StringUtils.isEmpty(shoeBrand)) {
            MarathonApp.showToast(getString(R.string.shoes_brand_not_empty));
            return;
        }
        if (StringUtils.isEmpty(shoeStyle)) {
            MarathonApp.showToast(getString(R.string.shoes_type_not_empty));
            return;
        }
        submitShoe();
    }

    private void submitShoe() {
        showProgressDialog("");
        ApiClient.getEquipApi().addEquip(shoeBrand, shoeStyle, EquipType.SHOES, new MyAddShoeSelfCallback(this, this));
    }
}
