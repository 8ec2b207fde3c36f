// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common.VideoQuality): quality levels.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD,
    HD,
    SD,
    LD,
    PD,
    EPD,
    HD1080P
}
