/*
 * Event with no fields; EventManager.notifyMatchListScrollPosReset posts a new one.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class MatchListScrollPosResetEvent {
    public MatchListScrollPosResetEvent() {
        super();
    }
}
