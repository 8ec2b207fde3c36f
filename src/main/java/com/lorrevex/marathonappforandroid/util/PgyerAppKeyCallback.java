package com.lorrevex.marathonappforandroid.util;

import a9.a_2;

import android.app.Activity;

import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import k7.t_2;

import n7.b_2;

public class PgyerAppKeyCallback implements t_2<PgyerBean> {
    public final PgyerUpdateUtil owner;
    public final Activity activity;


    public PgyerAppKeyCallback(PgyerUpdateUtil owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onNext(PgyerBean pgyerBean) {
        String appKey = pgyerBean.getData().getAppKey();
        String url = "http://www.pgyer.com/apiv1/app/view";
        String appKeyStr = appKey;
        String _api_key = "YOUR_PGYER_ACCOUNT_KEY";
        String apiKey = "YOUR_PGYER_API_KEY";
        HttpUtils.createService().getPgyerAppInfo(url, appKeyStr, _api_key, apiKey)
                .subscribeOn(a_2.b()).observeOn(a_2.b())
                .subscribe(new PgyerAppInfoCallback(PgyerAppKeyCallback.this, pgyerBean, appKey));
    }

    @Override
    public void onError(Throwable e) {
        nc.a_2.c(e);
    }

    @Override
    public void onComplete() {

    }
}
