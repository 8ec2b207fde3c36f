/*
 * Shows the detail of one result. The @AfterInject hook opens a progress dialog and resolves
 * user_id. If a network is available, it posts time, a hashed token and id on a background thread.
 * A non-empty reply is parsed on the UI thread into resultDetailModle, and each field is written
 * to its TextView, with "---" standing in for empty values. Every failure goes through
 * loadResultDetailFailure, which closes the dialog and shows a toast, so the dialog opened in init
 * is closed on each path.
 */
package com.lanvarex.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.bean.ResultDetailModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.ResultDetailJson;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_results_detail)
public class ActivityResultsDetail extends BaseActivity {
	private final String TAG = "ActivityResultsDetail ";
	
	/**
	 * Filled from the launching Intent's extras. Only id is posted; user_id and event_m_id appear
	 * only in the log line.
	 */
	@Extra
	String		id,user_id,event_m_id;
	@ViewById
	TextView	title_recent,tv_matchname,tv_num,tv_rank_sex,tv_time,
	            tv_rank_total,tv_eventname,tv_username,tv_data,finish_line;
	@ViewById
	FrameLayout 	top_head_container;
	
	/**
	 * Stays null until a reply has been parsed, and is null again after a parse that fails.
	 */
	ResultDetailModle    resultDetailModle;
	
	@AfterViews
	void initViews() {
		title_recent.setText("成绩详情");
		top_head_container.setVisibility(View.VISIBLE);	
		
	}
	
	@AfterInject
	void init() {
		ProgressDialogUtil.startProgressBar(this,"");
		// A missing or empty user_id extra falls back to the stored "data_userId" preference,
		// which itself defaults to "".
		if (StringUtils.isEmpty(user_id)) {
			user_id = getSharedPreferences("App_mala", MODE_PRIVATE).getString("data_userId", "");
		}
		loadData(getResultDetailUrl());
	}
	private void loadData(String url) {
		// Without a network no request is made and the Url.no_network text is shown instead.
		if (hasNetWork()) {
			getResultDetail(url);
		} else {
			loadResultDetailFailure(Url.no_network);
		}
	}
	@Background
	void getResultDetail(String url) {
		try {
			// time is Url.time as text, and token is the MD5 of Url.token rather than the raw
			// value.
			NameValuePair nameValuePairTime = new BasicNameValuePair("time", Url.time + "");
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", StringUtils.md5(Url.token));
			NameValuePair nameValuePairZID = new BasicNameValuePair("id", id);
			String result = HttpUtil.postByHttpClient(this, url, nameValuePairTime, nameValuePairToken, nameValuePairZID);
			Log.i("dawn", TAG + "load result detail url = " + url + " event_m_id = " + event_m_id+ " time = " + Url.time + " user_id = " + user_id);
			Log.i("dawn", TAG + "load result detail result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadResultDetailFailure(Url.error_result);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			loadResultDetailFailure(Url.error_json);
		} 
	}
	@UiThread
	void getResult(String result) {
		resultDetailModle = ResultDetailJson.instance(this).readJsonResultDetailModles(result);
		// On a null model the status and message come from the same ResultDetailJson instance that
		// just parsed. Status 1 with no model replaces the message with Url.error_load.
		if (resultDetailModle == null) {
			int status = ResultDetailJson.instance(this).status;
			String message = ResultDetailJson.instance(this).message;
			if (status == 1)
				message = Url.error_load;
			Log.e("dawn", TAG + "get result detail message = " + message);
			loadResultDetailFailure(message);
		} else {
			try {
				// The fixed suffix is appended only when an event name exists; an empty name shows
				// just "---".
				tv_eventname.setText(StringUtils.isEmpty(resultDetailModle.getEvent_name())?"---":resultDetailModle.getEvent_name()+"参赛物品领物须知");
				tv_data.setText(StringUtils.isEmpty(resultDetailModle.getData())?"---":resultDetailModle.getData());
				tv_time.setText(StringUtils.isEmpty(resultDetailModle.getTime())?"---":resultDetailModle.getTime());
				tv_username.setText(StringUtils.isEmpty(resultDetailModle.getUsername())?"---":resultDetailModle.getUsername());
				
				tv_matchname.setText(StringUtils.isEmpty(resultDetailModle.getMatch_name())?"---":resultDetailModle.getMatch_name());
				tv_num.setText(StringUtils.isEmpty(resultDetailModle.getNum())?"---":resultDetailModle.getNum());
				// A rank is shown as "rank/count", so rankSex "12" with sexNum "300" gives
				// "12/300". If either part is empty, "---" is shown.
				if (StringUtils.isEmpty(resultDetailModle.getRankSex())||StringUtils.isEmpty(resultDetailModle.getSexNum())) {
					tv_rank_sex.setText("---");
				}else{
					tv_rank_sex.setText(resultDetailModle.getRankSex()+"/"+resultDetailModle.getSexNum());
				}
					
				if (StringUtils.isEmpty(resultDetailModle.getRankSum())||StringUtils.isEmpty(resultDetailModle.getSumNum())) {
					tv_rank_total.setText("---");
				}else{
					tv_rank_total.setText(resultDetailModle.getRankSum()+"/"+resultDetailModle.getSumNum());
				}
				// Closed only after every field is set. An exception part way through goes to
				// loadResultDetailFailure, which closes the dialog as well.
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadResultDetailFailure(Url.error_json);
			}
		}

	}
	@UiThread
	void loadResultDetailFailure(String msg) {
		ProgressDialogUtil.stopProgressBar();
		// A null message falls back to Url.error_load.
		showCustomToast(msg==null?Url.error_load:msg);
	}
	@Click
	void top_head_container(View v) {
		doBack(v);
	}
	
	@Click
	void finish_line(View v) {
	}
}
