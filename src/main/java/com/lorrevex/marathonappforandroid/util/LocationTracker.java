package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;
import com.lorrevex.marathonappforandroid.model.VoicePref;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * What the run's start needs from the server besides the shoes: the online races open now and the
 * user's voice prompt setting, each delivered on the main thread.
 */
public final class LocationTracker {

    private static LocationTracker instance;

    private LocationTracker() {
    }

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    public Observable<OnlineEvent> observeOnlineEvent() {
        return RequestBuilder.build(ApiClient.getAccountService().getOnlineEvents())
                .flatMap(Observable::from)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VoicePref> observeVoicePref() {
        return RequestBuilder.build(ApiClient.getAccountService().getVoicePref())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
