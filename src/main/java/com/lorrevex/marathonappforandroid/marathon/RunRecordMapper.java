package com.lorrevex.marathonappforandroid.marathon;

import rx.functions.Func1;

/**
 * Each tick gives the run screen the service's record with its shown figures brought up to date:
 * the running seconds (pauses left out), whether a fix came in, the current kilometre's pace, the
 * climb and the track so far.
 */
final class RunRecordMapper {

    private RunRecordMapper() {
    }

    static Func1<Long, RunRecord> create(MarathonService service) {
        return elapsed -> {
            RunRecord record = service.currentRunRecord(elapsed);
            record.elapsedTime = record.ticks;
            record.hasData = record.trackPoints != null && !record.trackPoints.isEmpty();
            record.lapPace = record.kmPace;
            record.totalAscent = record.ascent;
            record.totalDescent = record.descent;
            record.points = record.trackPoints;
            return record;
        };
    }
}
