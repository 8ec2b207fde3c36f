/*
 * Empty event; EventManager.refreshActivity posts a fresh instance each time.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RefreshActivityEvent {
    public RefreshActivityEvent() {
        super();
    }
}
