/*
 * A screen for editing the used mileage of one piece of user equipment, which receives the old
 * value and user_equip_id as intent extras. Tapping the save text view posts the new value in the
 * background. On status 1 it sets ischange and calls onBackPressed, which returns result code 78
 * with the value under "newLife". Leaving with edits that were never saved shows a confirmation
 * DoubleDialog instead, and its right button finishes without a result. The flags ischange and
 * isedit decide which of these exit paths back navigation takes.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.Utils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.open.utils.Util;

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

/**
 * Modified used mileage
 * <p>
 * Modified used mileage Interface
 *
 * 
 */
@EActivity(R.layout.activity_my_edit_usedlife)
public class ActivityMyEditUseLife extends BaseActivity {
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	
	@ViewById
	EditText et_usedlife;

	@ViewById
	TextView tx_forget_pwd;
	
	/**
	 * When non-empty, this value pre-fills the input field.
	 */
	@Extra
	String oldLife;
	
	/**
	 * Sent unchanged with the update to identify which equipment record changes.
	 */
	@Extra
	String user_equip_id;
	
	/**
	 * Becomes true only after the server returns status 1; it decides whether a result is returned
	 * on back.
	 */
	private boolean ischange;
	private String newLife;
	/**
	 * Set by any text change after the listener is attached, and never reset.
	 */
	private boolean isedit;
	private DoubleDialog dialog;
	@AfterInject
	void init() {
		dialog = new DoubleDialog(this);
	}

	@AfterViews
	void initViews() {
		title_recent.setText("修改已使用里程");
		top_head_container.setVisibility(View.VISIBLE);
		tx_forget_pwd.setText("保存");
		if (!Util.isEmpty(oldLife)) {
			et_usedlife.setText(oldLife);
		}
		tx_forget_pwd.setTextColor(getResources().getColor(R.color.my_red));
		tx_forget_pwd.setVisibility(View.VISIBLE);
		// The listener is attached after the pre-fill, so setText(oldLife) does not mark the field
		// edited; reversing the order would show the discard dialog on an untouched back.
		addListener();
	}
	
	private void addListener() {
		et_usedlife.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				isedit=true;
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	@Click
	void top_head_container(View v) {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		MyLog.i("---"+ischange);
		MyLog.i("-isedit--"+isedit);
		// Edited but not saved shows the dialog; saved returns the result and goes back; untouched
		// goes straight back.
		if(ischange==false&&isedit){
			showUserDateDialog();
		}else{
			if (ischange) {
				Intent intent=new Intent();
				intent.putExtra("newLife", newLife);
				// The caller receives result code 78 with the new mileage under "newLife".
				setResult(78, intent);
			}
			super.onBackPressed();
		}
	}
	
	@Click
	void tx_forget_pwd() {
		// Captured on the UI thread; setUserEquip reads this field on the background thread.
		newLife = et_usedlife.getText().toString();
		if (Utils.isEmpty(newLife)) {
			showShortToast("已使用里程数不能为空");
		}else{
			setData(Url.my_setUserEquip);
		}
	}
	
	private void setData(String url) {
		if (hasNetWork()) {
			// The progress bar starts only with a network; otherwise there is just a toast and no
			// request.
			ProgressDialogUtil.startProgressBar(this, "");
			setUserEquip(url);
		} else {
			showShortToast("网络异常,请检查网络");
		}
	}
	
	@Background
	void setUserEquip(String url){
		try {
		 	SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			NameValuePair user_idNVP = new BasicNameValuePair("user_id", user_id);
			NameValuePair tokenNVP = new BasicNameValuePair("token", token);
			NameValuePair equipNVP = new BasicNameValuePair("user_equip_id", user_equip_id);
			NameValuePair lifeNVP = new BasicNameValuePair("used_life", newLife);
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
						+ " user_equip_id=" + user_equip_id+" used_life= "+newLife);

			String result = HttpUtil.postByHttpClient(this, url, user_idNVP, tokenNVP, equipNVP,lifeNVP);
			MyLog.i("xi", "result = " + result);
			if(!StringUtils.isEmpty(result)){
				getResult(result);
			}else {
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
			JSONObject jb = new JSONObject(result);
			int status = jb.getInt("status");
			String message = jb.getString("message");

			if (status == 1) {// 请求成功
				// ischange is set before onBackPressed so the back call takes the result branch
				// instead of showing the discard dialog.
				ischange=true;
				ProgressDialogUtil.stopProgressBar();
				showShortToast(message);
				onBackPressed();
			} else {
				// On a non-1 status the server message is shown and ischange stays false, so a
				// later back with edits still asks for confirmation.
				ProgressDialogUtil.stopProgressBar();
				showShortToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailure();
		}
	}
	
	/**
	 * 加载数据失败时关闭进度框并记录日志
	 */
	private void loadFailure() {
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");
	}
	
	private void showUserDateDialog() {
		dialog.setDialog(R.string.my_dialog_nickname_msg, R.string.my_dialog_cancel, R.string.my_dialog_ok,
				2, true);
		// The right button discards by finishing without setResult, so the caller gets no new
		// value; the left and cancel buttons only dismiss and keep the user on the screen.
		dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {
			@Override
			public void onRightClick(View view) {
				dialog.dismiss();
				finish();
			}

			@Override
			public void onLeftClick(View view) {
				dialog.dismiss();
			}

			@Override
			public void onCencelClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
