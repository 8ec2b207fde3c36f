/*
 * Screen that removes the link between the user's account and one third-party login. The account
 * type arrives as a serializable intent extra and chooses both the icon and the comma-separated
 * key string sent to the server. Tapping the button opens a confirmation dialog. The
 * package-visible unbindAccount shows a loading indicator and calls the API with a callback.
 * returnResult sends the same account type back with RESULT_OK and closes the screen.
 */
package com.lorrevex.marathonappforandroid;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;

public class MyUnBindActivity extends MarathonBaseActivity {

    @Bind(R.id.threeicon)
    ImageView mThreeicon;
    @Bind(R.id.image1)
    ImageView mImage1;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    private String thirdPartyKeys;
    private AccountType accountType;

    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unbundling);
        ButterKnife.bind(this);
        showBackButton(true);
        loadAccountType();
        initListeners();
        initThirdPartyView();
    }

    private void loadAccountType() {
        Intent intent = getIntent();
        // The extra must be present, because initThirdPartyView switches on this value and a
        // switch on a null enum throws NullPointerException.
        accountType = (AccountType) intent.getSerializableExtra("extra_account_bind_type");
    }

    private void initListeners() {

    }

    private void initThirdPartyView() {
        setTitle("取消绑定");
        confirmDialog = new ConfirmDialog(this);
        // Each of the three handled types sets an icon and a key pair. Any other type leaves
        // thirdPartyKeys null, so unbindAccount later sends nothing.
        switch (accountType) {
            case QQ:
                mThreeicon.setImageResource(R.drawable.btn_qq);
                thirdPartyKeys = "qq_open_id,qq";
                break;
            case WEIXIN:
                mThreeicon.setImageResource(R.drawable.btn_wx);
                thirdPartyKeys = "wx_open_id,wechat";
                break;
            case WEIBO:
                mThreeicon.setImageResource(R.drawable.btn_wb);
                thirdPartyKeys = "wb_open_id,weibo";
                break;
            default:
                break;
        }
    }

    void unbindAccount() {
        // No request is made while thirdPartyKeys is null or empty, for example for an account
        // type outside the three handled cases.
        if (!TextUtils.isEmpty(thirdPartyKeys)) {
            showLoading("");
            ApiClient.getInstance().unbindAccount(thirdPartyKeys, new UnbindCallback(this, this));
        }
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        confirmDialog.setContent("确定要取消绑定吗?", "取消", "确定", 2, false);
        confirmDialog.setOnButtonClickListener(new UnbindDialogListener(this));
        confirmDialog.show();
    }

    final void returnResult() {
        Intent intent = new Intent();
        // Returns the same type the screen was opened with, so the caller receives which binding
        // this screen handled.
        intent.putExtra("extra_account_bind_type", accountType);
        setResult(RESULT_OK, intent);
        finish();
    }

}
