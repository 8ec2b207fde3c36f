/*
 * Edits the user's nickname, starting from the oldName extra, and saves it to the server. A text
 * watcher rejects any insertion containing private-use or U+1F300–U+1F7FF characters by restoring
 * the text captured just before the change. Save posts the name in the background and handles the
 * reply on the UI thread. On status 1 the back path returns result code 78 with the new name under
 * "nickname". Backing out with unsaved edits asks for confirmation first.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.Utils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.open.utils.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

@EActivity(R.layout.activity_my_nickname)
public class ActivityMyNickName extends BaseActivity {
	// 个人昵称信息页面
	@ViewById
	TextView title_recent;
	@ViewById
	EditText et_nickname;
	@ViewById
	TextView  tx_forget_pwd;

	@ViewById
	FrameLayout top_head_container;

	@Extra
	String oldName;
	/**
	 * Built once in init and reused by every call to showUserDateDialog.
	 */
	private DoubleDialog dialog;
	private String newName;
	/**
	 * Set only after the server accepts a save; it makes onBackPressed deliver the result instead
	 * of asking.
	 */
	private boolean ischange;
	/**
	 * Set while the text differs from oldName. oldName is set in initViews before the listener is
	 * added, so it does not count as an edit.
	 */
	private boolean isedit;

	@AfterInject
	void init() {
		dialog = new DoubleDialog(this);

	}

	@AfterViews
	void initViews() {
		title_recent.setText("昵称");
		top_head_container.setVisibility(View.VISIBLE);
		tx_forget_pwd.setText("保存");
		if (!Util.isEmpty(oldName)) {
			et_nickname.setText(oldName);
		}
		tx_forget_pwd.setTextColor(this.getResources().getColor(
				R.color.my_red));
		tx_forget_pwd.setVisibility(View.VISIBLE);
		addListener();
	}

	private boolean resetText;
	private String textBeforeChange;
	private int cursorPos;
	/**
	 * Matches one character from the private-use range or one code point from U+1F300 to U+1F7FF.
	 * Java's \x{...} form matches a full surrogate pair as a single code point.
	 */
	private final String reg = "[\ue000-\uf8ff]|[\\x{1f300}-\\x{1f7ff}]";
	private Pattern pattern = Pattern.compile(reg);

	private void addListener() {
		et_nickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Compares the whole text with oldName, or with "" when oldName is empty, so
				// typing and then deleting back to the original clears the flag. For example,
				// "Tom" edited to "Tomx" and back to "Tom" ends false.
				isedit = !s.toString().equals(Util.isEmpty(oldName) ? "" : oldName);
				Log.i("dawn", " on text changed");
				try {
					// Checks only the newly inserted text: count characters from the caret
					// position saved before the change. find() catches such a character anywhere
					// in the inserted run.
					CharSequence content = s.subSequence(cursorPos, cursorPos + count);
					// For example, "ab" with the caret at 2 and one typed character gives count 1
					// and checks s.subSequence(2, 3). Bounds outside the text throw and are caught
					// below, leaving the text as typed.
					Matcher matcher = pattern.matcher(content.toString());
					Log.i("dawn", "input string = " + content.toString());
					if(matcher.find()) {
						resetText = true;
						// Restores the full text saved in beforeTextChanged, which drops the whole
						// insertion, not just the matched character.
						et_nickname.setText(textBeforeChange);
						et_nickname.invalidate();
						Toast.makeText(ActivityMyNickName.this, "不支持表情输入", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Captured before every change, so onTextChanged knows where the insertion starts
				// and what to restore.
				cursorPos = et_nickname.getSelectionEnd();
				textBeforeChange = s.toString();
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
		MyLog.i("---" + ischange);
		MyLog.i("-isedit--" + isedit);
		// There are three cases. A saved change returns the result and closes, an unedited name
		// closes with no result, and an unsaved edit opens the discard dialog.
		if (ischange || !isedit) {
			if (ischange) {
				Intent data = new Intent();
				data.putExtra("nickname", newName);
				// The caller receives result code 78 and the "nickname" extra; newName holds the
				// text that was sent.
				setResult(78, data);
			}
			super.onBackPressed();
		} else {
			showUserDateDialog();
		}

	}

	@Click
	void tx_forget_pwd() {// 保存点击事件
		// Stored in a field before the request, because the background sender reads newName rather
		// than a parameter.
		newName = et_nickname.getText().toString();
		if (Utils.isEmpty(newName)) {
			showShortToast("昵称不能为空");
			return;
		}

		setUser(Url.my_addUserInfo);
	}

	private void setUser(String url) {
		if (hasNetWork()) {
			ProgressDialogUtil.startProgressBar(this, "");
			setUserInfo(url);
		} else {
			showShortToast("网络异常,请检查网络");
			loadUserFailure();
		}
	}

	@Background
	void setUserInfo(String url) {
		try {
			SharedPreferences preferences = getSharedPreferences(
					"App_mala", Context.MODE_PRIVATE);
			String token = preferences.getString("data_token", "");
			String user_id = preferences.getString("data_userId", "");
			MyLog.i("xi", " url = " + url + " user_id = " + user_id
					+ " nickname= " +newName);
			NameValuePair v1 = new BasicNameValuePair("user_id", user_id);
			NameValuePair v2 = new BasicNameValuePair("token", token);
			NameValuePair v3 = new BasicNameValuePair("nickname", newName);
			// Posts user_id, token and nickname. An empty reply or any exception only stops the
			// progress bar.
			String result = HttpUtil.postByHttpClient(this, url, v1, v2, v3);
			MyLog.i("xi", "result = " + result);
			if (!StringUtils.isEmpty(result))
				getSetUserInfoResult(result);
			else {
				loadUserFailure();
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	@UiThread
	void getSetUserInfoResult(String result) {
		try {

			JSONObject jsonObject = new JSONObject(result);
			int status = jsonObject.getInt("status");
			// Only status 1 counts as saved. It sets ischange before onBackPressed, so the result
			// is delivered and the activity closes. Any other status shows the server message and
			// stays open.
			if (status == 1) {
				ischange = true;
				ProgressDialogUtil.stopProgressBar();
				showShortToast(jsonObject.getString("message"));
				onBackPressed();
			} else {
				ProgressDialogUtil.stopProgressBar();
				showShortToast(jsonObject.getString("message"));
			}


		} catch (Exception e) {
			e.printStackTrace();
			loadUserFailure();
		}
	}

	private void loadUserFailure() {
		ProgressDialogUtil.stopProgressBar();
		Log.e("xi", "获取数据失败！");

	}

	private void showUserDateDialog() {

		dialog.setDialog(
				R.string.my_dialog_nickname_msg,
				R.string.my_dialog_cancel, R.string.my_dialog_ok, 2, true);
		dialog.setOnDialogClickListener(
				new DoubleDialog.OnDialogClickListener() {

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
