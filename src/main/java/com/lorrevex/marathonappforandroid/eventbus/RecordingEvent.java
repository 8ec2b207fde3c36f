/*
 * Holds one recording flag, which the constructor sets.
 */
package com.lorrevex.marathonappforandroid.eventbus;

//开关
public class RecordingEvent {
    public boolean isRecording;

    public RecordingEvent(boolean isRecording) {
        this.isRecording = isRecording;
    }
}
