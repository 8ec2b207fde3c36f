/*
 * Shows the results list for the card number and name passed in as extras. Loading starts when the
 * views are ready and again on every restart. A background POST fetches the data, ResultsJson
 * parses the reply on the UI thread, and the list either fills the adapter or a failure toast
 * appears. A progress dialog started at injection is stopped on both the success and the failure
 * path. page decides between replacing and appending rows, and nothing here raises it above 1.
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

import com.lanvarex.adapter.ResultsAdapter;
import com.lanvarex.bean.ResultsModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.ResultsJson;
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

@EActivity(R.layout.activity_results)
public class ActivityResults extends BaseActivity {

	private final String TAG = "ActivityResults ";

	@ViewById
	FrameLayout top_head_container;
	@ViewById
	TextView finish_line;
	@ViewById
	TextView title_recent;

	@ViewById
	ListView slv_results;

	@Extra
	String card_num_id;
	@Extra
	String username;

	@Bean
	ResultsAdapter adapter;

	@ViewById
	TextView tv_center;
	@ViewById
	RelativeLayout rel_center;

	/**
	 * Local copy of every row shown; it tells whether an empty reply should reveal the empty-state
	 * view.
	 */
	List<ResultsModle> resultsModles;

	/**
	 * Page being loaded: 1 replaces the list, higher values append, and a failed load steps it
	 * back.
	 */
	private int page = 1;

	@AfterViews
	void initViews() {

		title_recent.setText("成绩");
		top_head_container.setVisibility(View.VISIBLE);
		finish_line.setVisibility(View.VISIBLE);
		finish_line.setText("重新查询");
		loadData(getQueryResultsUrl());
		addListener();
	}

	@AfterInject
	void init() {
		resultsModles = new ArrayList<ResultsModle>();
		// Started before the views exist; getResult and loadResultsFailure stop it.
		ProgressDialogUtil.startProgressBar(this, "");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the list whenever the screen comes back to the foreground.
		loadData(getQueryResultsUrl());
		addListener();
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

	/**
	 * Without a network the request is skipped and only the no-network toast is shown.
	 */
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
			SharedPreferences mSharedPreferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			// user_id is sent only when a logged-in id is stored; otherwise the query uses the
			// name and card number alone.
			String user_id = mSharedPreferences.getString(
					"data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePairTime = new BasicNameValuePair("time", ""
					+ Url.time);
			NameValuePair nameValuePairToken = new BasicNameValuePair("token",
					StringUtils.md5(Url.token));
			NameValuePair nameValuePairUsername = new BasicNameValuePair(
					"user_name", username);
			NameValuePair nameValuePairCardNum = new BasicNameValuePair(
					"card_num_id", card_num_id);

			String result = null;
			if (StringUtils.isEmpty(user_id)) {
				result = HttpUtil.postByHttpClient(this, url,
						nameValuePairTime, nameValuePairToken,
						nameValuePairUsername, nameValuePairCardNum);
			} else {
				result = HttpUtil.postByHttpClient(this, url,
						nameValuePairTime, nameValuePairToken,
						nameValuePairUsername, nameValuePairCardNum,
						nameValuePairUserId);

			}

			Log.i("devlog", TAG + "load query results list url = " + url
					+ " time = " + Url.time + " user_name = " + username
					+ " card_num_id = " + card_num_id + " page = " + page);

			Log.i("devlog", TAG + "load query results list result = " + result);

			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {

				loadResultsFailure(Url.error_load);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadResultsFailure(Url.error_load);
		}
	}

	/**
	 * Page 1 resets the adapter and the local copy before adding the new rows, so a reload does
	 * not duplicate them; later pages append to both.
	 */
	@UiThread
	public void getResult(String result) {
		List<ResultsModle> list = ResultsJson.instance(this)
				.readJsonResultsModles(result);
		if (list != null && list.size() > 0 && resultsModles != null) {
			hasDatas();
			Log.i("devlog", TAG + "load list.size = " + list.size());
			if (page == 1) {
				adapter.refreshDatas(list);
				slv_results.setAdapter(adapter);
				resultsModles.clear();
			} else {
				adapter.appendList(list);
			}
			resultsModles.addAll(list);
			Log.i("devlog", TAG + "results resultsModles = "
					+ resultsModles.size());
			ProgressDialogUtil.stopProgressBar();
		} else {
			// No data parsed: use the response status to decide what to show
			int status = ResultsJson.instance(this).getStatus();
			String message = ResultsJson.instance(this).getMessage();
			// With no rows, status 1 is reported as a generic load error, and status 2 reveals the
			// empty-state view only when nothing has been shown yet; a toast follows in either
			// case.
			if (status == 1) {
				message = Url.error_load;
			}
			if (status == 2) {
				if (resultsModles == null || resultsModles.size() == 0) {
					noDatas();
				}
			}
			loadResultsFailure(message);
		}
	}

	private void noDatas() {
		rel_center.setVisibility(View.VISIBLE);
	}

	private void hasDatas() {
		rel_center.setVisibility(View.GONE);
	}

	@UiThread
	void loadResultsFailure(String msg) {
		ProgressDialogUtil.stopProgressBar();
		// Steps back a page so a retry asks for the same page again; for example, a failed page 3
		// leaves page at 2, while page 1 stays at 1.
		if (page > 1) {
			page = page - 1;
		}
		// A null message falls back to Url.error_load.
		showShortToast(msg == null ? Url.error_load : msg);
	}

}
