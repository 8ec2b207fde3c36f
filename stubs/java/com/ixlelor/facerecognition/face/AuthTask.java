// Stand-in for the Fenqile SDK's ID-card licence task (com.ixlelor.facerecognition.face.AuthTask), which asks the Megvii
// licence server for the scanner's licence. The licence check stays in force and no licence can be had: the request,
// made off the main thread, always ends in onFailed.
package com.ixlelor.facerecognition.face;

import android.os.Handler;
import android.os.Looper;

public class AuthTask {

    public interface AuthCallback {
        void onSuccess();

        void onFailed();
    }

    private final AuthCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private volatile boolean cancelled;

    public AuthTask(AuthCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        cancelled = false;
        new Thread(() -> {
            // The licence server refuses every device.
            running = false;
            handler.post(() -> {
                if (!cancelled) {
                    callback.onFailed();
                }
            });
        }, "megvii-auth").start();
    }

    public void cancel() {
        cancelled = true;
        running = false;
    }
}
