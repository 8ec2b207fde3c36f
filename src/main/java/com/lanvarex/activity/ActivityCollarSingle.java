/*
 * Shows a list of collection-slip records fetched from the server for the username and card number
 * passed in as intent extras. loadData checks connectivity and hands off to getCollarSingle on a
 * background thread, which posts form fields and passes the raw response to getResult on the UI
 * thread. Each failure path ends in loadCollarSingleFailure, which dismisses the progress dialog
 * started in init and shows a toast. The page counter decides whether results replace or extend
 * the adapter data, and collarSingleModles collects the same items handed to the adapter. The data
 * is requested again each time the activity restarts.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.adapter.CollarSingleAdapter;
import com.lanvarex.bean.CollarSingleModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.CollarSingleJson;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_collar_single_list)
public class ActivityCollarSingle extends BaseActivity {

    private static final String TAG = "ActivityCollarSingle ";
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView title_recent;

    @ViewById
    TextView finish_line;

    @ViewById
    ListView slv_collar_single;

    @Bean
    CollarSingleAdapter adapter;
    /**
     * One-based page number: only page 1 replaces the adapter contents and attaches the adapter,
     * while any later page appends.
     */
    int page = 1;
    /**
     * Created in init; whether it is empty decides if the no-data panel appears when the server
     * answers with status 2.
     */
    List<CollarSingleModle> collarSingleModles;

    @ViewById
    TextView tv_center;

    @ViewById
    RelativeLayout rel_center;

    /**
     * Sent as the user_name form field.
     */
    @Extra
    String username;
    /**
     * Sent as the card_num_id form field.
     */
    @Extra
    String card_num_id;

    @AfterInject
    void init() {
        // Runs after injection but before views are bound, so the dialog is already up and the
        // list already exists when the first request starts in initViews.
        ProgressDialogUtil.startProgressBar(this, "");
        collarSingleModles = new ArrayList<>();
    }

    @AfterViews
    void initViews() {
        title_recent.setText("领物单");
        top_head_container.setVisibility(View.VISIBLE);

        finish_line.setVisibility(View.VISIBLE);
        finish_line.setText("重新查询");

        // Requested only after views are bound, because both the result and failure handlers touch
        // views.
        loadData(getQueryCollarSingleUrl());
        addListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests again when the activity returns to the foreground; with page still 1, the
        // result replaces the list rather than appending to it.
        loadData(getQueryCollarSingleUrl());
        addListener();
    }

    /**
     * 加载数据
     */
    private void loadData(String url) {
        if (hasNetWork()) {
            getCollarSingle(url);
        } else {
            loadCollarSingleFailure(Url.no_network);
        }
    }

    private void addListener() {

    }

    @Background
    void getCollarSingle(String url) {
        try {
            // Missing key gives an empty string, and in that case the user_id field is left out of
            // the request below.
            SharedPreferences preferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
            String user_id = preferences.getString("data_userId", "");
            NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePairUsername = new BasicNameValuePair("user_name", username);
            NameValuePair nameValuePairCardNumId = new BasicNameValuePair("card_num_id", card_num_id);
            NameValuePair nameValuePairTime = new BasicNameValuePair("time", Url.time + "");
            // The token is sent as the MD5 of Url.token, alongside Url.time as a string.
            NameValuePair nameValuePairToken = new BasicNameValuePair("token", StringUtils.md5(Url.token));
            Log.i("dawn", TAG + "load collar single url = " + url + " time = " + Url.time
                    + " user_name = " + username + " card_num_id = " + card_num_id);

            String result = "";
            if (StringUtils.isEmpty(user_id)) {
                result = HttpUtil.postByHttpClient(this, url, nameValuePairTime, nameValuePairToken, nameValuePairUsername, nameValuePairCardNumId);
            } else {
                result = HttpUtil.postByHttpClient(this, url, nameValuePairTime, nameValuePairToken, nameValuePairUsername, nameValuePairCardNumId, nameValuePairUserId);
            }

            Log.i("dawn", TAG + "load collar single result = " + result);

            // An empty response reports error_result, while any exception thrown above reports
            // error_json.
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadCollarSingleFailure(Url.error_result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadCollarSingleFailure(Url.error_json);
        }
    }

    @UiThread
    void getResult(String result) {
        List<CollarSingleModle> list = CollarSingleJson.instance(ActivityCollarSingle.this).readJsonCollarSingleModles(result);
        if (list != null && list.size() > 0 && collarSingleModles != null) {
            hasDatas();
            Log.i("dawn", TAG + "query collar single list.size = " + list.size());

            // Example: on page 1 the adapter is refreshed and attached, and the collected list is
            // cleared before addAll so it holds only this result; on page 2 the items are appended
            // to both.
            if (page == 1) {
                adapter.refreshDatas(list);
                slv_collar_single.setAdapter(adapter);
                collarSingleModles.clear();
            } else {
                adapter.appendList(list);
            }
            collarSingleModles.addAll(list);

            Log.i("dawn", TAG + "query collar single list = " + collarSingleModles.size());

            ProgressDialogUtil.stopProgressBar();
        } else {
            // Status and message are read through the same instance call right after parsing
            // produced no items.
            int status = CollarSingleJson.instance(ActivityCollarSingle.this).getStatus();
            String message = CollarSingleJson.instance(ActivityCollarSingle.this).getMessage();
            // Status 1 replaces the server message with the generic error_load text.
            if (status == 1) {
                message = Url.error_load;
            }

            // The no-data panel is shown only when nothing was loaded before, and the toast below
            // still appears.
            if (status == 2) {//无数据时
                if (collarSingleModles == null || collarSingleModles.size() == 0) {//列表无数据
                    noDatas();
                }
            }
            loadCollarSingleFailure(message);
        }
    }

    private void noDatas() {
        rel_center.setVisibility(View.VISIBLE);
    }

    private void hasDatas() {
        rel_center.setVisibility(View.GONE);
    }
    
    @UiThread
    void loadCollarSingleFailure(String msg) {
        // Steps back a failed later page, e.g. 3 becomes 2; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        ProgressDialogUtil.stopProgressBar();
        // A null message falls back to error_load.
        showCustomToast(msg == null ? Url.error_load : msg);
    }


    // ================== 监听 ================
    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @Click
    void finish_line(View v) {
        // The "重新查询" header button also just calls doBack.
        doBack(v);
    }



}
