/*
 * Shows the signed-in user's account page. On start and on each resume it posts the stored user_id
 * and token to the user-info endpoint on a background thread, then fills one label and one button
 * per row on the UI thread: phone, email, and three social providers tagged "wx", "wb" and "qq".
 * For rows 3 to 5, the button's current text decides what a click does. Phone and email changes
 * return through request code 1000. Social binds go through ThirdLoginManager and come back in
 * loginSuccessed, which posts the bind and updates the row named by the "mlother" preference. The
 * "App_mala" preferences hold the credentials, that tag and the saved third-party profile, and
 * logging out clears all of them.
 */
package com.lanvarex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvarex.bean.MyUserInfoModle;
import com.lanvarex.bean.UserInfoObject;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.UserInfoJson;
import com.lanvarex.utils.DoubleDialog;
import com.lanvarex.utils.MyLog;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.utils.ThirdLoginEventHandler;
import com.lanvarex.utils.ThirdLoginManager;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.tauth.Tencent;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * AndroidAnnotations builds an ActivityMyAccount_ subclass that binds the views and runs the
 * annotated hooks. Other screens here are opened through their generated underscore classes for
 * the same reason.
 */
@EActivity(R.layout.activity_my_account)
public class ActivityMyAccount extends BaseActivity implements
        ThirdLoginEventHandler

{
    @ViewById
    FrameLayout top_head_container;
    @ViewById
    TextView title_recent;

    @ViewById
    RelativeLayout rl_my_changepwd;//修改密码
    @ViewById
    TextView set_loginPassword;
    @ViewById
    TextView log_off;//退出登录

    /**
     * Holds the latest parse result and is overwritten on each parse, so it is null after a
     * response that readJsonGetInfo rejects.
     */
    private MyUserInfoModle infoModle;
    /**
     * Buttons and labels pair by number: 1 is phone, 2 is email, and 3, 4 and 5 are the providers
     * tagged "wx", "wb" and "qq" in their click handlers.
     */
    @ViewById
    Button btn_my_bind1;
    @ViewById
    Button btn_my_bind2;
    @ViewById
    Button btn_my_bind3;
    @ViewById
    Button btn_my_bind4;
    @ViewById
    Button btn_my_bind5;
    @ViewById
    TextView tv_my_bind1;
    @ViewById
    TextView tv_my_bind2;
    @ViewById
    TextView tv_my_bind3;
    @ViewById
    TextView tv_my_bind4;
    @ViewById
    TextView tv_my_bind5;
    /**
     * Read once in initViews; both the row label and the screen rl_my_changepwd opens depend on
     * this cached value.
     */
    String pass;
    private Tencent mTencent;
    SharedPreferences mSharedPreferences;
    /**
     * bind1 and bind2 start false and become true once the server or a code-1000 result reports a
     * phone or email; they choose the change flow over the first-bind flow.
     */
    private boolean bind1, bind2, bind3, bind4, bind5;

    /**
     * Runs after injection but before views are bound, so the preferences and the third-party SDK
     * setup are ready before initViews starts the first load. The constructed ThirdLoginManager is
     * not stored, so any effect it has must come from its constructor.
     */
    @AfterInject
    void init() {
        mSharedPreferences = getSharedPreferences("App_mala", MODE_PRIVATE);

        ThirdLoginManager.registerwxapi(this);
        ThirdLoginManager.createAuthInfo(ActivityMyAccount.this);
        ThirdLoginManager.registerqq(this);
        ThirdLoginManager.initData();

        new ThirdLoginManager(ActivityMyAccount.this);
    }

    /**
     * Because onResume loads again, the first display sends the request twice, and the rows also
     * refresh after returning from any bind or unbind screen.
     */
    @AfterViews
    void initViews() {
        title_recent.setText("账号信息");
        top_head_container.setVisibility(View.VISIBLE);
        loadUserInfo(Url.my_userInfo);
        pass = mSharedPreferences.getString("data_password", "");
        Log.i("hxy", "pass set==" + !StringUtils.isEmpty(pass));
        // A non-empty stored password labels the row 设定登陆密码 (set login password); an empty or
        // missing one labels it 修改密码 (change password).
        if (!StringUtils.isEmpty(pass)) {
            set_loginPassword.setText("设定登陆密码");
        } else {
            set_loginPassword.setText("修改密码");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo(Url.my_userInfo);
    }

    /**
     * The progress bar is shown before the background request starts, and each path through
     * getUserInfo ends in getResult or loadUserFailure, which hide it. With no network only a
     * toast appears and no request is sent.
     */
    private void loadUserInfo(String Url) {
        if (hasNetWork()) {
            ProgressDialogUtil.startProgressBar(this, "");
            getUserInfo(Url);
        } else {
            showShortToast("网络异常,请检查网络");
        }
    }

    @UiThread
    void loadUserFailure() {
        ProgressDialogUtil.stopProgressBar();
        Log.e("xi", "获取数据失败！");
    }

    /**
     * Runs off the main thread. Missing credentials are sent as empty strings. A non-empty body is
     * handed to getResult on the UI thread, while an empty body or any exception ends in
     * loadUserFailure.
     */
    @Background
    void getUserInfo(String url) {
        try {
            SharedPreferences preferences = ActivityMyAccount.this.getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = preferences.getString("data_token", "");
            String user_id = preferences.getString("data_userId", "");
            MyLog.i("xi", " url = " + url + " user_id = " + user_id);
            NameValuePair nameValuePair1 = new BasicNameValuePair("user_id",
                    user_id);
            NameValuePair nameValuePair2 = new BasicNameValuePair("token", token);
            String result = HttpUtil.postByHttpClient(this, url, nameValuePair1,
                    nameValuePair2);
            Log.i("hxy", "用户 = " + result);
            if (!StringUtils.isEmpty(result)) {
                getResult(result);
            } else {
                loadUserFailure();
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadUserFailure();
        }
    }

    /**
     * Parses on the UI thread. A null model means the parser rejected the body; its message is
     * only logged, and the failure path hides the progress bar.
     */
    @UiThread
    void getResult(String result) {

        try {
            infoModle = UserInfoJson.instance(ActivityMyAccount.this)
                    .readJsonGetInfo(result);
            if (infoModle == null) {
                String msg = UserInfoJson.instance(ActivityMyAccount.this).message;
                Log.e("xi", "fall message = " + msg);
                loadUserFailure();
            } else {
                // Phone and email rows change only when a value is present; an absent or empty
                // value leaves the row's label and button as they were.
                if (infoModle.getMobile_phone() != null && !"".equals(infoModle.getMobile_phone())) {
                    changeButtonToReplace(btn_my_bind1);
                    bind1 = true;
                    tv_my_bind1.setText(infoModle.getMobile_phone());
                }
                if (infoModle.getEmail() != null && !"".equals(infoModle.getEmail())) {
                    changeButtonToReplace(btn_my_bind2);
                    bind2 = true;
                    tv_my_bind2.setText(infoModle.getEmail());
                }
                // Social rows are set both ways: 解绑 (unbind) with the account name when present,
                // otherwise 绑定 (bind) with a blank label. btn_my_bind3 to 5 later compare against
                // this exact button text.
                if (infoModle.getWechat() != null && !"".equals(infoModle.getWechat())) {
                    changeButtonToUnbind(btn_my_bind3);
                    bind3 = true;
                    tv_my_bind3.setText(infoModle.getWechat());
                } else {
                    changeButtonToBind(btn_my_bind3);
                    bind3 = true;
                    tv_my_bind3.setText("");
                }
                if (infoModle.getWeibo() != null && !"".equals(infoModle.getWeibo())) {
                    changeButtonToUnbind(btn_my_bind4);
                    bind4 = true;
                    tv_my_bind4.setText(infoModle.getWeibo());
                } else {
                    changeButtonToBind(btn_my_bind4);
                    bind4 = true;
                    tv_my_bind4.setText("");
                }
                if (infoModle.getQq() != null && !"".equals(infoModle.getQq())) {
                    changeButtonToUnbind(btn_my_bind5);
                    bind5 = true;
                    tv_my_bind5.setText(infoModle.getQq());
                } else {
                    changeButtonToBind(btn_my_bind5);
                    bind5 = true;
                    tv_my_bind5.setText("");
                }

                // Reached only on success; the null-model and exception paths hide the bar through
                // loadUserFailure instead.
                ProgressDialogUtil.stopProgressBar();
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadUserFailure();
        }
    }

    /**
     * 更换 (change) in blue marks a phone or email row that already has a value.
     */
    private void changeButtonToReplace(Button b) {
        b.setText("更换");
        b.setTextColor(getResources().getColor(R.color.my_bind_blue));
        b.setBackgroundResource(R.drawable.my_bind_blue_bg);
    }

    /**
     * 绑定 (bind) in red marks a social row with no account, where a click starts the provider
     * login.
     */
    private void changeButtonToBind(Button b) {
        b.setText("绑定");
        b.setTextColor(getResources().getColor(R.color.my_red));
        b.setBackgroundResource(R.drawable.my_bind_red_bg);
    }

    /**
     * 解绑 (unbind) in blue; the social click handlers test for this literal to choose the unbind
     * flow over login.
     */
    private void changeButtonToUnbind(Button b) {
        b.setText("解绑");
        b.setTextColor(getResources().getColor(R.color.my_bind_blue));
        b.setBackgroundResource(R.drawable.my_bind_blue_bg);
    }

    @Click
    void top_head_container(View v) {
        onBackPressed();
    }

    /**
     * 修改密码
     */
    @Click
    void rl_my_changepwd() {
        // The freshly read password is only logged. The branch tests pass as cached in initViews,
        // so the screen opened matches the label set there.
        String password = mSharedPreferences.getString("data_password", "");
        Log.i("hxy", "====password set====" + !StringUtils.isEmpty(password));
        if (!StringUtils.isEmpty(pass)) {
            openActivity(ActivitySetLoginPassword_.class);
        } else {
            openActivity(ActivityMyChangePassWord_.class);
        }
    }

    /**
     * 退出登陆
     */
    @Click
    void log_off() {
        // Only the right-hand 退出 (exit) button logs out; the left button and cancel just dismiss
        // the dialog.
        final DoubleDialog dialog = new DoubleDialog(this);
        dialog.setDialog("退出后马拉马拉就不能及时给您推荐专业的运动和赛事信息了，确定要退出吗？", "取消", "退出", 2, true);
        dialog.setOnDialogClickListener(new DoubleDialog.OnDialogClickListener() {

            @Override
            public void onRightClick(View view) {
                SharedPreferences preferences = getSharedPreferences("App_mala", MODE_PRIVATE);
                // Clearing the whole "App_mala" file removes the token, user id, password,
                // provider tag and saved third-party profile in one commit.
                preferences.edit().clear().commit();
                Intent intent = new Intent();
                intent.setClass(ActivityMyAccount.this,
                        Activity_MainFragment_.class);
                showShortToast("用户已退出登录");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags replaces rather than adds, so only NEW_TASK and CLEAR_TASK apply: the
                // main screen starts in a fresh task with the old stack discarded.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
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

    @Click
    void btn_my_bind1() {
        // A bound phone first goes through password verification with flag "phone". Both paths use
        // request code 1000, so a successful bind returns to onResult.
        if (bind1) {// 进入变更手机号
            Bundle bundle = new Bundle();
            bundle.putString("flag", "phone");
            openActivity(ActivityMyVerifyPassWord_.class, bundle, 1000);
        } else {// 进入绑定手机号
            openActivity(ActivityMyBindPhone_.class, null, 1000);
        }
    }

    @Click
    void btn_my_bind2() {
        // Same scheme as the phone row with flag "email"; the result comes back through request
        // code 1000 as well.
        if (bind2) {// 进入变更邮箱
            Bundle bundle = new Bundle();
            bundle.putString("flag", "email");
            openActivity(ActivityMyVerifyPassWord_.class, bundle, 1000);
        } else {//进入绑定邮箱
            openActivity(ActivityMyBindEmail_.class, null, 1000);
        }
    }


    /**
     * 微信
     */
    @Click
    void btn_my_bind3(View v) {
        // "mlother" records which provider this bind or unbind was for; getBindResult reads it to
        // choose the row to update, so every social button must write it.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The text getResult, getBindResult or dialog last set decides the path. Unbind opens
        // ActivityMyRemoveBinding_, while bind starts the provider login, whose outcome arrives in
        // loginSuccessed.
        if ("解绑".equals(btn_my_bind3.getText().toString())) {
            openActivity(ActivityMyRemoveBinding_.class);
            editor.putString("mlother", "wx");
            editor.commit();
        } else {
            ThirdLoginManager.wXLogin();
            editor.putString("mlother", "wx");
            editor.commit();
        }
    }

    /**
     * 微博
     */
    @Click
    void btn_my_bind4(View v) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Same pattern as btn_my_bind3 with tag "wb"; this provider's login is given the activity.
        if ("解绑".equals(btn_my_bind4.getText().toString())) {
            openActivity(ActivityMyRemoveBinding_.class);
            editor.putString("mlother", "wb");
            editor.commit();
        } else {
            ThirdLoginManager.wBLogin(this);
            editor.putString("mlother", "wb");
            editor.commit();

        }
    }

    /**
     * QQ
     */
    @Click
    void btn_my_bind5(View v) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Same pattern with tag "qq", passing the activity to the login call.
        if ("解绑".equals(btn_my_bind5.getText().toString())) {
            openActivity(ActivityMyRemoveBinding_.class);
            editor.putString("mlother", "qq");
            editor.commit();
        } else {
            ThirdLoginManager.QqLogin(ActivityMyAccount.this);
            editor.putString("mlother", "qq");
            editor.commit();
        }
    }


    /**
     * Only request code 1000 arrives here. Code 77 carries the new phone in extra "phone" and 78
     * the new email in "email"; any other result code, including a cancel, leaves the rows
     * unchanged.
     */
    @OnActivityResult(1000)
    void onResult(int resultCode, Intent data) {
        MyLog.e("resultCode--" + resultCode);
        switch (resultCode) {
            case 77: {// 绑定成功--手机
                String phone = data.getStringExtra("phone");
                Log.i("hxy", "手机号==" + phone);
                tv_my_bind1.setText(phone);
                bind1 = true;
                changeButtonToReplace(btn_my_bind1);
            }
            break;

            case 78: {// 绑定成功--邮箱
                String email = data.getStringExtra("email");
                Log.i("hxy", "邮箱==" + email);
                tv_my_bind2.setText(email);
                bind2 = true;
                changeButtonToReplace(btn_my_bind2);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 第三方登陆回调
     */
    @Override
    @Background
    public void loginSuccessed(UserInfoObject arg0) {

        // Third-party login callback, run on a background thread. The returned open id, nickname
        // and avatar are saved to preferences first, then posted with the user's credentials to
        // the binding endpoint.
        try {
            String open_id = arg0.getOpen_id();
            String nick = arg0.getNick();
            String head = arg0.getHead();
            Log.i("hxy", "nick====" + nick + "open_id====" + open_id);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("open_id", open_id);
            editor.putString("nick", nick);
            editor.putString("head", head);
            editor.commit();

            String user_id = mSharedPreferences.getString("data_userId", "");
            String token = mSharedPreferences.getString("data_token", "");

            NameValuePair nameValuePair1 = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePair2 = new BasicNameValuePair("token", token);
            NameValuePair nameValuePair3;
            NameValuePair nameValuePair4;
            NameValuePair nameValuePair5;
            // The login type selects the field names. "3" sends qq_open_id and qq, "4" sends
            // wb_open_id and weibo, and any other value sends wx_open_id and wechat with type "2".
            // For example, type "4" with nick "abc" posts type=4, wb_open_id and weibo=abc.
            if ("3".equals(arg0.getType())) {//QQ绑定
                nameValuePair3 = new BasicNameValuePair("qq_open_id", open_id);
                nameValuePair4 = new BasicNameValuePair("qq", nick);
                nameValuePair5 = new BasicNameValuePair("type", "3");
                Log.i("hxy", "QQ绑定");

            } else if ("4".equals(arg0.getType())) {//微博
                nameValuePair5 = new BasicNameValuePair("type", "4");
                nameValuePair3 = new BasicNameValuePair("wb_open_id", open_id);
                nameValuePair4 = new BasicNameValuePair("weibo", nick);
                Log.i("hxy", "微博绑定");
            } else {//微信
                nameValuePair5 = new BasicNameValuePair("type", "2");
                nameValuePair3 = new BasicNameValuePair("wx_open_id", open_id);
                nameValuePair4 = new BasicNameValuePair("wechat", nick);
                Log.i("hxy", "微信绑定");
            }

            // An empty reply ends here with no UI change, and any exception is only printed, so a
            // failed bind shows nothing.
            String result = HttpUtil.postByHttpClient(this, Url.my_account_binding, nameValuePair1, nameValuePair2, nameValuePair3, nameValuePair4, nameValuePair5);
            if (!StringUtils.isEmpty(result)) {
                getBindResult(result, nick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "1" the row to update comes from the "mlother" tag the social button wrote, not
     * from the login type. For example, tag "wb" sets row 4 to 解绑 with the nickname. Statuses "2"
     * to "5" each show their own toast, and any other status or an unparsable body shows nothing.
     */
    @UiThread
    void getBindResult(String result, String nick) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Log.i("hxy", "result1==" + result);
            String status = jsonObject.getString("status");
            if ("1".equals(status)) {
                String manager = mSharedPreferences.getString("mlother", "");
                if ("wx".equals(manager)) {

                    changeButtonToUnbind(btn_my_bind3);
                    bind3 = true;
                    tv_my_bind3.setText(nick);
                }
                if ("wb".equals(manager)) {
                    changeButtonToUnbind(btn_my_bind4);
                    bind4 = true;
                    tv_my_bind4.setText(nick);
                }
                if ("qq".equals(manager)) {
                    changeButtonToUnbind(btn_my_bind5);
                    bind5 = true;
                    tv_my_bind5.setText(nick);
                }
                showShortToast("绑定成功");
            } else if ("2".equals(status)) {
                showShortToast("失败");
            } else if ("3".equals(status)) {
                showShortToast("传递的参数不全");
            } else if ("4".equals(status)) {
                showShortToast("数据库中没有相关数据");
            } else if ("5".equals(status)) {
                showShortToast("处理异常");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the Tencent SDK session before teardown, but only if a client was created.
     */
    @Override
    public void onDestroy() {
        if (mTencent != null) {
            mTencent.logout(this);
        }
        super.onDestroy();
    }

    /**
     * Every result, including request code 1000, is also forwarded to ThirdLoginManager so the
     * provider SDKs can complete their login flows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLoginManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before unbinding the social account whose button v is. On confirm the
     * row is reset to 绑定 with a blank label at once, while unBundling's request is still running
     * on its background thread.
     */
    public void dialog(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("真的忍心解绑吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (v.getId()) {
                    case R.id.btn_my_bind3:
                        unBundling(v);
                        changeButtonToBind(btn_my_bind3);
                        bind3 = true;
                        Log.i("hxy", "微信绑定");
                        tv_my_bind3.setText("");
                        break;
                    case R.id.btn_my_bind4:
                        unBundling(v);
                        changeButtonToBind(btn_my_bind4);
                        bind4 = true;
                        Log.i("hxy", "微博解绑");
                        tv_my_bind4.setText("");
                        break;
                    case R.id.btn_my_bind5:
                        unBundling(v);
                        changeButtonToBind(btn_my_bind5);
                        bind5 = true;
                        Log.i("hxy", "qq解绑");
                        tv_my_bind5.setText("");
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Created as a field on the main thread, so its toasts run there. unBundling sends 0 after a
     * successful unbind.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showShortToast("解除绑定成功");
                    break;
                case 1:
                    showShortToast("至少绑定一个");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs off the main thread. The button id picks the open-id field to clear: wx_open_id,
     * wb_open_id or qq_open_id. Status "1" posts message 0 to handler for the success toast, any
     * other status shows the server's "message" text, and an empty body or an exception produces
     * no feedback.
     */
    @Background
    void unBundling(View v) {
        try {
            String user_id = mSharedPreferences.getString("data_userId", "");
            String token = mSharedPreferences.getString("data_token", "");

            NameValuePair nameValuePair1 = new BasicNameValuePair("user_id", user_id);
            NameValuePair nameValuePair2 = new BasicNameValuePair("token", token);
            NameValuePair nameValuePair3 = null;
            switch (v.getId()) {
                case R.id.btn_my_bind3:
                    nameValuePair3 = new BasicNameValuePair("field_name", "wx_open_id");
                    Log.i("hxy", "微信解绑");
                    break;
                case R.id.btn_my_bind4:
                    nameValuePair3 = new BasicNameValuePair("field_name", "wb_open_id");
                    Log.i("hxy", "微博解绑");
                    break;
                case R.id.btn_my_bind5:
                    nameValuePair3 = new BasicNameValuePair("field_name", "qq_open_id");
                    Log.i("hxy", "QQ解绑");
                    break;
                default:
                    break;
            }

            String result1 = HttpUtil.postByHttpClient(this, Url.unSetUserInfo, nameValuePair1, nameValuePair2, nameValuePair3);
            Log.i("hxy", "解除result1" + result1);
            if (!StringUtils.isEmpty(result1)) {
                JSONObject jsonObject = new JSONObject(result1);
                String status = jsonObject.getString("status");
                if ("1".equals(status)) {
                    handler.sendEmptyMessage(0);
                } else {
                    showShortToast("" + jsonObject.getString("message"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
