/*
 * Calls tick() on the owning CaptureController about every 20 ms while running is set, and flags
 * tickRunning for the life of the loop. running starts false, so it must be set before start().
 */
package app.effect;

import android.os.SystemClock;

public class TickThread extends Thread {
    public volatile boolean running;
    public TickTarget tickTarget;

    public TickThread(TickTarget target){
        running = false;
        tickTarget = target;
    }

    @Override
    public void run() {
        if (this.tickTarget != null) {
            (((CaptureController)this.tickTarget)).tickRunning = true;
        }
        while (this.running && this.tickTarget != null) {
            ((CaptureController)this.tickTarget).tick();
            SystemClock.sleep(20);
        }
        if (this.tickTarget != null) {
            (((CaptureController)this.tickTarget)).tickRunning = false;
        }
        tickTarget = null;
    }
}
