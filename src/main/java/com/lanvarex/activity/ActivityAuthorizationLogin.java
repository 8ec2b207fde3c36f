/*
 * Links a QQ, Weibo or WeChat sign-in to a phone number or email that the user confirms with a
 * one-time code. Tapping the send-code label runs getCode on a background thread, which posts the
 * address to the code endpoint. getCodeResult then runs on the UI thread, stores the returned code
 * and starts a countdown through the handler. The authorize button compares the typed code with
 * that stored code; threeLogin then posts the open id and nickname from shared preferences, and
 * postThreeLogin saves the returned profile and opens the next setup screen. The bool flag is
 * shared by the click handler, the background work and the handler, and stops a second code
 * request while one is pending or counting down.
 */
package com.lanvarex.activity;

import android.annotation.SuppressLint;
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
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.Utils;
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

@EActivity(R.layout.activity_security)
public class ActivityAuthorizationLogin extends BaseActivity {
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	
	@ViewById
	EditText ed_reg_phone,ed_reg_code;
	@ViewById
	TextView tx_reg_sent_code;
	
	@ViewById
	Button btn_authorization;
	
	
	/**
	 * code stays empty until a code response with status 1 fills it. message holds the server's
	 * last message text, which handler case 4 shows.
	 */
	String token,edstr="",code="",message;
	/**
	 * timeValue and tokenValue are built once in init and reused by threeLogin; getCode builds its
	 * own local copies.
	 */
	NameValuePair timeValue;
	NameValuePair tokenValue;
	/**
	 * codeTag is 0 for email and 1 for mobile. reclen is the countdown in seconds and is reset to
	 * 60 when it reaches zero.
	 */
	int codeTag=0,reclen=60;
	
	SharedPreferences mSharedPreferences;
	String channelId="";
	@AfterInject
	void init(){
		// The token is the MD5 of Url.token, and Url.time is read once here, so login requests
		// carry the values from when the screen was created.
		token=StringUtils.md5(Url.token);
		timeValue=new BasicNameValuePair("time", String.valueOf(Url.time));
		tokenValue=new BasicNameValuePair("token", token);
		// threeLogin later reads open_id, nick and mlother from this same preferences file, and
		// postThreeLogin writes to it.
		mSharedPreferences=getSharedPreferences("App_mala", MODE_PRIVATE);
		channelId=mSharedPreferences.getString("channelId", "");
	}
	
	@SuppressLint("NewApi") 
	@AfterViews
	void initViews(){
		top_head_container.setVisibility(View.VISIBLE);
		title_recent.setVisibility(View.VISIBLE);
		title_recent.setText("安全保障");
		
		ed_reg_phone.addTextChangedListener(new TextChangedListerner());
		ed_reg_code.addTextChangedListener(new TextChangedListerner());
		// Sets the starting button state from the phone field alone; after any edit, the watcher
		// also requires a code of at least six characters.
		if(!StringUtils.isEmpty(ed_reg_phone.getText().toString())){
			btn_authorization.setEnabled(true);
		}else{
			btn_authorization.setEnabled(false);
		}
	}
	
	@Click
	void top_head_container(){
		finish();
	}
	
	
	
	@Click
	void btn_authorization(){
		// The typed code is checked here against the code the server returned. A mismatch shows an
		// error through message 5 and sends nothing.
		if (!code.equals(ed_reg_code.getText().toString())) {
			handler.sendEmptyMessage(5);
		}else{
			if (hasNetWork()) {
				threeLogin();
			}
		}
	}
	
	@Click
	void tx_reg_sent_code(){
		// bool is cleared before the request, so repeated taps are ignored until a failure or the
		// end of the countdown sets it back to true.
		if(bool){
			bool=false;
			getCode();
		}
	}
	
	@Background
	public void getCode(){
			edstr=ed_reg_phone.getText().toString();
			if (!hasNetWork()) {
				handler.sendEmptyMessage(7);
				return;
			}
			
			// Each early return sends a handler message whose case sets bool back to true, so the
			// label can be tapped again.
			if(StringUtils.isEmpty(edstr)){
				handler.sendEmptyMessage(0);
				return;
			}
			
			if (!StringUtils.checkPattern(Url.mobile_phone, edstr) && !StringUtils.checkPattern(Url.email, edstr)){
				handler.sendEmptyMessage(6);
				return;
			}
		String codeStr;
			
		// The input has already passed one of the two patterns. isEmail picks the email endpoint
		// and parameter name, and anything else is sent as a mobile number.
		if(StringUtils.isEmail(edstr)){
			codeTag=0;
			codeStr=Url.emailCode;
		}else{
			codeTag=1;
			codeStr=Url.msgCode;
		}
			
			try {
				
				String SendUser;
				if(codeTag==0){
					SendUser="email";
				}else{
					SendUser="mobile";
				}
				
				NameValuePair edValue=new BasicNameValuePair(SendUser, edstr);
				NameValuePair tokenValue=new BasicNameValuePair("token", StringUtils.md5(Url.token));
				NameValuePair timeValue=new BasicNameValuePair("time", String.valueOf(Url.time));
				NameValuePair typeValue = new BasicNameValuePair("type", "3");
				String result=HttpUtil.postByHttpClient(this,codeStr, edValue,typeValue,timeValue,tokenValue);	
				
				// An empty response shows the last stored message through case 4; a non-empty
				// response is parsed on the UI thread.
				if(!StringUtils.isEmpty(result)){
					getCodeResult(result);
				}else{
					handler.sendEmptyMessage(4);
					bool=true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				bool=true;
			}
	}
	
	
	@UiThread
	void getCodeResult(String result){
		try {
			JSONObject json=new JSONObject(result);
			String status=json.getString("status");
			message=json.getString("message");
			
			// On status 1, the code is kept for the local check and message 3 starts the
			// countdown, with bool staying false until the countdown ends. Any other status shows
			// the server message and allows sending again.
			if(status.equals("1")){
				code=json.getJSONObject("data").getString("code");
				handler.sendEmptyMessage(3);
			}else{
				handler.sendEmptyMessage(4);
			}
		}catch (Exception e) {
			e.printStackTrace();
			bool=true;
		}
	}
	
	@Background
	void threeLogin() {
		String username=ed_reg_phone.getText().toString();
		String open_id=mSharedPreferences.getString("open_id", "");
		String nickname = mSharedPreferences.getString("nick", "");
		Log.i("hxy", "nickname==="+nickname);
		NameValuePair nameValueNow=null;
			NameValuePair nameValuePairPhone=new BasicNameValuePair("username", username);
			NameValuePair nameValuePairChannelId=new BasicNameValuePair("client_id", channelId);
			NameValuePair ValuePairRdevice_type=new BasicNameValuePair("device_type", String.valueOf(1));
			
			// mobile_phone is filled only when the username validates as a mobile number;
			// otherwise a null pair is passed along with the others.
			if(Utils.validateMobileNumber(username)){
				nameValueNow=new BasicNameValuePair("mobile_phone", username);
			}

		NameValuePair ValuePairWchat,tyValue;
		NameValuePair ValuePairwechart = null;
		// mlother picks the platform: "qq" sends type 3 with qq_open_id, "wb" sends type 4 with
		// wb_open_id, and any other value, even an empty one, falls to WeChat with type 2.
		String manager = mSharedPreferences.getString("mlother","");
		if ("qq".equals(manager)) {
			tyValue = new BasicNameValuePair("type","3");
			ValuePairWchat = new BasicNameValuePair("qq_open_id",open_id);
			ValuePairwechart = new BasicNameValuePair("qq", nickname);
			Log.i("hxy", "qq授权");
		} else if ("wb".equals(manager)) {
			tyValue = new BasicNameValuePair("type","4");
			ValuePairWchat = new BasicNameValuePair("wb_open_id",open_id);
			ValuePairwechart = new BasicNameValuePair("weibo", nickname);
			Log.i("hxy", "微博授权");
		} else{
			tyValue = new BasicNameValuePair("type","2");
			ValuePairWchat = new BasicNameValuePair("wx_open_id",open_id);
			ValuePairwechart = new BasicNameValuePair("wechat", nickname);
			Log.i("hxy", "微信授权");
		}
		String result="";
		try {
			result = HttpUtil.postByHttpClient(this, Url.otherLogin, ValuePairWchat, tyValue,tokenValue,timeValue,ValuePairwechart, nameValuePairPhone,nameValueNow,nameValuePairChannelId,ValuePairRdevice_type);
			// An empty response and an exception both show the login-failed message 8.
			if (!StringUtils.isEmpty(result)) {
				postThreeLogin(result);
			}else{
				handler.sendEmptyMessage(8);
			}
		}catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(8);
		}
	}

	@UiThread
	void postThreeLogin(String result) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				// A missing key in data throws before commit, so nothing is saved and no screen
				// opens; the exception is only printed.
				if (jsonObject.getString("status").equals("1")) {
						JSONObject dataObject = jsonObject
								.getJSONObject("data");
		    			
		    			SharedPreferences.Editor editor = mSharedPreferences.edit();
		    			editor.putString("data_userId", dataObject.getString("id"));
		    			editor.putString("data_username", dataObject.getString("username"));
			    		editor.putString("wx_open_id",dataObject.getString("wx_open_id"));
			    		editor.putString("wb_open_id",dataObject.getString("wb_open_id"));
			    		editor.putString("qq_open_id",dataObject.getString("qq_open_id"));
			    		editor.putString("wechat",dataObject.getString("wechat"));
			    		editor.putString("qq",dataObject.getString("qq"));
			    		editor.putString("weibo",dataObject.getString("weibo"));
		    			editor.putString("data_token", dataObject.getString("token"));
		    			editor.putString("data_mobile_phone", dataObject.getString("mobile_phone"));
		    			editor.putString("data_email", dataObject.getString("email"));
		    			editor.putString("data_sex", dataObject.getString("sex"));
		    			editor.putString("data_age", dataObject.getString("age"));
		    			editor.putString("data_weight", dataObject.getString("weight"));
		    			editor.putString("data_height", dataObject.getString("height"));
		    			editor.putString("data_password", dataObject.getString("password"));
		    			editor.commit();
		    			// The saved values are read back to choose the next screen. No sex goes to
		    			// the sex choice, a missing height or weight goes to the height and weight
		    			// screen, and otherwise the main screen opens. This activity finishes in
		    			// every one of these cases.
		    			String data_sex=mSharedPreferences.getString("data_sex", "");
		    			String data_weight=mSharedPreferences.getString("data_weight", "");
		    			String data_height=mSharedPreferences.getString("data_height", "");
		    			if (StringUtils.isEmpty(data_sex)) {
		    				openActivity(ActivityChoice_sex_.class);
						}else if (StringUtils.isEmpty(data_height)||StringUtils.isEmpty(data_weight)) {
							openActivity(ActivityProvide_choiceHW_.class);
						}else {
							//进入主页面
			    			openActivity(Activity_MainFragment_.class);
						}
		    			finish();
				}else {
					// Any status other than 1 shows the server message and leaves the user on this
					// screen.
					showShortToast(""+jsonObject.getString("message"));
				}
				
			} catch (Exception e) {
			e.printStackTrace();
			}
			// Runs on every path, even after an exception.
			ProgressDialogUtil.stopProgressBar();	
	}
	
	
	class TextChangedListerner implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Enables the button only when the phone field is non-empty and the code has at least
			// six characters. Both fields share this watcher, so editing either one checks again.
			if(StringUtils.isEmpty(ed_reg_phone.getText().toString()) || ed_reg_code.getText().toString().length()<6 || StringUtils.isEmpty(ed_reg_code.getText().toString())){
				btn_authorization.setEnabled(false);
			}else{
				btn_authorization.setEnabled(true);
			}
			
		}
		
	}
	
	Handler handler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showCustomToast("用户名不能为空");
				bool=true;
				break;
			case 1:
				showCustomToast("邮箱注册");
				break;
			case 2:
				showCustomToast("手机注册");
				break;
			case 3:
				// Each message 3 decrements reclen and, while it is above zero, reposts itself
				// after 1000 ms. Starting from 60, the first tick shows 59 s. The sixtieth tick
				// reaches 0, enables the label again, resets reclen to 60 and sets bool to true.
				reclen--;
				tx_reg_sent_code.setTextColor(getResources().getColor(R.color.white));
				tx_reg_sent_code.setText(reclen+" s");
				tx_reg_sent_code.setBackgroundColor(getResources().getColor(R.color.underline_short));
				if (reclen>0) {
					Message mesg=handler.obtainMessage(3);
					handler.sendMessageDelayed(mesg, 1000);
					tx_reg_sent_code.setEnabled(false);
				}else {
					tx_reg_sent_code.setEnabled(true);
					tx_reg_sent_code.setText("重新发送");
					tx_reg_sent_code.setBackgroundColor(getResources().getColor(R.color.ffred));
					reclen=60;
					bool=true;
				}
				break;
			case 4:
				showCustomToast(message);
				bool=true;
				break;
			case 5:
				showCustomToast("验证码错误");
				break;
			case 6:
				showCustomToast("用户名格式不正确");
				bool=true;
				break;
			case 7:
				showCustomToast("请检查当前网络");
				bool=true;
				break;
			case 8:
				showCustomToast("登录失败");
				break;
			}
		};
	};
	@Override
	protected void onDestroy() {
		// Drops queued messages, including the pending countdown tick, so the handler does not
		// touch views after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * true means a code request may start.
	 */
	boolean bool=true;
}
