/*
 * Lets a user whose username arrives in the launching intent set a new password, then logs in with
 * it automatically. Both text fields share one watcher that enables the submit button. A click
 * validates the fields and, when a network is present, setNewPassword posts the MD5 of the new
 * password on a background thread. getResult parses the reply on the UI thread and reports through
 * handler; on success it chains into LoadLogin and getLoginResult, which store the returned
 * profile in preferences and open the next screen.
 */
package com.lanvarex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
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

@EActivity(R.layout.activity_set_newpassword)
public class ActivitySetNewPassword extends BaseActivity {
	@ViewById
	EditText ed_setP_phone, ed_setP_pass;
	@ViewById
    Button btn_setP;
	@ViewById
	ImageView iv_cancel;
	@ViewById
    TextView title_recent;
	SharedPreferences mSharedPreferences;
	@ViewById
	FrameLayout top_head_container;
    /**
     * Username sent with both requests; it stays null when the intent carries no "username" extra.
     */
    String info_name;
	/**
	 * Runs after injection and before the views exist, so it touches only the intent and the
	 * private "App_mala" preferences.
	 */
	@AfterInject
	void init(){
        if (getIntent().getExtras().getSerializable("username") != null) {
            info_name = (String) getIntent().getExtras().getSerializable("username");
        }
        mSharedPreferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
	}
	
	@AfterViews
	void initViews(){
        top_head_container.setVisibility(View.VISIBLE);
        title_recent.setText("设定新密码");
		ed_setP_phone.addTextChangedListener(new TextChangedListerner());
		ed_setP_pass.addTextChangedListener(new TextChangedListerner());
        // Sets the initial button state: with the first field shorter than six characters, the
        // button starts disabled until the watcher re-evaluates on typing.
        if (ed_setP_phone.getText().toString().length() >= 6) {
            btn_setP.setEnabled(true);
        } else {
            btn_setP.setEnabled(false);
        }
	}

	
	@Click
	void iv_cancel() {
		finish();
	}
	
	/**
	 * Checks run in order: both fields must hold identical text, that text must be at least six
	 * characters, and a network must be available; only then does the request start. Example:
	 * "12345" in both fields passes the match check but stops at the length toast.
	 */
	@Click
	void btn_setP() {
        //检测密码
        if (!ed_setP_phone.getText().toString().equals(ed_setP_pass.getText().toString())) {
            showCustomToast("密码不一致");
        } else if (ed_setP_phone.getText().toString().length() < 6) {
                showCustomToast("为了保障你的安全，密码需6位以上");
        } else if (hasNetWork()) {
			setNewPassword(Url.findPwd);
		} else {
			showCustomToast("请检查网络连接");
		}
	}

	/**
	 * Runs on a background thread. Sends the time, the MD5 of Url.token, the username and the MD5
	 * of the new password. An empty reply or any exception becomes message 1, the failure toast; a
	 * non-empty reply goes to getResult.
	 */
	@Background
	void setNewPassword(String url) {
		NameValuePair userPhoneValue = new BasicNameValuePair("username", info_name);
		NameValuePair userPassValue = new BasicNameValuePair("newpass", StringUtils.md5(ed_setP_pass.getText().toString()));
        NameValuePair userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
        NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
		try {
			String result = HttpUtil.postByHttpClient(this, url, userTimeValue, userTokenValue, userPhoneValue, userPassValue);
			if (!StringUtils.isEmpty(result)) {
				getResult(result);
			} else {
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}
	}

    //修改密码结果处理
    @UiThread
    void getResult(String result) {
        try {
            // A reply that is not JSON or lacks "status" is only printed to the console, and the
            // user sees no toast in that case.
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            Log.i("jsonObject",jsonObject.toString());
            // Status "1" means the password changed: the success toast shows, then login starts at
            // once with the same username and the new password. Any other status shows the failure
            // toast.
            if ("1".equals(status)) {
                handler.sendEmptyMessage(0);
                LoadLogin(Url.login);
            } else {
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps message 0 to the success toast and message 1 to the failure toast, and ignores other
     * codes. The Handler is created with the activity on the main thread, so the toasts run there.
     */
    Handler handler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //修改成功
                case 0:
                    showShortToast("修改成功");
                    break;
                //修改失败
                case 1:
                    showCustomToast("修改失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 登录
     *
     * @param url 登录服务器url
     */
    @Background
    void LoadLogin(String url) {
        // Builds the same fields as setNewPassword but under the key "password", so the newly set
        // password is the login credential. An empty reply or an exception is only printed, and no
        // message reaches the user.
        NameValuePair userPhoneValue = new BasicNameValuePair("username", info_name);
        NameValuePair userPassValue = new BasicNameValuePair("password", StringUtils.md5(ed_setP_pass.getText().toString()));
        NameValuePair userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
        NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
        try {
            String result = HttpUtil.postByHttpClient(this, url, userTimeValue, userTokenValue, userPhoneValue, userPassValue);
            if (!StringUtils.isEmpty(result)) {
                getLoginResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "1", copies 25 fields of "data" into preferences and commits them together. If any
     * key is missing, getString throws before commit, so nothing is saved and the login-failed
     * toast appears. Any other status shows the server's "message".
     */
    @UiThread
    void getLoginResult(String result) {
        SharedPreferences.Editor editor;
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if ("1".equals(status)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                editor = mSharedPreferences.edit();
                editor.putString("data_userId", dataObject.getString("id"));
                editor.putString("data_username", dataObject.getString("username"));
                editor.putString("data_nick_name", dataObject.getString("nickname"));
                editor.putString("data_name", dataObject.getString("name"));
                editor.putString("data_mobile_phone", dataObject.getString("mobile_phone"));
                editor.putString("data_email", dataObject.getString("email"));
                editor.putString("data_sex", dataObject.getString("sex"));
                editor.putString("data_age", dataObject.getString("age"));
                editor.putString("data_weight", dataObject.getString("weight"));
                editor.putString("data_height", dataObject.getString("height"));
                editor.putString("data_birthday", dataObject.getString("birthday"));
                editor.putString("data_bmi", dataObject.getString("bmi"));
                editor.putString("data_fat", dataObject.getString("fat"));
                editor.putString("data_icon", dataObject.getString("icon"));
                editor.putString("data_thumb_icon", dataObject.getString("icon_thumb"));
                editor.putString("data_job", dataObject.getString("job"));
                editor.putString("data_type", dataObject.getString("type"));
                editor.putString("data_open_id", dataObject.getString("open_id"));
                editor.putString("data_device_id", dataObject.getString("device_id"));
                editor.putString("data_token", dataObject.getString("token"));
                editor.putString("data_last_run_time", dataObject.getString("last_run_time"));
                editor.putString("data_running_days", dataObject.getString("running_days"));
                editor.putString("data_create_time", dataObject.getString("create_time"));
                editor.putString("data_update_time", dataObject.getString("update_time"));
                editor.putString("data_id_card_num", dataObject.getString("id_card_num"));
                editor.commit();
                // Routes by how complete the profile is: an empty sex opens the sex chooser;
                // otherwise an empty weight opens the height/weight screen; otherwise the main
                // screen opens as the root of a new, cleared task. This screen finishes in all
                // three cases.
                String data_sex = mSharedPreferences.getString("data_sex", "");
                String data_weight = mSharedPreferences.getString("data_weight", "");
                if (data_sex == null || "".equals(data_sex)) {
                    openActivity(ActivityChoice_sex_.class);
                } else if (data_weight == null || "".equals(data_weight)) {
                    openActivity(ActivityProvide_choiceHW_.class);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ActivitySetNewPassword.this, Activity_MainFragment_.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            } else {
                showShortToast(""+jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showCustomToast("登录失败");
        }
        // Reached after success, a server error or a caught exception, so a progress bar shown
        // elsewhere is stopped.
        ProgressDialogUtil.stopProgressBar();
    }

	/**
	 * The button enables when the first field is non-empty and the second has at least six
	 * characters. The click handler still checks that the text matches and is long enough, so
	 * "abc" and "abcdef" enable the button but fail the match check.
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
			if (!StringUtils.isEmpty(ed_setP_phone.getText().toString())
					&& ed_setP_pass.getText().toString().length() >= 6) {
				btn_setP.setEnabled(true);
			} else {
				btn_setP.setEnabled(false);
			}
		}
	}
}
