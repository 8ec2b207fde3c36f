/*
 * Shows the installed version name and handles two taps: the version row starts an update check
 * through ApiClient, and the other opens the user agreement through Navigator. readVersionInfo
 * fills versionName and versionCode from the package manager, and then showVersion puts the name
 * into the text view. saveVersion stores a server update record in the default shared preferences
 * and then opens the version dialog. Nothing in this class calls saveVersion itself; checkUpdate
 * passes this activity to a VersionCheckCallback.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.model.UpdateVersion;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.DialogHelper;

public class AboutActivity extends MarathonBaseActivity
{

    @Bind(R.id.version)
    TextView mVersion;

    @Bind(R.id.rl_my_age)
    RelativeLayout mRlMyAge;

    @Bind(R.id.btn_user_agreement)
    TextView mBtnUserAgreement;

    private String versionName;
    private int versionCode;


    /**
     * 读取应用的版本名和版本号
     */
    public void readVersionInfo(Context context) {
        // Any failure is only printed, so the fields keep their previous values; on the first call
        // versionName stays null.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;

            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is set before showVersion, which writes into mVersion.
        setContentView(R.layout.activity_my_about);
        setupTitle();
        showVersion();
    }

    private void setupTitle() {
        showBackButton(true);
        setTitle(getString(R.string.account_about_us));
    }

    private void showVersion() {
        readVersionInfo(this);
        mVersion.setText(versionName);
    }


    /**
     * 点击检查更新
     */
    private void checkUpdate() {
        String oldVersion = ""; //旧版本号
        // The progress dialog opens before the request is sent; it is not closed anywhere in this
        // class.
        showProgressDialog("");
        //访问网络获取数据
        ApiClient.getInstance().checkVersion(oldVersion, new VersionCheckCallback(this, this));
    }

    /**
     * 保存版本信息并弹出版本对话框
     * @param us 保存返回回来的版本信息
     */
    void saveVersion(UpdateVersion us) {
        // A null or empty code is stored as 0; "12" becomes 12. Text that is not a number makes
        // parseInt throw NumberFormatException.
        int versioncode = TextUtils.isEmpty(us.code) ? 0 : Integer.parseInt(us.code);
        String url = us.url;
        String content = us.content;
        String updatetime = us.updateTime;

        //保存版本相关信息
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("pref_last_version_code", versioncode);
        editor.putString("content", content);
        editor.putString("update_time", updatetime);
        editor.putString("dataversion", us.version);
        editor.putString("url", url);
        // commit writes to storage synchronously; its boolean result is not checked.
        editor.commit();

        // The dialog gets the installed versionCode from readVersionInfo, while the server's code
        // is only written to preferences.
        DialogHelper.showVersionDialog(this, false, versionCode, true);

    }

    @OnClick({R.id.rl_my_age, R.id.btn_user_agreement})
    public void onClick(View view)
    {
        // Both ids are routed here by the binder's debouncing listeners, so quick repeated taps
        // are dropped before they arrive.
        switch (view.getId()) {
            case R.id.rl_my_age:
                //检查更新
                checkUpdate();
                break;
            case R.id.btn_user_agreement:
                Navigator.showUserAgreement(this);
                break;
        }
    }
}
