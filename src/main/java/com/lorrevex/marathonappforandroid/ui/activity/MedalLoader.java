/*
 * Wraps the medal checker as an Rx source. On subscription it runs check() on the subscribing
 * thread, emits its single list and completes.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.util.MedalChecker;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the medals the checker finds new for the run on screen.
 */
class MedalLoader implements Observable.OnSubscribe<List<MedalModle>> {

    private final Context context;
    private final MedalChecker checker;

    MedalLoader(Context context, MedalChecker checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public void call(Subscriber<? super List<MedalModle>> subscriber) {
        // Each subscription runs the check again and emits exactly one list.
        subscriber.onNext(checker.check());
        subscriber.onCompleted();
    }
}
