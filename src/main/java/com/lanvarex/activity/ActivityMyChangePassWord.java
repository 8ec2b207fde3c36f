/*
 * A password-change screen with three fields: the current password, the new password and the new
 * password again. A shared text watcher enables the confirm button only while every field holds at
 * least six characters. Confirming starts a progress bar and checks the network. A background post
 * then sends the stored user id and token with md5 digests of the old and new passwords, and the
 * reply is parsed on the UI thread, where status 1 closes the screen. Every failure, from no
 * network through a password mismatch to a bad reply, ends in changePasswordFailure, which stops
 * the progress bar and shows a toast.
 */
package com.lanvarex.activity;

import android.content.SharedPreferences;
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
 * Update password
 * 
 */
@EActivity(R.layout.activity_my_changepassword)
public class ActivityMyChangePassWord extends BaseActivity {
	public final String TAG = "ActivityMyChangePassWord ";
	@ViewById
	TextView title_recent;
	@ViewById
	FrameLayout top_head_container;
	@ViewById
	EditText et_password_before;
	@ViewById
	EditText et_password_after;
	@ViewById
	EditText et_password_after_again;
	@ViewById
	Button btn_confirm_changepwd;

	@AfterInject
	void init() {
	}

	@AfterViews
	void initViews() {
		title_recent.setText("修改密码");
		top_head_container.setVisibility(View.VISIBLE);

		et_password_before.addTextChangedListener(new TextChangedListerner());
		et_password_after.addTextChangedListener(new TextChangedListerner());
		et_password_after_again
				.addTextChangedListener(new TextChangedListerner());
		// The watcher only runs when text changes, so the button must start disabled or the empty
		// form could be submitted before the first edit.
		btn_confirm_changepwd.setEnabled(false);
	}

	/**
	 * Enables the button once all three fields hold at least 6 characters
	 */
	class TextChangedListerner implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// All three fields share this watcher class, so an edit in any one re-checks every
			// field rather than just s; for example "12345" in any field keeps the button
			// disabled.
			if (!StringUtils.isEmpty(et_password_before.getText().toString())
					&& et_password_before.getText().toString().length() >= 6
					&& !StringUtils.isEmpty(et_password_after.getText()
							.toString())
					&& et_password_after.getText().toString().length() >= 6
					&& !StringUtils.isEmpty(et_password_after_again.getText()
							.toString())
					&& et_password_after_again.getText().toString().length() >= 6) {
				btn_confirm_changepwd.setEnabled(true);
			} else {
				btn_confirm_changepwd.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	@Click
	void top_head_container(View v) {
		doBack(v);
	}

	@Click
	void btn_confirm_changepwd(View v) {
		String url = changePasswordUrl();
		checkNetwork(url);
	}

	/**
	 * Verify network
	 * 
	 * @param url
	 */
	private void checkNetwork(String url) {
		// The bar is started before the network check because the no-network branch also goes
		// through changePasswordFailure, which stops it.
		ProgressDialogUtil.startProgressBar(this, "");
		if (hasNetWork()) {
			changePassword(url);
		} else {
			changePasswordFailure(Url.no_network);
		}
	}

	/**
	 * Modified password
	 * 
	 * @param url
	 */
	@Background
	void changePassword(String url) {
		try {
			// The two new-password entries are compared only here, on the background thread, so a
			// mismatch still shows the progress bar briefly before the toast.
			if (!et_password_after.getText().toString()
					.equals(et_password_after_again.getText().toString())) {
				changePasswordFailure("两次输入的密码不相同");
			} else {
				// Credentials come from the "App_mala" preferences; a missing user id or token is
				// sent as an empty string.
				SharedPreferences preferences = getSharedPreferences(
						"App_mala", 0);
				String token = preferences.getString("data_token", "");
				String user_id = preferences.getString("data_userId",
						"");
				NameValuePair user_idNVP = new BasicNameValuePair("user_id",
						user_id);
				NameValuePair tokenNVP = new BasicNameValuePair("token", token);
				// Old and new passwords are sent as StringUtils.md5 digests of the typed text; the
				// repeat field is only compared, never sent.
				NameValuePair passwordNVP = new BasicNameValuePair("password",
						StringUtils.md5(et_password_before.getText()
								.toString()));
				NameValuePair new_passwordNVP = new BasicNameValuePair(
						"new_password", StringUtils.md5(et_password_after
								.getText().toString()));

				String result = HttpUtil.postByHttpClient(this, url, user_idNVP,
						tokenNVP, passwordNVP, new_passwordNVP);
				Log.i("dawn", "ActivityMyChangePassWord change password url = " + url + " user_id = "
						+ user_id);
				Log.i("dawn", "ActivityMyChangePassWord change password result = " + result);

				// An empty reply is reported as Url.error_result; a non-empty one is handed to
				// getResult on the UI thread.
				if (!StringUtils.isEmpty(result)) {
					getResult(result);
				} else {
					changePasswordFailure(Url.error_result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the request or the preferences is reported as Url.error_json.
			changePasswordFailure(Url.error_json);
		}
	}

	/**
	 * Modify password packing results 
	 * Process:
	 * 1.on success close the progress bar
	 * 2.return to the current set of interface
	 * 
	 * @param result
	 */
	@UiThread
	void getResult(String result) {
		try {
			JSONObject jb = new JSONObject(result);
			// Only status 1 is success, which stops the bar and finishes the activity; a missing
			// "status" or "message" key throws and is reported as Url.error_json.
			if (jb.getInt("status") == 1) {
				ProgressDialogUtil.stopProgressBar();
				finish();
			} else {// failed
				changePasswordFailure(jb.getString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			changePasswordFailure(Url.error_json);
		}
	}

	@UiThread
	void changePasswordFailure(String msg) {
		ProgressDialogUtil.stopProgressBar();
		// A null message falls back to Url.error_load so the toast always has text.
		if (msg == null) {
			msg = Url.error_load;
		}
		showShortToast(msg);
	}
}
