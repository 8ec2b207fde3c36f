/*
 * Shows one event's details and builds a sign-up button for each of its match types. After
 * injection, initViews() sets the title and, when online, starts a progress bar and calls
 * loadEventDetail. loadEventDetail posts time, token and event_id and passes the response to
 * showEventDetail. That method stops the progress bar, then either fills the views and buttons or
 * shows a toast. The static field points at the live instance until that instance is destroyed.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvarex.bean.EventDetailsModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.EventDetailJson;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.nostra13.universalimageloader.core.ImageLoader;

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

/**
 * 赛事详情：简介、要求、须知，每个比赛项目一个报名按钮
 */
@EActivity(R.layout.activity_event_details)
public class ActivityEventDetails extends BaseActivity {
	// 报名付款后由支付页关闭
	public static Activity activity;

	@Extra
	int event_id;
	@Extra
	String event_name;

	@ViewById
	TextView title_recent, tv_event_name, tv_introduction, tv_event_require, tv_receive_notice;
	@ViewById
	ImageView iv_event_img;
	@ViewById
	LinearLayout ll_match_types;
	@ViewById
	FrameLayout top_head_container;

	@AfterInject
	void init() {
		// Set at injection, before any views exist, so the reference is available as soon as the
		// activity is created.
		activity = this;
	}

	@AfterViews
	void initViews() {
		// An empty or missing event_name falls back to a fixed title.
		title_recent.setText(StringUtils.isEmpty(event_name) ? "赛事详情" : event_name);
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			loadEventDetail(Url.event_detail);
		} else {
			// Offline, no request is sent and the progress bar was never started, so nothing needs
			// stopping.
			showShortToast(Url.no_network);
		}
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Background
	void loadEventDetail(String url) {
		NameValuePair time = new BasicNameValuePair("time", String.valueOf(Url.time));
		// The token is sent as its MD5 hash rather than as is.
		NameValuePair token = new BasicNameValuePair("token", StringUtils.md5(Url.token));
		NameValuePair id = new BasicNameValuePair("event_id", String.valueOf(event_id));
		String result = HttpUtil.postByHttpClient(this, url, time, token, id);
		// The raw response is handed on unchecked; showEventDetail decides success or failure.
		showEventDetail(result);
	}

	@UiThread
	void showEventDetail(String result) {
		// Stopped before parsing so the bar also closes on the failure path.
		ProgressDialogUtil.stopProgressBar();
		EventDetailJson json = EventDetailJson.instance(this);
		EventDetailsModle detail = json.readJsonEventDetailModles(result);
		// A null model and a status other than 1 both count as failure; the server's message is
		// shown when present, else Url.error_load.
		if (detail == null || json.getStatus() != 1) {
			showShortToast(StringUtils.isEmpty(json.getMessage()) ? Url.error_load : json.getMessage());
			return;
		}
		tv_event_name.setText(detail.getName());
		tv_introduction.setText(detail.getIntroduction());
		tv_event_require.setText(detail.getEvent_require());
		tv_receive_notice.setText(detail.getReceive_notice());
		ImageLoader.getInstance().displayImage(detail.getImg(), iv_event_img, Options.getDefaultOptions());
		// Clearing first keeps the buttons from doubling if the detail is shown again.
		ll_match_types.removeAllViews();
		if (detail.getList() != null) {
			// matchType is final for each pass, so every button's listener captures its own match
			// type.
			for (final EventDetailsModle.EventMatchTypeRoute matchType : detail.getList()) {
				Button signUp = new Button(this);
				signUp.setText("报名 " + matchType.getName());
				signUp.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putInt("event_id", event_id);
						bundle.putString("matchTypeName", matchType.getName());
						// The next screen receives event_id and this match type's name in the
						// bundle.
						openActivity(ActivitySubmittedPersonalInformation_.class, bundle, 0);
					}
				});
				ll_match_types.addView(signUp);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still points here, so destroying an older instance leaves a newer
		// one's reference intact.
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}
}
