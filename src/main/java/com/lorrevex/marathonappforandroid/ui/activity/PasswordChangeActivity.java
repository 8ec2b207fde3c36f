/*
 * Screen for changing the current account's password. onCreate inflates the layout, binds the
 * views, sets up the toolbar, takes the AccountApi and installs the input watchers. A shared
 * watcher class enables the confirm button only while all three fields hold at least six
 * characters, and keeps oldPassword and newPassword in step with the first two fields. On a click,
 * the button checks that the two new-password entries match. Only then does it show a progress
 * dialog and send both cached passwords, passed through StringUtils.encrypt, to changePassword
 * with a PasswordChangeCallback.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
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

/**
 * 修改密码页面
 * 
 */
public class PasswordChangeActivity extends MarathonBaseActivity{
    @Bind(R.id.et_password_before)
    EditText mEtPasswordBefore;
    @Bind(R.id.et_password_after)
    EditText mEtPasswordAfter;
    @Bind(R.id.et_password_after_again)
    EditText mEtPasswordAfterAgain;
    @Bind(R.id.btn_confirm_changepwd)
    Button mBtnConfirmChangepwd;
    private AccountApi accountApi;
    private String oldPassword;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_changepassword);
        // Binding must follow setContentView, because the views come from that layout, and must
        // come before initInputs, which uses them.
        ButterKnife.bind(this);
        initToolbar();
        initAccountApi();
        initInputs();
    }

    private void initToolbar() {
        showBackButton(true);
        setTitle(getString(R.string.modify_password));
    }

    private void initAccountApi() {
        accountApi = ApiClient.getAccountApi();
    }

    private void initInputs() {
        // 始终弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Each field gets its own watcher instance, but every instance checks all three fields, so
        // an edit to any one re-evaluates the button.
        mEtPasswordBefore.addTextChangedListener(new PasswordChangeWatcher());
        mEtPasswordAfter.addTextChangedListener(new PasswordChangeWatcher());
        mEtPasswordAfterAgain.addTextChangedListener(new PasswordChangeWatcher());
        // The button starts disabled because no watcher has fired yet, and watchers only run on
        // edits.
        mBtnConfirmChangepwd.setEnabled(false);
    }

    class PasswordChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field must be non-empty and at least 6 characters long. For example, lengths 6,
            // 8, 8 enable the button, while 6, 8, 5 disable it.
            if (!StringUtils.isEmpty(mEtPasswordBefore.getText().toString()) && mEtPasswordBefore.getText().toString().length() >= 6
                    && !StringUtils.isEmpty(mEtPasswordAfter.getText().toString()) && mEtPasswordAfter.getText().toString().length() >= 6
                    && !StringUtils.isEmpty(mEtPasswordAfterAgain.getText().toString()) && mEtPasswordAfterAgain.getText().toString().length() >= 6) {
                mBtnConfirmChangepwd.setEnabled(true);
            } else {
                mBtnConfirmChangepwd.setEnabled(false);
            }
            // The cached passwords are refreshed on every edit whatever the button state, so
            // onClick sends what the fields held at the last change.
            oldPassword = mEtPasswordBefore.getText().toString();
            newPassword = mEtPasswordAfter.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @OnClick(R.id.btn_confirm_changepwd)
    public void onClick() {
        // Only the two new-password entries are compared here; a mismatch shows a toast and
        // nothing is sent.
        if (!mEtPasswordAfter.getText().toString().equals(mEtPasswordAfterAgain.getText().toString())) {
            MarathonApp.showToast(getString(R.string.two_input_password_not_same));
        } else {
            showProgressDialog("");
            accountApi.changePassword(StringUtils.encrypt(oldPassword), StringUtils.encrypt(newPassword),
                    new PasswordChangeCallback(this, this));
        }
    }
}
