/*
 * Shows which phone, email and three third-party accounts are linked to the logged-in user, and
 * lets the user bind, replace or unbind them, set or change the login password, or log off.
 * onCreate binds views, hides the five action buttons and requests the account from ApiClient.
 * refreshAccount restyles every row from an Account, and onRestart repeats the request so edits
 * made on other screens appear. Results from those screens also arrive in onActivityResult and
 * restyle single rows in place. onClick chooses its action from the has* flags, passwordState, or
 * the current label text of the third-party buttons, so the style methods decide what the next tap
 * does.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
import com.lorrevex.marathonappforandroid.ui.activity.base.BaseThirdLoginActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.ShareUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

public class MyAccountSafeActivity extends BaseThirdLoginActivity {
    Handler handler = new AccountHandler(this);
    SharedPreferences prefs;
    @Bind(R.id.rl_my_changepwd)
    RelativeLayout rl_my_changepwd;
    @Bind(R.id.log_off)
    TextView log_off;
    @Bind(R.id.set_loginPassword)
    TextView set_loginPassword;
    @Bind(R.id.tv_my_bind1)
    TextView tv_my_bind1;
    @Bind(R.id.tv_my_bind2)
    TextView tv_my_bind2;
    @Bind(R.id.tv_my_bind3)
    TextView tv_my_bind3;
    @Bind(R.id.tv_my_bind4)
    TextView tv_my_bind4;
    @Bind(R.id.tv_my_bind5)
    TextView tv_my_bind5;
    @Bind(R.id.btn_my_bind1)
    Button btn_my_bind1;
    @Bind(R.id.btn_my_bind2)
    Button btn_my_bind2;
    @Bind(R.id.btn_my_bind3)
    Button btn_my_bind3;
    @Bind(R.id.btn_my_bind4)
    Button btn_my_bind4;
    @Bind(R.id.btn_my_bind5)
    Button btn_my_bind5;

    /**
     * onClick reads only hasPhone and hasEmail to choose between replace and bind; the three
     * third-party flags are set but those rows choose by label text.
     */
    private boolean hasPhone;
    private boolean hasEmail;
    private boolean hasWeixin;
    private boolean hasWeibo;
    private boolean hasQq;

    /**
     * "1" selects the modify path; null is stored as "", and "" and any other value select the
     * set-password path.
     */
    private String passwordState;
    /**
     * Empty when no user is stored, and passed on when opening the set-password screen.
     */
    private String nickname;

    /**
     * Holds the five buttons in row order; built only after binding so it captures the bound views
     * rather than nulls.
     */
    private Button[] bindButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        initPrefs();
        initViews();
    }

    void initPrefs() {
        prefs = getSharedPreferences("prefs_mala", MODE_PRIVATE);
        // loginType is declared in the base class; it is set here in onCreate, before any
        // third-party login can start from a click.
        loginType = 2;
    }

    @Override
    protected void onAccountLoaded(UserInfoObject user, com.ralmebex.http.Response<Account> result) {
        // The code is only consulted when result.isSuccessful() is false. Codes 2 to 5 each show a toast, and
        // any other code ends with no feedback.
        int code = result.code;

        if (result.isSuccessful()) {
            // Only the three third-party types restyle a row; any other type skips the switch and
            // still shows the success toast.
            switch (user.getType()) {
                case WEIXIN:
                    // The button now reads the unbundling label, so the next tap on it opens the
                    // unbind screen instead of starting a login.
                    styleUnbindButton(btn_my_bind3);
                    hasWeixin = true;
                    tv_my_bind3.setText(user.getNick());
                    break;
                case WEIBO:
                    styleUnbindButton(btn_my_bind4);
                    hasWeibo = true;
                    tv_my_bind4.setText(user.getNick());
                    break;
                case QQ:
                    styleUnbindButton(btn_my_bind5);
                    hasQq = true;
                    tv_my_bind5.setText(user.getNick());
                    break;
            }

            MarathonApp.showToast(getString(R.string.binding_successful));
        } else if (code == 2) {
            MarathonApp.showToast(getString(R.string.failure));
        } else if (code == 3) {
            MarathonApp.showToast(getString(R.string.pass_parameter_not_all));
        } else if (code == 4) {
            MarathonApp.showToast(getString(R.string.no_data));
        } else if (code == 5) {
            MarathonApp.showToast(getString(R.string.abnormal));
        }
    }

    void initViews() {
        setTitle(getString(R.string.account_information));
        showBackButton(true);

        // getUser is consulted twice; with no user the nickname falls back to "".
        nickname = (UserManager.getUser() != null ? UserManager.getUser().nickname : "");

        loadAccount();

        // init buttons
        bindButtons = new Button[]{btn_my_bind1, btn_my_bind2, btn_my_bind3, btn_my_bind4, btn_my_bind5};
        // Needs bindButtons from the line above; setButtonsVisibility iterates it and would throw
        // on a null array.
        setButtonsVisibility(View.GONE);
    }

    /**
     * Call only after initViews, which creates bindButtons.
     */
    void setButtonsVisibility(int visibility) {
        for (Button b : bindButtons) {
            b.setVisibility(visibility);
        }
    }

    private void loadAccount() {
        ApiClient.getInstance().getAccount(UserManager.getToken(), new AccountLoadCallback(this, this));
    }

    /**
     * Phone and email rows change only when a value is present, so an empty value leaves the
     * previous label and flag as they were. Each third-party row is restyled either way: for
     * wechat "" and qq "abc", button 3 shows the binding label with its text cleared while button
     * 5 shows unbundling with text "abc".
     */
    void refreshAccount(Account account) {
        if (!TextUtils.isEmpty(account.mobile_phone)) {
            styleBoundButton(btn_my_bind1);
            hasPhone = true;
            tv_my_bind1.setText(account.mobile_phone);
        }

        if (!TextUtils.isEmpty(account.email)) {
            styleBoundButton(btn_my_bind2);
            hasEmail = true;
            tv_my_bind2.setText(account.email);
        }

        if (!TextUtils.isEmpty(account.wechat)) {
            styleUnbindButton(btn_my_bind3);
            hasWeixin = true;
            tv_my_bind3.setText(account.wechat);
        } else {
            styleUnboundButton(btn_my_bind3);
            hasWeixin = true;
            tv_my_bind3.setText("");
        }

        if (!TextUtils.isEmpty(account.weibo)) {
            styleUnbindButton(btn_my_bind4);
            hasWeibo = true;
            tv_my_bind4.setText(account.weibo);
        } else {
            styleUnboundButton(btn_my_bind4);
            hasWeibo = true;
            tv_my_bind4.setText("");
        }

        if (!TextUtils.isEmpty(account.qq)) {
            styleUnbindButton(btn_my_bind5);
            hasQq = true;
            tv_my_bind5.setText(account.qq);
        } else {
            styleUnboundButton(btn_my_bind5);
            hasQq = true;
            tv_my_bind5.setText("");
        }

        // 密码设置与修改文字
        updatePasswordLabel(account.password);
    }

    /**
     * Stores the state that onClick later reads, then picks the label: "1" shows modify_password,
     * while "0", "" or null show set_login_password.
     */
    private void updatePasswordLabel(String password) {
        passwordState = password != null ? password : "";
        if ("1".equals(passwordState)) {
            set_loginPassword.setText(getString(R.string.modify_password));
        } else {
            set_loginPassword.setText(getString(R.string.set_login_password));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another screen so values replaced or bound there are shown.
        loadAccount();
    }

    /**
     * Used for phone and email once a value exists; the replace label pairs with the hasPhone and
     * hasEmail flags that route the click.
     */
    private void styleBoundButton(Button button) {
        button.setText(getString(R.string.replace));
        button.setTextColor(getResources().getColor(R.color.my_bind_blue));
        button.setBackgroundResource(R.drawable.my_bind_blue_bg);
    }

    /**
     * The binding label makes the next tap on a third-party button start that platform's login.
     */
    private void styleUnboundButton(Button button) {
        button.setText(getString(R.string.binding));
        button.setTextColor(getResources().getColor(R.color.my_red));
        button.setBackgroundResource(R.drawable.my_bind_red_bg);
    }

    /**
     * The unbundling label is the exact string onClick compares against, so changing the text
     * resource changes routing.
     */
    private void styleUnbindButton(Button button) {
        button.setText(getString(R.string.unbundling));
        button.setTextColor(getResources().getColor(R.color.my_bind_blue));
        button.setBackgroundResource(R.drawable.my_bind_blue_bg);
    }

    @Override
    public void onDestroy() {
        // tencent stays null if no third-party login was started. The session is dropped
        // before super.onDestroy.
        if (tencent != null) {
            tencent.logout(this);
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to ShareUtils first, whatever its code, so third-party login results
        // reach it even when they are not RESULT_OK.
        ShareUtils.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Without data this case does nothing; with data the extra names which third-party
                // row to reset to the binding style.
                case 10002:
                    if (data != null) {
                        AccountType type = (AccountType) data.getSerializableExtra("extra_account_bind_type");
                        switch (type) {
                            case WEIXIN:
                                styleUnboundButton(btn_my_bind3);
                                hasWeixin = true;
                                tv_my_bind3.setText("");
                                break;
                            case WEIBO:
                                styleUnboundButton(btn_my_bind4);
                                hasWeibo = true;
                                tv_my_bind4.setText("");
                                break;
                            case QQ:
                                styleUnboundButton(btn_my_bind5);
                                hasQq = true;
                                tv_my_bind5.setText("");
                                break;
                        }
                    }
                    break;
                // Marks the password as set without reloading, so the label switches to modify and
                // the next tap opens the modify screen.
                case 10003:
                    passwordState = "1";
                    updatePasswordLabel(passwordState);
                    break;
            }
        }
    }

    // 解除绑定
    public void dialog(final View view) {
        // The positive button passes the original view on, so onUnbindConfirmed can tell which row
        // asked.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountSafeActivity.this);
        builder.setMessage(getString(R.string.really_heart_unbunding));
        builder.setPositiveButton(getString(R.string.ok),
                (dialogInterface, which) -> onUnbindConfirmed(view, dialogInterface, which));
        builder.setNegativeButton(getString(R.string.cancel), new DialogCancelListener(this));
        builder.create().show();
    }

    /**
     * Only resets the row's appearance; no request is sent here, and ids other than buttons 3 to 5
     * leave the screen unchanged.
     */
    final void onUnbindConfirmed(View view, DialogInterface dialogInterface, int i) {
        switch (view.getId()) {
            case R.id.btn_my_bind3:
                styleUnboundButton(btn_my_bind3);
                hasWeixin = true;
                tv_my_bind3.setText("");
                break;
            case R.id.btn_my_bind4:
                styleUnboundButton(btn_my_bind4);
                hasWeibo = true;
                tv_my_bind4.setText("");
                break;
            case R.id.btn_my_bind5:
                styleUnboundButton(btn_my_bind5);
                hasQq = true;
                tv_my_bind5.setText("");
                break;
        }
    }

    @OnClick({R.id.btn_my_bind1, R.id.btn_my_bind2, R.id.btn_my_bind3, R.id.btn_my_bind4, R.id.btn_my_bind5, R.id.rl_my_changepwd, R.id.log_off})
    public void onClick(View view) {
        // Phone and email pass the same number to both the replace and bind screens, choosing the
        // screen by the has* flags.
        switch (view.getId()) {
            case R.id.btn_my_bind1: // 手机
                if (hasPhone) {// 修改手机
                    Navigator.toReplaceAccount(this, 1);
                } else {// 绑定手机
                    Navigator.toBindAccount(this, 1);
                }
                break;
            case R.id.btn_my_bind2: // 邮箱
                if (hasEmail) {// 修改邮箱
                    Navigator.toReplaceAccount(this, 2);
                } else {// 绑定邮箱
                    Navigator.toBindAccount(this, 2);
                }
                break;
            case R.id.btn_my_bind3: // 微信
                // The row's state is read back from the label text: unbundling means linked,
                // anything else means not linked.
                if (getString(R.string.unbundling).equals(btn_my_bind3.getText().toString())) {
                    Navigator.toUnbindAccount(this, AccountType.WEIXIN);
                } else {
                    // WeChat and QQ check for the installed app before logging in, while Weibo
                    // starts its login without a check.
                    if (wxApi.isWXAppInstalled()) {
                        ShareUtils.loginWeixin();
                    } else {
                        MarathonApp.showToast(getString(R.string.no_installation_application));
                    }
                }
                break;

            case R.id.btn_my_bind4: // 新浪微博
                if (getString(R.string.unbundling).equals(btn_my_bind4.getText().toString())) {
                    Navigator.toUnbindAccount(this, AccountType.WEIBO);
                } else {
                    ShareUtils.loginWeibo(this);
                }
                break;
            case R.id.btn_my_bind5: // QQ
                if (getString(R.string.unbundling).equals(btn_my_bind5.getText().toString())) {
                    Navigator.toUnbindAccount(this, AccountType.QQ);
                } else {
                    if (UserManager.isQQInstalled(this)) {
                        ShareUtils.loginQQ(this);
                    } else {
                        MarathonApp.showToast(getString(R.string.no_installation_application));
                    }
                }
                break;

            case R.id.rl_my_changepwd:
                // Uses passwordState from the last load or password result; before any load it is
                // null and takes the set-password path.
                if ("1".equals(passwordState)) {// 已设置，进行修改密码
                    Navigator.toModifyPassword(this);
                } else {// 未设置，进行设置密码
                    Navigator.toSetPassword(this, nickname, null, 2);
                }

                break;

            case R.id.log_off: // 退出
                // When no user is logged in the tap does nothing.
                if (UserManager.isLoggedIn()) {
                    showLogOffDialog();
                }
                break;
        }
    }

    private void showLogOffDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(
                getString(R.string.dialog_exit_message),
                getString(R.string.cancel),
                getString(R.string.exit),
                2,
                true);

        // The listener receives both the activity and the dialog, so it can act on the activity
        // and dismiss the dialog itself.
        dialog.setOnConfirmListener(new LogOffConfirmListener(this, dialog));
        dialog.show();
    }

    final void logOutUser() {
        // Local user state is cleared before navigating, so the main screen opens logged out;
        // finish then removes this screen from the back stack.
        UserManager.logout();
        MarathonApp.showToast(getString(R.string.user_already_exit_login));

        Navigator.toMain(this, true);
        finish();
    }

    final void requestLogOff() {
        // The server's answer is handled by LogOffCallback, which holds this activity.
        ApiClient.getInstance().logOff("", new LogOffCallback(this, this));
    }
}
