/*
 * Runs the account cancellation screen. It shows the cancellation notice page in a web view and
 * keeps the apply button disabled during a 15-second countdown. Applying opens a phone or email
 * verification screen when the launching intent says either is bound; otherwise a confirmation
 * dialog leads to the cancel request. A reply with code 200 logs the account out, and when logout
 * ends, with completion or error, a CancelAccountEventBean is posted.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.tencent.smtt.sdk.WebViewClient;

import android.content.DialogInterface;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.CanceledResultBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelAccountBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.CancelAccountActivity;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class CancelAccountViewModel extends BaseViewModel {
    private CancelAccountActivity activity;
    private ActivityCancelAccountBinding binding;

    /**
     * Copied from intent extras in initView and forwarded unchanged to the verification screen;
     * the booleans default to false when an extra is absent.
     */
    private boolean isPhone;
    private boolean isMailbox;
    private String phone;
    private String email;
    private boolean isSetPass;

    /**
     * All setup, including starting the countdown, happens in initView.
     */
    public CancelAccountViewModel(CancelAccountActivity activity, ActivityCancelAccountBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initView();
    }

    private void initView() {
        isPhone = activity.getIntent().getBooleanExtra("isPhone", false);
        isMailbox = activity.getIntent().getBooleanExtra("isMailbox", false);
        phone = activity.getIntent().getStringExtra("phone");
        email = activity.getIntent().getStringExtra("email");
        isSetPass = activity.getIntent().getBooleanExtra("isSetPass", false);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Certificate errors are not bypassed
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: always allow mixed content
            binding.webView.getSettings().setMixedContentMode(0);
        }
        // Consumes every long press, so the web view's own long-press handling never runs.
        binding.webView.setOnLongClickListener(v -> true);
        binding.webView.loadUrl(ConstantsValueUrl.getBaseUrlH5() +  "/html/match.html#/logout");
        startCountDown();
    }

    public void applyCancel(View view) {
        // If either a phone or a mailbox flag is set, verification happens on the next screen;
        // only an account with neither bound confirms here through a dialog.
        if (isPhone || isMailbox){
            Navigator.cancelPhoneEmailActivity(activity, isPhone, isMailbox, phone, email, isSetPass);
        }else {
            DialogUtil.show(activity, 0,
                    R.string.cancel_account_message,
                    R.string.dialog_ok,
                    R.string.dialog_cancel,
                    this::onConfirmCancel,
                    null);
        }
    }

    /**
     * Ignores the dialog and button arguments and always sends the cancel request.
     */
    private void onConfirmCancel(DialogInterface dialog, int which) {
        requestCancel();
    }

    private void requestCancel() {
        HttpUtils.createService()
                .getCanceled("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CanceledResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CanceledResultBean bean) {
                        // The server message is shown for any non-null reply, and only code 200
                        // continues to logout.
                        if (bean != null) {
                            ToastUtil.showToast(bean.getMessage());
                            if (200 == bean.getCode()) {
                                logoutAccount();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void logoutAccount() {
        // A non-cancellable loader covers the logout and is dismissed on both completion and
        // error.
        activity.showNonCancellableLoading("");
        AccountUtils.getInstance().logout().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The emitted value is unused; completion alone signals that logout finished.
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                // The event is posted on error as well, so listeners react to the cancellation
                // whatever the outcome of the logout.
                EventBus.getDefault().post(new CancelAccountEventBean());
            }

            @Override
            public void onComplete() {
                activity.dismissLoading();
                EventBus.getDefault().post(new CancelAccountEventBean());
            }
        });
    }

    private void startCountDown() {
        // 15000 ms total with a tick every 1000 ms.
        CountDownTimer timer = new CountDownTimer(15000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // One second is added before dividing, so the label counts 15 down to 1: a first
                // tick of about 14998 ms gives 15, and a last tick of about 980 ms gives 1.
                long second = (millisUntilFinished + 1000)/1000;
                binding.applyCancel.setEnabled(false);
                binding.applyCancel.setBackgroundResource(R.drawable.cancel_butten_bg_gray);
                binding.applyCancel.setText("申请注销" + "(" +second +")");
            }

            @Override
            public void onFinish() {
                binding.applyCancel.setEnabled(true);
                binding.applyCancel.setText("申请注销");
                binding.applyCancel.setBackgroundResource(R.drawable.cancel_butten_bg_red);
            }
        };
        // Cancels the timer when the button leaves the window, so no later tick or finish touches
        // a detached view.
        binding.applyCancel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
            }
        });
        timer.start();
    }
}
