/*
 * Backs the about screen. The constructor picks a documents address according to
 * NortaRixCommon.DEMO and loads the app version into ver for the layout. Click handlers open pages
 * through Navigator or copy a contact string to the clipboard. withdrawPrivacy runs a longer flow:
 * a confirm popup, then clearing four SpUtil flags, then an account refresh on an io thread. The
 * cancel-account screen then opens with the fresh user info, or with the cached bind info if the
 * refresh fails.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.popview.WithdrawPrivacyPolicyPop;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

/***
 * 关于应用页面
 */
public class AboutViewModel extends BaseViewModel {

    /**
     * Serves as the Context for the package manager, clipboard, string resources, navigation and
     * the popup.
     */
    public BaseActivity activity;

    public final ObservableField<String> ver = new ObservableField<>();
    public final ObservableBoolean watermarkEnabled = new ObservableBoolean();
    /**
     * The empty default is always replaced in the constructor before any click handler can use it.
     */
    public String url = ""; //数据与权限申请授权

    public AboutViewModel(BaseActivity activity) {
        this.activity = activity;

        if (NortaRixCommon.DEMO) {
            url = "https://games-test.app.example/html/documents.html";
        } else {
            url = "https://games.app.example/html/documents.html";
        }

        // Must run after activity is assigned, because loadVersion reads the package manager
        // through it.
        loadVersion();
    }

    public final void loadVersion() {
        // Nothing in this class ever sets this flag to false.
        watermarkEnabled.set(true);

        // If the lookup throws, for example with a missing package name, the catch sets ver to an
        // empty string so the bound text is never left unset.
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            ver.set(pi.versionName);
        } catch (Exception e) {
            Logger.error("about", e);
            ver.set("");
        }
    }


    /***
     * 返回
     *
     * @param view
     */
    public void finish(View view) {
        activity.finish();
    }

    /***
     * 复制到粘贴板
     * @param str
     */
    public final void copyToClipboard(String str) {
        ClipData clipData = ClipData.newPlainText("account", str);
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The null check skips the copy when there is no clipboard service; the toast below is
        // shown either way.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
        ToastUtil.showToast(R.string.account_copied_to_clipboard);
    }

    public void wechatClicked(View view) {
        copyToClipboard(activity.getString(R.string.contact_us_wechat_account));
    }

    public void zizhiClicked(View view) {
        Navigator.startWebpageActivity(activity, url, "");
    }

    /***
     * 官方微博
     */
    public void weiboClicked(View view) {
        Navigator.startWebpageActivity(activity, "http://weibo.com/exampleapp", activity.getString(R.string.app_name));
    }

    /***
     * 第三方sdk信息收集清单
     *
     * @param view
     */
    public void toSdk(View view) {
        Navigator.startH5Activity(activity, "https://m.app.example/sdk/index.html", "");
    }

    /**
     * 用户说明
     */
    public void showUac(View view) {
        Navigator.startUacActivity(activity);
    }

    /***
     * 隐私权
     *
     * @param view
     */
    public void privacyPolicy(View view) {
        Navigator.startPrivacyPolicy(activity);
    }

    /***
     * 第三方库列表
     *
     * @param view
     */
    public void showLibLicences(View view) {
        Navigator.startWebpageActivity(activity, "file:///android_asset/lib-licences.html", activity.getString(R.string.lib_licences));
    }

    public final void startCancelAccount(UserInfoBean data) {
        // Each flag is true only when data exists and the field is non-empty. For example, a phone
        // "123" with an empty email gives true and false. Null data gives false, false, two empty
        // strings and false for the password flag. The last argument is always true.
        boolean havePhone = data != null && !TextUtils.isEmpty(data.getPhone());
        boolean haveEmail = data != null && !TextUtils.isEmpty(data.getEmail());
        Navigator.cancelAccountActivity(activity, havePhone, haveEmail, data != null ? data.getPhone() : "", data != null ? data.getEmail() : "",
                data != null ? data.isSetpass() : false, true);
    }

    /**
     * 撤回隐私授权
     * @param view
     */
    public void withdrawPrivacy(View view) {
        //取消需要在点击拒绝的时候 清除权限弹窗并清楚sp和bean里面的备忘设置否则再次进入会弹
        WithdrawPrivacyPolicyPop pop = (WithdrawPrivacyPolicyPop) new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).hasShadowBg(false)
                .asCustom(new WithdrawPrivacyPolicyPop(activity));
        pop.show();
        pop.setListener(new WithdrawPrivacyPolicyPop.OnItemClickListener() {
            //不撤回
            @Override
            public void notWithdraw() {
                // Choosing not to withdraw only closes the popup and leaves every stored flag
                // unchanged.
                pop.dismiss();
            }

            //撤回
            @Override
            public void stillWithdraw() {
                pop.dismiss();
                // The flags are cleared before the network call, so they stay cleared even when
                // the refresh fails.
                SpUtil.getInstance().setBoolean("CUN_CHU", false);
                SpUtil.getInstance().setBoolean("TONG_XUN", false);
                SpUtil.getInstance().setBoolean("XIANG_JI", false);
                SpUtil.getInstance().setBoolean("privacy_policy", false);
                // The refresh runs on the io scheduler and delivers on the main thread, because
                // startCancelAccount starts an activity.
                AccountUtils.getInstance().refreshBindInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(UserInfoBean userInfoBean) {
                                startCancelAccount(userInfoBean);
                            }

                            // startCancelAccount accepts null, so even a missing cached value
                            // still opens the screen with empty fields.
                            @Override
                            public void onError(Throwable e) {
                                //拿不到就用sp保存的
                                startCancelAccount(AccountUtils.getInstance().getBindInfo());
                            }

                            // If the stream completes without emitting anything, no cancel-account
                            // screen is opened.
                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }
}
