package com.lorrevex.marathonappforandroid.event;

/**
 * Posted on the EventBus when a run's GPX export ended: whether it was written, and where.
 */
public class GpxExportEvent {

    public final boolean success;
    public final String filePath;

    public GpxExportEvent(boolean success, String filePath) {
        this.success = success;
        this.filePath = filePath;
    }
}
