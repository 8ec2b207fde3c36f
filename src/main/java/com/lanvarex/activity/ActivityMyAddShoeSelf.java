/*
 * Lets the user add a running shoe by typing a brand and a style, then posts them to the server as
 * a shoes equipment entry. The submit click validates both fields, checks the network and starts a
 * progress bar. The request then runs on a background thread, and its reply is parsed on the UI
 * thread. On success, the shoe brand list screen is closed if it is still open, and this screen
 * closes too.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_my_add_shoes_self)
public class ActivityMyAddShoeSelf extends BaseActivity {

	@ViewById
	EditText et_shoe_brand;
	@ViewById
	EditText et_shoe_style;
	@ViewById
	Button btn_submit;
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;

	/**
	 * Copied from the inputs on submit and read later by the background request.
	 */
	String shoe_brand,shoe_style;
	@AfterInject
	void init() {

	}

	@AfterViews
	void initViews() {
		title_recent.setText("自定义添加鞋子");
		top_head_container.setVisibility(View.VISIBLE);
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}
	@Click
	void btn_submit(View v) {
		shoe_brand = et_shoe_brand.getText().toString();
		shoe_style = et_shoe_style.getText().toString();
		// The brand is checked first, so only one toast shows when both fields are empty.
		if (StringUtils.isEmpty(shoe_brand)) {
			showShortToast("跑鞋品牌不能为空");
		} else if (StringUtils.isEmpty(shoe_style)) {
			showShortToast("跑鞋类型不能为空");
		} else {
			loadAddData(Url.my_addUserEquip);
		}
	}
	/**
	 * 检查网络, 显示进度条并提交
	 */
	private void loadAddData(String url) {
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			addUserEquip(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}
	/**
	 * 添加跑鞋信息
	 */
	@Background
	void addUserEquip(String url) {
		try {
			SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair nameValuePairUserId = new BasicNameValuePair("user_id", user_id); // 用户ID
			NameValuePair nameValuePairToken = new BasicNameValuePair("token", token);
			NameValuePair nameValuePairEquipBrand = new BasicNameValuePair("brand_name", shoe_brand);
			NameValuePair nameValuePairEquipStyle = new BasicNameValuePair("equip_name", shoe_style);
			// The fixed type value marks the entry as shoes; the user id and token come from the
			// stored login.
			NameValuePair nameValuePairEquipType = new BasicNameValuePair("type_alias", "shoes");

			String result = HttpUtil.postByHttpClient(this, url,  nameValuePairUserId,nameValuePairToken,nameValuePairEquipBrand,nameValuePairEquipStyle,nameValuePairEquipType);
			MyLog.i("xi", "add equip url = " + url + " brand_name = " + shoe_brand + "equip_name" + shoe_style);
			MyLog.i("xi", "result = " + result);
			// An empty reply or an exception only stops the progress bar and logs; no toast is
			// shown.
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
	/**
	 * 解析
	 */
	@UiThread
	void getAddUserEquipResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
				// Status 1 shows the success toast and closes both screens. In every parsed case
				// the server's message is shown afterwards.
				if (jsonObject.getInt("status") == 1) {
					ProgressDialogUtil.stopProgressBar();// 取消进度条
					showShortToast("添加成功");
					// Checks for null and isFinishing so a brands screen that is already gone is
					// not finished again.
					if (ActivityMyShoesBrands.activityMyShoesBrands != null && !ActivityMyShoesBrands.activityMyShoesBrands.isFinishing()){
						ActivityMyShoesBrands.activityMyShoesBrands.finish();
					}
					finish();
				}
				ProgressDialogUtil.stopProgressBar();// 取消进度条
				showShortToast(jsonObject.getString("message"));
		} catch (JSONException e) {
			e.printStackTrace();
			loadFailure();
		}
	}
	/**
	 * Shared failure exit for network errors, empty replies and unparseable replies.
	 */
	private void loadFailure() {
		ProgressDialogUtil.stopProgressBar();// 取消进度条
		Log.e("xi", "获取数据失败！");
	}
}
