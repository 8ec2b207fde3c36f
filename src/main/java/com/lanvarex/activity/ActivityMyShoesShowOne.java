/*
 * Shows one shoe's details fetched from the server and lets the user add that shoe to their own
 * list. After the views are bound, a background POST sends the stored user id and token with the
 * equip_id extra, and the UI-thread callback fills the views from the parsed model. The submit
 * button runs a second POST of the same three fields; on success it closes this screen and any
 * open shoe-browsing screens. Every failure path ends in loadFailure, which only stops the
 * progress dialog and logs.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.bean.EquipListDetailModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.EquipListJson;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.Options;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import org.json.JSONObject;

@EActivity(R.layout.activity_my_shoesshowone)
public class ActivityMyShoesShowOne extends BaseActivity {

	@ViewById
	ImageView iv_img_shoe;
	@ViewById
	TextView tv_life;
	@ViewById
	TextView tv_name1;
	@ViewById
	TextView tv_name2;
	@ViewById
	Button btn_submit_msg;
	@ViewById
	TextView tv_shoe_msg;
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	@Extra
	String equip_id;
	@Extra
	String equip_name;
	/**
	 * Holds the live instance, set in initViews, so other screens can reach it; null when none is
	 * shown.
	 */
	public static Activity activityMyShoesShowOne;

	@AfterInject
	void init() {
	}

	@AfterViews
	void initViews() {
		// Publishes this instance before the request starts.
		activityMyShoesShowOne = this;
		title_recent.setText(equip_name);
		top_head_container.setVisibility(View.VISIBLE);
		// The progress dialog started by this call is stopped by whichever of getResult or
		// loadFailure finishes the request.
		loadDataDetail(Url.my_brandEquipDetail);
	}

	@Override
	protected void onDestroy() {
		// Clears the static only if it still points here, so a newer instance that already
		// replaced it is not wiped out.
		if (activityMyShoesShowOne == this) {
			activityMyShoesShowOne = null;
		}
		super.onDestroy();
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Click
	void btn_submit_msg(View v) {
		loadAddData(Url.my_addUserEquip);
	}

	/**
	 * Last parsed detail, written on the UI thread in getResult.
	 */
	private EquipListDetailModle listModle;

	private void loadDataDetail(String url) {
		// Without a network only a toast appears and no dialog is started, so nothing has to stop
		// it.
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			loadEquipDetail(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void loadEquipDetail(String url) {
		try {
			SharedPreferences mSharedPreferences = getSharedPreferences(
					"App_mala", MODE_PRIVATE);
			// Missing preferences fall back to empty strings, and the request is still sent with
			// them.
			String token = mSharedPreferences.getString("data_token", "");
			String user_id = mSharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePair_user_id = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePair_token = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePair_equip_id = new BasicNameValuePair(
					"equip_id", equip_id);
			MyLog.i("xi", "url = " + url +
			" equip_id = " + equip_id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePair_user_id, nameValuePair_token,nameValuePair_equip_id
					);
			MyLog.i("xi", "result = " + result);
			// An empty reply is treated like a failed request.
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
		try {
			listModle = EquipListJson.instance(this).readModle(result);
			// A null model means the parser rejected the reply; its message is only logged, and
			// the user sees just the dialog disappear.
			if (listModle == null) {
				String message = EquipListJson.instance(this).message;
				Log.e("xi", "equipDetail message = " + message);
				ProgressDialogUtil.stopProgressBar();
			} else {
				MyLog.i(listModle.toString());
				String km = listModle.getEquip_life() + "km";
				// 没有里程时显示 0km
				if(km.equals("km") || listModle.getEquip_life() == null){
					km = "0km";
				}
				tv_life.setText(km);
				tv_name1.setText(listModle.getEquip_name());
				// Replaces the title set from the equip_name extra with brand plus name, e.g.
				// brand "A" and name "B" give "A B".
				String equipsize = (listModle.getBrand_name() + " " + listModle
						.getEquip_name());
				tv_name2.setText(equipsize);
				title_recent.setText(equipsize);
				tv_shoe_msg.setText(listModle.getEquip_abstract());
				ImageLoader.getInstance().displayImage(listModle.getEquip_img(),
						iv_img_shoe, Options.getShoesdefaultOptions());
				ProgressDialogUtil.stopProgressBar();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailure();
		}
	}

	/**
	 * 添加我的鞋包
	 */
	private void loadAddData(String url) {
		// Same guard as loadDataDetail, so the dialog is only started when a request will actually
		// run.
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			addUserEquip(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void addUserEquip(String url) {
		try {
			SharedPreferences mSharedPreferences = getSharedPreferences(
					"App_mala", MODE_PRIVATE);
			String token = mSharedPreferences.getString("data_token", "");
			String user_id = mSharedPreferences.getString("data_userId", "");
			NameValuePair nameValuePair_userid = new BasicNameValuePair(
					"user_id", user_id);
			NameValuePair nameValuePair_token = new BasicNameValuePair("token",
					token);
			NameValuePair nameValuePair_equipId = new BasicNameValuePair(
					"equip_id", equip_id);
			String result = HttpUtil.postByHttpClient(this, url,
					nameValuePair_userid, nameValuePair_token,
					nameValuePair_equipId);
			MyLog.i("xi", "add equip url = " + url + " equip_id = " + equip_id);
			MyLog.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result)) {
				getAddUserEquipResult(result);
			} else {
				loadFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailure();
		}
	}

	@UiThread
	void getAddUserEquipResult(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			// A reply without "status" throws and ends in loadFailure; status 1 is the only
			// success value.
			if (obj.getInt("status") == 1) {
				ProgressDialogUtil.stopProgressBar();
				showShortToast("添加成功");
				// Finishing the browse and brand screens first makes the back stack skip past them
				// once this screen finishes too.
				if(ActivityMyShoesShow.activityMyShoesShow != null && !ActivityMyShoesShow.activityMyShoesShow.isFinishing()){
					ActivityMyShoesShow.activityMyShoesShow.finish();
				}
				if (ActivityMyShoesBrands.activityMyShoesBrands != null && !ActivityMyShoesBrands.activityMyShoesBrands.isFinishing()) {
					ActivityMyShoesBrands.activityMyShoesBrands.finish();
				}
				finish();
			} else {
				ProgressDialogUtil.stopProgressBar();
				// Other statuses show the server's own message and keep this screen open so the
				// user can retry.
				showShortToast(obj.getString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailure();
		}
	}

	@UiThread
	void loadFailure() {
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");
	}

}
