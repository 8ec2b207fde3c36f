package com.lorrevex.marathonappforandroid.ui.activity;

import com.google.gson.JsonElement;
import com.ralmebex.http.Response;

import rx.Subscriber;

/**
 * Keeps the server's place setting (provinces and cities) in the home screen's preferences as
 * "place"; a failed load keeps the one stored before.
 */
class PlaceLoadCallback extends Subscriber<Response<JsonElement>> {

    private final MainActivity activity;

    PlaceLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<JsonElement> response) {
        if (response != null && response.isSuccessful() && response.data != null) {
            activity.prefs.edit().putString("place", response.data.toString()).apply();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
