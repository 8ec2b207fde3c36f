/*
 * Shows one equipment item's details and lets the user add it to their own equipment as shoes.
 * onCreate reads the item id and a from-selection flag from the intent, gets the equipment service
 * and requests the detail; the response fills the views and enables the submit button. A click on
 * that button sends an add request for the same id. On success it opens the equipment list, and
 * finishes this screen only when it was not reached from the selection page. equipId and
 * fromEquipSelect are set once in onCreate and read by both requests.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.http.Response;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.callback.ApiCallback;
import com.lorrevex.marathonappforandroid.api.service.EquipService;
import com.lorrevex.marathonappforandroid.model.EquipListDetailModel;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

/**
 * 添加装备详细页面
 */
public class MyShoesShowOneActivity extends MarathonBaseActivity {


    @Bind(R.id.imageView1)
    ImageView mImageView1;
    @Bind(R.id.textView1)
    TextView mTextView1;
    @Bind(R.id.tv_life)
    TextView mTvLife;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.iv_img_shoe)
    SimpleDraweeView mIvImgShoe;
    @Bind(R.id.tv_name1)
    TextView mTvName1;
    @Bind(R.id.tv_name2)
    TextView mTvName2;
    @Bind(R.id.tv_shoe_msg)
    TextView mTvShoeMsg;
    @Bind(R.id.btn_submit_msg)
    Button mBtnSubmitMsg;

    /**
     * Id sent with both the detail request and the add request; it is null if the intent carried
     * no extra_id.
     */
    private String equipId;

    // Api
    private EquipService equipService;

    /**
     * 是否从装备选择页跳转而来
     */
    private boolean fromEquipSelect;

    // LifeCycle

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoesshowone);
        ButterKnife.bind(this);
        setBackEnabled(true);

        // Order matters: the intent data and the service must be ready before loadData uses
        // equipId and equipService.
        initIntentData();
        initApi();
        loadData();
    }


    /**
     * 读取跳转参数
     */
    private void initIntentData() {
        Intent intent = getIntent();
        fromEquipSelect = intent.getBooleanExtra("extra_is_from_equip_select", false);
        equipId = intent.getStringExtra("extra_id");
    }

    private void initApi() {
        equipService = ApiClient.getEquipService();
    }

    private void loadData() {
        requestEquipDetail();
    }


    // Api

    /**
     * 查询 装备详情
     */
    private void requestEquipDetail() {
        showLoading("");
        // The callback may arrive after the user has left, so the views are touched only while the
        // activity is not finishing.
        equipService.getEquipDetail(equipId, new ApiCallback<EquipListDetailModel>(this) {
            @Override
            public void onSuccess(Response<EquipListDetailModel> response) {
                super.onSuccess(response);
                if (!isFinishing()) {
                    // The button is enabled once a detail response succeeds, even when its data is
                    // null, so adding becomes possible only after the request returns.
                    mBtnSubmitMsg.setEnabled(true);
                    if (!isFinishing() && response.data != null) {
                        showEquipDetail(response.data);
                    }
                }
            }
        });
    }

    /**
     * 装备信息展示
     *
     * @param data Model
     */
    private void showEquipDetail( EquipListDetailModel data) {

        Object lifeValue = data.getEquip_life();
        // Life text example: a null value becomes "" and then "0", shown as "0km"; a value of 350
        // is shown as "350km".
        String life = lifeValue == null ? "" : String.valueOf(lifeValue);
        if (TextUtils.isEmpty(life)) {
            life = "0";
        }
        mTvLife.setText(life + "km");
        // 名称
        mTvName1.setText(data.getEquip_name());
        // 品牌 + 名称
        String name2 = data.getBrand_name() + " " + data.getEquip_name();
        // Example: brand "A" and name "B" show as "A B" here, while mTvName1 shows only "B".
        mTvName2.setText(name2);
        // 简介
        mTvShoeMsg.setText(data.getEquip_abstract());
        // 图片
        mIvImgShoe.setImageURI(UriUtil.parseUriOrNull(data.getEquip_img()));
    }


    /**
     * 添加到我的装备
     */
    @OnClick(R.id.btn_submit_msg)
    public void onClick() {
        // Adds the same equipId with EquipType.SHOES; unlike the detail request, no loading
        // indicator is shown.
        equipService.addEquip(equipId, EquipType.SHOES, new ApiCallback(this) {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                if (!isFinishing()) {
                    // Coming from the selection page, the list opens through its selection variant
                    // and this screen stays in the back stack; otherwise the regular list opens
                    // and this screen finishes.
                    if (fromEquipSelect) {
                        Navigator.toEquipListFromSelect(MyShoesShowOneActivity.this);
                    } else {
                        Navigator.toEquipList(MyShoesShowOneActivity.this);
                        finish();
                    }
                    // The toast shows in both branches, after navigation has been started.
                    MarathonApp.showToast("添加成功");
                }

            }
        });
    }
}
