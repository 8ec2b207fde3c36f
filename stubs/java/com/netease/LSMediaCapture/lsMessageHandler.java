// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.lsMessageHandler): receives the capture's events.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {

    int MSG_INIT_LIVESTREAMING_OUTFILE_ERROR = 0;
    int MSG_INIT_LIVESTREAMING_VIDEO_ERROR = 1;
    int MSG_INIT_LIVESTREAMING_AUDIO_ERROR = 2;
    int MSG_STOP_LIVESTREAMING_ERROR = 4;
    int MSG_STOP_LIVESTREAMING_FINISHED = 14;
    int MSG_START_LIVESTREAMING_FINISHED = 24;
    int MSG_SWITCH_CAMERA_FINISHED = 30;

    void handleMessage(int what, Object object);
}
