/*
 * First callback in the Pgyer lookup. It receives the app-key result and requests the app's
 * details with that key. It then subscribes a PgyerAppInfoCallback that holds this object, so the
 * next stage can reach owner and activity. Failures are only logged.
 */
package com.lorrevex.marathonappforandroid.util;

import io.reactivex.schedulers.Schedulers;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PgyerAppKeyCallback implements Observer<PgyerBean> {
    public final PgyerUpdateUtil owner;
    public final Activity activity;


    public PgyerAppKeyCallback(PgyerUpdateUtil owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PgyerBean pgyerBean) {
        String appKey = pgyerBean.getData().getAppKey();
        String url = "https://www.pgyer.com/apiv1/app/view";
        String appKeyStr = appKey;
        String _api_key = "YOUR_PGYER_ACCOUNT_KEY";
        String apiKey = "YOUR_PGYER_API_KEY";
        // The request and its callbacks both run on io threads, so nothing downstream touches the
        // UI until showUpgradeDialog switches to the main thread.
        HttpUtils.createService().getPgyerAppInfo(url, appKeyStr, _api_key, apiKey)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new PgyerAppInfoCallback(PgyerAppKeyCallback.this, pgyerBean, appKey));
    }

    @Override
    public void onError(Throwable e) {
        timber.log.Timber.e(e);
    }

    @Override
    public void onComplete() {

    }
}
