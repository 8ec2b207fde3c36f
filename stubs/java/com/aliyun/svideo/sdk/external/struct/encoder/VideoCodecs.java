// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs): encoder choice.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE,
    H264_SOFT_OPENH264,
    H264_SOFT_FFMPEG
}
