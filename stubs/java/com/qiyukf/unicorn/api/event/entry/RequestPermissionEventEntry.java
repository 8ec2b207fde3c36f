// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry): the SDK asking for a permission in a scene.
package com.qiyukf.unicorn.api.event.entry;

public class RequestPermissionEventEntry {
    private final int scenesType;

    public RequestPermissionEventEntry(int scenesType) {
        this.scenesType = scenesType;
    }

    public int getScenesType() {
        return scenesType;
    }
}
