/*
 * Lets the user unlink a third-party login account. The account type arrives in the intent and
 * selects both the icon and the key string that the unbind request sends. A button click opens a
 * confirmation dialog, and only its positive button calls the server. On success the same account
 * type goes back to the caller with RESULT_OK and the screen closes. openIdKey stays null until
 * initTitleAndIcon sets it, and unbindAccount does nothing while it is empty.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmebex.http.Response;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.callback.ApiCallback;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.dialog.CommonDialog;

public class MyUnBindActivity extends MarathonBaseActivity {

    @Bind(R.id.threeicon)
    ImageView mThreeicon;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Read once from the intent and sent back unchanged in the result, so the caller can tell
     * which account was unlinked.
     */
    private AccountType accountType;
    /**
     * Comma-separated pair passed as-is to the unbind request; it is set only for QQ, WEIXIN and
     * WEIBO.
     */
    private String openIdKey;

    // LifeCycle

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unbundling);
        ButterKnife.bind(this);
        setBackEnabled(true);

        initAccountType();
        setupViews();
        initTitleAndIcon();
    }

    private void initAccountType() {
        Intent intent = getIntent();
        accountType = (AccountType) intent.getSerializableExtra("extra_account_bind_type");

        // finish() only schedules closing, so onCreate still goes on to setupViews and
        // initTitleAndIcon; initTitleAndIcon checks for null again and returns before the switch.
        if (accountType == null) {
            finish();
        }
    }

    private void setupViews() {
    }


    /**
     * 设置标题和要解绑的第三方类型（weixin  qq  weibo）
     */
    private void initTitleAndIcon() {
        // The title is set before the null check, so it is applied even while a screen with no
        // account type is closing.
        setTitle(getString(R.string.title_unbinding));

        if (accountType == null) {
            return;
        }

        // An account type outside these three cases leaves the layout's icon and a null openIdKey,
        // so unbindAccount later sends nothing.
        switch (accountType) {
            case QQ:
                mThreeicon.setImageResource(R.drawable.btn_qq);
                openIdKey = "qq_open_id,qq";
                break;

            case WEIXIN:
                mThreeicon.setImageResource(R.drawable.btn_wx);
                openIdKey = "wx_open_id,wechat";
                break;

            case WEIBO:
                mThreeicon.setImageResource(R.drawable.btn_wb);
                openIdKey = "wb_open_id,weibo";
                break;
        }
    }

    /**
     * 解绑第三方账号（weixin  qq  weibo）
     */
    void unbindAccount() {
        if (!TextUtils.isEmpty(openIdKey)) {
            showLoading("");
            // Only success is handled here, by returning the result and closing the screen; other
            // outcomes are left to ApiCallback.
            ApiClient.getAppApi().unbindAccount(openIdKey, new ApiCallback(this) {
                @Override
                public void onSuccess(Response response) {
                    super.onSuccess(response);
                    returnBindResult();
                }
            });
        }
    }

    /**
     * 以 RESULT_OK 回传已解绑的第三方类型
     */
    private void returnBindResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_account_bind_type", accountType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // Cancel and outside taps only close the dialog; the positive button alone starts the
        // unbind.
        new CommonDialog.Builder(this)
                .setLayout(R.layout.dialog_red_left)
                .setMessage(R.string.unbinding_dialog_message)
                .setNegativeButton(R.string.cancel, view -> { })
                .setPositiveButton(R.string.ok, view -> unbindAccount())
                .setCancelable(true)
                .show();
    }
}
