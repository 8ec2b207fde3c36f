/*
 * Binds a new email address to the signed-in account in two round trips. Tapping the code button
 * posts the typed email to the email-code endpoint on a worker thread and stores the code the
 * server returns. That also starts a 60-second countdown that the Handler drives one message at a
 * time. Confirm checks the typed code and the unchanged email against that stored state, then
 * posts the email with the saved user token and id. On success it hands the email back with result
 * code 78 and finishes.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import org.json.JSONObject;

/**
 * 邮箱绑定修改
 */

//R.layout.activity_my_bind_email本类对应的布局ID
@EActivity(R.layout.activity_my_bind_email)
public class ActivityMyBindEmail extends BaseActivity {
	@ViewById
	TextView btn_code,title_recent;
	@ViewById(R.id.et_email)
	EditText et_email;
	@ViewById(R.id.et_code)
	EditText et_code;
	@ViewById
	Button btn_confirm;
	@ViewById
	FrameLayout top_head_container;

	/**
	 * Built once in init. time and token go with the code request; the stored user token and
	 * user_id go with the profile update.
	 */
	NameValuePair timeValue,tokenValue,userTokenValue,userIdValue;
	/**
	 * edstr is the email the last code was requested for, and code is the server's code for it.
	 * message is the last server message, which Handler case 4 shows.
	 */
	String edstr = "",code = "",message;
	/**
	 * reclen is the seconds left on the code button. Each countdown tick lowers it by one, and it
	 * is set back to 60 when the countdown ends.
	 */
	int codeTag = 0,reclen = 60;
	/**
	 * Gate for code requests: cleared when a request starts and set again by each failure path or
	 * when the countdown ends, so taps in between are ignored.
	 */
	boolean bool = true;

	/**
	 * Runs before the views exist. Both tokenValue and userTokenValue use the key "token", but
	 * only one of them goes into each request.
	 */
	@AfterInject
	void init(){
		SharedPreferences sp=getSharedPreferences("App_mala", MODE_PRIVATE);
		String usertoken=sp.getString("data_token", "");
		String user_id=sp.getString("data_userId", "");

		String token=StringUtils.md5(Url.token);
		timeValue=new BasicNameValuePair("time", String.valueOf(Url.time));
		tokenValue=new BasicNameValuePair("token", token);

		userTokenValue=new BasicNameValuePair("token", usertoken);
		userIdValue=new BasicNameValuePair("user_id", user_id);
	}

	@AfterViews
	void initViews() {
		title_recent.setText("绑定新邮箱");
		top_head_container.setVisibility(View.VISIBLE);
		et_email.addTextChangedListener(new TextChangedListerner());
		et_code.addTextChangedListener(new TextChangedListerner());
		// The first state depends only on the email field. From the first edit on, the listener
		// also requires a code of six or more characters.
		if (!StringUtils.isEmpty(et_email.getText().toString())) {
			btn_confirm.setEnabled(true);
		} else {
			btn_confirm.setEnabled(false);
		}
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Click
	void btn_code(){
		if (bool) {
			bool = false;
			getCode();
		}
	}
	/**
	 * what 0 is one countdown tick. The first tick turns 60 into 59 and shows "59s", then re-posts
	 * itself every 1000 ms. When reclen reaches 0 it shows "重新发送", re-enables the button and
	 * resets reclen and bool.
	 */
	Handler hand = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 0:
					reclen--;
					btn_code.setTextColor(getResources().getColor(R.color.white));
					btn_code.setText(reclen + "s");
					btn_code.setBackgroundColor(getResources().getColor(R.color.underline_short));
					if (reclen > 0) {
						Message mesg = hand.obtainMessage(0);
						hand.sendMessageDelayed(mesg, 1000);
						btn_code.setEnabled(false);
					} else {
						btn_code.setText("重新发送");
						btn_code.setEnabled(true);
						btn_code.setBackgroundColor(getResources().getColor(R.color.ffred));
						reclen = 60;
						bool = true;
					}
					break;
				case 1:
					showCustomToast("请检查当前网络");
					bool = true;
					break;
				case 2:
					showCustomToast("用户名不能为空");
					break;
				case 3:
					showCustomToast("邮箱注册");
					break;
				case 4:
					showCustomToast(message);
					bool = true;
					break;
				case 5:
					showCustomToast("邮箱格式不正确");
					bool = true;
					break;
				case 6:
					showCustomToast("用户已注册，请登录");
					break;
				default:
					break;
			}
		}
	};


	@Background
	public void getCode(){
		try{
			edstr=et_email.getText().toString();
			code = "";
			// A malformed email never reaches the network. Case 5 shows the error and reopens the
			// gate.
			if (!StringUtils.checkPattern(Url.email, et_email.getText().toString())) {
				hand.sendEmptyMessage(5);
			} else{
				NameValuePair edValue=new BasicNameValuePair("email", edstr);
				NameValuePair typeValue=new BasicNameValuePair("type", "4");
				String result=HttpUtil.postByHttpClient(this, Url.emailCode, edValue,timeValue,tokenValue,typeValue);
				if(!StringUtils.isEmpty(result)) {
					getCodeResult(result);
				} else{
					showCustomToast(message);
					bool = true;
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			bool = true;
		}
	}

	@UiThread
	void getCodeResult(String result){
		try {
			JSONObject json = new JSONObject(result);
			String status = json.getString("status");
			message = json.getString("message");
			// Only status "1" stores a code and starts the countdown. Status "2" shows the server
			// message. Any other status or a parse error just reopens the gate.
			if (status.equals("1")) {
				JSONObject data = json.getJSONObject("data");
				code = data.getString("code");
				hand.sendEmptyMessage(0);
			} else if("2".equals(status)){
				hand.sendEmptyMessage(4);
			} else {
				bool = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			bool = true;
		}
	}


	@Click
	void btn_confirm(){
		if (StringUtils.isEmpty(code) || !code.equals(et_code.getText().toString().trim())
				|| !et_email.getText().toString().equals(edstr)) {
			showShortToast("验证码错误");
			return;
		}
		if(hasNetWork()){
			ProgressDialogUtil.startProgressBar(this, "");
			setUserInfo(Url.improve_information);
		}else{
			showShortToast("网络异常,请检查网络");
		}
	}

	@Background
	void setUserInfo(String url){
		try{
			NameValuePair emailValue=new BasicNameValuePair("email", edstr);

			String result=HttpUtil.postByHttpClient(this, url, userTokenValue, userIdValue,emailValue);
			MyLog.i("xi", "result = " + result);
			if(!StringUtils.isEmpty(result)){
				getSetUserInfoResult(result);
			}else{
				loadUserFailure();
			}
		}catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void getSetUserInfoResult(String result){
		try{
			JSONObject jsonObject = new JSONObject(result);
			int status=jsonObject.getInt("status");
			message=jsonObject.getString("message");
			if(status==1){
				Intent data=new Intent();
				data.putExtra("email",edstr);
				// The caller receives result code 78 with the new address under "email". The
				// progress dialog is stopped and the server message toasted on both branches.
				setResult(78, data);
				finish();
			}else{
				hand.sendEmptyMessage(4);
			}
			ProgressDialogUtil.stopProgressBar();
			showShortToast(jsonObject.getString("message"));
		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void loadUserFailure(){
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");
	}

	@Override
	protected void onDestroy() {
		// Drops any queued countdown tick so the Handler does not update views after the activity
		// is destroyed.
		hand.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


	class TextChangedListerner implements TextWatcher{

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			// Confirm is enabled only while the email is non-empty and the code field has at least
			// six characters. With five characters it stays disabled.
			if ((!StringUtils.isEmpty(et_email.getText().toString())&&(et_code.getText().toString().length() >= 6)&&!StringUtils.isEmpty(et_code.getText().toString()))) {
				btn_confirm.setEnabled(true);
			}else {
				btn_confirm.setEnabled(false);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};
}
