/*
 * Recovers a password through a verification code. Tapping tx_retrieve_code makes getCode check
 * the phone or email on a background thread and pick the email or SMS endpoint. getCodeResult
 * stores the server's code and starts a 60-second countdown through handler message 4.
 * btn_retrieve compares the typed code with that stored code and, on a match, opens
 * ActivitySetNewPassword_ with the username. The bool flag gates requests: the tap clears it, and
 * each failure path, and the end of the countdown, sets it back.
 */
package com.lanvarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * 找回密码
 */
@EActivity(R.layout.activity_retrieve_password)
public class ActivityRetrievePassword extends BaseActivity {
	@ViewById
	Button btn_retrieve;
	@ViewById	
	EditText ed_retrieve_phone,ed_retrieve_code;
	@ViewById
	TextView title_recent,tx_retrieve_code;
	@ViewById
	FrameLayout top_head_container;
	
	/**
	 * code is "" until a reply arrives. The button stays disabled below six typed characters, so
	 * an empty entry never reaches the comparison.
	 */
	String code = "",edstr = "",token;
	NameValuePair timeValue;
	NameValuePair tokenValue;
	/**
	 * reclen counts the seconds left before a resend. codeTag is 0 for email and 1 for mobile.
	 */
	int reclen = 60,codeTag = 0;
	/**
	 * True while a new code request may start.
	 */
	boolean bool = true;
	
	@AfterInject
	void init() {
		token = StringUtils.md5(Url.token);
		timeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
		tokenValue = new BasicNameValuePair("token", token);
	}

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);	
		title_recent.setText("密码找回");
		ed_retrieve_phone.addTextChangedListener(new TextChangedListerner());
		ed_retrieve_code.addTextChangedListener(new TextChangedListerner());
		// Sets the starting state, since the watchers fire only on later edits.
		if (ed_retrieve_code.getText().toString().length()<6) {
			btn_retrieve.setEnabled(false);	
		}else{
			btn_retrieve.setEnabled(true);	
		}
	}

	@Click
	void top_head_container() {
		finish();
	}
	@Click
    void btn_retrieve() {
		// Exact string match against the code the server returned.
		if (ed_retrieve_code.getText().toString().equals(code)) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("username",ed_retrieve_phone.getText().toString());
			openActivity(ActivitySetNewPassword_.class,bundle,0);
			ed_retrieve_phone.setText("");
			ed_retrieve_code.setText("");
			// With reclen at 0, the next pending tick decrements it to -1 and takes the else
			// branch. That branch restores 60, sets bool true and re-enables the resend button.
			reclen = 0;
			tx_retrieve_code.setText("重新发送");
			tx_retrieve_code.setEnabled(true);	
			tx_retrieve_code.setBackgroundColor(getResources().getColor(R.color.ffred));
			
		}else{
			showCustomToast("验证码错误");
		}
		
	}
	@Click
    void tx_retrieve_code() {
		// Blocks repeat taps while a request or countdown is running.
		if (bool) {
			bool = false;
			getCode();
		}
		
	}
	@Background
	public void getCode() {
		edstr = ed_retrieve_phone.getText().toString();
		if (!hasNetWork()) {
			handler.sendEmptyMessage(3);
		} else if (StringUtils.isEmpty(edstr)) {
			handler.sendEmptyMessage(0);
		} else if (!StringUtils.checkPattern(Url.mobile_phone, edstr) && !StringUtils.checkPattern(Url.email, edstr)) {
			handler.sendEmptyMessage(6);
		} else {
			String codeStr;
			// isEmail chooses both the endpoint and the parameter name: "email" for codeTag 0,
			// "mobile" for codeTag 1.
			if (StringUtils.isEmail(edstr)) {
				codeTag = 0;
				codeStr = Url.emailCode;
			} else {
				codeTag = 1;
				codeStr = Url.msgCode;
			}
			
			try {
				String SendUser;
				if (codeTag == 0) {
					SendUser = "email";
				} else {
					SendUser = "mobile";
				}
				NameValuePair edValue = new BasicNameValuePair(SendUser, edstr);
				NameValuePair tokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
				NameValuePair timeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
				// type "2" is sent with the request as is.
				NameValuePair typeValue = new BasicNameValuePair("type", "2");
				
				String result = HttpUtil.postByHttpClient(this, codeStr, edValue, timeValue, tokenValue, typeValue);
				if (!StringUtils.isEmpty(result)) {
					getCodeResult(result);
				}else{
					bool = true;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				bool = true;
			}
		}
	}
	@UiThread
	void getCodeResult(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// status is compared as the string "1". The code is read from data.code, and message 4
			// starts the countdown, whose first tick shows "59s".
			if (json.getString("status").equals("1")) {
				JSONObject jsonnew = json.getJSONObject("data");				
				code = jsonnew.getString("code");	
		    	handler.sendEmptyMessage(4);
				
			}else{
				// The server's message travels in msg.obj and is shown by case 5, which falls back
				// to a fixed text when it is null.
				Message msg = new Message();
				msg.what = 5;
				msg.obj = json.getString("message");
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			bool = true;
		}
	}
	/**
	 * Created while the activity is being built on the main thread, so every case runs there,
	 * including the delayed countdown ticks.
	 */
	Handler handler = new Handler() {
		@Override
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showCustomToast("用户名不能为空");
				bool = true;
				break;
			case 1:
				showCustomToast("邮箱找回");
				break;
			case 2:
				showCustomToast("手机找回");				
				break;
			case 3:
				showCustomToast("请检查当前网络");
				bool = true;
				break;
			case 4:
				// resend countdown, ticks once per second
	    		reclen--;
		    	tx_retrieve_code.setTextColor(getResources().getColor(R.color.white));
		    	tx_retrieve_code.setText(reclen + "s");
		    	tx_retrieve_code.setBackgroundColor(getResources().getColor(R.color.underline_short));
		    	// Reschedules itself every 1000 ms while time remains. At zero it shows the resend
		    	// text, re-enables the view, and resets reclen and bool for the next request.
		    	if (reclen > 0) {
		    		Message mesg = handler.obtainMessage(4);
		    		handler.sendMessageDelayed(mesg, 1000);
		    		tx_retrieve_code.setEnabled(false);
		    	}else{
		    		tx_retrieve_code.setText("重新发送");
		    		tx_retrieve_code.setEnabled(true);
		    		tx_retrieve_code.setBackgroundColor(getResources().getColor(R.color.ffred));
		    		reclen = 60;
		    		bool = true;
		    	}
				break;
			case 5:
				showCustomToast(msg.obj == null?"获取验证码失败":(String)msg.obj);
				bool = true;
				break;
			case 6:
				showCustomToast("用户名格式不正确");
				bool = true;
				break;
				
			}
		};
	};



	/**
	 * One instance watches each field. The button is enabled only when the phone or email is
	 * non-empty and the code has at least six characters.
	 */
	class TextChangedListerner implements TextWatcher{	
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			if(!StringUtils.isEmpty(ed_retrieve_phone.getText().toString())&&ed_retrieve_code.getText().toString().length()>=6){
				btn_retrieve.setEnabled(true);
			}else{
				btn_retrieve.setEnabled(false);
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
