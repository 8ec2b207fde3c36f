/*
 * Handles password login and third-party login (WeChat, QQ, Weibo). A text watcher enables the
 * login button once the phone and password fields are valid. A click posts the credentials from a
 * background thread, and the JSON reply is parsed on the UI thread and copied into the "App_mala"
 * preferences. The user is then routed to sex selection, height/weight entry or the main screen.
 * Third-party results come back through loginSuccessed, which posts the open id to a second
 * endpoint, and postLoginSuccessed stores that reply in the same way; both flows read
 * mSharedPreferences and channelId, which init sets before any click can happen.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.lanvarex.db.DBManager;
import com.lanvarex.db.SQLiteHelperMine;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.ThirdLoginEventHandler;
import com.lanvarex.utils.ThirdLoginManager;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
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

/**
 * 登录
 * 
 */
@EActivity(R.layout.activity_login_mala)
public class ActivityLogin extends BaseActivity implements ThirdLoginEventHandler {
	@ViewById
	Button btn_login;
	@ViewById
	ImageView iv_cancel;
	@ViewById
	EditText ed_phone, ed_pwd;
	@ViewById
	TextView tv_cancel, tx_forget_pass, tx_shortcut, finish_line, title_recent;
	@ViewById
	ImageView wx_btn, qq_btn, wb_btn;
	@ViewById
	FrameLayout top_head_container;
	/**
	 * Preferences file "App_mala". It holds the channel id, the last username and hashed password,
	 * the chosen provider and every profile field written after a successful login.
	 */
	SharedPreferences mSharedPreferences;
	/**
	 * Sent as client_id on both login requests; stays empty when no channel id has been stored.
	 */
	String channelId = "";
	String message = "";
	private IWXAPI api;

	/**
	 * Runs before the views are bound, so preferences and channelId are ready when initViews reads
	 * the saved username.
	 */
	@AfterInject
	void init() {
		mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
		channelId = mSharedPreferences.getString("channelId", "");
		// Kept so wx_btn can check whether the WeChat app is installed before starting that login.
		api = ThirdLoginManager.registerwxapi(this);
		sql = DBManager.getSQLiteOpenHelper(this);
	}

	SQLiteHelperMine sql; // 数据库

	@AfterViews
	void initViews() {
		top_head_container.setVisibility(View.VISIBLE);
		iv_cancel.setVisibility(View.GONE);
		tv_cancel.setVisibility(View.VISIBLE);
		title_recent.setText("登录");
		finish_line.setVisibility(View.VISIBLE);
		finish_line.setText("注册");
		ed_phone.addTextChangedListener(new TextChangedListerner());
		ed_pwd.addTextChangedListener(new TextChangedListerner());
		// Until the watcher fires, only the phone length counts here: more than five characters
		// enables the button even while the password is empty.
		if (ed_phone.getText().toString().length() > 5) {
			btn_login.setEnabled(true);
		} else {
			btn_login.setEnabled(false);
		}
		// Prefills the phone field with the username that getResult stored after the last
		// successful password login.
		if (!mSharedPreferences.getString("data_username", "").equals("")
				&& mSharedPreferences.getString("data_username", "") != null) {
			ed_phone.setText(mSharedPreferences.getString("data_username", ""));
		}
		ThirdLoginManager.registerwxapi(ActivityLogin.this);
		ThirdLoginManager.createAuthInfo(ActivityLogin.this);
		ThirdLoginManager.registerqq(ActivityLogin.this);
		ThirdLoginManager.initData();
		// The instance receives this activity, which implements ThirdLoginEventHandler and so
		// provides loginSuccessed.
		new ThirdLoginManager(this);
	}

	/**
	 * Shared by both fields, it re-reads both texts on every change instead of using s. Example:
	 * phone "138" with password "12345" disables the button, and typing a sixth password character
	 * enables it.
	 */
	class TextChangedListerner implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// 只要输入框有一个为空，一个小于6位 登录按钮都不可点击
			if (StringUtils.isEmpty(ed_phone.getText().toString())
					|| ed_pwd.getText().toString().length() < 6
					|| StringUtils.isEmpty(ed_pwd.getText().toString())) {
				btn_login.setEnabled(false);
			} else {
				btn_login.setEnabled(true);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

	@Click
	void finish_line() {
		// The register screen replaces this one, so Back from it does not return here.
		openActivity(ActivityRegisterLogin_.class);
		finish();
	}

	@Click
	void btn_login() {
		if (hasNetWork()) {
			// The spinner started here is stopped in getResult on a reply, or in loginFailure on
			// an empty reply or an exception.
			ProgressDialogUtil.startProgressBar(this, "");
			LoadLogin(Url.login);
		} else {
			showCustomToast("请检查当前网络");
		}

	}

	@Click
	void top_head_container() {
		finish();
	}

	@Click
	void tx_shortcut() {
		openActivity(ActivityVerificationCodeLogin_.class);
	}

	@Click
	void tx_forget_pass() {
		openActivity(ActivityRetrievePassword_.class);
	}

	@Click
	void wx_btn() {
		if (!api.isWXAppInstalled()) {
			showShortToast("未安装微信");
		} else {
			ThirdLoginManager.wXLogin();
			Editor mEditor = mSharedPreferences.edit();
			// Records which provider was chosen, written right after the WeChat login is launched;
			// the QQ and Weibo handlers store "qq" and "wb" the same way.
			mEditor.putString("mlother", "wx");
			mEditor.commit();
		}
	}

	@Click
	void qq_btn() {
		ThirdLoginManager.QqLogin(ActivityLogin.this);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("mlother", "qq");
		mEditor.commit();
	}

	@Click
	void wb_btn() {
		ThirdLoginManager.wBLogin(ActivityLogin.this);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putString("mlother", "wb");
		mEditor.commit();
	}

	// 登录请求
	@Background
	void LoadLogin(String url) {
		Editor medit = mSharedPreferences.edit();
		medit.putString("username", ed_phone.getText().toString());
		medit.putString("password", StringUtils.md5(ed_pwd.getText().toString()));
		medit.commit();

		NameValuePair clientValue = new BasicNameValuePair("client_id", channelId);
		NameValuePair deviceValue = new BasicNameValuePair("device_type", String.valueOf(1));
		NameValuePair userPhoneValue = new BasicNameValuePair("username", ed_phone.getText()
				.toString());
		NameValuePair userPassValue = new BasicNameValuePair("password",
				StringUtils.md5(ed_pwd.getText().toString()));

		NameValuePair userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
		// Time and token come from Url; the token is sent as its MD5 hash.
		NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
		Log.i("hxy", "client_id====" + clientValue + "device_type====" + deviceValue);
		try {
			String result = HttpUtil.postByHttpClient(this, url, userTimeValue, userTokenValue,
					userPhoneValue, userPassValue, clientValue, deviceValue);
			Log.i("hxy", "正常登陆result====" + !StringUtils.isEmpty(result));
			// An empty reply and a thrown exception both end in loginFailure, which moves to the
			// UI thread itself.
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				loginFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loginFailure();
		}
	}

	// 对返回结果的处理
	@UiThread
	void getResult(String result) {
		// Any JSON parse error or missing key throws before commit, so none of the profile fields
		// are saved, there is no navigation, and only the spinner is stopped at the end.
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			// Only status "1" counts as success; any other status shows the server's message and
			// keeps this screen open.
			if ("1".equals(status)) {
				JSONObject jsondata = jsonObject.getJSONObject("data");
				Editor mEdit = mSharedPreferences.edit();
				mEdit.putString("data_userId", jsondata.getString("id"));
				mEdit.putString("data_username", jsondata.getString("username"));
				mEdit.putString("data_nick_name", jsondata.getString("nickname"));
				mEdit.putString("data_name", jsondata.getString("name"));
				mEdit.putString("data_mobile_phone", jsondata.getString("mobile_phone"));
				mEdit.putString("data_email", jsondata.getString("email"));
				mEdit.putString("data_sex", jsondata.getString("sex"));
				mEdit.putString("data_age", jsondata.getString("age"));
				mEdit.putString("data_weight", jsondata.getString("weight"));
				mEdit.putString("data_height", jsondata.getString("height"));
				mEdit.putString("data_birthday", jsondata.getString("birthday"));
				mEdit.putString("data_bmi", jsondata.getString("bmi"));
				mEdit.putString("data_fat", jsondata.getString("fat"));
				mEdit.putString("data_icon", jsondata.getString("icon"));
				mEdit.putString("data_thumb_icon", jsondata.getString("icon_thumb"));
				mEdit.putString("data_job", jsondata.getString("job"));
				mEdit.putString("data_type", jsondata.getString("type"));
				mEdit.putString("data_open_id", jsondata.getString("open_id"));
				mEdit.putString("data_device_id", jsondata.getString("device_id"));
				mEdit.putString("data_token", jsondata.getString("token"));
				mEdit.putString("data_last_run_time", jsondata.getString("last_run_time"));
				mEdit.putString("data_running_days", jsondata.getString("running_days"));
				mEdit.putString("data_create_time", jsondata.getString("create_time"));
				mEdit.putString("data_update_time", jsondata.getString("update_time"));
				mEdit.putString("data_id_card_num", jsondata.getString("id_card_num"));
				mEdit.commit();

				// Routing reads the values just committed. An empty sex opens sex selection; sex
				// set but height or weight empty opens height/weight entry; otherwise the main
				// screen opens.
				String sex = mSharedPreferences.getString("data_sex", "");
				String weight = mSharedPreferences.getString("data_weight", "");
				String height = mSharedPreferences.getString("data_height", "");
				if (StringUtils.isEmpty(sex)) {
					openActivity(ActivityChoice_sex_.class);
				} else if (StringUtils.isEmpty(height) || StringUtils.isEmpty(weight)) {
					openActivity(ActivityProvide_choiceHW_.class);
				} else {
					Intent ma = new Intent();
					ma.setClass(ActivityLogin.this, Activity_MainFragment_.class);

					ma.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// NEW_TASK with CLEAR_TASK drops the existing task, so Back from the main
					// screen does not lead back to login.
					ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(ma);

				}
				// Reached for all three routes, so the login screen closes after any successful
				// login.
				finish();
			} else {
				showCustomToast("" + jsonObject.getString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ProgressDialogUtil.stopProgressBar();
	}

	@Override
	@Background
	public void loginSuccessed(UserInfoObject ui) {
		try {
			String open_id = ui.getOpen_id();
			String nick = ui.getNick();
			String head = ui.getHead();
			Log.i("hxy", "nick====" + nick + "open_id====" + open_id);
			Editor editor = mSharedPreferences.edit();
			editor.putString("open_id", open_id);
			editor.putString("nick", nick);
			editor.putString("head", head);
			editor.commit();
			NameValuePair clientValue = new BasicNameValuePair("client_id", channelId);
			NameValuePair deviceValue = new BasicNameValuePair("device_type", String.valueOf(1));
			NameValuePair timeValue = new BasicNameValuePair("time",
					String.valueOf(Url.time));
			NameValuePair tokenValue = new BasicNameValuePair("token",
					StringUtils.md5(Url.token));
			NameValuePair typeValue = null;
			NameValuePair openid = null;
			NameValuePair namevalue = null;
			// Type "3" maps to QQ fields and "4" to Weibo fields. Any other value, including null,
			// is sent as type "2" with WeChat field names.
			if ("3".equals(ui.getType())) {
				typeValue = new BasicNameValuePair("type", "3");
				openid = new BasicNameValuePair("qq_open_id", open_id);
				namevalue = new BasicNameValuePair("qq", nick);
				Log.i("hxy", "我是QQ登陆");
			} else if ("4".equals(ui.getType())) {
				typeValue = new BasicNameValuePair("type", "4");
				openid = new BasicNameValuePair("wb_open_id", open_id);
				namevalue = new BasicNameValuePair("weibo", nick);
				Log.i("hxy", "我是微博登陆");
			} else {
				typeValue = new BasicNameValuePair("type", "2");
				openid = new BasicNameValuePair("wx_open_id", open_id);
				namevalue = new BasicNameValuePair("wechat", nick);
				Log.i("hxy", "我是微信登陆");
			}
			// As in LoadLogin, an empty reply or an exception ends in loginFailure.
			String wqResult = HttpUtil.postByHttpClient(this, Url.otherLogin, timeValue,
					tokenValue, openid, typeValue, namevalue, clientValue, deviceValue);

			Log.i("hxy", "wqResult===========" + !StringUtils.isEmpty(wqResult));
			if (!StringUtils.isEmpty(wqResult)) {
				postLoginSuccessed(wqResult);
			} else {
				loginFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			loginFailure();
		}

	}

	/**
	 * Not annotated for the UI thread, so it posts to it itself, since both background methods
	 * call it.
	 */
	private void loginFailure() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ProgressDialogUtil.stopProgressBar();
				showCustomToast("登录失败");
			}
		});
	}

	// 再次获取到服务器用户信息
	@UiThread
	void postLoginSuccessed(String wqResult) {

		try {
			JSONObject jsonObject = new JSONObject(wqResult);
			String status = jsonObject.getString("status");
			// Status "1" stores the returned profile and opens the main screen in a fresh task.
			// Any other status opens ActivityAuthorizationLogin_ instead of showing a message.
			if ("1".equals(status)) {
				JSONObject others = jsonObject.getJSONObject("data");
				Editor mEdit = mSharedPreferences.edit();
				mEdit.putString("data_userId", others.getString("id"));
				mEdit.putString("data_username", others.getString("username"));
				mEdit.putString("wx_open_id", others.getString("wx_open_id"));
				mEdit.putString("wb_open_id", others.getString("wb_open_id"));
				mEdit.putString("qq_open_id", others.getString("qq_open_id"));
				mEdit.putString("wechat", others.getString("wechat"));
				mEdit.putString("qq", others.getString("qq"));
				mEdit.putString("weibo", others.getString("weibo"));
				mEdit.putString("data_token", others.getString("token"));
				mEdit.putString("data_mobile_phone", others.getString("mobile_phone"));
				mEdit.putString("data_email", others.getString("email"));
				mEdit.putString("data_sex", others.getString("sex"));
				mEdit.putString("data_age", others.getString("age"));
				mEdit.putString("data_weight", others.getString("weight"));
				mEdit.putString("data_height", others.getString("height"));
				mEdit.putString("data_password", others.getString("password"));
				mEdit.commit();
				Intent ma = new Intent();
				ma.setClass(ActivityLogin.this, Activity_MainFragment_.class);

				ma.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(ma);
				finish();
			} else {
				openActivity(ActivityAuthorizationLogin_.class);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Tencent mTencent;

	/**
	 * Logs out the QQ session only when mTencent holds an instance, then finishes normal teardown.
	 */
	@Override
	public void onDestroy() {
		// 注销当前用户
		if (mTencent != null) {
			mTencent.logout(this);
		}

		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so the sign-in flows launched by the third-party buttons can finish.
		ThirdLoginManager.onActivityResult(requestCode, resultCode, data);
	}
}
