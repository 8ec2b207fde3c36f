/*
 * Carries a tab id string; EventManager.notifyMatchCenterSwitchTab builds it from its argument.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class MatchCenterSwitchTabEvent {
    public String tabId;

    public MatchCenterSwitchTabEvent(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

}
