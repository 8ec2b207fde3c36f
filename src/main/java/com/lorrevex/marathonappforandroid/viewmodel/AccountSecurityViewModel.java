/*
 * Backs an account-security screen, mirroring the user's bind data into observable fields for the
 * layout and handling its click handlers. applyUserInfo fills every field from a UserInfoBean;
 * each third-party row shows an empty string when unbound, and that empty value is what later
 * decides between starting a bind flow and confirming an unbind. Unbind and identity-bind requests
 * go through HttpUtils on an io thread with results on the main thread. Each successful request
 * ends by reloading bind info through AccountUtils and reapplying it. Static helpers forward into
 * instance methods so the anonymous observers and callbacks can reach this view model.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.weibo.WBActivity;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.function.ThrowingConsumer;

public class AccountSecurityViewModel extends BaseViewModel {

    /**
     * Host screen used for strings, dialogs, navigation and the loading indicator; every network
     * callback reaches it through getHostActivity.
     */
    public BaseActivity activity;

    /**
     * Last non-null info passed to applyUserInfo; while it is null, the contact and third-party
     * handlers return without doing anything.
     */
    public UserInfoBean userInfo; //用户信息

    public final ObservableField<String> maraId = new ObservableField<>(); //马拉号
    public final ObservableField<String> phone = new ObservableField<>(); //电话显示文本
    public final ObservableField<String> email = new ObservableField<>(); //邮箱显示文本
    public final ObservableField<String> wechat = new ObservableField<>(); //微信显示文本
    public final ObservableField<String> wechatBindText = new ObservableField<>(); //微信绑定文本
    public final ObservableField<String> weibo = new ObservableField<>(); //微博显示文本
    public final ObservableField<String> weiboBindText = new ObservableField<>(); //微博绑定文本
    public final ObservableField<String> qq = new ObservableField<>(); //QQ显示文本
    public final ObservableField<String> qqBindText = new ObservableField<>(); //QQ绑定文本
    public final ObservableField<String> shuzi = new ObservableField<>(); //数字身份显示文本
    public final ObservableField<String> shuziBindText = new ObservableField<>(); //数字身份绑定文本

    /**
     * True when the raw phone is empty, independent of the masked text in phone.
     */
    public final ObservableBoolean isPhoneUnbind = new ObservableBoolean();
    public final ObservableBoolean isEmailUnbind = new ObservableBoolean();

    public AccountSecurityViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null argument is ignored, so previously applied values and userInfo stay as they were.
     */
    public final void applyUserInfo(UserInfoBean info) {
        if (info == null) {
            return;
        }
        // Stored before the rows are refreshed, because the click handlers read the raw phone,
        // email and password flag from here.
        userInfo = info;
        //马拉号
        maraId.set(info.getPubid());
        //三方账号绑定
        updateWechatStatus(info);
        updateWeiboStatus(info);
        updateQqStatus(info);
        updateShuziStatus(info);
        //联系方式绑定
        phone.set(info.getMaskedPhone());
        isPhoneUnbind.set(TextUtils.isEmpty(info.getPhone()));
        email.set(info.getMaskedEmail());
        isEmailUnbind.set(TextUtils.isEmpty(info.getEmail()));
    }

    /**
     * Bound means the WeChat value is non-empty; the row then shows the locally saved nickname, or
     * the generic bound label when none is saved.
     */
    public final void updateWechatStatus(UserInfoBean info) {
        boolean alreadyBound = !TextUtils.isEmpty(info.getWechat());
        String name = AccountUtils.getInstance().getThirdPartyNickname("wechat_nickname");
        // Unbound leaves the row as "", which bindWechat reads as "start authorisation" rather
        // than "confirm unbind".
        wechat.set(alreadyBound ? (TextUtils.isEmpty(name) ? activity.getString(R.string.third_bind) : name) : "");
        // The action label flips between the unbind text and the not-bound text on the same
        // condition.
        wechatBindText.set(activity.getString(alreadyBound ? R.string.unbind : R.string.third_not_bind));
    }

    /**
     * Same display rule as the WeChat row, keyed on the Weibo value and its own saved nickname.
     */
    public final void updateWeiboStatus(UserInfoBean info) {
        boolean alreadyBound = !TextUtils.isEmpty(info.getWeibo());
        String name = AccountUtils.getInstance().getThirdPartyNickname("weibo_nickname");
        weibo.set(alreadyBound ? (TextUtils.isEmpty(name) ? activity.getString(R.string.third_bind) : name) : "");
        weiboBindText.set(activity.getString(alreadyBound ? R.string.unbind : R.string.third_not_bind));
    }

    /**
     * Same display rule, keyed on getQicq and the saved QQ nickname.
     */
    public final void updateQqStatus(UserInfoBean info) {
        boolean alreadyBound = !TextUtils.isEmpty(info.getQicq());
        String name = AccountUtils.getInstance().getThirdPartyNickname("qq_nickname");
        qq.set(alreadyBound ? (TextUtils.isEmpty(name) ? activity.getString(R.string.third_bind) : name) : "");
        qqBindText.set(activity.getString(alreadyBound ? R.string.unbind : R.string.third_not_bind));
    }

    /**
     * Same display rule, keyed on the digital-identity value; submitShuziBind saves the nickname
     * this row shows.
     */
    public final void updateShuziStatus(UserInfoBean info) {
        boolean alreadyBound = !TextUtils.isEmpty(info.getDigitalIdentity());
        String name = AccountUtils.getInstance().getThirdPartyNickname("shuzi_nickname");
        shuzi.set(alreadyBound ? (TextUtils.isEmpty(name) ? activity.getString(R.string.third_bind) : name) : "");
        shuziBindText.set(activity.getString(alreadyBound ? R.string.unbind : R.string.third_not_bind));
    }

    /**
     * Type 0 is used for phone and 1 for email by bindPhone and bindEmail, and it is passed
     * unchanged to the screen that opens.
     */
    public final void bindContact(String currentValue, final int type) {
        if (userInfo == null) {
            return;
        }
        // No current value means nothing to replace, so the bind screen opens directly.
        if (TextUtils.isEmpty(currentValue)) {
            Navigator.startBindAccountActivity(activity, type, false);
        } else if (userInfo.isSetpass()) {
            Navigator.startBindVerifyActivity(activity, type);
        } else {
            // Without a password the user must first set one; confirming opens the reset-password
            // screen for the same contact type.
            DialogUtil.show(activity, 0, R.string.acc_sec_need_password,
                    R.string.dialog_ok, R.string.dialog_cancel, (di, which) ->
                            openResetPassword(type, di, which), null);
        }
    }

    /**
     * Dialog callback that ignores its arguments and always opens the bind screen for type 0.
     */
    private void openBindAccount(DialogInterface di, int which) {
        Navigator.startBindAccountActivity(activity, 0, false);
    }

    private void openResetPassword(int type, DialogInterface di, int which) {
        Navigator.startResetPasswordActivity(activity, type);
    }

    /**
     * Chooses the action from the row's displayed text: empty runs onBindStart, and any text leads
     * to the unbind confirmation for bindId.
     */
    public final void unbindOrConfirm(ObservableField<String> currentValue, 
                                  int confirmMessageRes, int unbindOkRes, int unbindFailRes, 
                                  int bindId, ThrowingConsumer<Void> onBindStart) {
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(currentValue.get())) {
            // Exceptions thrown while starting an authorisation are printed and swallowed, so the
            // click has no further effect.
            try {
                onBindStart.accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            confirmUnbind(confirmMessageRes, unbindOkRes, unbindFailRes, bindId);
        }
    }

    /**
     * The raw phone, not the masked display text, decides between binding and changing.
     */
    public void bindPhone(View v) {
        bindContact(userInfo != null ? userInfo.getPhone() : null, 0);
    }

    public void bindEmail(View v) {
        bindContact(userInfo != null ? userInfo.getEmail() : null, 1);
    }

    /**
     * Passes the WeChat row, its three messages, bindId 2 and the WeChat authorisation starter.
     */
    public void bindWechat(View v) {
        unbindOrConfirm(wechat, R.string.wechat_unbind_confirm,
                R.string.unbind_wechat_ok, R.string.unbind_wechat_fail,
                2, AccountSecurityViewModel::startWechatAuth);
    }

    /**
     * Weibo uses bindId 4 with its own messages and starter.
     */
    public void bindWeibo(View v) {
        unbindOrConfirm(weibo, R.string.weibo_unbind_confirm,
                R.string.unbind_weibo_ok, R.string.unbind_weibo_fail,
                4, this::startWeiboAuth);
    }

    /**
     * QQ uses bindId 3 with its own messages and starter.
     */
    public void bindQq(View v) {
        unbindOrConfirm(qq, R.string.qq_unbind_confirm,
                R.string.unbind_qq_ok, R.string.unbind_qq_fail,
                3, this::startQqAuth);
    }

    /**
     * The digital-identity row uses bindId 9, the same value submitShuziBind sends when binding.
     */
    public void bindShuzi(View v) {
        unbindOrConfirm(shuzi, R.string.shuzi_unbind_confirm,
                R.string.unbind_shuzi_ok, R.string.unbind_shuzi_fail,
                9, this::startShuziBind);
    }

    /**
     * The first check reads the masked display fields, while the branches below read the raw
     * values in userInfo.
     */
    public void resetPassword(View v) {
        boolean hasPhone = !TextUtils.isEmpty(phone.get());
        boolean hasEmail = !TextUtils.isEmpty(email.get());
        
        // With no contact, a password cannot be reset; confirming this notice opens the bind
        // screen.
        if (!hasPhone && !hasEmail) {
            DialogUtil.show(activity, 0, R.string.cannot_reset_password,
                    R.string.dialog_ok, 0, (di, which) ->
                            openBindAccount(di, which), null);
        } else if (!TextUtils.isEmpty(userInfo.getPhone()) && !TextUtils.isEmpty(userInfo.getEmail())) {
            // With both contacts, a dialog lets the user pick phone or email; its title depends on
            // whether a password is already set.
            View contentView = View.inflate(activity, R.layout.dialog_content_reset_password, null);
            AlertDialog dialog = DialogUtil.getCustomViewDialog(activity,
                    activity.getString(userInfo.isSetpass() ? R.string.change_password : R.string.set_password),
                    "", activity.getString(R.string.dialog_cancel), contentView);
            // One listener serves both options; onResetPasswordChoice tells them apart by view id.
            View.OnClickListener listener = clickedView -> onResetPasswordChoice(dialog, clickedView);
            contentView.findViewById(R.id.tv_by_phone).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_by_email).setOnClickListener(listener);
            dialog.show();
        } else if (!TextUtils.isEmpty(userInfo.getPhone())) {
            // With only one contact, that contact is used without asking: 0 for phone, 1 for
            // email.
            Navigator.startResetPasswordActivity(activity, 0);
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            Navigator.startResetPasswordActivity(activity, 1);
        }
    }

    /**
     * Email maps to type 1 and phone to type 0; the dialog is dismissed for any clicked view,
     * including one with neither id.
     */
    private void onResetPasswordChoice(AlertDialog dialog, View v) {
        switch (v.getId()) {
            case R.id.tv_by_email:
                Navigator.startResetPasswordActivity(activity, 1);
                break;
            case R.id.tv_by_phone:
                Navigator.startResetPasswordActivity(activity, 0);
                break;
        }
        dialog.dismiss();
    }

    /**
     * With no user info, both flags are false, both values are "", and the password flag is false.
     */
    public void cancelAccount(View v) {
        boolean hasPhone = userInfo != null && !TextUtils.isEmpty(userInfo.getPhone());
        boolean hasEmail = userInfo != null && !TextUtils.isEmpty(userInfo.getEmail());
        Navigator.cancelAccountActivity(activity, hasPhone, hasEmail,
                userInfo != null ? userInfo.getPhone() : "",
                userInfo != null ? userInfo.getEmail() : "",
                userInfo != null && userInfo.isSetpass());
    }

    /**
     * Unbinding a third-party account is refused until a phone or email is bound, so a notice with
     * only an OK button is shown instead.
     */
    public final void confirmUnbind(int messageId, final int okMessageId, 
                               final int failMessageId, final int platform) {
        if (TextUtils.isEmpty(userInfo.getPhone()) && TextUtils.isEmpty(userInfo.getEmail())) {
            DialogUtil.show(activity, 0, R.string.bind_phone_before_unbind_third,
                    R.string.dialog_ok, 0, null, null);
        } else {
            // Only a confirmed dialog sends the request; the lambda passes platform, fail and ok
            // message in unbindAccount's parameter order.
            DialogUtil.show(activity, 0, messageId, R.string.dialog_ok, R.string.dialog_cancel,
                    (di, which) -> unbindAccount(platform, failMessageId, okMessageId, di, which), null);
        }
    }

    /**
     * Sends bindAccount with only bindId filled in and reports the outcome with the matching
     * toast.
     */
    private void unbindAccount(int bindId, int failMessageId, int okMessageId, 
                                DialogInterface di, int which) {
        HttpUtils.createService()
                .bindAccount("", "", "", bindId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindAccountResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BindAccountResult result) {
                        if (result.isResult()) {
                            ToastUtil.showToast(okMessageId);
                            // Reapplies the cached bind info right away, before the fresh copy
                            // arrives from loadBindInfo below.
                            refreshBindStatus();
                        } else {
                            ToastUtil.showToast(failMessageId);
                        }
                        // Bind info is reloaded whether or not the server reported success.
                        loadBindInfo(AccountSecurityViewModel.this, R.string.acc_sec_get_failed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error only the fail toast is shown; bind info is not
                        // reloaded.
                        getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                        ToastUtil.showToast(failMessageId);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Applies the cached bind info and goes to the network only if nothing has been applied yet;
     * once userInfo is set, a null cache result keeps the old values and skips the fetch.
     */
    public void refreshBindStatus() {
        applyUserInfo(AccountUtils.getInstance().getBindInfo());
        if (userInfo == null) {
            // The indicator shown here is dismissed in both onNext and onError.
            activity.showLoading();
            AccountUtils.getInstance().refreshBindInfo()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(UserInfoBean info) {
                            updateUserInfo(AccountSecurityViewModel.this, info);
                            getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                            // When the first load fails there is nothing to display, so the screen
                            // closes after the toast.
                            ToastUtil.showToast(R.string.acc_sec_get_failed);
                            getHostActivity(AccountSecurityViewModel.this).finish();
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    /**
     * Reloads bind info from the server and reapplies it; errorMessageId is the toast shown if the
     * request fails.
     */
    public final void loadBindInfo(int errorMessageId) {
        AccountUtils.getInstance().refreshBindInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(UserInfoBean info) {
                        // The saved WeChat nickname is cleared before the refreshed info is
                        // applied once WeChat is no longer bound, so the row falls back to "".
                        if (info != null && TextUtils.isEmpty(info.getWechat())) {
                            AccountUtils.getInstance().clearThirdPartyNickname("wechat_nickname");
                        }
                        updateUserInfo(AccountSecurityViewModel.this, info);
                        getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(errorMessageId);
                        getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Starter for the digital-identity row: it shows a hint and then runs the identity check.
     */
    private void startShuziBind(Void aVoid) throws Exception {
        ToastUtil.showToast(R.string.bind_from_shuzi);
        verifyIdCard();
    }

    /**
     * Runs the identity SDK check and, when it succeeds, submits the returned auth data with the
     * same request id.
     */
    public final void verifyIdCard() {
        long currentTime = System.currentTimeMillis();
        // The id is "100", the current millisecond time and sixteen zeros; with a 13-digit time,
        // that is 3 + 13 + 16 = 32 characters.
        final String requestId = "100" + currentTime + "0000000000000000";
        WParams requestParam = new WParams("YOUR_ORG_ID", "YOUR_APP_ID", requestId, 0);
        WAuthService wAuthService = new WAuthService(activity, requestParam);
        wAuthService.getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                // Success requires both the expected result code and non-null result data; only
                // the id-card auth data is passed on.
                if ("C0000000".equals(result.getResultCode()) && null != result.getResultData()) {
                    String idCardAuthData = result.getResultData().getIdCardAuthData();
                    result.getResultData().getCertPwdData();
                    result.getResultData().getExtrasData();
                    submitShuziBind(AccountSecurityViewModel.this, requestId, idCardAuthData);
                } else {
                    // On failure the SDK's description is shown, or the local fallback message
                    // when that description is empty.
                    String msg = result.getResultDesc();
                    ToastUtil.showToast(TextUtils.isEmpty(msg) ? getHostActivity(AccountSecurityViewModel.this).getString(R.string.shuzi_auth_fail) : msg);
                }
            }
        });
    }

    /**
     * Binds the digital identity on the server with the request id and auth data from
     * verifyIdCard, using platform 9.
     */
    public final void submitShuziBind(String requestId, String authData) {
        activity.showLoading();
        HttpUtils.createService()
                .bindAccount(requestId, "", authData, 9)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindAccountResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BindAccountResult result) {
                        // Loading is dismissed before the result is checked, so the failure branch
                        // needs no separate dismissal.
                        getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                        if (result.isResult()) {
                            ToastUtil.showToast(R.string.bind_shuzi_ok);
                            // Saves the nickname that updateShuziStatus shows for this row, so it
                            // is in place when the reloaded info is applied.
                            AccountUtils.getInstance().saveThirdPartyNickname("shuzi_nickname", "已绑定");
                            getHostActivity(AccountSecurityViewModel.this).showLoading();
                            // A second request reloads bind info under its own loading indicator,
                            // which is dismissed whether it succeeds or fails.
                            AccountUtils.getInstance().refreshBindInfo()
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<UserInfoBean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {}

                                        @Override
                                        public void onNext(UserInfoBean userInfoBean) {
                                            updateUserInfo(AccountSecurityViewModel.this, userInfoBean);
                                            getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                                        }

                                        @Override
                                        public void onComplete() {}
                                    });
                        } else {
                            ToastUtil.showToast(R.string.shuzi_auth_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getHostActivity(AccountSecurityViewModel.this).dismissLoading();
                        ToastUtil.showToast(R.string.shuzi_auth_fail);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Static because it uses nothing from the instance; it sends a WeChat auth request with the
     * user-info scope and a state value supplied by WXManager.
     */
    public static void startWechatAuth(Void aVoid) throws Exception {
        ToastUtil.showToast(R.string.bind_from_wechat);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WXManager.getInstance().getIwxStatus();
        WXManager.getInstance().sendReq(req);
    }

    /**
     * Opens the Weibo screen with WB_TYPE 1.
     */
    private void startWeiboAuth(Void aVoid) throws Exception {
        ToastUtil.showToast(R.string.bind_from_weibo);
        Intent intent = new Intent(activity, WBActivity.class);
        intent.putExtra("WB_TYPE", 1);
        activity.startActivity(intent);
    }

    /**
     * Opens the QQ authorisation screen through Navigator.
     */
    private void startQqAuth(Void aVoid) throws Exception {
        ToastUtil.showToast(R.string.bind_from_qq);
        Navigator.startQQAuthActivity(activity);
    }

    /**
     * These static forwarders let the anonymous observers and the SDK callback reach the instance
     * methods.
     */
    public static void submitShuziBind(AccountSecurityViewModel viewModel, String requestId, String authData) {
        viewModel.submitShuziBind(requestId, authData);
    }

    public static BaseActivity getHostActivity(AccountSecurityViewModel viewModel) {
        return viewModel.activity;
    }

    public static void updateUserInfo(AccountSecurityViewModel viewModel, UserInfoBean userInfo) {
        viewModel.applyUserInfo(userInfo);
    }

    public static void loadBindInfo(AccountSecurityViewModel viewModel, int errorMessageId) {
        viewModel.loadBindInfo(errorMessageId);
    }
}
