/*
 * Shows the signed-in user's results list. After injection the list is created and a progress
 * dialog is started. After the views are bound, the title is set and the first page is requested
 * on a background thread with a time value, an MD5 of a token and the stored user id. A non-empty
 * reply goes to getResult on the UI thread, where it is parsed and either replaces or extends the
 * adapter's data depending on page. An empty list, or any failure, ends in either the empty-state
 * label or a toast through loadResultsFailure.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvarex.adapter.MyResultsAdapter;
import com.lanvarex.bean.ResultDetailModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.ResultDetailJson;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * MY成绩
 * 
 */
@EActivity(R.layout.activity_my_results)
public class ActivityMyResults extends BaseActivity {

	private final String TAG = "ActivityMyResults ";
	@Bean
	MyResultsAdapter adapter;

	List<ResultDetailModle> resultsModles;

	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;

	@ViewById
	TextView tv_center;
	@ViewById
	ListView slv_my_results;
	/**
	 * Page number of the list; 1 means the reply replaces the adapter data and resets
	 * resultsModles, and every failure path decrements it.
	 */
	private int page = 1;

	@AfterViews
	void initViews() {
		title_recent.setText("成绩");
		top_head_container.setVisibility(View.VISIBLE);
		loadData(getResultsUrl());
		addListener();
	}

	@AfterInject
	void init() {
		// Created here so getResult can clear and fill it; the progress dialog started here is
		// stopped by getResult or loadResultsFailure.
		resultsModles = new ArrayList<ResultDetailModle>();
		ProgressDialogUtil.startProgressBar(this, "");
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Click
	void finish_line(View v) {
		doBack(v);
	}

	private void addListener() {

	}

	private void loadData(String url) {
		if (hasNetWork()) {
			loadEventList(url);
		} else {
			loadResultsFailure(Url.no_network);
		}
	}

	@Background
	void loadEventList(String url) {

		try {
			// The user id comes from the "App_mala" preferences and is the empty string when none
			// is stored.
			SharedPreferences sp = getSharedPreferences("App_mala", Activity.MODE_PRIVATE);
			String userId = sp.getString("data_userId", "");
			NameValuePair time = new BasicNameValuePair("time", Url.time + "");
			NameValuePair token = new BasicNameValuePair("token", StringUtils.md5(Url.token));
			NameValuePair us = new BasicNameValuePair("user_id", userId);
			Log.i("dawn", TAG + "load result" + " url = " + url + " time = " + Url.time + " user_id = " + userId);
			String result = HttpUtil.postByHttpClient(this, url, time, token, us);
			Log.i("dawn", TAG + "load result" + " result = " + result);
			// A null or empty reply is shown as the generic load error instead of being parsed.
			if (!StringUtils.isEmpty(result)) {

				getResult(result);

			} else {
				loadResultsFailure(Url.error_load);
			}
		} catch (Exception e) {
			// Any exception from reading preferences or from the request is reported as the
			// generic load error.
			e.printStackTrace();
			loadResultsFailure(Url.error_load);
		}
	}

	@UiThread
	public void getResult(String result) {
		List<ResultDetailModle> resultDetaillist = ResultDetailJson.instance(this).readJsonResultsModles(result);
		if (resultDetaillist != null && resultDetaillist.size() > 0) {
			hasDatas();
			Log.i("dawn", TAG + "load list.size = " + resultDetaillist.size());
			// First page: the adapter gets the new data and is attached to the list, and the
			// mirror list is cleared so it holds only this page.
			if (page == 1) {
				adapter.refreshDatas(resultDetaillist);
				slv_my_results.setAdapter(adapter);
				resultsModles.clear();
			} else {
				adapter.appendList(resultDetaillist);
			}
			resultsModles.addAll(resultDetaillist);

			Log.i("dawn", TAG + "results resultsModles = " + resultsModles.size());
			ProgressDialogUtil.stopProgressBar();
		} else {
			// Status and message are read from the parser instance after readJsonResultsModles has
			// run on this reply.
			int status = ResultDetailJson.instance(this).getStatus();
			String message = ResultDetailJson.instance(this).getMessage();
			if (status == 1) {
				// Status 1 replaces the server message with the generic load error text.
				message = Url.error_load;
			}
			if (status == 2) {
				// Status 2 with nothing loaded yet shows the empty-state label; with earlier data
				// it is reported as a failure instead.
				if (resultsModles == null || resultsModles.size() == 0) {
					noDatas();
					ProgressDialogUtil.stopProgressBar();
					page--;
				} else {
					loadResultsFailure(message);
				}
			} else {
				loadResultsFailure(message);
			}

		}

	}

	private void noDatas() {
		tv_center.setVisibility(View.VISIBLE);

	}

	private void hasDatas() {
		tv_center.setVisibility(View.GONE);

	}

	@UiThread
	void loadResultsFailure(String msg) {
		ProgressDialogUtil.stopProgressBar();
		page--;
		// A null message falls back to the generic load error text.
		showCustomToast(msg == null ? Url.error_load : msg);
	}

}
