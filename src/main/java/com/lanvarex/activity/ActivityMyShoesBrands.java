/*
 * Lets the user pick a shoe brand from a grid fetched from the server, plus one extra trailing
 * cell for adding a shoe by hand. Once views are bound, a background request posts the stored user
 * id and token. A UI-thread parse of the response then appends an empty placeholder model, so the
 * extra cell exists even when no brands come back. Choosing a brand opens that brand's shoe
 * screen, and every finish reports result code 77 to the caller.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.adapter.BrandListAdapter;
import com.lanvarex.bean.BrandListModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserBrandListJson;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_my_shoesadd)
public class ActivityMyShoesBrands extends BaseActivity{

    @ViewById
    TextView title_recent;

    @ViewById
    FrameLayout top_head_container;

    @ViewById
    GridView gridview;
    @ViewById
    LinearLayout ll_back_falls;
    @Bean
    BrandListAdapter adapter;
    /**
     * Decides how the back entry leaves: 1 reopens the shoe list screen, any other value goes back
     * normally; the shoe list screen passes 0.
     */
    @Extra("from")
    int from;
    /**
     * Holds the most recently shown instance; it is set in initViews and cleared in onDestroy.
     */
    public static Activity activityMyShoesBrands;

    /**
     * After a response it always ends with the empty placeholder model, so its last index is the
     * add cell; it is empty before the first response.
     */
    private List<BrandListModle> brandList;

    @AfterInject
    void init() {
        brandList = new ArrayList<BrandListModle>();
    }

    @AfterViews
    void initViews() {
        activityMyShoesBrands = this;
        title_recent.setText("添加跑鞋");
        top_head_container.setVisibility(View.VISIBLE);
        loadData(Url.my_equipBrandList);

    }

    @Click
     void top_head_container(View view ){
       onBackPressed();
    }

    @Override
    public void finish() {
        // 77 tells ActivityMyShoeFalls to reload its list, however this screen closes.
        setResult(77);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (activityMyShoesBrands == this) {
            activityMyShoesBrands = null;
        }
        super.onDestroy();
    }

    @ItemClick
    public void gridview(int position){
         // the last cell is the "add your own shoe" entry
         if(position==brandList.size()-1){
              openActivity(ActivityMyAddShoeSelf_.class);
         }else {
             Bundle bundle = new Bundle();
             // Positions before the last map to parsed brands in grid order.
             BrandListModle brandListModle = (BrandListModle) adapter.getItem(position);
             bundle.putString("brand_id", brandListModle.getId());
             bundle.putString("brand_name", brandListModle.getName());
             openActivity(ActivityMyShoesShow_.class, bundle, 0);
         }
    }

    @Click
    void ll_back_falls(View view) {
        if (from == 1) {
            // Opens a fresh shoe list instead of returning to an earlier one; the following finish
            // still sets result 77.
            openActivity(ActivityMyShoeFalls_.class);
            finish();
        } else
            doBack(view);
    }

    private void loadData(String url){
        if (hasNetWork()) {
            // The progress bar started here is stopped in every branch of getResult and in
            // loadEventListFailure.
            ProgressDialogUtil.startProgressBar(this, "");
            loadBrandList(url);
        } else {
            // Without a network nothing is requested, and the grid stays empty with not even the
            // add cell.
            showShortToast("网络异常,请检查网络");
        }
    }
    @Background
    void loadBrandList(String url){
        try {
            SharedPreferences sp = getSharedPreferences(
                    "App_mala", Context.MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id",
                    user_id);
            NameValuePair nameValuePairToken = new BasicNameValuePair("token",
                    token);
            // Logs an md5 of Url.token, not the token actually sent.
            MyLog.i("xi", "load event list url = " + url + " token = " + StringUtils.md5(Url.token));
            String result = HttpUtil.postByHttpClient(this, url,
                    nameValuePairUserId, nameValuePairToken);
            MyLog.i("xi", "load event list result = " +result);
            // A blank response and an exception both go to the failure handler, which only stops
            // the progress bar and leaves the grid unchanged.
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadEventListFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadEventListFailure();
        }
    }

    @UiThread
    void getResult(String result){
        // This empty model becomes the trailing add cell in both branches below.
        BrandListModle modle = new BrandListModle();
        brandList = UserBrandListJson.instance(this).readJsonModles(result);
        if (brandList != null && brandList.size() != 0) {
            Log.i("xi","equipList size = "+brandList.size());
            try {
                brandList.add(modle);
                adapter.refreshDatas(brandList);
                gridview.setAdapter(adapter);
                ProgressDialogUtil.stopProgressBar();
            } catch (Exception e) {
                e.printStackTrace();
                loadEventListFailure();
            }
        }else{
            String message = UserBrandListJson.instance(this).message;
            Log.e("xi", "equipList message = "+message);
            brandList = new ArrayList<BrandListModle>();
            brandList.add(modle);
            adapter.refreshDatas(brandList);
            gridview.setAdapter(adapter);
            ProgressDialogUtil.stopProgressBar();
        }
    }

    @UiThread
    void loadEventListFailure(){
       ProgressDialogUtil.stopProgressBar();
        Log.e("xi","获取数据失败！");
    }
}
