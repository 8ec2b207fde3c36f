/*
 * Lists the signed-in user's system messages in a pull-to-refresh list and opens a message's
 * detail on tap. Login is judged once, before views are bound, from the stored user id: without
 * one, the empty-state text shows and no request is made. Otherwise a background POST of user id
 * and token fetches the list, and the UI-thread callback either fills the adapter or ends the
 * refresh. Both the first load and a pull-to-refresh run the same request.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.adapter.SystemMsgAdapter;
import com.lanvarex.bean.SystemMsgModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.SystemMsgJson;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lanvarex.wedget.SwipeRefreshLayouts;
import com.lanvarex.wedget.swiptlistview.SwipeListView;
import com.lorrevex.marathonappforandroid.R;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity(R.layout.activity_my_system_msg)
public class ActivityMySystemMsg extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	@Bean
	SystemMsgAdapter msgAdapter;
	private List<SystemMsgModle> Msglist;
	@ViewById
	SwipeListView slv_system;
	@ViewById
	SwipeRefreshLayouts sr_system;
	@ViewById
	TextView tv_nomsg;
	/**
	 * True when no user id is stored; set once in init and read only in initViews.
	 */
	private boolean unLogin;

	@AfterInject
	void init() {
		// Runs before the views exist, so only the flag is set here and the views are changed
		// later in initViews.
		SharedPreferences mSharedPreferences = getSharedPreferences("App_mala",
				MODE_PRIVATE);
		String user_id = mSharedPreferences.getString("data_userId", "");
		if (user_id.equals("")) {
			unLogin = true;
		} else {
			unLogin = false;
		}
	}

	@AfterViews
	void initViews() {
		title_recent.setText("系统信息");
		top_head_container.setVisibility(View.VISIBLE);
		sr_system.setOnRefreshListener(this);
		slv_system.setOnBottomStyle(false);
		if(unLogin){
			tv_nomsg.setVisibility(View.VISIBLE);
		}else{
			loadData(Url.my_sysMsgList);
		}
	}

	private void loadData(String url) {
		if (hasNetWork()) {
			// No progress dialog is started here; the refresh spinner is the visible state, and
			// both result paths still stop the dialog.
			getSystemMsg(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void getSystemMsg(String url) {
		try {
			SharedPreferences mSharedPreferences = getSharedPreferences(
					"App_mala", MODE_PRIVATE);
			String token = mSharedPreferences.getString("data_token", "");
			String user_id = mSharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePair_user_id = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePair_token = new BasicNameValuePair("token",
					token);
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePair_user_id, nameValuePair_token
					);
			MyLog.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loadFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailure();
		}
	}

	@UiThread
	void getResult(String result) {
		// The parser returns a null or empty list on failure and keeps its status and message for
		// the checks below.
		Msglist = SystemMsgJson.instance(this).readJsonEventModles(result);
		if (Msglist == null || Msglist.size() == 0) {
			// Only status 4 shows the empty-state text; other failures leave the list as it was
			// and just stop the refresh.
			if (SystemMsgJson.instance(this).status == 4) {
				tv_nomsg.setVisibility(View.VISIBLE);
			}
			String message = SystemMsgJson.instance(this).message;
			Log.e("xi", "fallslist message = " + message);
			loadFailure();
		} else {
			try {
				Log.i("dawn", "msg list size = " + Msglist.size());
				tv_nomsg.setVisibility(View.GONE);
				// The adapter gets the new data and is set again, so each refresh rebuilds the
				// list from this reply.
				msgAdapter.refreshDatas(Msglist);
				slv_system.setAdapter(msgAdapter);
				sr_system.setRefreshing(false);
				ProgressDialogUtil.stopProgressBar();
			} catch (Exception e) {
				e.printStackTrace();
				loadFailure();
			}
		}
	}

	@UiThread
	void loadFailure() {
		ProgressDialogUtil.stopProgressBar();
		sr_system.setRefreshing(false);
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@ItemClick
	void slv_system(SystemMsgModle modle) {
		Bundle mBundle = new Bundle();
		// The key "notice_id" matches the extra field of the detail screen; request code 0 is
		// passed and no result handler for it appears here.
		mBundle.putString("notice_id", modle.getId());
		openActivity(ActivityMySystemMsgDetail_.class, mBundle, 0);
	}

	@Override
	public void onRefresh() {
		loadData(Url.my_sysMsgList);
	}

}
