/*
 * Calls pollFrame() on the owning CaptureController about every 5 ms until running is cleared, and
 * sets its framePolling flag for the life of the loop. running starts false, so the caller must
 * set it before start().
 */
package app.effect;

import android.os.SystemClock;

public class FramePollThread extends Thread {
    public volatile boolean running;
    public FrameSource frameSource;

    public FramePollThread(FrameSource source){
        running = false;
        frameSource = source;
    }

    @Override
    public void run() {
        if (null != this.frameSource){
            (((CaptureController)this.frameSource)).framePolling = true;
        }
        while (this.running && this.frameSource != null) {
            ((CaptureController)this.frameSource).pollFrame();
            SystemClock.sleep(5);
        }
        if (null != this.frameSource){
            (((CaptureController)this.frameSource)).framePolling = false;
        }
        frameSource = null;
    }
}
