/*
 * Background service that keeps the local run store and the server in step, choosing one of four
 * jobs from an integer extra. The jobs are: save or update a run sent in the intent, link a server
 * id to a local run, download run summaries and store those not yet present, or upload every
 * unsynced local run. Uploads and id links both end in updateRunId, which writes the server id to
 * the database and posts a RunDetailSyncEvent. onCreate must build both API handles before any job
 * runs, and downloads and uploads finish asynchronously after onHandleIntent has returned.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.IntentService;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.RequestResult;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.marathon.db.EquipDao;
import com.lorrevex.marathonappforandroid.model.DayTimeList;
import com.lorrevex.marathonappforandroid.model.MonthList;
import com.lorrevex.marathonappforandroid.model.RunDetail;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RunDataSyncService extends IntentService {
    private AccountApi runRepository;
    private AccountService runDetailRepository;

    public RunDataSyncService() {
        super("");
    }

    public RunDataSyncService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        runRepository = ApiClient.getAccountApi();
        runDetailRepository = ApiClient.getAccountService();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Type 2 upserts, 1 links an id, 0 downloads and 3 uploads. The -1 from a missing
            // extra, like any other value, matches no case.
            switch (intent.getIntExtra("extra_run_data_sync_type", -1)) {
                case 2:
                    RunDetail runDetail = (RunDetail) intent.getSerializableExtra("extra_run_detail");
                    upsertRunDetail(runDetail);
                    break;
                case 1:
                    String runDetailId = intent.getStringExtra("extra_run_detail_id");
                    String runDetailKey = intent.getStringExtra("extra_run_detail_key");
                    updateRunId(runDetailKey, runDetailId);
                    break;
                case 0:
                    fetchRunsFromServer();
                    break;
                case 3:
                    uploadStoredRuns();
            }
        }
    }

    private void uploadStoredRuns() {
        // Returns early on a null or empty list. Otherwise each run gets its own upload
        // subscription, so one failed request does not stop the rest.
        List<RunDetail> runDetails = EquipDao.getInstance(getApplicationContext()).getUnsyncedRuns();
        if (runDetails == null || runDetails.isEmpty()) {
            return;
        }
        for (RunDetail r : runDetails) {
            uploadRunDetail(r.dbUniqueId, r);
        }
    }

    private void uploadRunDetail(long id, RunDetail r) {
        // Only the first piece of equipment is sent as the shoe. A null or empty equipment list
        // sends a null shoe id.
        String shoeId = r.ranEquipList != null && !r.ranEquipList.isEmpty() ? r.ranEquipList.get(0).id : null;
        RequestBuilder.toObservable(runDetailRepository.uploadRun(
                r.ranEndTime, r.averageSpeed, r.maxSpeed, r.altitudeUp, shoeId, r.altitudeDown
                , r.takeTime, r.track, r.minSpeed, r.restTotalTime, r.distance
                , r.ranStartTime, r.pace, r.altitude, r.stepContent, r.node, r.nodeAttach
                , r.speedStr, r.avrStepRate, r.maxStepRate, r.avrStepLen, r.eventMId, r.result, r.isGpsDriftValue()))
                .subscribe(
                        result -> {
                            if (result != null) {
                                // The first element of the response is taken as the server id. The
                                // local dbUniqueId is passed as a string key that updateRunId
                                // parses back, e.g. 42 → "42" → 42L.
                                updateRunId(String.valueOf(id), result.get(0));
                            }
                        },
                        throwable -> {
                        }
                );
    }

    private void updateRunId(String key, String runId) {
        // Long.valueOf throws NumberFormatException when the key is null or not a decimal long.
        // Uploads always pass a formatted long, so such a key can only arrive through the type-1
        // intent.
        EquipDao.getInstance(getApplicationContext()).updateRunId(Long.valueOf(key), runId);
        com.lorrevex.marathonappforandroid.util.EventBus.getInstance().post(new com.lorrevex.marathonappforandroid.event.RunDetailSyncEvent(Long.valueOf(key), runId, null));
    }

    final void fetchRunsFromServer() {
        runRepository.getRunMonthList("", "", new MarathonCallback<List<MonthList>>(getApplicationContext(), false) {
            @Override
            protected void onSuccess(RequestResult<List<MonthList>> result) {
                uploadMonthList(result.getData());
            }

            @Override
            protected void onError(RequestResult<List<MonthList>> result) {
            }
        });
    }

    private void uploadMonthList(List<MonthList> result) {
        // Flattens months into their day entries and offers each to saveRunIfAbsent; e.g. two
        // months with 3 and 2 days give 5 RunDetail objects. subscribeOn puts the emission and the
        // database calls on an RxJava io thread, and an error ends the stream silently.
        Observable.from(result)
                .map(RunDataSyncService::getDayTimeList)
                .flatMap(RunDataSyncService::createListObservable)
                .map(RunDataSyncService::toRunDetail)
                .subscribeOn(Schedulers.io())
                .subscribe(this::saveRunIfAbsent, throwable -> {
                });

    }

    private static List<DayTimeList> getDayTimeList(MonthList m) {
        return m.getDay_time_list();
    }

    private static Observable<DayTimeList> createListObservable(List<DayTimeList> l) {
        return Observable.from(l);
    }

    /**
     * Copies only the user id, server id, distance, duration and start time, so runs stored this
     * way have no track, speed or step data.
     */
    private static RunDetail toRunDetail(DayTimeList d) {
        RunDetail run = new RunDetail();
        run.user_id = UserManager.getUserId();
        run.id = d.getId();
        run.distance = d.getDistance();
        run.takeTime = d.getTake_time();
        run.ranStartTime = d.getRan_start_time();
        return run;
    }

    /**
     * The first run with a given start time is kept and every later one is queued; e.g. start
     * times A, B, A, A queue the third and fourth. List.contains makes this quadratic in the
     * number of runs.
     */
    final void findDuplicateRuns() {
        List<RunDetail> runDetails = EquipDao.getInstance(this).getAllRuns();
        List existingTimes = new ArrayList<>();
        List<RunDetail> toBeDeleted = new ArrayList<>();
        // a run whose start time was already seen counts as a duplicate
        for (RunDetail d : runDetails) {
            if (!existingTimes.contains(d.ranStartTime)) {
                existingTimes.add(d.ranStartTime);
            } else {
                toBeDeleted.add(d);
            }
        }
        if (toBeDeleted != null && !toBeDeleted.isEmpty()) {
            syncDuplicateRuns(toBeDeleted);
        }
    }

    private void syncDuplicateRuns(List<RunDetail> runs) {
        // Each queued run becomes a deleteRun request, and flatMap merges these requests. Results
        // are not used, and local rows are left untouched.
        Observable.from(runs)
                .flatMap(this::getRunObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    private Observable getRunObservable(RunDetail run) {
        return runDetailRepository.deleteRun(run.id);
    }

    final void saveRunIfAbsent(RunDetail r) {
        // The lookup is by server id, so a run already stored under that id is not inserted again.
        if (EquipDao.getInstance(getApplicationContext()).getRunById(r.id) == null) {
            saveRunDetail(r);
        }
    }

    private void upsertRunDetail(RunDetail runDetail) {
        // An existing row keeps its own id and receives the incoming data. Otherwise the run is
        // inserted as new.
        RunDetail existingRun = EquipDao.getInstance(getApplicationContext()).getRunById(runDetail.id);
        if (existingRun != null) {
            EquipDao.getInstance(getApplicationContext()).updateRun(existingRun.id, runDetail);
        } else {
            saveRunDetail(runDetail);
        }
    }

    private void saveRunDetail(RunDetail runDetail) {
        EquipDao.getInstance(getApplicationContext()).insertRun(runDetail);
    }
}
