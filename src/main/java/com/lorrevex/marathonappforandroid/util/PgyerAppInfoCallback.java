/*
 * Last stage of the Pgyer lookup: it takes the app-info response and passes it to
 * PgyerUpdateUtil.checkUpdateFor, together with the earlier PgyerBean, the app key, and the
 * parent's owner and Activity. Errors are only logged.
 */
package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerUpdateBean;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class PgyerAppInfoCallback implements Observer<PgyerUpdateBean> {
    public final PgyerAppKeyCallback parent;
    public final PgyerBean pgyerBean;
    public final String appKey;

    public PgyerAppInfoCallback(PgyerAppKeyCallback parent, PgyerBean pgyerBean, String appKey) {
        this.parent = parent;
        this.pgyerBean = pgyerBean;
        this.appKey = appKey;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PgyerUpdateBean pgyerUpdateBean) {
        // Runs on an io thread; showUpgradeDialog moves to the main thread on its own before
        // showing anything.
        PgyerUpdateUtil.checkUpdateFor(parent.owner, parent.activity, pgyerBean, pgyerUpdateBean, appKey);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onComplete() {

    }
}
