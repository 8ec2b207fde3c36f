/*
 * Owns the capture pipeline state shared with FrameObserver: the capturer, the lazily created
 * video effect, the GL renderer and PBO helper for buffer frames, the preview view, the encoder
 * and the latest YUV frames. The constructor registers a FrameObserver with the capturer,
 * startCapture starts it and records the preview size, and frames then flow through processFrame
 * or the observer's texture path to drawing and encoding. effectLock guards the effect and its
 * settings, and rendererLock guards the renderer and the handoff between the capture and effect
 * threads. release tears these down and ends the effect thread.
 */
package app.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.video.VideoCallback;
import com.netease.vcloud.video.AbstractLog;
import com.netease.vcloud.video.capture.CameraVideoCapturer;
import com.netease.vcloud.video.capture.CaptureConfig;
import com.netease.vcloud.video.capture.CapturerObserver;
import com.netease.vcloud.video.capture.VideoCapturer;
import com.netease.vcloud.video.capture.VideoDecimator;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.netease.vcloud.video.render.NeteaseView;

import app.effect.CaptureController;
import app.effect.EffectEventListener;
import app.effect.VideoEncodeImpl;

import app.gl.GlRenderer;
import app.gl.Gles20Renderer;
import app.gl.Gles30Renderer;
import app.gl.PboHelper;

import java.nio.ByteBuffer;

public class VideoManager {

    /**
     * Guards creating, releasing and using the effect, and the stored filter and beauty settings.
     */
    public final Object effectLock = new Object();
    /**
     * Guards glRenderer and pboHelper, and is the monitor the capture thread waits on while the
     * effect thread handles a buffer frame.
     */
    public final Object rendererLock = new Object();
    public VideoEffect.FilterType filterType = VideoEffect.FilterType.none;
    public float filterLevel;
    public int beautyLevel;

    public GlRenderer glRenderer;
    public PboHelper pboHelper;
    public boolean frontCamera;
    public boolean mirrored;
    public NeteaseView renderView;
    public final boolean useFilter;
    public final boolean offscreen;
    /**
     * Starts true, so the first two converted frames after construction are discarded before any
     * is shown.
     */
    public volatile boolean dropFrames = true;
    /**
     * Set to request one snapshot; the next frame that reaches the snapshot step sends it and
     * clears the flag.
     */
    public volatile boolean captureSnapshot = false;
    /**
     * Counts frames dropped during the dropFrames window; the shown code only gives it 0 or 1.
     */
    public int frameCounter = 0;
    public VideoEncodeImpl frameProcessor;
    public CapturerWrapper capturerWrapper;
    public int previewWidth, previewHeight, frameWidth, frameHeight;
    public Context context;
    public int frameRate;
    public VideoEffect effect;
    /**
     * Handler on the looper of the thread that created the effect; unInit is posted here.
     */
    public Handler effectHandler;
    /**
     * Handler of the dedicated effect thread, created only when useFilter is false; buffer frames
     * are processed on it.
     */
    public Handler effectThreadHandler;
    public VideoDecimator frameDecimator;
    public VideoCallback videoCallback;
    /**
     * Latest converted frames, written by both frame paths and read by BackgroundCaptureThread;
     * index 1 serves sub and dual-stream output.
     */
    public VideoEffect.YUVData[] yuvFrames;
    /**
     * The three effect flags decide where each effect is added: applyEffects adds enabled ones to
     * preview frames, while applyEffectsOnFrame adds disabled ones to the encoded frame, or all of
     * them for a separate stream.
     */
    public boolean waterEnabled = true;
    public boolean dynamicWaterEnabled = true;
    public boolean graffitiEnabled = true;
    public boolean dualStream;
    public EffectEventListener eventListener;
    public boolean sizeRatioSupported = true;
    public BackgroundCaptureThread backgroundThread;

    public VideoManager(Context context, boolean useFilter, boolean frontCamera, boolean offscreen, VideoCapturer capturer) {
        AbstractLog.init(lsLogUtil.instance());
        this.useFilter = useFilter;
        this.offscreen = offscreen;
        // Only without the filter is a separate effect thread started; with the filter,
        // postToEffectThread returns false.
        if (!useFilter) {
            HandlerThread handlerThread = new HandlerThread("OtherEffectThread");
            handlerThread.start();
            effectThreadHandler = new Handler(handlerThread.getLooper());
        }
        this.frontCamera = frontCamera;
        // A front camera starts mirrored.
        if (frontCamera) {
            mirrored = true;
        }
        this.context = context;

        frameDecimator = new VideoDecimator();

        // The observer and the camera events handler both receive this manager; the handler is
        // registered only for a camera capturer, and initialize hands the observer to the capturer
        // as its frame sink.
        capturerWrapper = new CapturerWrapper(capturer);
        CapturerObserver capturerObserver = new FrameObserver(this);
        SourceListBuilder cameraEvent = new SourceListBuilder(this);
        if (capturerWrapper.capturer instanceof CameraVideoCapturer) {
            CameraVideoCapturer videoCapturer = (CameraVideoCapturer)capturerWrapper.capturer;
            videoCapturer.setCameraEventsHandler(cameraEvent);
        }
        capturerWrapper.capturer.initialize(context, capturerObserver, null);

        lsLogUtil.instance().i("VideoManager",  "init VideoManager  filter: " + useFilter + " frontCamera: " + frontCamera);
    }

    /**
     * Chooses the OpenGL ES 3.0 renderer when supported, else ES 2.0, both with the default
     * config, and builds a PBO helper of the same size. It is called on the effect thread while
     * the capture thread has released rendererLock in wait, so the lock is free to take.
     */
    public final void initRenderer(int width, int height) {
        synchronized (rendererLock) {
            int[] configAttribs = GlRenderer.defaultConfig;
            if(Gles30Renderer.isSupported()) {
                glRenderer = new Gles30Renderer(null, configAttribs);
            } else {
                glRenderer = new Gles20Renderer(null, configAttribs);
            }
            glRenderer.setSize(width, height);
            glRenderer.initialize();
            pboHelper = new PboHelper();
            pboHelper.init(width, height);
        }
    }

    /**
     * Restarts the two-frame drop window after a size change, and passes the rate to the decimator
     * as its target.
     */
    public final void updateSize(final int width, final int height, int frameRate) {
        dropFrames = true;
        previewWidth = width;
        previewHeight = height;
        this.frameRate = frameRate;
        frameDecimator.setTargetFrameRate(frameRate);
        if (renderView != null) {
            renderView.init(previewWidth, previewHeight);
        }
    }

    /**
     * Used for buffer frames on the effect thread: converts the frame to YUV, then follows the
     * same drop, snapshot, effect, preview, encode and notify steps as the observer's texture
     * path.
     */
    public final void processFrame(VideoEffect.DataFormat format, byte[] buffer,
                              CaptureConfig cfg, int rotationDegree, int rotation, boolean isSub) {
        frameWidth = cfg.width;
        frameHeight = cfg.height;

        // Without a preview view nothing is converted or encoded, though the frame size is still
        // recorded.
        if (renderView == null) {
            return;
        }

        // The effect is created on the first call if absent; the third argument only matters for
        // that call.
        initEffect(context, useFilter, true);

        boolean useMirror = (isSub && (mirrored || dualStream));
        // With the filter, the buffer is first filtered to RGBA; without it, the raw NV21 or RGBA
        // buffer is converted directly.
        if (useFilter) {
            byte[] rgba = effect.filterBufferToRGBA(format, buffer, frameWidth, frameHeight);
            yuvFrames = effect.TOYUV420(rgba, VideoEffect.DataFormat.RGBA,
                    frameWidth, frameHeight, rotationDegree, rotation,
                    previewWidth, previewHeight, useMirror,
                    false);
        } else {
            yuvFrames = effect.TOYUV420(buffer, format,
                    frameWidth, frameHeight, rotationDegree, rotation,
                    previewWidth, previewHeight, useMirror,
                    false);
        }
        if (yuvFrames == null) {
            return;
        }

        // Same two-frame drop as the texture path, sharing frameCounter with it.
        if (dropFrames) {
            if (frameCounter < 1) {
                frameCounter++;
            } else {
                frameCounter = 0;
                dropFrames = false;
            }
            return;
        }

        if (captureSnapshot) {
            if (isSub && dualStream) {
                ((CaptureController) eventListener).notifyEvent(39, yuvToBitmap(yuvFrames[1]));
            } else {
                ((CaptureController) eventListener).notifyEvent(39, yuvToBitmap(yuvFrames[0]));
            }
            captureSnapshot = false;
        }

        applyEffects(yuvFrames[0], dynamicWaterEnabled);

        int result = 0;

        // Only a mirrored sub frame previews index 1; no view check is needed because the method
        // already returned when renderView was null.
        if (isSub && mirrored) {
            applyEffects(yuvFrames[1], !dynamicWaterEnabled);
            renderView.draw(yuvFrames[1].data, yuvFrames[1].width, yuvFrames[1].height);
        } else {
            renderView.draw(yuvFrames[0].data, yuvFrames[0].width, yuvFrames[0].height);
        }
        if (frameProcessor != null) {
            if (isSub && dualStream) {
                applyEffectsOnFrame(yuvFrames[1]);
                result = frameProcessor.encodeFrame(yuvFrames[1].data, yuvFrames[1].width, yuvFrames[1].height);
            } else {
                applyEffectsOnFrame(yuvFrames[0]);
                result = frameProcessor.encodeFrame(yuvFrames[0].data, yuvFrames[0].width, yuvFrames[0].height);
            }
            if (result != 0 && eventListener != null) {
                ((CaptureController) eventListener).notifyResult(result);
            }
        }
        if (eventListener != null) {
            ((CaptureController) eventListener).notifyFrameDone();
        }
    }

    // Applies the effects that were skipped for the preview, or all of them for a separate sub stream
    public final void applyEffectsOnFrame(VideoEffect.YUVData yuvData) {
        // Example: not mirrored with dual stream gives false, so water, dynamic water and graffiti
        // are all added; mirrored, or single stream, adds only the effects whose flag is off.
        // Dynamic water gets the inverse of dynamicWaterEnabled.
        boolean mainStreamEffect = mirrored || !dualStream;
        if (!waterEnabled || !mainStreamEffect) {
            if (effect != null) {
                effect.effectWater(yuvData);
            }
        }
        if (!dynamicWaterEnabled || !mainStreamEffect) {
            if (effect != null) {
                effect.effectDynamicWater(yuvData, !dynamicWaterEnabled);
            }
        }
        if (!graffitiEnabled || !mainStreamEffect) {
            if (effect != null) {
                effect.effectGraffiti(yuvData);
            }
        }
    }

    /**
     * Adds each enabled effect in the order water, dynamic water, graffiti; bSub only reaches the
     * dynamic watermark, and with no effect the frame is left as is.
     */
    public final void applyEffects(VideoEffect.YUVData yuv, boolean bSub) {
        if (waterEnabled) {
            if (effect != null) {
                effect.effectWater(yuv);
            }
        }
        if (dynamicWaterEnabled) {
            if (effect != null) {
                effect.effectDynamicWater(yuv, bSub);
            }
        }
        if (graffitiEnabled) {
            if (effect != null) {
                effect.effectGraffiti(yuv);
            }
        }
    }

    public boolean postToEffectThread(Runnable runnable) {
        // Posts to run at once, tagged with this manager as its token; returns false when there is
        // no effect thread or the post is refused, and the task then never runs.
        return effectThreadHandler != null && effectThreadHandler.postAtTime(runnable,this,SystemClock.uptimeMillis() + 0);
    }

    public void startCapture(int width, int height, int fps) {
        // The size-ratio setting reaches the capturer before capture starts; updateSize then
        // records the requested size as the preview size and restarts the drop window.
        capturerWrapper.capturer.setSupportedSizeRatio(sizeRatioSupported);
        capturerWrapper.capturer.startCapture(width, height, fps);
        updateSize(width, height, fps);
    }

    public void release() {

        lsLogUtil.instance().i("VideoManager", "VideoManager release");

        // The effect is released first, then the capturer is disposed and the background thread
        // stopped before references are cleared; renderers are freed under rendererLock, and the
        // effect looper quits after delivering messages already due.
        unInitEffect();
        capturerWrapper.capturer.dispose();
        stopBackgroundThread();
        videoCallback = null;
        frameProcessor = null;
        renderView = null;
        frameDecimator = null;
        yuvFrames = null;
        frameDecimator = null;

        eventListener = null;

        releaseRenderers();

        if (effectThreadHandler != null) {
            effectThreadHandler.getLooper().quitSafely();
            effectThreadHandler = null;
        }
    }

    /**
     * Feeds the encoder at a fixed interval, either a still image from the bitmap or the most
     * recent camera frames.
     */
    public class BackgroundCaptureThread extends Thread {

        public volatile boolean running = false;
        public Bitmap bitmap;
        public int fpsMillis = 50;

        public BackgroundCaptureThread(Bitmap bitmap, int frameRate) {
            super("Background_VideoCaptureThread");
            // Interval in ms by integer division: 30 fps gives 33 and 20 gives 50; a frame rate of
            // zero throws ArithmeticException.
            fpsMillis = 1000 / frameRate;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            VideoEffect.YUVData data = null;
            // The bitmap is converted to YUV once, its pixels read as RGBA, and the reference is
            // dropped; with no bitmap or an empty one, the latest camera frames are sent instead.
            if (bitmap != null && bitmap.getByteCount() > 0) {
                byte[] buff = new byte[bitmap.getByteCount()];
                bitmap.copyPixelsToBuffer(ByteBuffer.wrap(buff));
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                data = VideoEffect.YUVData.createYuv(width, height);
                VideoEffect.TOYUV(buff, VideoEffect.DataFormat.RGBA.ordinal(), width, height,
                        0, data.data, data.width, data.height);
                bitmap = null;
            }
            // Loops only while running is true, which starts false, so it must be set before the
            // thread reaches this check; a stop takes effect after the current sleep.
            while (running) {
                int result = 0;
                // The shared array is read once, so the entries used stay consistent if the frame
                // paths replace it meanwhile.
                VideoEffect.YUVData[] lastFrames = yuvFrames;

                if (frameProcessor != null) {
                    if (data != null) {
                        result = frameProcessor.encodeFrame(data.data, data.width, data.height);
                    } else if (lastFrames != null) {
                        // A front camera with dual stream sends index 1; otherwise index 0.
                        if (frontCamera && dualStream) {
                            result = frameProcessor.encodeFrame(lastFrames[1].data, lastFrames[1].width, lastFrames[1].height);
                        } else {
                            result = frameProcessor.encodeFrame(lastFrames[0].data, lastFrames[0].width, lastFrames[0].height);
                        }
                    }
                }

                // Encoder errors are reported the same way as in the frame paths.
                if (result != 0 && eventListener != null) {
                    ((CaptureController) eventListener).notifyResult(result);
                }

                // The sleep does not count encode time, so the real rate falls somewhat below
                // frameRate.
                SystemClock.sleep(fpsMillis);
            }
        }
    }

    public void switchCamera2() {
        lsLogUtil.instance().i("VideoManager", "switchCamera ");
        CapturerWrapper wrapper = capturerWrapper;
        final CameraVideoCapturer.CameraSwitchHandler handler = new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                // A switch to the front camera turns mirroring on, while a switch away leaves
                // mirrored as it was; success and failure both restart the two-frame drop window.
                frontCamera = isFrontCamera;
                if (isFrontCamera) {
                    mirrored = true;
                }
                dropFrames = true;
                if (eventListener != null) {
                    ((CaptureController) eventListener).notifyCameraSwitched(isFrontCamera);
                }
                lsLogUtil.instance().i("VideoManager", "switchCamera done isFrontCamera: " + isFrontCamera);
            }

            @Override
            public void onCameraSwitchError(String description) {
                lsLogUtil.instance().i("VideoManager", "switchCamera error: " + description);
                dropFrames = true;
            }
        };

        // Switching happens only for a camera capturer; otherwise nothing happens and neither
        // callback fires.
        if (wrapper.capturer instanceof CameraVideoCapturer) {
            CameraVideoCapturer videoCapturer = (CameraVideoCapturer)wrapper.capturer;
            videoCapturer.switchCamera(handler);
        }
    }

    public final void stopBackgroundThread() {
        if (backgroundThread != null) {
            try {
                // Clears running and waits up to 3000 ms for the loop to end; the reference is
                // dropped even if the thread has not finished by then.
                backgroundThread.running = false;
                backgroundThread.join(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                lsLogUtil.instance().e("VideoManager", "stopBackgroundThread failed after 3s ", e);
            }
            backgroundThread = null;
            lsLogUtil.instance().i("VideoManager", "stopBackgroundThread");
        }
    }

    public final void releaseRenderers() {
        // Holding rendererLock keeps this from overlapping initRenderer; the fields are nulled, so
        // the next buffer frame recreates both.
        synchronized (rendererLock) {
            if (glRenderer != null) {
                glRenderer.release();
                glRenderer = null;
            }
            if (pboHelper != null) {
                pboHelper.release();
                pboHelper = null;
            }
        }
    }
    public final void unInitEffect() {
        // The field is cleared at once under effectLock so the frame paths stop using it, while
        // unInit is posted to effectHandler and runs on the thread that created the effect.
        synchronized (effectLock) {
            if (effect != null) {
                final VideoEffect videoEffect = effect;
                lsLogUtil.instance().i("VideoManager", "mEffect.unInit()");
                effectHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoEffect.unInit();
                    }
                });
            }
            effect = null;
        }
    }
    public synchronized void setFilterLevel(float level) {
        // Stores the level even with no effect so initEffect can reapply it; the effect only
        // receives it when the filter is in use.
        synchronized (effectLock) {
            filterLevel = level;
            if (effect != null && useFilter) {
                effect.setFilterLevel(level);
            }
        }
    }

    public synchronized void setBeautyLevel(int level) {
        // Same rule as setFilterLevel, for the beauty level.
        synchronized (effectLock) {
            beautyLevel = level;
            if (effect != null && useFilter) {
                effect.setBeautyLevel(level);
            }
        }
    }
    public final synchronized void initEffect(Context context, boolean useFilter, boolean isSub) {
        // Creates the effect only when absent, on the calling thread's looper, then reapplies the
        // stored filter level, beauty level and filter type; the nested setters take the same
        // monitors, which Java allows re-entrantly.
        synchronized (effectLock) {
            if (effect == null) {
                effectHandler = new Handler(Looper.myLooper());
                effect = VideoEffectFactory.getVCloudEffect();
                effect.init(context, useFilter, isSub);
                setFilterLevel(filterLevel);
                setBeautyLevel(beautyLevel);
                setFilterType(filterType);
                lsLogUtil.instance().i("VideoManager", "initEffect useFilter: " + useFilter);
            }
        }
    }
    public void addGraffiti(Bitmap graffiti, int xPos, int yPos) {
        // Ignored until an effect exists.
        synchronized (effectLock) {
            if (effect != null) {
                effect.addGraffiti(graffiti, xPos, yPos);
            }
        }
    }
    public void addWaterMark(Bitmap waterMark, VideoEffect.Rect rect, int alpha, int rotate) {
        // Ignored until an effect exists.
        synchronized (effectLock) {
            if (effect != null) {
                effect.addWaterMark(waterMark, rect, alpha, rotate);
            }
        }
    }
    public synchronized void setFilterType(VideoEffect.FilterType filter) {
        // A null filter leaves the stored type unchanged but is still passed to the effect.
        synchronized (effectLock) {
            if (filter != null) {
                filterType = filter;
            }
            if (effect != null && useFilter) {
                effect.setFilterType(filter);
            }
        }
    }
    public void setRenderView(NeteaseView videoView) {
        lsLogUtil.instance().i("VideoManager", "setRenderView ");
        // A null view makes processFrame skip frames, and in offscreen mode the texture path skips
        // them too.
        this.renderView = videoView;
    }
    public void addDynamicWaterMark(Bitmap[] dynamicWaterMark, VideoEffect.Rect rect,
                                    int alpha, int rotate, int fps,
                                    boolean looped) {
        synchronized (effectLock) {
            if (effect != null) {
                // Passes the capture frame rate from updateSize alongside the watermark's own fps.
                effect.addDynamicWaterMark(dynamicWaterMark, rect, alpha, rotate, fps, frameRate, looped);
            }
        }
    }

    public float getInputFrameRate() {
        // Returns 0 after release, once the decimator has been cleared.
        return frameDecimator != null ? frameDecimator.getInputFrameRate() : 0f;
    }

    public final Bitmap yuvToBitmap(VideoEffect.YUVData yuv) {
        // Converts YUV420 into a 4-byte-per-pixel buffer and copies it into an ARGB_8888 bitmap;
        // 640x360 needs 921,600 bytes. A null frame gives a null bitmap.
        if (yuv != null) {
            byte [] bgra = new byte[yuv.width * yuv.height * 4];
            VideoEffect.TOARGB(yuv.data,VideoEffect.DataFormat.YUV420.ordinal(),yuv.width,yuv.height,bgra);

            Bitmap bitmap = Bitmap.createBitmap(yuv.width, yuv.height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bgra));

            return bitmap;
        } else {
            return null;
        }
    }

}
