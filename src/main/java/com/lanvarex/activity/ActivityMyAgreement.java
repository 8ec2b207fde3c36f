/*
 * Loads the user agreement from the server and shows it as formatted HTML in a text view. The
 * progress bar starts before views are bound, and the request runs on a background thread once the
 * title is set. The JSON reply is parsed on the UI thread. The protocol text in the data object is
 * handed to a Handler, which renders it, while any failure stops the progress bar and shows a
 * toast.
 */
package com.lanvarex.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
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
 * 用户协议
 */
@EActivity(R.layout.activity_my_agreement)
public class ActivityMyAgreement extends BaseActivity {

    @ViewById
    TextView title_recent;
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView textview1;

    @AfterInject
    void init() {
        ProgressDialogUtil.startProgressBar(this, "");   //进度条开始

    }

    @AfterViews
    void initViews() {
        title_recent.setText("用户协议"); //标题
        top_head_container.setVisibility(View.VISIBLE); //可见
        loadAgreement(Url.my_userprotocol);
    }

    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @Background
    void loadAgreement(String url) {
        // The request is signed with the shared time value and the MD5 hash of the shared token,
        // not with the user's login.
        NameValuePair userTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
        NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
        try {

            String result = HttpUtil.postByHttpClient(this, url, userTimeValue, userTokenValue);   //请求结果
            Log.i("ActivityLogin", "result====" + result);
            System.out.println("result" + result);

            // An empty reply shows the load error text, while an exception shows the JSON error
            // text.
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadAgreementFailure(Url.error_load); //错误网络
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadAgreementFailure(Url.error_json);
        }
    }

    /**
     * 这个方法的作用可以让主线程在后台执行完成之后再调用
     */
    @UiThread
    void getResult(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            Log.i("result", jsonObject.toString());

            // Status is read with getString and compared as text, so a numeric 1 in the JSON also
            // matches.
            if ("1".equals(status)) {
                Message msg = new Message();
                // Message code 0 is the only case the handler renders; any other code is ignored.
                msg.obj = jsonObject.getJSONObject("data").getString("protocol");
                msg.what = 0;
                hand.sendMessage(msg);
            } else {
                loadAgreementFailure(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadAgreementFailure(Url.error_json);
        }
        // Also reached after a failure, where loadAgreementFailure has already stopped the
        // progress bar.
        ProgressDialogUtil.stopProgressBar();// 停止进度条
    }

    /**
     * 弹出提示
     */
    @UiThread
    void loadAgreementFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();// 停止进度条
        // A null message falls back to the generic load error text.
        if (msg == null) {
            msg = Url.error_load;
        }
        showShortToast(msg);
    }

    /**
     * Created while the activity is constructed on the UI thread, so dispatchMessage runs there
     * and can set the text view directly.
     */
    Handler hand = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    textview1.setText(Html.fromHtml(msg.obj.toString()));
                    break;

                default:
                    break;
            }
        }
    };
}
