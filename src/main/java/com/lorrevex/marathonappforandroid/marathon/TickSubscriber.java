package com.lorrevex.marathonappforandroid.marathon;

import rx.functions.Action1;

/**
 * The run service's one-second tick: the seconds since the run started go to its record.
 */
final class TickSubscriber {

    private TickSubscriber() {
    }

    static Action1<Long> create(MarathonService service) {
        return service::onTick;
    }
}
