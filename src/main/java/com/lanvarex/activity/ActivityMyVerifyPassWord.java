/*
 * Asks for the login password again before a sensitive account change and, once the server accepts
 * it, routes by the flag extra. The typed password is stored in a field on the UI thread, then
 * read by a background POST that sends it through StringUtils.md5 with the stored user id and
 * token. On success a flag of "phone" or "email" opens the matching binding screen with request
 * code 1000; any other flag just closes this screen. When that screen returns result code 77 or
 * 78, the code and intent are passed back to this screen's caller and this screen closes.
 */
package com.lanvarex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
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
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 验证登录密码
 */
@EActivity(R.layout.activity_my_verify_password)
public class ActivityMyVerifyPassWord extends BaseActivity {


    @ViewById
    TextView title_recent;
    @ViewById
    FrameLayout top_head_container;


    /**
     * Written in btn_confirm on the UI thread and read later by getVerifPass on a background
     * thread.
     */
    String pwd;
    @Extra
    String flag;
    @ViewById
    EditText et_your_pwd;

    @AfterInject
    void init() {

    }

    @AfterViews
    void initViews() {
        title_recent.setText("安全验证");
        top_head_container.setVisibility(View.VISIBLE);

    }

    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @Click
    void btn_confirm() {
        // Trimmed, so a password of only spaces counts as empty and no request is sent.
        pwd = et_your_pwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            showShortToast("请填写登录密码");
        } else {
            verifPass();
        }
    }

    public void verifPass() {
        if (hasNetWork()) {
            ProgressDialogUtil.startProgressBar(this, "");
            getVerifPass(Url.my_verifyPwd);
        } else {
            showShortToast("网络异常,请检查网络");
        }
    }

    @Background
    void getVerifPass(String url) {

        try {
            SharedPreferences mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = mSharedPreferences.getString("data_token", "");
            String user_id = mSharedPreferences.getString("data_userId", "");
            NameValuePair nameValuePair_user_id = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePair_token = new BasicNameValuePair("token", token);
            // The server receives StringUtils.md5 of the trimmed input, not the typed text.
            NameValuePair nameValuePair_password = new BasicNameValuePair("password", StringUtils.md5(pwd));
            MyLog.i("xi", " url = " + url + " user_id = " + user_id);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePair_user_id, nameValuePair_token, nameValuePair_password);
            MyLog.i("xi", "result = " + result);
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadFail();
        }
    }

    @UiThread
    void getResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            // Missing "status" or "message" keys throw and end in loadFail.
            int status = obj.getInt("status");
            String msg=obj.getString("message");
            if (status == 1) {
                showShortToast(msg);
                // flag must be set; a null flag throws inside the try, ending in loadFail with
                // this screen left open.
                if(flag.equals("phone")){
                    openActivity(ActivityMyBindPhone_.class,null,1000);
                }else if(flag.equals("email")){
                    openActivity(ActivityMyBindEmail_.class,null,1000);
                }else{
                    finish();
                }
            } else {
                // Any status other than 1 shows the wrong-password toast, whatever the server's
                // message says.
                showShortToast("密码错误");
            }
            // Placed after both branches so the dialog stops whether the password was accepted or
            // not.
            ProgressDialogUtil.stopProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
            loadFail();
        }
    }

    @UiThread
    void loadFail() {
        ProgressDialogUtil.stopProgressBar();
    }



    @OnActivityResult(1000)
    void onResult(int mResultCode,Intent intent){
        MyLog.e("resultCode--"+mResultCode);
        switch (mResultCode) {
            case 77:
            case 78:
                // Result codes 77 and 78 are passed up unchanged with their intent; any other code
                // leaves this screen open.
                setResult(mResultCode, intent);
                finish();
                break;
        }
    }
}
