// Stand-in for the Megvii ID-card SDK's online licence check (com.ixlelor.facerecognition.face): no licence server, so it always refuses.
package com.ixlelor.facerecognition.face;

import com.ixlelor.core.FqlPaySDK;

public class AuthTask {

    public interface AuthCallback {
        void onSuccess();

        void onFailed();
    }

    private final AuthCallback callback;
    private volatile boolean running;
    private volatile boolean cancelled;

    public AuthTask(AuthCallback callback) {
        this.callback = callback;
    }

    public void start() {
        running = true;
        FqlPaySDK.getMainHandler().post(() -> {
            running = false;
            if (!cancelled) {
                callback.onFailed();
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    public void cancel() {
        cancelled = true;
        running = false;
    }
}
