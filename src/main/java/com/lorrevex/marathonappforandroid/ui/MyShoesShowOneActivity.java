/*
 * Screen that shows one shoe's details, loaded by id from the equipment API. Its button marks that
 * shoe as the one in use and closes the screen on success. onCreate fixes the order: layout, view
 * binding, intent extras, API handle, then the detail request, because the request needs shoeId
 * and the response fills the bound views. Both server replies come back through inner callback
 * classes that call into this activity.
 */
package com.lorrevex.marathonappforandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.RequestResult;
import com.lorrevex.marathonappforandroid.api.service.EquipApi;
import com.lorrevex.marathonappforandroid.model.EquipListDetailModle;
import com.lorrevex.marathonappforandroid.model.enums.EquipType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class MyShoesShowOneActivity extends MarathonBaseActivity {

    private String shoeId;
    private EquipApi shoeRepository;
    boolean fromEquipSelect;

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_my_shoesshowone);
        ButterKnife.bind(this);
        showBackButton(true);
        readIntentExtras();
        initRepository();
        loadShoeData();
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        fromEquipSelect = i.getBooleanExtra("extra_is_from_equip_select", false);
        // shoeId is null if the extra is absent, and it is passed unchanged to both server calls.
        shoeId = i.getStringExtra("extra_id");
    }

    private void initRepository() {
        shoeRepository = ApiClient.getEquipApi();
    }

    private void loadShoeData() {
        fetchShoeDetail();
    }

    private void fetchShoeDetail() {
        showLoading("");
        // The request is asynchronous: EquipDetailCallback fills the views when data arrives, and
        // a failure leaves them unchanged.
        shoeRepository.getEquipDetail(shoeId, new EquipDetailCallback(this));
    }

    private void bindShoeDetail(EquipListDetailModle model) {
        String life = String.valueOf(model.getEquip_life());
        // String.valueOf turns a null life into "null", so the null check must come first. Null or
        // empty shows "0km", while 350 shows "350km".
        life = (model.getEquip_life() == null || life.equals("")) ? "0km" : life + "km";
        mTvLife.setText(life);
        mTvName1.setText(model.getEquip_name());
        // The second line joins brand and name with one space, e.g. brand "A" and name "B" give "A
        // B".
        mTvName2.setText(model.getBrand_name() + " " + model.getEquip_name());
        mTvShoeMsg.setText(model.getEquip_abstract());
        // parseUriOrNull gives null instead of throwing when the image URL is null.
        mIvImgShoe.setImageURI(UriUtil.parseUriOrNull(model.getEquip_img()));

    }

    @OnClick(R.id.btn_submit_msg)
    public void onClick() {
        // Marks this shoe as the equipment in use under the SHOES type. The screen closes only
        // after the server accepts the request.
        shoeRepository.useEquip(shoeId, EquipType.SHOES, new UseEquipCallback(this));
    }
    /**
     * Non-static, so onSuccess can call the activity's finish. onError does nothing, so a failed
     * request leaves the screen open.
     */
    private class UseEquipCallback extends MarathonCallback<Void> {
        protected UseEquipCallback(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(RequestResult<Void> result) {
            finish();
        }

        @Override
        protected void onError(RequestResult<Void> result) {

        }
    }


    /**
     * Passes the returned model to bindShoeDetail. onError does nothing, so the views stay as the
     * layout defines them.
     */
    private class EquipDetailCallback extends MarathonCallback<EquipListDetailModle> {
        protected EquipDetailCallback(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(RequestResult<EquipListDetailModle> result) {
            bindShoeDetail(result.getData());
        }

        @Override
        protected void onError(RequestResult<EquipListDetailModle> result) {

        }
    }
}
