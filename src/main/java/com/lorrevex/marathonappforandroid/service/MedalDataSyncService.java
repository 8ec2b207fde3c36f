/*
 * Background service that collects medal records and runs them through one pipeline. The records
 * come either from a serialized list in the starting intent or from the server's medal list. The
 * pipeline drops null medals, turns each medal_photo_url into a Uri and drops null Uris. onCreate
 * must set up the account API before onHandleIntent can fetch, and both sources end in
 * uploadMedals.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.RequestResult;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.MedalModle;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MedalDataSyncService extends IntentService {
    private AccountApi medalRepository;

    public MedalDataSyncService() {
        super("");
    }

    public MedalDataSyncService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        medalRepository = ApiClient.getAccountApi();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Sync type 1 reads medals from the intent and type 0 fetches them from the server. A
        // missing extra yields -1, and any value not listed matches no case, so nothing happens.
        switch(intent.getIntExtra("extra_medal_sync_type", -1)) {
            case 1:
                handleMedalIntent(intent);
                break;
            case 0:
                syncAllMedals();
                break;
        }
    }

    private void handleMedalIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The extra must have been stored as an ArrayList of MedalModle, and the unchecked cast
        // does not check its elements. An absent extra gives null, which is skipped below.
        ArrayList<MedalModle> medals = (ArrayList<MedalModle>) intent.getSerializableExtra("extra_medal");
        if (medals != null)
            uploadMedals(medals);
    }

    private void syncAllMedals() {
        // The fetch is asynchronous, so onHandleIntent returns before onSuccess passes the server
        // list into the same pipeline used for intent medals. Errors are ignored.
        medalRepository.getMedalList("", new MarathonCallback<List<MedalModle>>(this, false) {
            @Override
            protected void onSuccess(RequestResult<List<MedalModle>> result) {
                uploadMedals(result.getData());
            }

            @Override
            protected void onError(RequestResult<List<MedalModle>> result) {

            }
        });
    }

    private void uploadMedals(List<MedalModle> medals) {
        // Nulls are filtered out before the URL is read, so m.medal_photo_url is never read from a
        // null medal. Each remaining medal maps to exactly one Uri.
        Observable.from(medals)
                .filter(MedalDataSyncService::isValidMedal)
                .flatMap(m -> Observable.just(Uri.parse(m.medal_photo_url)))
                .filter(MedalDataSyncService::isValidUri)
                .subscribe(new Subscriber<Uri>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                    }
                });
    }

    private static Boolean isValidMedal(MedalModle medal) {
        return medal != null;
    }

    private static Boolean isValidUri(Uri uri) {
        return uri != null;
    }
}
