/*
 * Keeps one shared list of events behind a lazily created singleton and appends an event only if
 * no recorded one reports isSame with it.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录待上报的事件，同一事件只记一次
 */
public class EventRecorder {

    public static class Holder {
        private static final EventRecorder INSTANCE = new EventRecorder();

        public static EventRecorder getInstance() {
            return INSTANCE;
        }
    }

    private final List<TrackedEventExtension> events = new ArrayList<>();

    public synchronized void record(TrackedEventExtension event) {
        // Linear scan under the lock; the first of equal events is kept.
        for (TrackedEventExtension recorded : events) {
            if (recorded.isSame(event)) {
                return;
            }
        }
        events.add(event);
    }
}
