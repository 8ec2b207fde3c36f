/*
 * Binds a new mobile number to the signed-in account in two steps, in the same way as the email
 * binding screen. The code button checks the number format and posts it to the SMS-code endpoint
 * on a worker thread. The server's code is kept in memory, and a Handler drives a 60-second
 * countdown on the button. Confirm compares the typed code with the stored one and re-checks the
 * number the code was sent for. It then posts that number with the saved user token and id to the
 * profile endpoint. On success the number goes back to the caller with result code 77 and the
 * activity finishes.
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

@EActivity(R.layout.activity_my_bind_phone)
public class ActivityMyBindPhone extends BaseActivity {
    @ViewById
    TextView btn_code, title_recent;
    @ViewById(R.id.et_phone)
    EditText et_phone;
    @ViewById(R.id.et_code)
    EditText et_code;
    @ViewById
    Button btn_confirm;
    @ViewById
    FrameLayout top_head_container;

    /**
     * Seconds left on the code button. Each countdown message lowers it by one, and it is set back
     * to 60 when the countdown ends.
     */
    int reclen = 60;
    /**
     * edstr is the number captured when a code was requested. Confirm sends that number, not the
     * field's current text. code is the server's code and message is its last message.
     */
    String edstr = "", code = "", message;
    /**
     * time and the hashed token go with the code request. The stored user token and user_id go
     * with the profile update. Both token pairs share the key "token".
     */
    NameValuePair timeValue, userTokenValue, tokenValue, userIdValue;

    @AfterInject
    void init() {
        SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
        String usertoken = sp.getString("data_token", "");
        String user_id = sp.getString("data_userId", "");

        String token = StringUtils.md5(Url.token);
        timeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
        tokenValue = new BasicNameValuePair("token", token);

        userTokenValue = new BasicNameValuePair("token", usertoken);
        userIdValue = new BasicNameValuePair("user_id", user_id);
    }

    @AfterViews
    void initViews() {
        title_recent.setText("绑定新手机号码");
        top_head_container.setVisibility(View.VISIBLE);
        et_phone.addTextChangedListener(new TextChangedListerner());
        et_code.addTextChangedListener(new TextChangedListerner());
        // The first state depends only on the phone field. The listener applies the full rule from
        // the first edit on.
        if (!StringUtils.isEmpty(et_phone.getText().toString())){
                btn_confirm.setEnabled(true);
        }else {
                btn_confirm.setEnabled(false);
        }
    }

    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    /**
     * Gate for code requests. btn_code clears it, and format errors, empty or unparsable
     * responses, server errors and the end of the countdown each set it again.
     */
    boolean bool = true;

    @Click
    void btn_code() {
        if (bool) {
            bool = false;
            getCode();
        }
    }

    @Click
    void btn_confirm() {
        // The checks run in order: the typed code must equal the stored one exactly, untrimmed,
        // then edstr must still match the phone pattern. Only then is the network checked. If the
        // network is down at this point nothing is shown; setUser shows the network toast only
        // when its own re-check fails.
        if (!code.equals(et_code.getText().toString())) {
            handler.sendEmptyMessage(2);
        } else if (!StringUtils.checkPattern(Url.mobile_phone, edstr)) {
            handler.sendEmptyMessage(1);
        } else if(hasNetWork()) {
            setUser(Url.my_addUserInfo);
        }
    }

    /**
     * Shows the progress dialog before handing off to the worker thread. Every result path then
     * stops it, through getSetUserInfoResult or loadUserFailure.
     */
    private void setUser(String url) {
        if (hasNetWork()) {
            ProgressDialogUtil.startProgressBar(this, "");
            setUserInfo(url);
        } else {
            showShortToast("网络异常,请检查网络");
        }
    }

    @Background
    void setUserInfo(String url) {
        try {
            NameValuePair phoneValue = new BasicNameValuePair("mobile_phone", edstr);
            // Sends the number under the key "mobile_phone", while the code request used "mobile".
            String result = HttpUtil.postByHttpClient(this, url, userTokenValue, userIdValue, phoneValue);
            MyLog.i("hxy", "成功 = " + edstr);
            Log.i("hxy", "修改成功==" + result);
            if (!StringUtils.isEmpty(result)) {
                getSetUserInfoResult(result);
            } else {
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
            message = jsonObject.getString("message");
            // The caller receives result code 77 with the number under "phone". In both branches
            // the dialog is stopped and the server message toasted, even after finish.
            if (status == 1) {
                Intent data = new Intent();
                data.putExtra("phone", edstr);
                Log.i("hxy", "保存==" + edstr);
                setResult(77, data);
                finish();
            } else {
                handler.sendEmptyMessage(5);
            }
            ProgressDialogUtil.stopProgressBar();
            showShortToast(jsonObject.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
            loadUserFailure();
        }
    }


    @Background
    public void getCode() {
        try {
            edstr = et_phone.getText().toString();
            // Captures the number into edstr before validating it, so edstr changes even when the
            // format check fails. An invalid number never reaches the network.
            if (!StringUtils.checkPattern(Url.mobile_phone, edstr)) {
                handler.sendEmptyMessage(1);
            } else {
                NameValuePair edValue = new BasicNameValuePair("mobile", edstr);
                NameValuePair typeValue = new BasicNameValuePair("type", "4");
                String result = HttpUtil.postByHttpClient(this, Url.msgCode, edValue, timeValue, tokenValue, typeValue);
                Log.i("hxy", "手机号===" + edstr);
                if (!StringUtils.isEmpty(result)) {
                    getCodeResult(result);
                } else {
                    bool = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = true;
        }
    }

    @UiThread
    public void getCodeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            message = jsonObject.getString("message");
            // Status "1" stores the code and starts the countdown with what 4. Any other status
            // goes to case 5, which shows the server message and reopens the gate.
            if ("1".equals(status)) {
                JSONObject data = jsonObject.getJSONObject("data");
                code = data.getString("code");
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessage(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = true;
        }
    }

    /**
     * Runs on the thread that built the activity. Worker-thread code posts message numbers here
     * instead of touching views directly.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showCustomToast("手机号不能为空");
                    break;
                case 1:
                    showCustomToast("手机号格式不正确");
                    bool = true;
                    break;
                case 2:
                    showCustomToast("验证码错误");
                    break;
                // One countdown tick. Starting at 60, the first tick shows "59s" and re-posts
                // itself after 1000 ms. After the tick that reaches 0, the button reads "重新发送" and
                // is re-enabled, and reclen and bool are reset.
                case 4:
                    reclen--;
                    btn_code.setTextColor(getResources().getColor(R.color.white));
                    btn_code.setText(reclen + "s");
                    btn_code.setBackgroundColor(getResources().getColor(R.color.underline_short));
                    if (reclen > 0) {
                        Message mesg = handler.obtainMessage(4);
                        handler.sendMessageDelayed(mesg, 1000);
                        btn_code.setEnabled(false);
                    } else {
                        btn_code.setText("重新发送");
                        btn_code.setEnabled(true);
                        btn_code.setBackgroundColor(getResources().getColor(R.color.ffred));
                        reclen = 60;
                        bool = true;
                    }
                    break;
                case 5:
                    showCustomToast(message);
                    bool = true;
                    break;
                case 6:
                    showCustomToast("用户已注册，请登录");
                    break;
                default:
                    // Any message number without its own case, such as 3, ends here with a generic
                    // request-error toast.
                    showShortToast("请求出错，请联系示例科技技术人员");
                    break;
            }
        }
    };

    @UiThread
    void loadUserFailure() {
        ProgressDialogUtil.stopProgressBar();
        Log.e("xi", "获取数据失败！");
    }

    class TextChangedListerner implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Confirm is enabled only while the number is non-empty and the code has six or more
            // characters. A five-digit code keeps it disabled.
            if ((!StringUtils.isEmpty(et_phone.getText().toString()) && !StringUtils.isEmpty(et_code.getText().toString()) && (et_code.getText().toString().length() >= 6))) {
                btn_confirm.setEnabled(true);
            } else {
                btn_confirm.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    }

    ;
}
