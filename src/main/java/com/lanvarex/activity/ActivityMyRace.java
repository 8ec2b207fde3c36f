/*
 * Shows the signed-in user's race registrations in a list. Once views are bound it sets up the
 * header, may ask once for personal details, and requests the list on a background thread with the
 * stored user id and token. The reply is parsed on the UI thread and handed to the adapter;
 * otherwise an empty-state label or a toast appears. The list is requested again on every resume.
 * The page field decides whether a reply replaces or extends the rows, raceModles mirrors what the
 * adapter holds, and a static field exposes the live instance until it is destroyed.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvarex.adapter.MyRaceAdapter;
import com.lanvarex.bean.MyRaceModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.MyRaceJson;
import com.lanvarex.utils.DoubleDialog;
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
import org.json.JSONObject;

/**
 * 我的项目
 */
@EActivity(R.layout.activity_my_race)
public class ActivityMyRace extends BaseActivity {

	private static final String TAG = "ActivityMyRace";

	@ViewById
	ListView slv_race;

	@ViewById
	FrameLayout top_head_container;

	@ViewById
	TextView title_recent;

	@ViewById
	TextView tv_center;
	@ViewById
	TextView finish_line;

	@Bean
	MyRaceAdapter adapter;

	/**
	 * List page number: on page 1 a reply replaces the shown rows, and on any higher page it is
	 * appended to them.
	 */
	int page = 1;

	/**
	 * Rows received so far. It is emptied and refilled on a first-page reply, and its size decides
	 * whether an empty reply shows the empty-state label or a failure toast.
	 */
	List<MyRaceModle> raceModles;

	/**
	 * Points at the live instance. It is set in init and cleared in onDestroy only if it still
	 * points at this one, so an older instance's teardown does not unset a newer one.
	 */
	public static ActivityMyRace activity;

	/**
	 * Runs before views are bound. It starts the progress indicator, which stays up until
	 * getResult or loadRaceFailure stops it, and creates the row list before any reply can arrive.
	 */
	@AfterInject
	void init() {
		activity = this;
		ProgressDialogUtil.startProgressBar(this, "");
		raceModles = new ArrayList<>();

	}

	@AfterViews
	void initViews() {

		title_recent.setText("我的报名");
		finish_line.setText("个人报名表");
		finish_line.setVisibility(View.VISIBLE);
		top_head_container.setVisibility(View.VISIBLE);

		checkPersonalInformation();

		// onResume follows this on a first start and requests the list again, so a first start
		// sends two list requests.
		loadData(getRaceUrl());

		addListener();

	}

	@Override
	public void onResume() {
		super.onResume();
		loadData(getRaceUrl());
	}

	/**
	 * first_myrace defaults to true, so the check runs only the first time. The flag is committed
	 * as false before the request is sent, so a failed request is not retried on later visits.
	 */
	private void checkPersonalInformation() {
		SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);

		boolean isFirst = mSharedPreferences.getBoolean("first_myrace",true);

		if(isFirst){

			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putBoolean("first_myrace",false);
			editor.commit();

			getPersonalInformation(Url.user_getusersigninfocache);

		}

	}

	/**
	 * Runs on a background thread and posts the stored token and user id, which are empty strings
	 * if missing. Only a JSON reply with status 4 leads to the prompt; any other status, an
	 * unparsable reply or a network error is only printed.
	 */
	@Background
	void getPersonalInformation(String url) {
		try {
			SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = mSharedPreferences.getString("data_token","");
			String user_id = mSharedPreferences.getString("data_userId","");

			NameValuePair args_token = new BasicNameValuePair("token", token);
			NameValuePair args_userId = new BasicNameValuePair("user_id", user_id);

			String result = HttpUtil.postByHttpClient(this, url, args_token, args_userId);

			Log.i("dawn", "ActivityMyRaceload personal information url = " + url + " user_id = "+user_id);
			Log.i("dawn", "ActivityMyRaceload personal information result = " + result);

			try{
				JSONObject jsonObject = new JSONObject(result);

				int status = jsonObject.getInt("status");

				if(status == 4){

					showPersonalInformationDialog();

				}

			}catch (Exception e){
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Runs on the UI thread because it is called from the background request. The right button
	 * opens the personal information form, while the left button and cancel only dismiss.
	 */
	@UiThread
	void showPersonalInformationDialog(){

		final DoubleDialog dialog = new DoubleDialog(ActivityMyRace.this );
		dialog.setDialog("如你想在马拉马拉同步其他渠道赛事报名及成绩信息，请在个人报名表内输入自己的姓名及证件号码，以后你的赛事信息会同步显示在此处","稍后输入","去输入",2, true);
		dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
			@Override
			public void onRightClick(View v) {
				openActivity(ActivityPersonalInformation_.class, new Bundle(), 0);
				dialog.dismiss();
			}

			@Override
			public void onLeftClick(View v) {
					dialog.dismiss();
			}

			@Override
			public void onCencelClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Without network it goes straight to the failure path, which stops the indicator started in
	 * init and shows a toast.
	 */
	private void loadData(String url) {

		if (hasNetWork()) {

			getCollarSingleList(url);
		} else {
			loadRaceFailure(Url.no_network);
		}

	}

	private void addListener() {

	}


	/**
	 * Background request for the list. A non-empty reply goes to getResult on the UI thread; an
	 * empty reply or any exception becomes the generic load error.
	 */
	@Background
	void getCollarSingleList(String url) {

		try {

			SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);

			String token = mSharedPreferences.getString("data_token", "");
			String user_id = mSharedPreferences.getString("data_userId", "");

			NameValuePair args_user_id = new BasicNameValuePair("user_id", user_id);
			NameValuePair args_token = new BasicNameValuePair("token", token);

			Log.i("dawn", "ActivityMyRacerace url = " + url + " user_id = " + user_id);

			String result = HttpUtil.postByHttpClient(this, url, args_user_id, args_token);
			Log.i("dawn", "ActivityMyRacerace result = " + result);

			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadRaceFailure(Url.error_load);
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadRaceFailure(Url.error_load);
		}

	}

	/**
	 * With rows, page 1 gives them to the adapter, sets the adapter on the ListView again and
	 * clears raceModles before addAll so the two match, while later pages append. With no rows,
	 * the status and message are read back from the parser.
	 */
	@UiThread
	void getResult(String result) {

		List<MyRaceModle> list = MyRaceJson.instance(this).readJsonRaceModles(result);

		if (list != null && list.size() > 0) {
			hasDatas();

			Log.i("dawn", "ActivityMyRacerace list.size = " + list.size());

			if (page == 1) {
				adapter.refreshDatas(list);
				slv_race.setAdapter(adapter);
				raceModles.clear();
			} else {
				adapter.appendList(list);
			}
			raceModles.addAll(list);

			Log.i("dawn", "race list = " + raceModles.size());

			ProgressDialogUtil.stopProgressBar();

		} else {

			int status = MyRaceJson.instance(this).getStatus();

			String message = MyRaceJson.instance(this).getMessage();

			// Status 1 replaces the server's message with the generic load error.
			if (status == 1) {
				message = Url.error_load;
			}
			// Status 2 with nothing shown means an empty list: the label appears and the indicator
			// stops without a toast. Status 2 with rows already shown, and any other status, go to
			// loadRaceFailure. Example: status 2 on page 3 with no rows sets page to 2.
			if (status == 2) {
				if (raceModles == null || raceModles.size() == 0) {
					noDatas();
					if (page > 1) page = page - 1;
					ProgressDialogUtil.stopProgressBar();
				} else {
					loadRaceFailure(message);
				}
			} else {
				loadRaceFailure(message);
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
	void loadRaceFailure(String msg) {
		// Every failure lowers page by one, never below the first page, and nothing in this class
		// raises it. A null message falls back to the generic load error.
		if (page > 1) page = page - 1;
		ProgressDialogUtil.stopProgressBar();
		showCustomToast(msg == null ? Url.error_load : msg);
	}

	@Override
	protected void onDestroy() {
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	/**
	 * The finish_line label, made visible in initViews, opens the personal information form.
	 */
	@Click
	void finish_line(View v){
		openActivity(ActivityPersonalInformation_.class);
	}

}
