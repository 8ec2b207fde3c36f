// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode): crop or fill.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE,
    FILL
}
