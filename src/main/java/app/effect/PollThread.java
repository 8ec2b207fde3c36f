/*
 * Calls the controller's poll about every 5 ms while running is set and a listener is attached,
 * with pollRunning true during the loop. The listener is dropped at exit, and running must be true
 * before start.
 */
package app.effect;

import android.os.SystemClock;

public class PollThread extends Thread {
    public volatile boolean running = false;
    public PollListener listener;
    @Override
    public void run() {
        if (null!=listener)
            ((CaptureController) listener).pollRunning=true;
        while(running) {
            if (null != listener)
                ((CaptureController) listener).poll();
            else
                break;
            SystemClock.sleep(5);
        }
        if (null!=listener)
            ((CaptureController) listener).pollRunning=false;
        listener = null;
    }

    public PollThread(PollListener listener) {
        this.listener = listener;
    }
}
