/*
 * Hosts the three-tab home screen, where a bottom RadioGroup picks which of three fragments from
 * the layout is visible, starting with the run tab. On injection it registers a receiver for the
 * pushAction broadcast, starts a background version check, and sets up the WeChat and Weibo share
 * APIs. It also reopens ActivityHavingRun3_ when the "App_mala" preferences hold isInRun 99999 and
 * a run id. Broadcasts carrying "aa" = "6" or "5" go through the handler to the share prompt or
 * the update popup, and both popups read their text from those same preferences. Pressing back
 * twice within two seconds ends the process.
 */
package com.lanvarex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 首页
 *
 */
@SuppressLint("NewApi")
@EActivity(R.layout.activity_main_fragment)
public class Activity_MainFragment extends FragmentActivity {
    static final String TAG = Activity_MainFragment.class.getSimpleName();

    @ViewById
    RadioGroup bottomRg;
    @ViewById
    RadioButton rbOne, rbTwo, rbThree;
    private long exitTime = 0;
    /**
     * Created in init and filled in initViews; index 0, 1 and 2 belong to the rbOne, rbTwo and
     * rbThree tabs, and every tab switch hides all three by index.
     */
    private Fragment[] mFragments;
    Dialog dialog;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    SharedPreferences mSharedPreferences;
    /**
     * Static so MyReceiver can read it through the class name; it stays empty until initViews
     * loads "data_userId", and while it is empty the share prompt is never shown.
     */
    static String user_id = "";
    /**
     * Null means not registered: registerMyReceiver returns early when it is set, and onPause
     * clears it after unregistering.
     */
    private MyReceiver bro;
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI api;
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * popupWindow is the share sheet, popupWindow1 the share prompt and popupWindow2 the update
     * dialog; each is built on its first show and reused afterwards.
     */
    private PopupWindow popupWindow, popupWindow1, popupWindow2;

    /**
     * AndroidAnnotations runs this before views are bound, so it only sets up non-view state,
     * including the empty mFragments array that initViews fills.
     */
    @AfterInject
    void init() {
        registerMyReceiver();// 初始化自定义广播接收器
        // Runs on a background thread and returns at once; the parsed result is stored later by
        // getResult, which writes through mSharedPreferences assigned in initViews.
        update(Url.my_update);// 检查版本更新
        api = ThirdLoginManager.registerwxapi(getApplicationContext());
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(getApplicationContext(),
                "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
        mFragments = new Fragment[3];
        fragmentManager = getSupportFragmentManager();
        WindowManager wm = getWindowManager();//获取屏幕宽和高
        // Only the width is kept, in the shared Url.screen_width.
        Url.screen_width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        SharedPreferences preferences = getSharedPreferences("App_mala", Context.MODE_PRIVATE);
        int isRun = preferences.getInt("isInRun", 0);
        int thisRunId = preferences.getInt("thisRunId", -1);
        Log.w(TAG,"isRun:"+isRun+" thisRunId"+thisRunId);
        // Both checks must pass, e.g. isInRun 99999 with thisRunId 12 starts ActivityHavingRun3_
        // with thisRunId 12, while isInRun 0 or thisRunId -1 starts nothing.
        if (isRun == 99999 && thisRunId != -1) {
            Intent intent4 = new Intent(Activity_MainFragment.this,ActivityHavingRun3_.class);
            intent4.putExtra("isInRun", "isInRun");
            intent4.putExtra("thisRunId",thisRunId);
            startActivity(intent4);
        }
    }

    /**
     * Runs after the views are bound, so bottomRg and the fragments declared in the layout can be
     * looked up here.
     */
    @AfterViews
    void initViews() {
        mSharedPreferences = getSharedPreferences("App_mala",
                Context.MODE_PRIVATE);
        user_id = mSharedPreferences.getString("data_userId", "");

        mFragments[0] = fragmentManager.findFragmentById(R.id.fragement_event);
        mFragments[1] = fragmentManager.findFragmentById(R.id.fragement_run);
        mFragments[2] = fragmentManager.findFragmentById(R.id.fragement_my);
        // Hiding all three and then showing index 1 in one transaction leaves only the run
        // fragment visible; tab icons and colours are not touched here and change only when a tab
        // is checked.
        fragmentTransaction = fragmentManager.beginTransaction()
                .hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]);
        fragmentTransaction.show(mFragments[1]).commit();

        // The listener is attached after the initial transaction, so building the start state does
        // not go through onCheckedChanged.
        setFragmentIndicator();
    }

    /**
     * Posts the current Url.time and the MD5 of Url.token, then hands a non-empty reply to
     * getResult; an empty reply or any exception ends in loadAgreementFailure instead.
     */
    @Background
    void update(final String url) {
        NameValuePair userTimeValue = new BasicNameValuePair("time", String
                .valueOf(Url.time));
        NameValuePair userTokenValue = new BasicNameValuePair("token", StringUtils
                        .md5(Url.token));
        try {
            final String result = HttpUtil.postByHttpClient(this, url,
                    userTimeValue, userTokenValue);
            Log.i("malaapp", "版本更新内容result==" + result);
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

    /**
     * Stores version data only when "status" is "1"; a missing key or bad JSON throws, is caught,
     * and falls through to loadAgreementFailure, and the progress bar is stopped on every path.
     */
    @UiThread
    void getResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if ("1".equals(status)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // These fields keep the latest reply in memory, and the update button reads url
                // from them at click time.
                dataversion = dataObject.getString("version");
                url = dataObject.getString("url");
                content = dataObject.getString("content");
                update_time = dataObject.getString("update_time");
                // Persisted so showUpdateDialog can fill its texts from preferences; the "content"
                // key is also read by the share sheet.
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putString("dataversion", dataversion);
                editor.putString("content", content);
                editor.putString("update_time", update_time);
                editor.putString("url", url);
                editor.commit();
                Log.i("malaapp", "dataversion==" + dataversion + "content==" + content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadAgreementFailure(Url.error_json);
        }
        ProgressDialogUtil.stopProgressBar();

    }

    /**
     * The message is ignored; the only effect is stopping any progress bar.
     */
    @UiThread
    void loadAgreementFailure(String msg) {
        ProgressDialogUtil.stopProgressBar();
    }

    //启动程序版本更新弹窗
    public void showUpdateDialog() {
        if (popupWindow2 == null) {
            update(Url.my_update);// 检查版本更新
            View view = getLayoutInflater().inflate(R.layout.dialog_update2,
                    null);
            popupWindow2 = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            popupWindow2.showAtLocation(bottomRg, Gravity.CENTER, 0, 0);
            TextView dialog_version = (TextView) view
                    .findViewById(R.id.dialog_version);
            TextView update_content = (TextView) view
                    .findViewById(R.id.update_content);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            TextView update = (TextView) view.findViewById(R.id.update);
            // Read once, when the popup is built, so later checks do not change the shown version
            // or content.
            dialog_version.setText(mSharedPreferences.getString("dataversion",
                    ""));
            update_content.setText(mSharedPreferences
                    .getString("content", ""));
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popupWindow2.isShowing()) {
                        popupWindow2.dismiss();
                    }

                }
            });
            update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the url field at click time, so it uses the newest getResult; with an
                    // empty url the button only closes the popup.
                    if (!StringUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                    popupWindow2.dismiss();
                }
            });
        }
        popupWindow2.showAtLocation(bottomRg, Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
     * 自定义广播接收器
     *
     */
    public class MyReceiver extends BroadcastReceiver {

        /**
         * Acts only on pushAction and switches on the "aa" extra: "6" opens the share prompt only
         * when user_id is non-empty, "5" opens the update popup, and any other value is ignored.
         */
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Log.i("malaapp", "接收广播===============");
            String s1 = arg1.getAction();
            if (s1.equals(pushAction)) {
                if ("6".equals(arg1.getStringExtra("aa")) && !StringUtils.isEmpty(Activity_MainFragment.user_id)) {
                    Log.i("malaapp", "分享弹窗==============");
                    // The popup is queued through the handler rather than shown inside onReceive,
                    // so it runs after the broadcast has been handled.
                    handler.sendEmptyMessage(0);
                } else if ("5".equals(arg1.getStringExtra("aa"))) {
                    Log.i("malaapp", "更新弹窗==============");
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * 消息提示
     **/
    public Handler handler = new Handler() {
        // Created with the no-argument constructor, so it runs on the looper of the thread that
        // builds the activity; what 0 shows the share prompt, 1 the update dialog, and other
        // values do nothing.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    showSharePrompt();
                    break;
                case 1:
                    showUpdateDialog();//启动程序版本更新弹窗
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Filled by getResult when the status is "1" and left empty until then.
     */
    String dataversion = "";
    String url = "";
    String content = "";
    String update_time = "";

    /**
     * The null check makes repeated calls from init and onResume register only once; the filter
     * holds the single pushAction action.
     */
    public void registerMyReceiver() {//注册自定义广播接收器
        if (bro != null) {
            return;
        }
        bro = new MyReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(pushAction);
        registerReceiver(bro, filter1);
    }

    @Override
    protected void onResume() {
        // On the first resume this returns early because init already registered; after each
        // onPause it registers a new receiver.
        registerMyReceiver();//初始化自定义广播接收器
        super.onResume();
    }

    @Override
    protected void onPause() {// 销毁自定义广播
        // Broadcasts sent while the activity is paused are not received; clearing bro lets the
        // next onResume register again.
        unregisterReceiver(bro);
        bro = null;
        super.onPause();
    }

    /**
     * 按两次退出程序
     */
    private static Boolean isExit = false;

    /**
     * Every back press goes to exitBy2Click, and super is not called; the method returns false for
     * all keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // First press sets the flag and shows a toast, and a Timer thread clears it 2000 ms later;
        // a press inside that window finishes the activity and calls System.exit(0). Example:
        // presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s count as two first
        // presses.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000);
            // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            this.finish();
            System.exit(0);
        }
    }

    /**
     * Built on its first call; "back" only closes it, and the share button opens the share sheet
     * and then closes this prompt.
     */
    void showSharePrompt() {
        if (popupWindow1 == null) {
            View view = getLayoutInflater().inflate(R.layout.popup2,
                    null);
            popupWindow1 = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            popupWindow1.showAtLocation(bottomRg, Gravity.CENTER, 0, 0);
            ImageView back = (ImageView) view.findViewById(R.id.back);
            ImageView btn_share = (ImageView) view
                    .findViewById(R.id.btn_share);

            back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    }

                }
            });
            btn_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showShareSheet();
                    popupWindow1.dismiss();
                }
            });
        }
        popupWindow1.showAtLocation(bottomRg, Gravity.CENTER, 0, 0);
    }

    /**
     * Reloaded from preferences on every showShareSheet call; the click listeners are made once
     * but read these fields when clicked, so they always send the latest values.
     */
    String title = "", big_img = "", img = "", share_url = "", match_time = "",
            match_type = "", conten = "";

    /**
     * Loads the share data each time before showing the sheet; "content" is the same key getResult
     * writes, so conten holds whichever value was written last.
     */
    private void showShareSheet() {
        title = mSharedPreferences.getString("title", "");// 消息标题
        big_img = mSharedPreferences.getString("big_img", "");// 消息图片
        img = mSharedPreferences.getString("img", "");// 图片分享需要
        share_url = mSharedPreferences.getString("share_url", "");// 分享地址
        match_time = mSharedPreferences.getString("match_time", "");// 比赛时间
        match_type = mSharedPreferences.getString("match_type", "");// 比赛类型
        conten = mSharedPreferences.getString("content", "");// 内容
        Log.i("malaapp", "获取推送的信息====" + title + share_url + match_time + match_type
                + conten);
        if (popupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popup, null);// 获取视图
            popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            TextView btn_pyq = (TextView) view.findViewById(R.id.btn_pyq);// 朋友圈
            TextView btn_wxhy = (TextView) view.findViewById(R.id.btn_wxhy);// 微信好友
            TextView btn_wb = (TextView) view.findViewById(R.id.btn_wb);// 微博
            RelativeLayout btn_cancel = (RelativeLayout) view
                    .findViewById(R.id.btn_cancel);// 取消
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel closes the sheet and goes back to the share prompt.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        showSharePrompt();
                    }
                }
            });
            btn_pyq.setOnClickListener(new View.OnClickListener() {// 微信朋友圈

                @Override
                public void onClick(View v) {

                    // Timeline share: sends only the URL, title and the fangxing thumbnail, with
                    // the current millisecond time as the transaction id.
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = share_url;// 分享URL
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;// 分享标题
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                            R.drawable.fangxing);
                    msg.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                    popupWindow.dismiss();
                }
            });
            btn_wxhy.setOnClickListener(new View.OnClickListener() {// 微信好友

                @Override
                public void onClick(View v) {
                    // Friend share: the same as the timeline share, plus a description that holds
                    // the match time and match type on two lines.
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = share_url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;// 分享标题
                    msg.description = "比赛时间:" + match_time.toString() + "\n"
                            + "比赛类型:" + match_type.toString();
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                            R.drawable.fangxing);
                    msg.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                    popupWindow.dismiss();
                }
            });
            btn_wb.setOnClickListener(new View.OnClickListener() {// 新浪微博

                @Override
                public void onClick(View v) {
                    // Weibo sharing is handed to WeiboShareActivity, which loads the same share
                    // data from preferences by itself.
                    Intent i = new Intent(getApplicationContext(),
                            WeiboShareActivity.class);
                    startActivity(i);
                    popupWindow.dismiss();
                }
            });
        }
        // Unlike the two centred popups, the share sheet is anchored at the bottom of the screen.
        popupWindow.showAtLocation(bottomRg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The same string is used as the receiver's filter action and the check in onReceive, so
     * broadcasts meant for this screen must use it as their action.
     */
    private String pushAction = "QQ";

    /**
     * On every tab change it hides all three fragments, shows the chosen one, and sets all three
     * buttons' icons (press or normal) and text colours (red or 666666), so no old highlight is
     * left behind.
     */
    private void setFragmentIndicator() {
        bottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NewApi")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new transaction is needed for each change because a committed
                // FragmentTransaction cannot be committed again.
                fragmentTransaction = fragmentManager.beginTransaction()
                        .hide(mFragments[0]).hide(mFragments[1])
                        .hide(mFragments[2]);
                switch (checkedId) {
                    case R.id.rbOne:
                        fragmentTransaction.show(mFragments[0]).commit();
                        rbOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_event_press), null, null);

                        rbTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_run_normal), null, null);
                        rbThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources()
                                        .getDrawable(R.drawable.btn_my_normal),
                                null, null);
                        rbOne.setTextColor(getResources().getColor(R.color.red));
                        rbTwo.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        rbThree.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        break;

                    case R.id.rbTwo:
                        fragmentTransaction.show(mFragments[1]).commit();

                        rbOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_event_normal), null,
                                null);

                        rbTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_run_press), null, null);
                        rbThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources()
                                        .getDrawable(R.drawable.btn_my_normal),
                                null, null);
                        rbOne.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        rbTwo.setTextColor(getResources().getColor(R.color.red));
                        rbThree.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        // Only the run tab also sends this broadcast, with the command extra
                        // 10003.
                        Intent mIntent = new Intent();
                        mIntent.setAction("com.LocationService.LocationReceiver");
                        mIntent.putExtra("command", 10003);
                        sendBroadcast(mIntent);
                        break;

                    case R.id.rbThree:
                        fragmentTransaction.show(mFragments[2]).commit();

                        rbOne.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_event_normal), null,
                                null);

                        rbTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources().getDrawable(
                                        R.drawable.btn_run_normal), null, null);
                        rbThree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                getResources()
                                        .getDrawable(R.drawable.btn_my_press),
                                null, null);

                        rbOne.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        rbTwo.setTextColor(getResources().getColor(
                                R.color.my_color_666666));
                        rbThree.setTextColor(getResources().getColor(R.color.red));
                        break;

                    default:
                        break;
                }
            }
        });
    }

}
