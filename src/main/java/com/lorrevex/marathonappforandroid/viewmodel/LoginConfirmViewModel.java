/*
 * Confirms a login request identified by a uuid passed in the intent. confirm shows a loading
 * dialog, sends the uuid to scanLoginConfirm, and dismisses the dialog on either outcome. A "true"
 * result closes both the CaptureActivity and this screen. Any other result or an error shows a
 * toast and leaves the screen open. cancel closes the screen without sending anything.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.CaptureActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class LoginConfirmViewModel extends BaseViewModel {
    public BaseActivity activity;
    public String uuid;

    public LoginConfirmViewModel(BaseActivity activity, Intent intent) {
        this.activity = activity;
        // Taken from the "uuid" extra, null if absent, and sent unchanged by confirm.
        uuid = intent.getStringExtra("uuid");
    }

    public void cancel(View view) {
        closeActivity();
    }

    public void confirm(View view) {
        activity.showLoading();
        HttpUtils.createService().scanLoginConfirm(uuid).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StringResultResponse stringResultResponse) {
                        activity.dismissLoading();
                        // Only a result equal to "true", ignoring case, counts as success, so
                        // "TRUE" passes while "false", an empty string or null shows the failure
                        // toast.
                        if (stringResultResponse == null || stringResultResponse.getResult() == null
                                || !"true".equalsIgnoreCase(stringResultResponse.getResult())) {
                            ToastUtil.showToast(R.string.scan_login_fail);
                        } else {
                            finishScanFlow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and the message that ErrorUtils parses from the
                        // throwable is shown to the user.
                        Timber.e("scan login fail", e);
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void closeActivity() {
        activity.finish();
    }

    /**
     * Finishes the CaptureActivity through EventManager first, then this screen, so neither one
     * remains after a successful confirmation.
     */
    public final void finishScanFlow() {
        EventManager.finishActivity(CaptureActivity.class);
        closeActivity();
    }
}
