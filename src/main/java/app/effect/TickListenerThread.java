/*
 * Calls the controller's tick about every 20 ms, roughly 50 times a second, while running is set
 * and a listener remains. tickRunning is true during the loop, and the listener is dropped on
 * exit.
 */
package app.effect;

import android.os.SystemClock;

public class TickListenerThread extends Thread {
    public volatile boolean running = false;

    public TickListener listener;
    @Override
    public void run() {
        if (null!=listener)
            ((CaptureController) listener).tickRunning =true;
        while(running) {
            if (null != listener)
                ((CaptureController) listener).tick();
            else
                break;
            SystemClock.sleep(20);
        }
        if (null!=listener)
            ((CaptureController) listener).tickRunning =false;
        listener = null;

    }

    public TickListenerThread(TickListener listener) {
        this.listener = listener;
    }
}
