/*
 * Empty event whose class alone carries the message to subscribers.
 */
package com.lorrevex.marathonappforandroid.eventbus;

/**
 * 投票成功通知
 */
public class VoteSuccessEvent {

    public VoteSuccessEvent() {
        super();
    }
}
