// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.lsMediaCapture): no camera and no stream; it checks
// the push URL and reports init errors, started, stopped and camera switched to the app's message handler.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

public class lsMediaCapture {

    public enum StreamType {
        AUDIO,
        VIDEO,
        AV
    }

    public enum FormatType {
        MP4,
        RTMP,
        RTMP_AND_MP4
    }

    public enum VideoQuality {
        LOW,
        MEDIUM,
        HIGH,
        SUPER,
        HD720P,
        HD1080P
    }

    public static class VideoPara {
        int width;
        int height;
        int fps;
        int bitrate;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }
    }

    public static class LsMediaCapturePara {
        Context context;
        lsMessageHandler messageHandler;
        lsLogUtil.LogLevel logLevel = lsLogUtil.LogLevel.INFO;
        boolean uploadLog;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(lsMessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }

        public void setLogLevel(lsLogUtil.LogLevel logLevel) {
            this.logLevel = logLevel;
        }

        public void setUploadLog(boolean uploadLog) {
            this.uploadLog = uploadLog;
        }
    }

    public static class LiveStreamingPara {
        StreamType streamType = StreamType.AV;
        FormatType formatType = FormatType.RTMP;
        boolean qosOn;

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }

        public void setQosOn(boolean qosOn) {
            this.qosOn = qosOn;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final lsMessageHandler messageHandler;
    private NeteaseView preview;
    private String pushUrl;
    private boolean initialized;
    private boolean streaming;
    private boolean frontCamera = true;
    private VideoEffect.FilterType filterType;
    private float filterStrength;
    private int beautyLevel;

    /**
     * Only the message handler is kept. This stub ignores the para's context, log level and
     * log-upload flag, which the SDK uses.
     */
    public lsMediaCapture(LsMediaCapturePara para) {
        messageHandler = para.messageHandler;
    }

    /**
     * This stub ignores the useFilter, quality and scaleMode arguments, whereas the SDK sets up
     * its camera preview with them.
     */
    public void startVideoPreview(NeteaseView view, boolean frontCamera, boolean useFilter,
                                  VideoQuality quality, boolean scaleMode) {
        preview = view;
        this.frontCamera = frontCamera;
    }

    public void destroyVideoPreview() {
        preview = null;
    }

    public void setFilterType(VideoEffect.FilterType type) {
        filterType = type;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    /**
     * Only an RTMP push URL can be streamed to; anything else is an output error.
     */
    public boolean initLiveStream(LiveStreamingPara para, String url) {
        // This stub never reads the para's stream type, format type or QoS flag, whereas the SDK
        // configures the stream from them.
        if (TextUtils.isEmpty(url) || !url.startsWith("rtmp://")) {
            send(lsMessageHandler.MSG_INIT_LIVESTREAMING_OUTFILE_ERROR);
            initialized = false;
            return false;
        }
        pushUrl = url;
        initialized = true;
        return true;
    }

    public void startLiveStreaming() {
        if (!initialized || streaming) {
            return;
        }
        streaming = true;
        send(lsMessageHandler.MSG_START_LIVESTREAMING_FINISHED);
    }

    public void stopLiveStreaming() {
        if (!streaming) {
            send(lsMessageHandler.MSG_STOP_LIVESTREAMING_ERROR);
            return;
        }
        streaming = false;
        initialized = false;
        send(lsMessageHandler.MSG_STOP_LIVESTREAMING_FINISHED);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        send(lsMessageHandler.MSG_SWITCH_CAMERA_FINISHED);
    }

    public boolean isStreaming() {
        return streaming;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    private void send(int what) {
        if (messageHandler != null) {
            handler.post(() -> messageHandler.handleMessage(what, null));
        }
    }
}
