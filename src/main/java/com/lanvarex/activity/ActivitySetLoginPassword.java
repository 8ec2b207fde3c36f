/*
 * Sets a login password. The user types it twice, and btn_setP checks that the entries match and
 * have at least six characters. setLoginPassword then posts the MD5 of the password, with the
 * user_id and token stored in "App_mala", on a background thread. On status "1" the returned
 * password is saved as "data_password", and handler message 0 opens ActivityMyAccount_ in a fresh
 * task. Empty replies and request exceptions send message 1 instead.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.StringUtils;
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
import org.json.JSONObject;

/**
 * 设置登陆密码
 */
@EActivity(R.layout.activity_set_loginpassword)
public class ActivitySetLoginPassword extends BaseActivity {
	@ViewById
	EditText ed_setP_pass,ed_setP_phone;
	@ViewById
	TextView title_recent;
	@ViewById
	Button btn_setP;
	@ViewById
	ImageView iv_cancel;
	@ViewById
	FrameLayout top_head_container;
	/**
	 * Null unless a "username" extra was passed.
	 */
	String 	info_name;
	SharedPreferences mSharedPreferences;
	
	@AfterInject
	void init() {
		if (getIntent().getSerializableExtra("username")!=null) {
			info_name = (String)getIntent().getExtras().getSerializable("username");
		}
		mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
	}

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);
		title_recent.setText("设定登陆密码");
		ed_setP_phone.addTextChangedListener(new TextChangedListerner());
		ed_setP_pass.addTextChangedListener(new TextChangedListerner());
		// Sets the starting state, since the watchers fire only on later edits.
		if (ed_setP_phone.getText().toString().length()>=6) {
			btn_setP.setEnabled(true);
		}else{
			btn_setP.setEnabled(false);
		}
	}
	@Click
    void iv_cancel() {
		finish();
	}
	@Click
	void btn_setP() {
		// The match check runs first, so "abc" typed twice passes it and then fails the
		// six-character check.
		if (!ed_setP_phone.getText().toString().equals(ed_setP_pass.getText().toString())) {
			showCustomToast("密码不一致");
		}else if (ed_setP_phone.getText().toString().length()<6){
			showCustomToast("为了保障你的安全，密码需6位以上");
		}else{
			if (hasNetWork()) {
				setLoginPassword(Url.improve_information);
			} else {
				showCustomToast("请检查网络连接");
			}
		}
		
    }
	
	@Background
	void setLoginPassword(String url) {
		// Both values come from preferences and default to "" when absent. The stored token is
		// sent as is, not hashed.
		String token = mSharedPreferences.getString("data_token", "");
		String user_id = mSharedPreferences.getString("data_userId", "");
		// The password is hashed with MD5 before sending.
		NameValuePair userPassValue = new BasicNameValuePair("password", StringUtils.md5(ed_setP_pass.getText().toString()));
		// Despite its name, userTimeValue carries user_id.
		NameValuePair userTimeValue = new BasicNameValuePair("user_id", user_id);
		NameValuePair userTokenValue = new BasicNameValuePair("token", token);
		try {
			String result = HttpUtil.postByHttpClient(this, url, userTimeValue, userTokenValue, userPassValue);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			}else{
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}
	}
	@UiThread
    void getResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			// Message 0 is handled only after this method returns, so the commit below finishes
			// before the account screen opens. A reply that is not JSON, or lacks a status field,
			// is caught below and posts no message.
			if ("1".equals(status)) {
				handler.sendEmptyMessage(0);
				JSONObject dataObject = jsonObject.getJSONObject("data");
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("data_password", dataObject.getString("password"));
				editor.commit();
			}else{
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	/**
	 * Created on the main thread during construction, so navigation and toasts requested by
	 * getResult run there.
	 */
	Handler handler = new Handler() {
		@Override
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showShortToast("密码设定成功");
				Intent intent = new Intent(); 
				intent.setClass(ActivitySetLoginPassword.this, ActivityMyAccount_.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Starts ActivityMyAccount_ in a new task, clearing the current one, and then
				// finishes this screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
				break;
			case 1:
				showCustomToast("修改失败");
				break;
			}
		};
	};



	/**
	 * One instance watches each field. The button is enabled only when the first entry is
	 * non-empty and the second has at least six characters.
	 */
	class TextChangedListerner implements TextWatcher{	
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			if(!StringUtils.isEmpty(ed_setP_phone.getText().toString())&&ed_setP_pass.getText().toString().length()>=6){
				btn_setP.setEnabled(true);
			}else{
				btn_setP.setEnabled(false);
			}	
		}
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {			
		}
		@Override
		public void afterTextChanged(Editable arg0) {
			
		}
	 }
}
