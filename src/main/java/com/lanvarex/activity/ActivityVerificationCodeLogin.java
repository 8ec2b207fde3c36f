/*
 * Logs a user in with a one-time code sent to a phone number or email address. Tapping the send
 * text runs getCode on a worker thread, which checks the input and posts the request;
 * getCodeResult then keeps the returned code on the UI thread, and the handler runs a 60-second
 * countdown. The login button compares the typed code with the kept one locally, then
 * LoadCodeLogin posts the login and getResult copies the profile into shared preferences and picks
 * the next screen. The bool flag blocks repeat code requests and is set back to true on every
 * failure path and when the countdown ends.
 */
package com.lanvarex.activity;

import android.content.Context;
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

@EActivity(R.layout.activity_verification_code_login)
public class ActivityVerificationCodeLogin extends BaseActivity {
	
	@ViewById FrameLayout top_head_container;
	@ViewById TextView title_recent;
	@ViewById TextView finish_line;
	@ViewById ImageView iv_cancel;
	@ViewById TextView tv_cancel;
	@ViewById EditText ed_verfication_phone;
	@ViewById EditText ed_verfication_code;
	@ViewById TextView tx_verfication_code_send;
	@ViewById Button btn_verfication;
	@ViewById TextView tx_code_pass;
	
	SharedPreferences mSharedPreferences;   
	NameValuePair userTimeValue;
	NameValuePair userTokenValue;
	
	/**
	 * Code returned by the last successful code request; btn_verfication compares the typed code
	 * against it before calling the server.
	 */
	String code = "";
	String edstr = "";
	/**
	 * Read from preferences in init and sent as client_id with the login request.
	 */
	String channelId = "";
	/**
	 * Server message from the last code request, shown by handler case 6 when the status is not
	 * "1".
	 */
	String message = "";
	
	/**
	 * Seconds left before another code can be requested; message 0 decrements it and sets it back
	 * to 60 when it reaches zero.
	 */
	int reclen = 60;
	/**
	 * 0 means email and 1 means mobile; it picks both the endpoint and the name of the parameter
	 * that carries the address.
	 */
	int codeTag = 0;
	/**
	 * True while a new code request may start; the send click clears it so taps during a request
	 * or countdown do nothing.
	 */
	boolean bool = true;
	
	@AfterInject
	void init(){
		
		mSharedPreferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
		channelId = mSharedPreferences.getString("channelId","");
		
		// LoadCodeLogin declares local pairs with these same names, which shadow these fields
		// inside that method.
		userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
		userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
	}
	
	@AfterViews
	void initViews(){
		
		top_head_container.setVisibility(View.VISIBLE);
		title_recent.setText("快捷登录");
		finish_line.setVisibility(View.VISIBLE);
		finish_line.setText("注册");
		iv_cancel.setVisibility(View.GONE);
		tv_cancel.setVisibility(View.VISIBLE);
		
		ed_verfication_phone.addTextChangedListener(new TextChangedListerner());
		ed_verfication_code.addTextChangedListener(new TextChangedListerner());
		
		// Only sets the starting state, enabled if the phone field already holds more than five
		// characters; after that the text watcher decides.
		if (ed_verfication_phone.getText().toString().length() > 5) {
			btn_verfication.setEnabled(true);
		} else {
			btn_verfication.setEnabled(false);
		}
		
	}
	
	@Click
	void top_head_container(){
		finish();
	}
	
	@Click 
	void finish_line(){
		openActivity(ActivityRegisterLogin_.class);
		finish();
	}
	
	@Click
	void tx_verfication_code_send() {
		
		if (bool) {
			bool = false;
			getCode();
		}
	}
	
	/**
	 * Runs off the UI thread and reports problems through handler codes: 2 for no network, 3 for
	 * an empty field, 7 for input matching neither pattern.
	 */
	@Background
	public void getCode(){ 
	    
		edstr = ed_verfication_phone.getText().toString();
		
		if(!hasNetWork()){
			verfincation_hand.sendEmptyMessage(2);
			
		}else if(StringUtils.isEmpty(edstr)){
			verfincation_hand.sendEmptyMessage(3);
			
		}else if((StringUtils.checkPattern(Url.mobile_phone, edstr) == false) && (StringUtils.checkPattern(Url.email, edstr) == false)){
			verfincation_hand.sendEmptyMessage(7);
			
		}else{
			
			String codeStr = "";
			
			// Anything that passed the pattern check but is not an email is treated as a mobile
			// number.
			if(StringUtils.isEmail(edstr)){
				codeTag = 0;
				codeStr = Url.emailCode;
			}else{
				codeTag = 1;
				codeStr = Url.msgCode;
			}
			
			try {
				
				String SendUser = "";
				
				if(codeTag == 0){
					SendUser = "email";
				}else{
					SendUser = "mobile";
				}
				
				NameValuePair edValue = new BasicNameValuePair(SendUser, edstr);
				NameValuePair tokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
			    NameValuePair timeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
			 
			    // The token sent is the MD5 of Url.token, together with the current Url.time
			    // value.
			    String result = HttpUtil.postByHttpClient(ActivityVerificationCodeLogin.this, codeStr,edValue,timeValue,tokenValue);
			     
			    if(!StringUtils.isEmpty(result)){
			    	
			    	Log.i("CodeLogin", "验证码====received");
			    	getCodeResult(result);
			    	
			    }else{
			    	// An empty response allows a new request without showing any message.
			    	bool = true;
			    }
				
			} catch (Exception e) { 
				
				e.printStackTrace();
				bool = true;
			}
			
		}
		
	}
	
	/**
	 * On status "1" the code is stored and message 0 starts the countdown. Any other status sends
	 * 6, which shows the message read just before. Malformed JSON shows a toast and allows a new
	 * request.
	 */
	@UiThread
	void getCodeResult(String result){  
		try{  

			JSONObject json = new JSONObject(result);  
			String status = json.getString("status");
			message = json.getString("message");
			
			if(status.equals("1")){
				code = json.getJSONObject("data").getString("code");
				verfincation_hand.sendEmptyMessage(0);
			}else {
				verfincation_hand.sendEmptyMessage(6);
			}
			
	    }catch(Exception e){
	    	
	    	e.printStackTrace();
	    	bool = true;
	    	showCustomToast("格式出错");
	    }
		
	} 
	
	/**
	 * Sends the phone field text as username, plus client_id, device_type 1, time and token. An
	 * empty response or an exception sends message 1 with no text, so the handler shows its
	 * default login-failed toast.
	 */
	@Background
	void LoadCodeLogin(String url){
		
		NameValuePair nameValuePairChannelId=new BasicNameValuePair("client_id",channelId);
		NameValuePair ValuePairRdevice_type=new BasicNameValuePair("device_type",String.valueOf(1));
		NameValuePair userPhoneValue = new BasicNameValuePair("username", ed_verfication_phone.getText().toString());
		NameValuePair userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
		NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
		
		try {
			String result = HttpUtil.postByHttpClient(ActivityVerificationCodeLogin.this,url,userTimeValue, userTokenValue,userPhoneValue,nameValuePairChannelId,ValuePairRdevice_type);
			Log.i("CodeLogin", "快捷登陆====" + (StringUtils.isEmpty(result) ? "empty" : "received"));
			if(!StringUtils.isEmpty(result)){
				getResult(result);
			}else{
				verfincation_hand.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			verfincation_hand.sendEmptyMessage(1);
		}
		
	}
	
	/**
	 * On status "1", each listed field of data is copied into preferences under a data_ prefix.
	 * getString throws if any key is missing, which ends in the catch and message 1 before commit
	 * runs.
	 */
	@UiThread
	void getResult(String result) {
		
		try{
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			
			if ("1".equals(status)){
				
				JSONObject dataObject = jsonObject.getJSONObject("data");
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("data_userId", dataObject.getString("id"));
				editor.putString("data_username", dataObject.getString("username"));
				editor.putString("data_nick_name", dataObject.getString("nickname"));
				editor.putString("data_name",dataObject.getString("name"));
				editor.putString("data_mobile_phone",dataObject.getString("mobile_phone"));
				editor.putString("data_email",dataObject.getString("email"));
				editor.putString("data_sex", dataObject.getString("sex"));
				editor.putString("data_age",dataObject.getString("age"));
				editor.putString("data_weight",dataObject.getString("weight"));
				editor.putString("data_height",dataObject.getString("height"));
				editor.putString("data_birthday",dataObject.getString("birthday"));
				editor.putString("data_bmi",dataObject.getString("bmi"));
				editor.putString("data_fat",dataObject.getString("fat"));
				editor.putString("data_icon", dataObject.getString("icon"));
				editor.putString("data_thumb_icon", dataObject.getString("icon_thumb"));
				editor.putString("data_job",dataObject.getString("job"));
				editor.putString("data_type",dataObject.getString("type"));
				editor.putString("data_open_id",dataObject.getString("open_id"));
				editor.putString("data_device_id",dataObject.getString("device_id"));
				editor.putString("data_token", dataObject.getString("token"));
				editor.putString("data_last_run_time",dataObject.getString("last_run_time"));
				editor.putString("data_running_days",dataObject.getString("running_days"));
				editor.putString("data_create_time",dataObject.getString("create_time"));
				editor.putString("data_update_time",dataObject.getString("update_time"));
				
				editor.commit();
				
				String data_sex = mSharedPreferences.getString("data_sex", "");
				String data_weight = mSharedPreferences.getString("data_weight", "");
				String data_height = mSharedPreferences.getString("data_height", "");
				
				// Routing after commit: no sex goes to the sex choice screen, a missing weight or
				// height goes to the height and weight screen, and otherwise the main screen
				// opens.
				if (StringUtils.isEmpty(data_sex)) {
					openActivity(ActivityChoice_sex_.class);
				} else if (StringUtils.isEmpty(data_weight) || StringUtils.isEmpty(data_height)) {
					openActivity(ActivityProvide_choiceHW_.class);
				} else {
					Intent mIntent = new  Intent();
					mIntent.setClass(ActivityVerificationCodeLogin.this,Activity_MainFragment_.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            // setFlags replaces rather than adds, so the intent ends up with only
		            // CLEAR_TASK and NEW_TASK.
		            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(mIntent);
					finish();
				}
				
				// Closes this screen whichever next screen was opened.
				finish();
				
			}else{
				
				// Puts the server message in obj so that case 1 shows it instead of the default
				// text.
				Message msg = new Message();
				msg.obj = jsonObject.getString("message");
			    msg.what = 1;
			    verfincation_hand.sendMessage(msg);
			}
		}catch(Exception e){
			
			e.printStackTrace();
			verfincation_hand.sendEmptyMessage(1);
		}
	 }
	
	
	/**
	 * Built during field initialisation, so it is bound to the looper of the thread that creates
	 * the activity. Cases 2, 3, 6 and 7 and the end of the countdown set bool back to true.
	 */
	Handler verfincation_hand = new Handler(){
		
		@Override
		public void dispatchMessage(Message msg) {
			switch(msg.what){
			// Trace: the first message after a successful request makes reclen 59, shows "59s" and
			// queues another message in 1000 ms. When reclen reaches 0 the text allows resending,
			// reclen returns to 60 and bool is set again.
			case 0:
				
				// countdown until the code can be requested again
				reclen--;
				tx_verfication_code_send.setTextColor(getResources().getColor(R.color.white));
				tx_verfication_code_send.setText(new StringBuilder(String.valueOf(reclen)).append("s").toString());
				tx_verfication_code_send.setBackgroundColor(getResources().getColor(R.color.underline_short));
				
				if(reclen > 0){
					Message mesg = verfincation_hand.obtainMessage(0);
					verfincation_hand.sendMessageDelayed(mesg, 1000);
					tx_verfication_code_send.setEnabled(false);
				}else {
					tx_verfication_code_send.setText("重新发送");
	                tx_verfication_code_send.setEnabled(true);
	                tx_verfication_code_send.setBackgroundColor(getResources().getColor(R.color.ffred));
	                reclen = 60;
	                bool = true;
				}
				
				break;
			case 1:
				// A null obj, as sent by sendEmptyMessage(1), falls back to the default
				// login-failed text.
				String reErrorMsg = (String) msg.obj;
				if (reErrorMsg == null) {
					reErrorMsg = "登录失败";
				}
				showCustomToast(reErrorMsg);
				
				break;
			case 2:
				showCustomToast("请检查当前网络");
				bool = true;
				break;
			case 3:
				showCustomToast("用户名不能为空");
				bool = true;
				break ;
			case 4:
				showCustomToast("邮箱登录");
				break ;
			case 5:
				showCustomToast("手机登录");
				break ;
			case 6:
				showCustomToast(message);
				bool = true;
				break;
			case 7:
				showCustomToast("用户名格式不正确");
				bool = true;
				break ;
			default:
				showCustomToast("格式出错");
				break;
			}
			
		}
		
	};
	
	/**
	 * All checks here are local: an empty phone field, then network, then the typed code against
	 * the stored code. The server is only called when these pass.
	 */
	@Click
	void btn_verfication(){
		if (ed_verfication_phone.getText().toString().length() == 0) {
			showCustomToast("手机不符合格式");
		} else if (hasNetWork()) {
			if (code != null && code.equals(ed_verfication_code.getText().toString())) {
				LoadCodeLogin(Url.codeLogin);
			} else {
				showCustomToast("验证码错误");
			}
		} else {
			showCustomToast("请检查网络连接");
		}
	}
	
	
	@Click
	void tx_code_pass(){
		openActivity(ActivityRetrievePassword_.class);
		finish();
	}

	/**
	 * Attached to both fields, so an edit in either one re-checks the button state.
	 */
	class TextChangedListerner implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {	}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			// Example: with a phone entered, a five-character code leaves the button disabled and
			// typing a sixth character enables it. A length of at least six already rules out an
			// empty code.
			if (!(StringUtils.isEmpty(ed_verfication_phone.getText().toString()))
					&& ed_verfication_code.getText().toString().length() >= 6
					&& !(StringUtils.isEmpty(ed_verfication_code.getText().toString()))) {
				btn_verfication.setEnabled(true);
			} else {
				btn_verfication.setEnabled(false);
			}
		}
	}


}
