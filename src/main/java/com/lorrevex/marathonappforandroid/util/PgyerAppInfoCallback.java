package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerUpdateBean;

import k7.t_2;

import n7.b_2;

import nc.a_2;

public class PgyerAppInfoCallback implements t_2<PgyerUpdateBean> {
    public final PgyerAppKeyCallback parent;
    public final PgyerBean pgyerBean;
    public final String appKey;

    public PgyerAppInfoCallback(PgyerAppKeyCallback parent, PgyerBean pgyerBean, String appKey) {
        this.parent = parent;
        this.pgyerBean = pgyerBean;
        this.appKey = appKey;
    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onNext(PgyerUpdateBean pgyerUpdateBean) {
        PgyerUpdateUtil.checkUpdateFor(parent.owner, parent.activity, pgyerBean, pgyerUpdateBean, appKey);
    }

    @Override
    public void onError(Throwable e) {
        a_2.c(e);
    }

    @Override
    public void onComplete() {

    }
}
