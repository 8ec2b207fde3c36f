/*
 * Shows the signed-in user's saved running shoes in a pull-to-refresh list. When a network is
 * available it fetches them from the server; otherwise it falls back to a per-user local database
 * copy. Loading starts once views are bound and again on each pull-down refresh. A background
 * request hands its response to a UI-thread parser, which replaces the cached copy and fills the
 * adapter. Adding or opening a shoe starts a child screen with request code 1000: result 77
 * triggers a reload, and 78 is passed back up before this screen closes.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.adapter.ShoeFallsAdapter;
import com.lanvarex.bean.UserEquipModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserEquipJson;
import com.lanvarex.utils.DBUtil;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的鞋柜
 */
@EActivity(R.layout.activity_my_shoefalls)
public class ActivityMyShoeFalls extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewById
    TextView title_recent;

    @ViewById
    FrameLayout top_head_container;

    @ViewById
    SwipeRefreshLayouts sr_shoe;
    @ViewById
    LinearLayout ll_my_add;
    @Bean
    ShoeFallsAdapter fallsAdapter;

    /**
     * Replaced wholesale by each load, with either parsed server data or the cached copy; it may
     * be null when the parser or cache returns nothing, so readers check for null.
     */
    private List<UserEquipModle> fallslist;
    @ViewById
    SwipeListView slv_shoe;
    @ViewById
    TextView tv_nodata;

    /**
     * Stored user id, used as the key for the local shoe cache; an empty string when no id is
     * stored.
     */
    private String username;
    /**
     * Holds the most recently shown instance; it is set in initViews and cleared in onDestroy.
     */
    public static Activity activityMyShoeFalls;

    @Override
    protected void onDestroy() {
        if (activityMyShoeFalls == this) {
            activityMyShoeFalls = null;
        }
        super.onDestroy();
    }


    @AfterInject
    void init() {
        // Same preferences file and key that getUserEquip reads for the request's user_id, so the
        // cache key and the request refer to the same user.
        SharedPreferences sharedPreferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
        username = sharedPreferences.getString("data_userId", "");
        fallslist = new ArrayList<UserEquipModle>();

    }

    @AfterViews
    void initViews() {
        // Set before the first load so other screens can reach this instance while it is shown.
        activityMyShoeFalls = this;
        title_recent.setText("我的鞋柜");
        top_head_container.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        loadData(Url.my_userEquip);
        sr_shoe.setOnRefreshListener(this);
        slv_shoe.setOnBottomStyle(false);

    }

    @Click
    void top_head_container(View view) {
        doBack(view);
    }

    @Click
    void ll_my_add(View view) {
        Bundle pBundle = new Bundle();
        pBundle.putInt("from", 0);
        // from=0 makes the brand screen's back entry go back normally rather than reopen this
        // list; its result arrives in onResult under code 1000.
        openActivity(ActivityMyShoesBrands_.class, pBundle, 1000);
    }

    @ItemClick
    public void slv_shoe(UserEquipModle userEquipModle) {
        Bundle bundle = new Bundle();
        bundle.putString("user_equip_id", userEquipModle.getId());
        bundle.putString("has_retired", userEquipModle.getHas_retired());
        bundle.putString("add_type", userEquipModle.getAdd_type());
        // Passes the row's id, retired flag and add type; the detail screen's result also comes
        // back to onResult under code 1000.
        openActivity(ActivityMyShoesMsg_.class, bundle, 1000);

    }

    private void loadData(String url) {

        // Without a network no request is made and the cached list is shown instead, so the screen
        // still has content offline.
        if (hasNetWork()) {
            getUserEquip(url);
        } else {
            Log.e("dawn", "my shoes fall no network");
            loadUserEquipFailure();
        }
    }


    @UiThread
    void loadUserEquipFailure() {
        // Cached copy for this user; when it is null or empty the list view is left as it was
        // rather than cleared.
        fallslist = DBUtil.getEquipmodle(username);
        if (fallslist != null && fallslist.size() > 0)
            showEquipmodle();
        // Stopping the refresh spinner here covers every failure path, so a pull-down refresh
        // never stays spinning.
        ProgressDialogUtil.stopProgressBar();
        sr_shoe.setRefreshing(false);

    }


    @Background
    void getUserEquip(String url) {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala",
                    Context.MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id",
                    user_id);
            NameValuePair nameValuePairToken = new BasicNameValuePair("token",
                    token);
            MyLog.i("xi", " url = " + url + " user_id = " + user_id);
            NameValuePair nameValuePairType = new BasicNameValuePair("type_alias",
                    "shoes");
            // Runs on a background thread; a blank response and any thrown exception both route to
            // the cache fallback on the UI thread.
            String result = HttpUtil.postByHttpClient(this, url,
                    nameValuePairUserId, nameValuePairToken, nameValuePairType);
            MyLog.i("xi", "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadUserEquipFailure();
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadUserEquipFailure();
        }

    }

    @UiThread
    void getResult(String result) {
        sr_shoe.setRefreshing(false);
        fallslist = UserEquipJson.instance(this).readJsonEventModles(result);
        try {
            // Deleting before saving leaves the cache holding exactly the latest server list for
            // this user; if any step throws, the catch shows whatever the cache then holds.
            DBUtil.deleteEquipmodleAll(username);
            DBUtil.saveEquipmodle(fallslist, username);
            showEquipmodle();
            ProgressDialogUtil.stopProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
            loadUserEquipFailure();
        }
    }

    private void showEquipmodle() {
        if (fallslist != null && fallslist.size() != 0) {
            Log.i("xi", "fallslist size = " + fallslist.size());
            fallsAdapter.refreshDatas(fallslist);
            slv_shoe.setAdapter(fallsAdapter);
            tv_nodata.setVisibility(View.GONE);

        } else {
            // Status and message come from the parser's shared instance, so they describe the most
            // recent parse.
            int status = UserEquipJson.instance(this).status;
            String message = UserEquipJson.instance(this).message;
            Log.e("xi", "fallslist message = " + message);
            // Refreshes the adapter with an empty list when there is nothing to show, so rows from
            // an earlier load disappear.
            fallsAdapter.refreshDatas(fallslist != null ? fallslist : new ArrayList<UserEquipModle>());
            // Only status 2 reveals the empty-state text; any other status leaves it hidden.
            if (status == 2) {
                tv_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        Handler handler = new Handler();
        // A zero delay still defers the load to a later pass of the main message loop instead of
        // running it inside the refresh callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(Url.my_userEquip);
            }
        }, 0);
    }

    @OnActivityResult(1000)
    void onResult(int resultCode, Intent data) {
        MyLog.e("resultCode--"+resultCode );
        switch (resultCode) {
            // The brand screen sets 77 whenever it finishes, so returning from it reloads the list
            // to pick up any added shoe.
            case 77:
                loadData(Url.my_userEquip);
                break;
            case 78:
                // Calls super.finish directly because this class's finish would overwrite 78 with
                // 77.
                setResult(78,data);
                super.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every close reports result code 77 to whichever activity started this one, except when
        // result 78 is passed up.
        setResult(77);
        super.finish();
    }
}
