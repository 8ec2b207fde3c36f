/*
 * Empty event; EventManager.refreshTab posts a new instance.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RefreshMatchCenterTabEvent {
    public RefreshMatchCenterTabEvent() {
        super();
    }
}
