package com.lorrevex.marathonappforandroid.event;

import com.lorrevex.marathonappforandroid.model.MedalModle;

import java.util.List;

/**
 * Posted on the EventBus when a run kept on the phone (dbUniqueId) got its id on the server (runId),
 * with the medals the run earned.
 */
public class RunDetailSyncEvent {

    public final long dbUniqueId;
    public final String runId;
    public final List<MedalModle> medals;

    public RunDetailSyncEvent(long dbUniqueId, String runId, List<MedalModle> medals) {
        this.dbUniqueId = dbUniqueId;
        this.runId = runId;
        this.medals = medals;
    }
}
