/*
 * Subscribes to the app EventBus as soon as it is built and keeps that subscription. The two
 * Subscription methods pass straight to it, so the owner ends the listening by unsubscribing this
 * object.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.content.Context;

import com.lorrevex.marathonappforandroid.event.MatchSignUpEvent;
import com.lorrevex.marathonappforandroid.util.EventBus;

import rx.Subscription;

/**
 * The race list follows the user's sign-ups: a changed sign-up (MatchSignUpEvent) reloads the
 * first page. Unsubscribing stops following.
 */
class EventListCallback implements Subscription {

    private final Subscription subscription;

    EventListCallback(CompetitionFragment fragment, Context context, CompetitionFragment list) {
        subscription = EventBus.getInstance().toObservable()
                .filter(event -> event instanceof MatchSignUpEvent)
                .subscribe(event -> {
                    // A sign-up event can arrive after the fragment is detached, so the list is
                    // refreshed only while it is added.
                    if (list.isAdded()) {
                        list.getRecyclerHelper().onRefresh();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }
}
