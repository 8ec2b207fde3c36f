/*
 * Receives frames from the capturer and takes each one through effects, conversion to YUV, preview
 * drawing and encoding, using the shared VideoManager's fields and methods as its state. Texture
 * frames are processed on the calling thread, with the effect used under the effect lock. Buffer
 * frames are handed to the manager's effect thread, where a callback may supply a GL texture that
 * is drawn offscreen and read back as RGBA before VideoManager.processFrame takes over. The
 * capture thread waits on the renderer lock until that task signals, so each buffer-frame call
 * returns only after its frame is handled or dropped.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.vcloud.video.capture.CaptureConfig;
import com.netease.vcloud.video.capture.CapturerObserver;
import com.netease.vcloud.video.effect.VideoEffect;

import app.effect.CaptureController;
import app.gl.PboHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameObserver implements CapturerObserver {
    public final VideoManager manager;

    public FrameObserver(VideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        lsLogUtil.instance().i("VideoManager", "VideoCapturer onCapturerStarted : " + success);
        // Only a successful start is forwarded to the listener.
        if (success && manager.eventListener != null) {
            ((CaptureController) manager.eventListener).notifyCapturerStarted();
        }
    }

    @Override
    public void onCapturerStopped() {
        lsLogUtil.instance().i("VideoManager", "VideoCapturer onCapturerStopped : ");
    }

    @Override
    public void onOutputFormatRequest(int i, int i1, int i2) {
    }

    @Override
    public void onTextureFrameCaptured(int inputTextureId,
                                       final SurfaceTexture texture,
                                       int frameWidth,
                                       int frameHeight,
                                       int rotationDegree,
                                       int rotation,
                                       boolean isSub,
                                       long timeStampNs) {

        // Creates the effect on this thread the first time a frame arrives; later calls do nothing
        // once it exists. The frame size is recorded before any early return, so the manager holds
        // the latest capture size even for skipped frames.
        manager.initEffect(manager.context, manager.useFilter, false);
        manager.frameWidth = frameWidth;
        manager.frameHeight = frameHeight;

        // The decimator is told about every incoming frame before any early return below,
        // including frames with no texture.
        manager.frameDecimator.updateIncomingFrame();

        if (texture == null) {
            return;
        }
        // The texture must be updated before filtering reads inputTextureId; if the update throws,
        // the frame is skipped.
        try {
            texture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Rate dropping happens only after the texture update, so a dropped frame's image is still
        // consumed from the surface.
        if (manager.frameDecimator.dropFrame()) {
            return;
        }
        // Without offscreen mode every frame is processed; in offscreen mode only while a render
        // view is attached.
        boolean shouldUseTextureDirectly = manager.offscreen ? manager.renderView != null : true;
        if (shouldUseTextureDirectly) {
            // w and h start as the capture size and become the filter output size, while width and
            // height are the YUV target size passed to TOYUV420.
            int w = frameWidth;
            int h = frameHeight;

            int width = manager.previewWidth;
            int height = manager.previewHeight;

            // Example: a 1280x720 frame with a 640x360 preview has equal ratios, so the filter
            // renders straight to 640x360. A 720x1280 frame at rotation 0 with a 1280x720 preview
            // has unequal ratios, so w and h stay 720x1280 and the target is swapped to 720x1280
            // below.
            if (w != width) {
                float sw = (float) width / (float) height;
                float sf = (float) w / (float) h;
                if (sw == sf) {
                    w = width;
                    h = height;
                }
                // an unrotated frame with the preview size turned sideways keeps its orientation
                if (rotationDegree == 0 && w == height && h == width) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
            }

            // Only a sub frame is mirrored, and only when mirroring or dual-stream output is on.
            boolean useMirror = isSub && (manager.mirrored || manager.dualStream);
            byte [] rgba;
            // The effect is checked and used under effectLock, so unInitEffect cannot clear it
            // between the check and the calls; once it has been released the frame is skipped.
            synchronized (manager.effectLock) {
                if (manager.effect == null) {
                    return;
                }
                // The texture is filtered into a w x h RGBA array, then converted to YUV420 at
                // width x height with the given rotation; the result is stored on the manager,
                // where the background thread also reads it.
                rgba = manager.effect.filterTextureToRGBA(inputTextureId, w, h);
                manager.yuvFrames = manager.effect.TOYUV420(rgba, VideoEffect.DataFormat.RGBA,
                        w, h, rotationDegree, rotation,
                        width, height, useMirror,
                        false);
            }

            if (manager.yuvFrames == null) {
                return;
            }

            // After updateSize or a camera switch sets dropFrames, two converted frames are
            // discarded: the first raises frameCounter from 0 to 1, the second resets it to 0 and
            // clears the flag, and the third is the first one shown and encoded.
            if (manager.dropFrames) {
                if (manager.frameCounter < 1) {
                    manager.frameCounter++;
                } else {
                    manager.frameCounter = 0;
                    manager.dropFrames = false;
                }
                return;
            }
            // A pending snapshot is taken from the entry about to be encoded (index 1 for a
            // dual-stream sub frame, otherwise index 0), sent as event 39, and the request is
            // cleared so it fires once.
            if (manager.captureSnapshot) {
                if (isSub && manager.dualStream) {
                    ((CaptureController) manager.eventListener).notifyEvent(39,
                            manager.yuvToBitmap(manager.yuvFrames[1]));
                } else {
                    ((CaptureController) manager.eventListener).notifyEvent(39,
                            manager.yuvToBitmap(manager.yuvFrames[0]));
                }
                manager.captureSnapshot = false;
            }
            // applyEffects only passes its flag on when dynamicWaterEnabled is true, so the flag
            // reaching the dynamic watermark here is true whenever it is used.
            manager.applyEffects(manager.yuvFrames[0], manager.dynamicWaterEnabled);

            int result = 0;
            if (manager.renderView != null) {
                // A mirrored sub frame previews index 1, which gets its own effects first; its
                // flag is the inverse of dynamicWaterEnabled, so it is false whenever applyEffects
                // uses it.
                if (isSub && manager.mirrored) {
                    manager.applyEffects(manager.yuvFrames[1], !manager.dynamicWaterEnabled);
                    manager.renderView.draw(manager.yuvFrames[1].data,
                            manager.yuvFrames[1].width, manager.yuvFrames[1].height);
                } else {
                    manager.renderView.draw(manager.yuvFrames[0].data,
                            manager.yuvFrames[0].width, manager.yuvFrames[0].height);
                }
            }
            // The encoder takes index 1 only for a dual-stream sub frame; applyEffectsOnFrame adds
            // further effects by its own rules before encoding, and any non-zero encode result is
            // reported to the controller.
            if (manager.frameProcessor != null) {
                if (isSub && manager.dualStream) {
                    manager.applyEffectsOnFrame(manager.yuvFrames[1]);
                    result = manager.frameProcessor.encodeFrame(manager.yuvFrames[1].data,
                            manager.yuvFrames[1].width, manager.yuvFrames[1].height);
                } else {
                    manager.applyEffectsOnFrame(manager.yuvFrames[0]);
                    result = manager.frameProcessor.encodeFrame(manager.yuvFrames[0].data,
                            manager.yuvFrames[0].width, manager.yuvFrames[0].height);
                }
                if (result != 0 && manager.eventListener != null) {
                    ((CaptureController) manager.eventListener).notifyResult(result);
                }
            }
            // Completion is signalled for every frame that gets this far, whether or not it was
            // drawn or encoded.
            if (manager.eventListener != null) {
                ((CaptureController) manager.eventListener).notifyFrameDone();
            }
        }
    }

    @Override
    public void onByteBufferFrameCaptured(int id, SurfaceTexture texture, final byte[] data, final CaptureConfig captureConfig,
                                          final int rotationDegree, final int rotation, final boolean isSub, long timeStampNs) {

        // The capture thread holds rendererLock while posting, so the task's notify cannot run
        // until wait below releases the lock; the task therefore cannot signal before the capture
        // thread is waiting.
        synchronized (manager.rendererLock) {
            manager.postToEffectThread(new Runnable() {
                @Override
                public void run() {
                    // The capture size from the config drives renderer setup, readback size and
                    // processing.
                    int w = captureConfig.width;
                    int h = captureConfig.height;

                    // The GL renderer and PBO helper are created lazily on the effect thread, at
                    // the size of the first buffer frame.
                    if (manager.glRenderer == null) {
                        manager.initRenderer(w, h);
                    }

                    // A failed texture update is ignored here; the frame is still processed from
                    // the byte buffer.
                    try {
                        if (texture != null) {
                            texture.updateTexImage();
                        }
                    } catch (Exception e) {
                    }

                    manager.frameDecimator.updateIncomingFrame();

                    // A dropped frame must still notify rendererLock, or the capture thread would
                    // stay blocked in wait.
                    if (manager.frameDecimator.dropFrame()) {
                        synchronized (manager.rendererLock) {
                            manager.rendererLock.notify();
                        }
                        return;
                    }

                    // The callback may return a texture id to use instead of the raw bytes; with
                    // no callback, or a result of zero or less, the NV21 buffer is processed
                    // directly.
                    int layerId = manager.videoCallback != null ? manager.videoCallback.onVideoCapture(data, id, w, h, rotationDegree) : 0;
                    if (layerId > 0) {
                        // The helper is rebuilt when the frame size changes, so its framebuffer
                        // matches w x h; the readback array is allocated when absent at w*h*4
                        // bytes, 3,686,400 for 1280x720.
                        PboHelper helper = manager.pboHelper;
                        if (helper.texWidth != w || helper.texHeight != h) {
                            helper.release();
                            helper.init(w, h);
                        }
                        if (helper.pixels == null) {
                            helper.pixels = new byte[w * h * 4];
                        }

                        // Draws the callback texture as a four-vertex triangle strip into the
                        // helper framebuffer, with two floats per position and texture coordinate
                        // and the texture on unit 0; all bindings are reset afterwards.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, helper.frameBuffer);
                        GLES20.glViewport(0, 0, w, h);

                        GLES20.glUseProgram(helper.handles.get("program"));

                        helper.screenVerticesBuffer.position(0);
                        int positionHandle = helper.handles.get("position");
                        GLES20.glVertexAttribPointer(positionHandle,
                                2,
                                GLES20.GL_FLOAT, false,
                                0, helper.screenVerticesBuffer);
                        GLES20.glEnableVertexAttribArray(positionHandle);

                        helper.textureVerticesBuffer.position(0);
                        int textureHandle = helper.handles.get("inputTextureCoordinate");
                        GLES20.glVertexAttribPointer(textureHandle,
                                2,
                                GLES20.GL_FLOAT, false,
                                0, helper.textureVerticesBuffer);
                        GLES20.glEnableVertexAttribArray(textureHandle);

                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, layerId);
                        GLES20.glUniform1i(helper.handles.get("inputImageTexture"), 0);
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                        GLES20.glDisableVertexAttribArray(positionHandle);
                        GLES20.glDisableVertexAttribArray(textureHandle);
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

                        // The framebuffer is bound again for readback because it was unbound right
                        // after drawing.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, helper.frameBuffer);
                        if (helper.pboEnabled) {
                            // Two pixel-pack buffers alternate: this frame is read asynchronously
                            // into pboIndex while the buffer at nextPBOIndex, filled on the
                            // previous call, is mapped, so the bytes passed on lag one frame.
                            // Example: pboIndex 0 becomes 1, the read goes into buffer 1 and
                            // buffer 0 is mapped.
                            helper.pboIndex = (helper.pboIndex + 1) % 2;
                            int nextPBOIndex = (helper.pboIndex + 1) % 2;
                            GLES30.glReadBuffer(GLES30.GL_COLOR_ATTACHMENT0);
                            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, helper.pboIds[helper.pboIndex]);
                            VideoEffect.glReadPixelsPBO(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
                            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, helper.pboIds[nextPBOIndex]);
                            int mapBits = w * h * 4;

                            // The mapped range covers the full w*h*4 RGBA frame, which is copied
                            // into the helper's array.
                            ByteBuffer mapBuffer = (ByteBuffer) GLES30.glMapBufferRange(GLES30.GL_PIXEL_PACK_BUFFER, 0, mapBits, GLES30.GL_MAP_READ_BIT);
                            if (mapBuffer != null) {
                                mapBuffer.order(ByteOrder.nativeOrder()).get(helper.pixels, 0, mapBits);
                            } else {
                                lsLogUtil.instance().e("EglPBOHelper", "this device is not support PBO so use glReadPixels");
                                helper.pboEnabled = false;
                            }
                            GLES30.glUnmapBuffer(GLES30.GL_PIXEL_PACK_BUFFER);
                            GLES30.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
                        } else {
                            // Synchronous readback straight into the helper's array.
                            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(helper.pixels).position(0));
                        }
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

                        // The RGBA readback replaces the NV21 bytes as input to processFrame.
                        byte[] rgba = helper.pixels;
                        manager.processFrame(VideoEffect.DataFormat.RGBA, rgba, captureConfig, rotationDegree, rotation, isSub);
                    } else {
                        manager.processFrame(VideoEffect.DataFormat.NV21, data, captureConfig, rotationDegree, rotation, isSub);
                    }
                    // Signals the capture thread that this frame is finished.
                    synchronized (manager.rendererLock) {
                        manager.rendererLock.notify();
                    }
                }
            });
            // blocks the capture thread until the effect thread has handled the frame
            try {
                manager.rendererLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
