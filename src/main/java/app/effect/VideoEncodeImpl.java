/*
 * Feeds camera frames to the native encoder. Native video setup happens on the first frame and
 * uses that frame's size plus the limits from configure(). When QOS has requested a different
 * size, each frame is scaled to that size before it is passed on. change() receives the QOS size
 * through the ResolutionChange callback registered at init, and resolutionLock keeps it from
 * moving while a frame is scaled.
 */
package app.effect;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMediaNative;
import com.netease.LSMediaCapture.video.ResolutionChange;
import com.netease.vcloud.video.effect.VideoEffect;

public class VideoEncodeImpl implements ResolutionChange {
    public int maxWidth;
    public int maxHeight;
    /**
     * The defaults of 2 and 1 stay in effect only if configure() is not called before the first
     * frame.
     */
    public int bitrate = 2;
    public int frameRate = 1;
    /**
     * Set after native init fails. From then on encodeFrame returns 0 at once.
     */
    public boolean disabled = false;
    public boolean initialized = false;

    public int qosWidth = 0;   // resolution requested by QOS, 0 when none
    public int qosHeight = 0;
    public byte[] qosBuffer;
    /**
     * Shared by encodeFrame and change, so qosWidth and qosHeight cannot change while a frame is
     * being scaled.
     */
    public final byte[] resolutionLock = new byte[0];
    public boolean resolutionSwitch = false;

    public EffectEventListener listener;
    public boolean logFirstCapture = true;

    /**
     * Always returns 0, including when init fails. Failure is reported through reportError(-5) on
     * the controller.
     */
    public int encodeFrame(byte[] data_buffer, int width, int height) {
        int ret = 0;
        if (disabled) {
            return ret;
        }
        if (!initialized) {
            // Set before the init call, so a failed init is never retried.
            initialized = true;
            lsLogUtil.instance().i("lsVideoEncodeImpl", "lsMediaNative.InitVideo()");
            ret = lsMediaNative.InitVideo(width, height, this.maxWidth, this.maxHeight, this.bitrate, this.frameRate);
            float resolution = ((float) width) / ((float) height);
            boolean isHighResolution = false;
            // Exact float comparison works for exact ratios. For 1280x720, 1280f/720f and 16f/9f
            // round to the same float, so the result is true; 640x480 gives false.
            if (resolution == 16.0f/9.0f || resolution == 9.0f/16.0f) {
                isHighResolution = true;
            }
            lsMediaNative.InitChangeRes(false, isHighResolution, this);
            if (ret == 0 && this.listener != null) {
                CaptureController captureController = ((CaptureController)this.listener);
                captureController.streaming = true;
                // && binds tighter than ||, so the start event fires for a VIDEO stream, or for an
                // AV stream only when audioEnabled is true.
                if (captureController.capture.getStreamType() == lsMediaCapture.StreamType.VIDEO ||
                        captureController.capture.getStreamType() == lsMediaCapture.StreamType.AV &&
                                captureController.audioEnabled) {
                    captureController.notifyEvent(21, "Start livestreaming Finished");
                }
            }
            if (ret != 0) {
                if (this.listener != null) {
                    ((CaptureController)this.listener).reportError(-5);
                }
                lsLogUtil.instance().e("lsVideoEncodeImpl", "lsMediaNative.InitVideo failed: " + ret);
                disabled = true;
                return 0;
            }
            else {
                lsLogUtil.instance().i("lsVideoEncodeImpl", "lsMediaNative.InitVideo() success");
            }
        }
        if (this.listener != null) {
            ((CaptureController)this.listener).inCapture = true;
        }
        if (logFirstCapture) {
            lsLogUtil.instance().i("lsVideoEncodeImpl", "start lsMediaNative.VideoCapture");
        }
        synchronized (resolutionLock) {
            // Scaling applies only when both QOS dimensions are non-zero and the frame size
            // differs from them.
            if (qosWidth * qosHeight != 0 && (width != qosWidth || height != qosHeight)) {
                // Size of a 4:2:0 YUV frame. For example, 640x360 gives 640 * 360 * 3 / 2 = 345600
                // bytes. The buffer is reallocated only when this size changes.
                int qosBufLength = qosWidth * qosHeight * 3 / 2;
                if (qosBuffer == null || qosBuffer.length != qosBufLength) {
                    lsLogUtil.instance().i("lsVideoEncodeImpl", "encode QOS change resolution width: " + qosWidth + " height: " + qosHeight + " so reset  mQosBuffer");
                    qosBuffer = new byte[qosBufLength];
                }
                VideoEffect.YUVScale(data_buffer, width, height, qosBuffer, qosWidth, qosHeight);
                lsMediaNative.VideoCapture(qosBuffer, qosWidth, qosHeight);
            }
            else {
                lsMediaNative.VideoCapture(data_buffer, width, height);
            }
        }
        if (logFirstCapture) {
            lsLogUtil.instance().i("lsVideoEncodeImpl", "lsMediaNative.VideoCapture  ret: " + 0);
            logFirstCapture = false;
        }
        if (this.listener != null) {
            ((CaptureController)this.listener).inCapture = false;
        }
        return 0;
    }

    public void release() {
        lsLogUtil.instance().i("lsVideoEncodeImpl", "lsVideoEncodeImpl unInit");
        lsLogUtil.instance().i("lsVideoEncodeImpl", "lsMediaNative.SetReleaseVideo()");
        lsMediaNative.SetReleaseVideo();

        // Clearing the QOS size means frames go through unscaled until the next change() call.
        qosWidth = 0;
        qosHeight = 0;

        listener = null;
    }

    public void setListener(EffectEventListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the first encodeFrame, because native init reads these fields at that
     * point.
     */
    public void configure(int max_width, int max_height, int bitrate, int framerate, boolean enable_res) {
        lsLogUtil.instance().i("lsVideoEncodeImpl", "lsVideoEncodeImpl init");
        this.maxWidth = max_width;
        this.maxHeight = max_height;
        this.bitrate = bitrate;
        this.frameRate = framerate;
        this.resolutionSwitch = enable_res;
    }

    @Override
    public void change(int width, int height, int kbps, int fps) {
        synchronized(resolutionLock) {
            lsLogUtil.instance().i("lsVideoEncodeImpl", "QOS change resolution width: " + width + " height: " + height + " bitrate: " + kbps + " framerate: " + fps);
            if (resolutionSwitch) {
                qosWidth = width;
                qosHeight = height;
            }
            else {
                lsLogUtil.instance().w("lsVideoEncodeImpl", "QOS change resolution but mRes_switch = false so cancel");
            }
        }
    }
}
