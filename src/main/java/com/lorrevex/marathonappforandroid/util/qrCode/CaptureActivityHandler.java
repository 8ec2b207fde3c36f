/*
 * Runs the scan loop between the camera preview and a separate decode thread. The constructor
 * starts the thread and the preview, then requests the first frame. Results come back as messages
 * to handleMessage, which either passes a Result to the activity or requests another frame, while
 * the state field decides whether a restart is allowed.
 */
package com.lorrevex.marathonappforandroid.util.qrCode;

import decode.DecodeThread;
import decode.ViewfinderResultPointCallback;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.qrCode.camera.CameraManager;
import com.lorrevex.marathonappforandroid.view.activity.CaptureActivity;

import java.util.Collection;

public final class CaptureActivityHandler extends Handler {

    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public final CaptureActivity activity;
    public State state;


    public CaptureActivityHandler(CaptureActivity activity,
                                  Collection<BarcodeFormat> decodeFormats, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // State starts at SUCCESS so that restartPreviewAndDecode passes its guard and requests
        // the first frame. cameraManager must be assigned before that call.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    /**
     * Requests a frame only from SUCCESS and moves to PREVIEW. A restart while a frame is pending,
     * or after DONE, is ignored.
     */
    public final void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            // A failed decode bypasses the SUCCESS guard and asks for the next frame directly, so
            // scanning continues until a decode succeeds.
            case R.id.decode_failed:
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
            default:
                break;
        }
    }

    /**
     * Sets DONE first so later restarts are ignored, stops the preview, tells the decode thread to
     * quit and waits up to 500 ms for it. It then drops queued decode results so none reach the
     * activity after shutdown.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        }catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

}
