/*
 * Asks the user to type their password again and sends it, encoded with StringUtils.encode, to the
 * user API's verify call. The verify callback is given this activity. onCreate reads the bind type
 * and registers the static instance. It also attaches a PasswordWatcher that is given this
 * activity. The confirm click checks pass before any request is made.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.StringUtils;

public class MyVerifyPassWordActivity extends MarathonBaseActivity {

    @Bind(R.id.et_your_pwd) EditText mEtYourPwd;
    @Bind(R.id.btn_confirm) Button mBtnConfirm;
    /**
     * Read from the account-bind-type extra and is 1 when the extra is absent.
     */
    int type;
    String pass;
    /**
     * Points to the live activity; onDestroy clears it only while it still refers to this one.
     */
    public static MyVerifyPassWordActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_verify_password);
        ButterKnife.bind(this);
        showBackButton(true);
        readBindType();
        registerInstance();
        bindPasswordWatcher();
    }

    private void registerInstance() {
        instance = this;
    }

    private void readBindType() {
        type = getIntent().getIntExtra("extra_account_bind_type", 1);
    }

    private void bindPasswordWatcher() {
        mEtYourPwd.addTextChangedListener(new PasswordWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // An empty pass only shows the input-password message and sends no request.
        if (StringUtils.isEmpty(pass)) {
            MarathonApp.showMessage(getString(R.string.input_password));
        } else {
            verifyPassword();
        }
    }

    private void verifyPassword() {
        // The loading indicator is shown before the request; this class does not hide it.
        showLoading("");
        ApiClient.getUserApi()
                .verifyPassword(StringUtils.encode(pass),
                        new VerifyPasswordCallback(this, this));
    }
}
