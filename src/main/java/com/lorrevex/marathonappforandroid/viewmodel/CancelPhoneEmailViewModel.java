/*
 * Runs the screen where an account is cancelled after re-entering the password, and the
 * reset-password entry point on that screen. The constructor reads flags and contact values from
 * the launching Intent into public fields, which resetPassword later uses to choose between a
 * choice dialog, a direct reset screen or a bind-account prompt. next checks the typed password
 * and asks for confirmation. cancelAccount then sends SignUtil.getMD5 of the password on an IO
 * thread and handles the reply on the main thread. A code-200 reply calls logout, which shows a
 * blocking loader and posts a CancelAccountEventBean whether logout completes or fails.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.CanceledResultBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelPhoneEmailBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.CancelPhoneEmailActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class CancelPhoneEmailViewModel extends BaseViewModel {

    /**
     * Read from the "isPhone" extra, defaulting to false; with isMailbox it gates resetPassword,
     * where both being false sends the user to the bind-account prompt instead.
     */
    public boolean isPhone;

    public boolean isMailbox;

    /**
     * Null when the extra is absent; resetPassword tests phone and email with TextUtils.isEmpty,
     * which treats null and "" alike.
     */
    public String phone;

    public String email;

    /**
     * Picks the reset dialog title: true shows the change-password string, false the set-password
     * string.
     */
    public boolean isSetPass;

    public CancelPhoneEmailActivity activity;

    public ActivityCancelPhoneEmailBinding binding;

    public CancelPhoneEmailViewModel(CancelPhoneEmailActivity activity, ActivityCancelPhoneEmailBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Runs here so every field is filled before any click handler can read it.
        initData();
    }

    public final void initData() {
        isPhone = activity.getIntent().getBooleanExtra("isPhone", false);
        isMailbox = activity.getIntent().getBooleanExtra("isMailbox", false);
        phone = activity.getIntent().getStringExtra("phone");
        email = activity.getIntent().getStringExtra("email");
        isSetPass = activity.getIntent().getBooleanExtra("isSetPass", false);

        // The toolbar arrow just finishes the activity and sends no request.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * The empty check runs before the length check: "abc" passes the first and fails the second
     * since 3 is below 6, while "abcdef" reaches the confirmation dialog.
     */
    public void next(View view) {
        String password = binding.etPwd.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(activity.getString(R.string.password_cannot_null));
        } else if (6 > password.length()) {
            ToastUtil.showToast("请输入至少6位密码");
        } else {
            // Only the positive button acts, forwarding the captured password; the negative
            // listener is null, so cancelling just closes the dialog.
            DialogUtil.show(activity, 0, R.string.cancel_account_message, R.string.dialog_ok, R.string.dialog_cancel, (dialog, which) -> onCancelConfirmed(password, dialog, which), null);
        }
    }

    private void onCancelConfirmed(String password, DialogInterface dialog, int which) {
        cancelAccount(password);
    }

    public void resetPassword(View view) {
        // Worked cases: phone "x" and email null opens reset with 0; email only opens it with 1;
        // both set shows a dialog offering either.
        if (isPhone || isMailbox) {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)) {
                View contentView = View.inflate(activity, R.layout.dialog_content_reset_password, null);
                AlertDialog alertDialog = DialogUtil.getCustomViewDialog(activity,
                        isSetPass ? activity.getString(R.string.change_password) : activity.getString(R.string.set_password),
                        "", activity.getString(R.string.dialog_cancel), contentView);

                // One listener serves both options; onResetChoiceClicked tells them apart by view
                // id.
                View.OnClickListener onClickListener = (v) -> onResetChoiceClicked(alertDialog, v);

                contentView.findViewById(R.id.tv_by_phone).setOnClickListener(onClickListener);
                contentView.findViewById(R.id.tv_by_email).setOnClickListener(onClickListener);
                alertDialog.show();

            } else if (!TextUtils.isEmpty(phone)) {
                Navigator.startResetPasswordActivity(activity, 0);
            } else if (!TextUtils.isEmpty(email)) {
                Navigator.startResetPasswordActivity(activity, 1);
            }
        } else {
            // Passing 0 as the negative button gives a single-button dialog, whose OK opens
            // bind-account with 0 and false.
            DialogUtil.show(activity, 0, R.string.cannot_reset_password, R.string.dialog_ok, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Navigator.startBindAccountActivity(activity, 0, false);
                }
            }, null);
        }
    }

    private void onResetChoiceClicked(AlertDialog alertDialog, View v) {
        // The same mapping as the direct branches: email gives 1, phone gives 0; the dialog is
        // dismissed after any click, including an id that matches neither case.
        switch (v.getId()) {
            case R.id.tv_by_email:
                Navigator.startResetPasswordActivity(activity, 1);
                break;
            case R.id.tv_by_phone:
                Navigator.startResetPasswordActivity(activity, 0);
                break;
        }
        alertDialog.dismiss();
    }

    public final void cancelAccount(String pwd) {
        // subscribeOn moves the request onto the IO scheduler, and observeOn brings the callbacks
        // back to the main thread for the toasts and the logout call.
        HttpUtils.createService().getCanceled(SignUtil.getMD5(pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CanceledResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CanceledResultBean resultBean) {
                        // Only a non-null result with code 200 leads to logout. Any other result
                        // shows the server message.
                        if (resultBean != null && 200 == resultBean.getCode()) {
                            ToastUtil.showToast(resultBean.getMessage());
                            // 登出
                            logout();
                        } else if (resultBean != null) {
                            ToastUtil.showToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure only the parsed message is shown, and
                        // logout is not called.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 账号注销后登出处理
    public final void logout() {
        // The loader cannot be dismissed by the user; only onError or onComplete below close it.
        activity.showNonCancellableLoading("");

        // The Boolean from onNext is ignored; only whether the Observable terminates with an error
        // or completes matters here.
        AccountUtils.getInstance().logout().subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }

            @Override
            public void onError(Throwable e) {
                // Even on failure the loader is closed, the error is shown and the event is still
                // posted.
                activity.dismissLoading();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                EventBus.getDefault().post(new CancelAccountEventBean());
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();

                // Posted when logout completes, and on the onError path too.
                EventBus.getDefault().post(new CancelAccountEventBean());
            }
        });

    }

}
