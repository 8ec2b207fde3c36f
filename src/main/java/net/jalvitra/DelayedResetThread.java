/*
 * Thread that sleeps delayMillis milliseconds, then sets the shared PingState.running flag back to
 * false.
 */
package net.jalvitra;

import android.os.SystemClock;

public final class DelayedResetThread extends Thread {
    public final int delayMillis;

    public DelayedResetThread(String name, int delayMillis) {
        super(name);
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        SystemClock.sleep(delayMillis);
        if (PingState.running) {
            PingState.running = false;
        }
    }

}
