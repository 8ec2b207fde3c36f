package com.lorrevex.marathonappforandroid.ui.presenter;

import android.content.Context;

import com.lorrevex.marathonappforandroid.event.MatchSignUpEvent;
import com.lorrevex.marathonappforandroid.ui.activity.MySigninActivity;
import com.lorrevex.marathonappforandroid.util.EventBus;

import rx.Subscription;

/**
 * Keeps the sign-up list current: a new sign-up (MatchSignUpEvent) loads the list again. It ends
 * with the screen, as the screen's subscriptions do.
 */
public class SigninPresenter implements Subscription {

    private final Subscription signUps;

    public SigninPresenter(Context context, MySigninActivity activity) {
        signUps = EventBus.getInstance().toObservable()
                .filter(event -> event instanceof MatchSignUpEvent)
                .subscribe(event -> activity.getRecyclerDelegate().onRefresh());
    }

    @Override
    public void unsubscribe() {
        signUps.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return signUps.isUnsubscribed();
    }
}
