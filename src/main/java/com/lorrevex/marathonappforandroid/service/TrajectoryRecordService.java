/*
 * Records the screen to an MPEG-4 file through MediaProjection while the service is bound. onBind
 * reads the output path from the "out_file" extra. The caller then sets size and dpi with
 * setConfig, asks for capture permission from an activity, and forwards that activity's result to
 * onActivityResult. It calls startRecord after onPrepare and stopRecord when done. The projection,
 * recorder and virtual display are shared fields, all freed by release(), so each recording needs
 * a fresh permission grant.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * 录制轨迹回放：经 MediaProjection 把屏幕录成 mp4（路径由绑定 Intent 的 out_file 给出）
 */
public class TrajectoryRecordService extends Service {
    /**
     * onActivityResult uses this code to pick out the capture result; results with any other code
     * are ignored.
     */
    public static final int REQUEST_SCREEN_CAPTURE = 1001;

    public interface onStatusListener {
        void onStart(TrajectoryRecordService service);

        void onPrepare(TrajectoryRecordService service);

        void onStop(String path);

        void onPermissionsDenied(TrajectoryRecordService service);

        void onError(Throwable th);
    }

    public class RecordBinder extends Binder {
        public TrajectoryRecordService getRecordService() {
            return TrajectoryRecordService.this;
        }
    }

    private final RecordBinder binder = new RecordBinder();
    private onStatusListener statusListener;
    private String outFile;
    private int width;
    private int height;
    private int dpi;
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;
    /**
     * Guards against a second start while recording and against stopping when nothing is running.
     */
    private boolean recording;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        outFile = intent.getStringExtra("out_file");
        return binder;
    }

    /**
     * Must be called before startRecord, because the size and dpi feed both the encoder and the
     * virtual display.
     */
    public void setConfig(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    public void setStatusListener(onStatusListener listener) {
        this.statusListener = listener;
    }

    public void requestCreateScreenCaptureIntent(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
    }

    /**
     * 用户拒绝录屏时再次询问
     */
    public void requestPermission(Activity activity) {
        requestCreateScreenCaptureIntent(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SCREEN_CAPTURE) {
            return;
        }
        // A cancelled prompt or missing data only tells the listener, which may call
        // requestPermission to ask again.
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (statusListener != null) {
                statusListener.onPermissionsDenied(this);
            }
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        projection = manager.getMediaProjection(resultCode, data);
        if (statusListener != null) {
            statusListener.onPrepare(this);
        }
    }

    public void startRecord() {
        // Does nothing until permission is granted, or while already recording; release() clears
        // the projection, so the next recording needs the prompt again.
        if (projection == null || recording) {
            return;
        }
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then file, size and
            // encoder settings, and prepare() last.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(outFile);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Five bits per pixel per second; for example, 1080 by 1920 gives 5 × 2,073,600 =
            // 10,368,000 bps.
            recorder.setVideoEncodingBitRate(5 * width * height);
            recorder.setVideoFrameRate(30);
            recorder.prepare();
            // The recorder's surface exists only after prepare(), so the mirroring display is
            // created between prepare() and start().
            display = projection.createVirtualDisplay("trajectory", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            recording = true;
            if (statusListener != null) {
                statusListener.onStart(this);
            }
        } catch (Exception e) {
            // Frees whatever was created before the failure, including the projection.
            release();
            if (statusListener != null) {
                statusListener.onError(e);
            }
        }
    }

    public void stopRecord() {
        if (!recording) {
            return;
        }
        // The flag is cleared first, so a later call or onDestroy does not stop the recorder
        // twice.
        recording = false;
        try {
            // stop() throws a RuntimeException when no valid data was recorded; the listener then
            // gets onError instead of onStop.
            recorder.stop();
        } catch (RuntimeException e) {
            release();
            if (statusListener != null) {
                statusListener.onError(e);
            }
            return;
        }
        release();
        if (statusListener != null) {
            statusListener.onStop(outFile);
        }
    }

    /**
     * The display is released before the recorder whose surface it draws on, and the projection
     * last. The null checks make repeated calls harmless.
     */
    private void release() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }

    @Override
    public void onDestroy() {
        // stopRecord reports a running recording; release() then frees a projection that was
        // granted but never used.
        stopRecord();
        release();
        super.onDestroy();
    }
}
