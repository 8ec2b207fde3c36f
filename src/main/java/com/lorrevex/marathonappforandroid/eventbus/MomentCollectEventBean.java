/*
 * Serializable bean holding a moment id, a collected flag and a collect count;
 * EventManager.notifyMomentCollect posts it unchanged.
 */
package com.lorrevex.marathonappforandroid.eventbus;

import java.io.Serializable;

public class MomentCollectEventBean implements Serializable {

    private String id;

    private boolean isCollected;

    private int collectNumber;

    public MomentCollectEventBean() {
    }

    public MomentCollectEventBean(String id, boolean isCollected, int collectNumber) {
        this.id = id;
        this.isCollected = isCollected;
        this.collectNumber = collectNumber;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public String getId() {
        // Returns "" instead of null, so callers can use the id without a null check.
        return id == null ? "" : id;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setId(String id) {
        this.id = id;
    }

}
