// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.recorder.CameraType): camera facing.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK(0),
    FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
