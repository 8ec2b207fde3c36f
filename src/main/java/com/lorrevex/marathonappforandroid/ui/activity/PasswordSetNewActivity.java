/*
 * Screen for entering a new password twice and submitting it. Intent extras supply the mode
 * pwdType, a username and a code; the mode picks the title and the request made on submit. Type 1
 * calls resetPassword with username, code and the new password, while type 2 sends the password in
 * an updateAccount parameter map. Watchers enable the submit button while the first field is
 * non-empty and the second has at least six characters. submitNewPassword then checks that both
 * entries are equal and at least six characters long before showing a progress dialog and sending.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PasswordSetNewActivity extends MarathonBaseActivity {
    String username;
    @Bind(R.id.ed_setP_phone)
    EditText ed_setP_phone;
    @Bind(R.id.ed_setP_pass)
    EditText ed_setP_pass;
    @Bind(R.id.btn_setP)
    Button btn_setP;
    private String code;
    AccountApi accountApi;
    SharedPreferences prefs;
    int pwdType;
    Handler handler = new PasswordSetNewHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_newpassword);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        initAccountApi();
        initListeners();
    }


    private void readIntentExtras() {
        // pwdType defaults to 1 when the extra is missing, which gives the set-new-password title
        // and the code-based resetPassword path.
        pwdType = getIntent().getIntExtra("extra_pwd_type", 1);
        username = getIntent().getStringExtra("extra_username");
        code = getIntent().getStringExtra("extra_code");
    }

    private void initTitle() {
        showBackButton(true);
        // Any pwdType other than 1 gets the set-login-password title.
        setTitle(pwdType == 1 ? getString(R.string.set_new_password) : getString(R.string.set_login_password));
    }

    void initAccountApi() {
        accountApi = ApiClient.getAccountApi();
        username = getIntent().getStringExtra("extra_username");
        prefs = getSharedPreferences("prefs_mala", MODE_PRIVATE);
    }

    void initListeners() {
        ed_setP_phone.addTextChangedListener(new PasswordSetNewWatcher());
        ed_setP_pass.addTextChangedListener(new PasswordSetNewWatcher());
        // Before any edit, only the first field's length decides the initial state; after that,
        // the watcher rule applies.
        if (ed_setP_phone.getText().toString().length()>=6){
            btn_setP.setEnabled(true);
        }else{
            btn_setP.setEnabled(false);
        }
    }

    class PasswordSetNewWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, a first field of "abc" with a six-character second field enables the
            // button; the first field's length is checked only in submitNewPassword.
            if (!StringUtils.isEmpty(ed_setP_phone.getText().toString()) && ed_setP_pass.getText().toString().length() >= 6){
                btn_setP.setEnabled(true);
            }else{
                btn_setP.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * 提交新密码
     */
    void submitNewPassword() {
        // ed_setP_phone is the first password entry and is compared with ed_setP_pass; since the
        // two must be equal, the length check on the first also bounds the second.
        if (!ed_setP_phone.getText().toString()
                .equals(ed_setP_pass.getText().toString())) {
            MarathonApp.showToast(getString(R.string.password_not_consistent));
        } else if (ed_setP_phone.getText().toString().length() < 6) {
            MarathonApp.showToast(getString(R.string.order_ensure_safety));
        } else {
            showProgressDialog("");
            // Case 1 sends the reset with the extras' username and code, and case 2 sends an
            // account update without them.
            switch (pwdType) {
                case 1:
                    resetPasswordByCode();
                    break;
                case 2:
                    changeLoggedInPassword();
                    break;
            }
        }
    }

    /**
     * 重置密码
     */
    private void resetPasswordByCode() {
        // username and code come from the intent extras; only the new password goes through
        // StringUtils.encrypt.
        accountApi.resetPassword(username, code, StringUtils.encrypt(ed_setP_pass.getText().toString()),
                new PasswordResetCallback(this, this));
    }

    /**
     * 修改密码
     */
    private void changeLoggedInPassword() {
        Map<String, String> params = new HashMap<>();
        // The map has a single "password" entry, so the password is the only parameter this
        // request sends.
        params.put("password", StringUtils.encrypt(ed_setP_pass.getText().toString()));
        accountApi.updateAccount(params, new PasswordUpdateCallback(this, this));
    }

    @OnClick({R.id.btn_setP})
    public void onClick(View v) {
        // Only btn_setP is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.btn_setP:
                submitNewPassword();
                break;
        }
    }
}
