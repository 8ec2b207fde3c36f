/*
 * Runs a sign-up screen. The user enters a phone number or email address, requests a verification
 * code, and the typed code is checked locally against the one the server returned before the
 * account is registered with a hashed password. WeChat, QQ and Weibo buttons hand off to
 * third-party login instead. Network calls run on background threads and pass their replies to
 * UI-thread methods, which report through one Handler keyed by integer message codes. That Handler
 * also drives the 60-second resend countdown by posting message 4 to itself each second. Session
 * data from either path is written to the "App_mala" SharedPreferences before moving to the next
 * screen.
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

import com.lanvarex.bean.UserInfoObject;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.ThirdLoginEventHandler;
import com.lanvarex.utils.ThirdLoginManager;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.tauth.Tencent;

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

@EActivity(R.layout.activity_registerlogin)
public class ActivityRegisterLogin extends BaseActivity implements
		ThirdLoginEventHandler {

	/**
	 * edstr holds the account text captured when a code was requested, and code holds the
	 * verification code the server sent back. Registration compares the typed code with code and
	 * submits edstr, so editing the account field after requesting a code does not change what is
	 * registered.
	 */
	String edstr = "", code = "", StrCode = "";
	String edpwd = "";
	String token = "";
	String channelId = "";
	/**
	 * Built once in init and reused by btnRegister, so the time and token sent at registration are
	 * the values read when the activity was injected.
	 */
	NameValuePair timeValue;
	NameValuePair tokenValue;
	/**
	 * Seconds left on the resend countdown; each message 4 lowers it by one and cleanTime puts it
	 * back to 60.
	 */
	int reclen = 60;
	/**
	 * 0 when the account is an email address and 1 for a phone number; it picks the parameter name
	 * sent with the code request.
	 */
	int codeTag = 0;
	/**
	 * Last server message, shown by handler case 10.
	 */
	String message;
	SharedPreferences mSharedPreferences;

	@ViewById
	FrameLayout top_head_container;
	@ViewById
	ImageView iv_cancel;
	@ViewById
	TextView tv_cancel;
	@ViewById
	TextView title_recent;
	@ViewById
	TextView finish_line;
	@ViewById
	TextView tx_reg_sent_code;
	@ViewById
	Button btn_register;
	@ViewById
	EditText ed_reg_user;
	@ViewById
	EditText ed_reg_code;
	@ViewById
	EditText ed_pwd;
	@ViewById
	ImageView wx_btn;
	@ViewById
	ImageView qq_btn;
	@ViewById
	ImageView wb_btn;
	private Tencent mTencent;

	@AfterInject
	void init() {
		// Requests send the MD5 of Url.token rather than the raw value.
		token = StringUtils.md5(Url.token);
		timeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
		tokenValue = new BasicNameValuePair("token", token);
		mSharedPreferences = getSharedPreferences(
				"App_mala", Context.MODE_PRIVATE);
		// Empty string when no channel id has been saved; it is sent as client_id on both
		// registration and third-party login.
		channelId = mSharedPreferences.getString("channelId", "");
	}

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);
		iv_cancel.setVisibility(View.GONE);
		tv_cancel.setVisibility(View.VISIBLE);
		title_recent.setText("注册");
		finish_line.setVisibility(View.VISIBLE);
		finish_line.setText("登录");
		ed_reg_user.addTextChangedListener(new TextChangedListerner());
		ed_reg_code.addTextChangedListener(new TextChangedListerner());
		ed_pwd.addTextChangedListener(new TextChangedListerner());
		// Only the account field is checked here; once any field changes, the listener applies the
		// full rule, which also needs a code and a password of at least six characters.
		if (!StringUtils.isEmpty(ed_reg_user.getText().toString())) {
			btn_register.setEnabled(true);
		} else {
			btn_register.setEnabled(false);
		}
		// Third-party setup runs here, when the views are ready, so it happens before any provider
		// button can be tapped.
		ThirdLoginManager.registerwxapi(this);
		ThirdLoginManager.createAuthInfo(this);
		ThirdLoginManager.registerqq(this);
		ThirdLoginManager.initData();
		new ThirdLoginManager(this);

	}

	/**
	 * Schedules the next countdown tick one second out and keeps the send button disabled while
	 * the count runs.
	 */
	private void dropdownTime() {
		Message mesg = handler.obtainMessage(4);
		handler.sendMessageDelayed(mesg, 1000);
		tx_reg_sent_code.setEnabled(false);
	}

	/**
	 * Ends the countdown: re-enables the send button with its resend label, resets reclen to 60
	 * and reopens the bool gate so another code can be requested.
	 */
	private void cleanTime() {
		tx_reg_sent_code.setText("重新发送");
		tx_reg_sent_code.setBackgroundColor(getResources().getColor(
				R.color.ffred));
		tx_reg_sent_code.setEnabled(true);
		reclen = 60;
		bool = true;
	}

	@Click
	void top_head_container() {
		finish();
	}

	@Click
	void finish_line() {
		openActivity(ActivityLogin_.class);
		finish();
	}

	@Click
	void wx_btn() {
		ThirdLoginManager.wXLogin();
		// Records which provider was chosen under "mlother"; the QQ and Weibo buttons do the same
		// with "qq" and "wb".
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("mlother", "wx");
		editor.commit();

	}

	@Click
	void qq_btn() {
		ThirdLoginManager.QqLogin(this);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("mlother", "qq");
		editor.commit();
	}

	@Click
	void wb_btn() {
		ThirdLoginManager.wBLogin(this);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("mlother", "wb");
		editor.commit();
	}

	@Click
	void btn_register() {
		// Checks run in order and only the first failure is reported: code match, then password
		// length, then the format of edstr as it was captured at code request.
		if (!code.equals(ed_reg_code.getText().toString())) {

			handler.sendEmptyMessage(2);
		} else if (ed_pwd.getText().toString().length() < 6) {
			handler.sendEmptyMessage(3);
		} else if (StringUtils.checkPattern(Url.mobile_phone, edstr)
				|| StringUtils.checkPattern(Url.email, edstr)) {

			// With no network nothing is sent and no message is shown from here.
			if (hasNetWork()) {
				btnRegister();
			}

		} else {
			handler.sendEmptyMessage(1);
		}

	}

	/**
	 * Gate against duplicate code requests: the first tap clears it, and only cleanTime or handler
	 * cases 0, 1 and 10 set it again, so taps during a request or a countdown are ignored.
	 */
	boolean bool = true;

	@Click
	void tx_reg_sent_code() {
		if (bool) {
			bool = false;
			getCode();
		}
	}

	@Background
	public void getCode() {
		// Runs on a background thread; every outcome posts a handler message or goes through
		// getCodeResult so the UI thread shows the result.
		edstr = ed_reg_user.getText().toString();
		if (!hasNetWork()) {
			handler.sendEmptyMessage(7);
		} else if (StringUtils.isEmpty(edstr)) {
			handler.sendEmptyMessage(0);
		} else if (StringUtils.checkPattern(Url.mobile_phone, edstr)
				|| StringUtils.checkPattern(Url.email, edstr)) {
			String codeStr = "";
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
				// These locals shadow the fields of the same name and are rebuilt for each request
				// from the current Url values.
				NameValuePair tokenValue = new BasicNameValuePair("token",
						StringUtils.md5(Url.token));
				NameValuePair timeValue = new BasicNameValuePair("time",
						String.valueOf(Url.time));
				NameValuePair typeValue = new BasicNameValuePair("type", "3");
				String result = HttpUtil.postByHttpClient(this, codeStr,
						edValue, timeValue, tokenValue, typeValue);

				// An empty reply and a thrown exception both end in message 5, which stops the
				// countdown and shows a failure toast.
				if (!StringUtils.isEmpty(result)) {
					getCodeResult(result);

				} else {
					handler.sendEmptyMessage(5);
				}

			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(5);
			}
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Created on the main thread, so every case runs there and may touch views. Cases 0, 1 and 10
	 * reopen the bool gate, and codes with no case, such as 11 from third-party login, fall to the
	 * default toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showCustomToast("用户名不能为空");
				bool = true;
				break;
			case 1:
				showCustomToast("用户名格式不正确");
				bool = true;
				break;
			case 2:
				showCustomToast("验证码错误");

				break;
			case 3:
				showCustomToast("为了保障您的信息安全，密码不少于6位");
				break;
			case 4:
				// countdown tick for the resend button
				reclen--;
				tx_reg_sent_code.setTextColor(getResources().getColor(
						R.color.white));
				// Example: the first tick after a successful request turns 60 into 59 and shows
				// "59s"; the tick that reaches 0 calls cleanTime instead of scheduling another.
				tx_reg_sent_code.setText(reclen + "s");
				tx_reg_sent_code.setBackgroundColor(getResources().getColor(
						R.color.underline_short));
				if (reclen > 0) {
					dropdownTime();
				} else {
					cleanTime();
				}
				break;
			case 5:
				sendCodeFailure("获取验证码失败");
				break;
			case 6:
				showCustomToast("注册失败");
				break;
			case 7:
				sendCodeFailure("请检查当前网络");
				break;
			case 8:
				showCustomToast("手机注册");
				break;
			case 9:
				showCustomToast("邮箱注册");
				break;
			case 10:
				showCustomToast(message);
				bool = true;
				break;
			default:
				showCustomToast("请求出错，请联系示例公司技术人员");
				break;
			}
		}
	};

	/**
	 * Status "1" stores the server code and starts the countdown with an immediate tick. Status
	 * "2" shows the server message and reopens the gate. Any other status, or a parse error, ends
	 * the countdown with a failure toast.
	 */
	@UiThread
	void getCodeResult(String result) {
		try {
			JSONObject json;
			json = new JSONObject(result);
			String status = json.getString("status");
			message = json.getString("message");

			if (status.equals("1")) {
				JSONObject data = json.getJSONObject("data");
				code = data.getString("code");
				handler.sendEmptyMessage(4);

			} else if ("2".equals(status)) {
				handler.sendEmptyMessage(10);
			} else {
				handler.sendEmptyMessage(5);
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendCodeFailure(Url.error_json);
		}
	}

	private void sendCodeFailure(String msg) {
		// Dropping pending ticks first keeps an already scheduled tick from restarting the count
		// after the reset.
		handler.removeMessages(4);
		cleanTime();
		// Falls back to Url.error_load when msg is empty.
		showShortToast(StringUtils.isEmpty(msg) ? Url.error_load : msg);
	}

	/**
	 * Submits edstr as username, the MD5 of the password field, the saved channel id and
	 * device_type 1; an empty reply or an exception posts message 6.
	 */
	@Background
	protected void btnRegister() {
		try {
			NameValuePair nameValuePairChannelId = new BasicNameValuePair(
					"client_id", channelId);
			NameValuePair ValuePairRdevice_type = new BasicNameValuePair(
					"device_type", String.valueOf(1));
			NameValuePair userPhoneValue = new BasicNameValuePair("username",
					edstr);
			NameValuePair userPassValue = new BasicNameValuePair("password",
					StringUtils.md5(ed_pwd.getText().toString()));
			String result = HttpUtil.postByHttpClient(this, Url.register,
					timeValue, tokenValue, userPhoneValue, userPassValue,
					nameValuePairChannelId, ValuePairRdevice_type);
			if (!StringUtils.isEmpty(result)) {

				postRegister(result);
			} else {

				handler.sendEmptyMessage(6);
			}
		} catch (Exception e) {

			e.printStackTrace();
			handler.sendEmptyMessage(6);
		}
	}

	/**
	 * Status "1" saves the returned token, user id, username and creation time, then opens the sex
	 * choice screen and closes this one. Other statuses show the server message through case 10,
	 * and a malformed reply shows the case 6 failure toast.
	 */
	@UiThread
	void postRegister(String result) {

		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			message = jsonObject.getString("message");
			if ("1".equals(status)) {
				JSONObject dataObject = jsonObject.getJSONObject("data");
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("data_token",
						dataObject.getString("token"));
				editor.putString("data_userId",
						dataObject.getString("user_id"));
				editor.putString("data_username",
						dataObject.getString("username"));

				editor.putString("data_create_time",
						dataObject.getString("create_time"));
				editor.commit();
				openActivity(ActivityChoice_sex_.class);

				finish();
			} else {
				handler.sendEmptyMessage(10);
			}

		} catch (Exception e) {

			e.printStackTrace();
			handler.sendEmptyMessage(6);
		}

	}

	/**
	 * Called with the profile from a finished third-party login; it saves the open id, nickname
	 * and avatar, then signs in with the backend on a background thread.
	 */
	@Override
	@Background
	public void loginSuccessed(UserInfoObject arg0) {

		try {

			String open_id = arg0.getOpen_id();
			String nickname = arg0.getNick();
			String head = arg0.getHead();
			Log.i("devtag", "nick====" + nickname + "open_id====" + open_id);
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString("open_id", open_id);
			editor.putString("nick", nickname);
			editor.putString("head", head);
			editor.commit();
			NameValuePair nameValuePairChannelId = new BasicNameValuePair(
					"client_id", channelId);
			NameValuePair ValuePairRdevice_type = new BasicNameValuePair(
					"device_type", String.valueOf(1));
			NameValuePair timeValue = new BasicNameValuePair("time",
					String.valueOf(Url.time));
			NameValuePair tokenValue = new BasicNameValuePair("token",
					StringUtils.md5(Url.token));
			NameValuePair typeValue, openIdValue, nickNameValue;
			// Example: type "4" sends type 4 with wb_open_id and weibo, and "3" uses the QQ names.
			// Any other type, including null, is treated as WeChat with type 2.
			if ("3".equals(arg0.getType())) {
				typeValue = new BasicNameValuePair("type", "3");
				openIdValue = new BasicNameValuePair("qq_open_id", open_id);
				nickNameValue = new BasicNameValuePair("qq", nickname);
				Log.i("devtag", "我是QQ登陆");
			} else if ("4".equals(arg0.getType())) {
				typeValue = new BasicNameValuePair("type", "4");
				openIdValue = new BasicNameValuePair("wb_open_id", open_id);
				nickNameValue = new BasicNameValuePair("weibo", nickname);
				Log.i("devtag", "我是微博登陆");
			} else {
				typeValue = new BasicNameValuePair("type", "2");
				openIdValue = new BasicNameValuePair("wx_open_id", open_id);
				nickNameValue = new BasicNameValuePair("wechat", nickname);
				Log.i("devtag", "我是微信登陆");
			}

			String wqResult = HttpUtil.postByHttpClient(this, Url.otherLogin,
					timeValue, tokenValue, openIdValue, typeValue,
					nickNameValue, nameValuePairChannelId, ValuePairRdevice_type);

			if (!StringUtils.isEmpty(wqResult)) {
				postLoginSuccessed(wqResult);
			} else {
				// Message 11 has no case of its own and shows the handler's default toast.
				handler.sendEmptyMessage(11);
			}

		} catch (Exception e) {

			e.printStackTrace();
			handler.sendEmptyMessage(11);
		}

	}

	/**
	 * On status "1" this copies the returned account and profile fields into preferences.
	 * getString throws if any key is absent, and that exception is only printed, which leaves the
	 * screen as it was.
	 */
	@UiThread
	void postLoginSuccessed(String wqResult) {
		try {
			JSONObject jsonObject = new JSONObject(wqResult);
			String status = jsonObject.getString("status");
			if ("1".equals(status)) {
				JSONObject jsonobject = jsonObject.getJSONObject("data");
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				editor.putString("data_userId",
						jsonobject.getString("id"));
				editor.putString("data_username",
						jsonobject.getString("username"));
				editor.putString("wx_open_id",
						jsonobject.getString("wx_open_id"));
				editor.putString("wb_open_id",
						jsonobject.getString("wb_open_id"));
				editor.putString("qq_open_id",
						jsonobject.getString("qq_open_id"));
				editor.putString("wechat",
						jsonobject.getString("wechat"));
				editor.putString("qq",
						jsonobject.getString("qq"));
				editor.putString("weibo",
						jsonobject.getString("weibo"));
				editor.putString("data_token",
						jsonobject.getString("token"));
				editor.putString("data_mobile_phone",
						jsonobject.getString("mobile_phone"));
				editor.putString("data_email",
						jsonobject.getString("email"));
				editor.putString("data_sex",
						jsonobject.getString("sex"));
				editor.putString("data_age",
						jsonobject.getString("age"));
				editor.putString("data_weight",
						jsonobject.getString("weight"));
				editor.putString("data_height",
						jsonobject.getString("height"));
				editor.putString("data_password",
						jsonobject.getString("password"));

				editor.commit();
				Intent intent = new Intent();
				intent.setClass(this, Activity_MainFragment_.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// setFlags replaces the flags set on the line above, so only NEW_TASK and
				// CLEAR_TASK apply: the main screen starts with the old task cleared, and
				// CLEAR_TOP does not remain.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();

			} else {
				// Any other status opens the authorization login screen instead.
				openActivity(ActivityAuthorizationLogin_.class);
				finish();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Attached to all three inputs, so every edit re-evaluates whether registration can be
	 * submitted.
	 */
	class TextChangedListerner implements TextWatcher {

		@Override
		public void afterTextChanged(Editable arg0) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

			// The button is enabled only when the account and code are non-empty and the password
			// has at least six characters; for example, a five-character password keeps it
			// disabled.
			if ((StringUtils.isEmpty(ed_reg_user.getText().toString()))
					|| (StringUtils.isEmpty(ed_reg_code.getText().toString()))
					|| (ed_pwd.getText().toString().length() < 6)
					|| (StringUtils.isEmpty(ed_pwd.getText().toString()))) {
				btn_register.setEnabled(false);

			} else {
				btn_register.setEnabled(true);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mTencent != null) {
			mTencent.logout(this);
		}
		// Removing every pending message stops the countdown from touching views after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results so the third-party SDKs can complete their login flows.
		ThirdLoginManager.onActivityResult(requestCode, resultCode, data);
	}

}
