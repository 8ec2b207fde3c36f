/*
 * Runs the app's about screen, which shows the installed version name, opens the user agreement,
 * offers a two-step share flow and checks the server for updates on request. init runs first: it
 * fills the static versionName and sets up the preferences file and the WeChat and Weibo share
 * clients, and initViews then copies versionName into the version label. The share flow starts
 * from finish_line, which initViews hides. It opens a prompt popup whose share button opens a
 * bottom sheet, and cancelling the sheet goes back to the prompt. Tapping rl_my_age posts to the
 * update endpoint on a background thread, and getResult then parses the reply on the UI thread,
 * stores the download url, and either shows a toast or opens the update dialog.
 */
package com.lanvarex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.ThirdLoginManager;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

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

@EActivity(R.layout.activity_my_about)
public class ActivityMyAbout extends BaseActivity {
    /**
     * Static, so it is shared by every instance: getAppVersionName writes it, initViews displays
     * it and getResult compares it with the server version.
     */
    static String versionName = "";
    /**
     * getResult fills these from the server's data object, and showUpdateDialog reads dataversion,
     * content and url, so the dialog only makes sense after a successful parse.
     */
    String dataversion = "", url = "", content = "", update_time = "";

    @ViewById
    Button btn_user_agreement;

    @ViewById
    TextView title_recent, version, finish_line;

    @ViewById
    RelativeLayout rl_my_age;

    @ViewById
    FrameLayout top_head_container;
    /**
     * pw is the bottom share sheet and pw1 is the prompt; each is built on first use and reused
     * afterwards.
     */
    private PopupWindow pw, pw1;
    SharedPreferences mSharedPreferences;
    private IWeiboShareAPI mWeiboShareAPI;
    private IWXAPI api;

    @AfterInject
    void init() {
        // The return value is ignored because the call is made for its side effect on versionName,
        // which has to be set before initViews reads it.
        getAppVersionName(getApplicationContext());
        mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);
        // Held for the sendReq calls made by the sheet's two WeChat buttons.
        api = ThirdLoginManager.registerwxapi(this);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    @AfterViews
    void initViews() {
        title_recent.setText("关于马拉马拉");
        top_head_container.setVisibility(View.VISIBLE);
        // The label still gets its text below, so making it visible again is enough to restore the
        // share entry.
        finish_line.setVisibility(View.GONE);
        finish_line.setText("分享");
        version.setText(versionName);
    }

    // 获得当前应用程序的版本名
    public static String getAppVersionName(Context context) {
        PackageManager pm;
        PackageInfo pi;
        // Reads this package's own PackageInfo with flags 0; any exception is swallowed, and the
        // method then returns whatever versionName already held, which is "" on a first failed
        // call.
        try {
            pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
        }
        return versionName;
    }

    @Click
    void top_head_container(View v) {
        doBack(v);
    }

    @Click
    void btn_user_agreement() {
        openActivity(ActivityMyAgreement_.class);
    }

    //    分享入口
    @Click
    void finish_line() {
        showSharePrompt();
    }

    private void showSharePrompt() {

        // The prompt is inflated and wired only once; its listeners capture pw1, so later calls
        // just show the same window again at the end.
        if (pw1 == null) {
            View view = getLayoutInflater().inflate(R.layout.popup2, null);
            pw1 = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);

            pw1.showAtLocation(finish_line, Gravity.CENTER, 0, 0);

            ImageView back = (ImageView) view.findViewById(R.id.back);
            ImageView btn_share = (ImageView) view.findViewById(R.id.btn_share);

            back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only a showing window is dismissed, so a stray second tap does nothing.
                    if (pw1.isShowing()) {
                        pw1.dismiss();
                    }
                }
            });
            btn_share.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The sheet is shown before the prompt is dismissed, so the screen is never
                    // left without a popup.
                    showShareSheet();
                    pw1.dismiss();
                }
            });
        }
        pw1.showAtLocation(finish_line, Gravity.CENTER, 0, 0);


    }

    private void showShareSheet() {
        // Built lazily like the prompt, but anchored to the bottom of the screen rather than the
        // centre.
        if (pw == null) {
            View view = getLayoutInflater().inflate(R.layout.popup, null);
            pw = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);

            TextView btn_pyq = (TextView) view.findViewById(R.id.btn_pyq);
            TextView btn_wxhy = (TextView) view.findViewById(R.id.btn_wxhy);
            TextView btn_wb = (TextView) view.findViewById(R.id.btn_wb);
            RelativeLayout btn_cancel = (RelativeLayout) view
                    .findViewById(R.id.btn_cancel);

            btn_cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (pw.isShowing()) {
                        pw.dismiss();
                        // Cancelling hands the user back to the prompt instead of ending the share
                        // flow.
                        showSharePrompt();
                    }
                }

            });
            btn_pyq.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 微信分享
                    //初始化一个WXWebpageObject对象
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "这里填写链接url";  //链接url
                    //用WXWebpageObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "这里填写标题";   //链接标题
                    //这里替换一张自己工程里的图片资源
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.fangxing);
                    msg.setThumbImage(thumb);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Uses the current time in milliseconds as the request id, so two taps in the
                    // same millisecond would share an id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // WXSceneTimeline posts to the user's Moments feed, while the chat button
                    // below uses WXSceneSession.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;   //朋友圈
                    api.sendReq(req);
                    pw.dismiss();
                }

            });
            btn_wxhy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    //初始化一个WXWebpageObject对象
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "这里填写链接url";
                    //用WXWebpageObject对象初始化一个WXMediaMessage对象
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "这里填写标题";
                    // Only the chat share sets a description; the Moments share sends just a title
                    // and thumbnail.
                    msg.description = "比赛时间:2016-4-12\n比赛类型:全程马拉松";
                    //这里替换一张自己工程里的图片资源
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.fangxing);
                    msg.setThumbImage(thumb);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;   //微信好友
                    api.sendReq(req);

                    pw.dismiss();
                }

            });
            btn_wb.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Weibo sharing is handed to a separate activity rather than going through
                    // mWeiboShareAPI here.
                    Intent i = new Intent(ActivityMyAbout.this, WeiboShareActivity.class);
                    ActivityMyAbout.this.startActivity(i);

                    pw.dismiss();
                }

            });
        }
        pw.showAtLocation(finish_line, Gravity.BOTTOM, 0, 0);
    }

    @Click
    void rl_my_age() {//触摸到版本更新时，联网获取数据
        update(Url.my_update);
    }

    //获取数据
    @Background
    void update(String url) {
        // Sends two form fields: "time" from Url.time, and "token" as the MD5 hash of Url.token.
        NameValuePair sportsTimeValue = new BasicNameValuePair("time", String.valueOf(Url.time));
        NameValuePair signValue = new BasicNameValuePair("token", StringUtils.md5(Url.token));
        try {
            // Runs on a worker thread because of @Background, so the blocking HTTP call is allowed
            // here. An empty reply leads to Url.error_load and any exception to Url.error_json,
            // both reported through the UI-thread method.
            String result = HttpUtil.postByHttpClient(this, url, sportsTimeValue, signValue);
            Log.i("hxy", "result==" + result);
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadAgreementFailure(Url.error_load);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadAgreementFailure(Url.error_json);
        }
    }

    @UiThread
    void getResult(String result) {
        try {
            // Expects status plus a data object with version, url, content and update_time. A
            // status other than "1" only stops the progress bar, and a missing key throws, which
            // is caught below and reported as Url.error_json.
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if ("1".equals(status)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                dataversion = dataObject.getString("version");
                url = dataObject.getString("url");
                content = dataObject.getString("content");
                update_time = dataObject.getString("update_time");
                SharedPreferences.Editor sharedata = mSharedPreferences.edit();
                // Stores the download url under "url" in the App_mala preferences; commit writes
                // synchronously on this UI thread.
                sharedata.putString("url", url);
                sharedata.commit();
                Log.i("hxy", "versionName====" + versionName + "dataversion====" + dataversion);
                // Plain string equality, so "1.0" and "1.0.0" count as different. Any mismatch,
                // even an older server version, opens the dialog.
                if (versionName.equals(dataversion)) {
                    showCustomToast("已是最新版本");
                    return;
                }
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadAgreementFailure(Url.error_json);
        }
        // Reached on the non-"1" status path, after the dialog opens, and after a caught
        // exception.
        ProgressDialogUtil.stopProgressBar();

    }

    //错误提示
    @UiThread
    void loadAgreementFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();
        // A null message falls back to the generic load error.
        showShortToast(msg == null ? Url.error_load : msg);
    }

    //更新信息
    public void showUpdateDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The custom layout replaces the window content after show(), when the dialog's window has
        // been set up.
        dialog.getWindow().setContentView(layout);
        TextView dialog_version = (TextView) layout
                .findViewById(R.id.dialog_version);
        TextView update_content = (TextView) layout
                .findViewById(R.id.update_content);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView update = (TextView) layout.findViewById(R.id.update);
        dialog_version.setText(dataversion);
        update_content.setText(content);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消更新
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认更新，打开下载地址
                Uri uri = Uri.parse(url);
                // Opens the url from the last successful getResult with ACTION_VIEW, so the system
                // picks an app such as a browser to handle the download link.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                // Back-press or outside-touch cancellation also closes the dialog.
                dialog.dismiss();
            }

        });
    }

}
