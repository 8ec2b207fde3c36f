/*
 * Calls the native VideoEncode() in a loop until running is cleared, and sets the owner's
 * encodeRunning flag for the life of the loop. running starts false, so it must be set before
 * start().
 */
package app.effect;

import android.os.SystemClock;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaNative;

public class VideoEncodeThread extends Thread {
    public int targetFps;
    public EncodeTarget owner;
    public int encodeState;
    public int logCount;
    public volatile boolean running;

    @Override
    public void run() {
        if (this.owner != null) {
            ((CaptureController)this.owner).encodeRunning = true;
        }
        while(running) {
            long startT = System.currentTimeMillis();
            int ret = lsMediaNative.VideoEncode();
            if (ret == 0) {
                // Logs only when the result flips between success and failure, and at most 10
                // lines for the thread's lifetime.
                if (encodeState != 1 && logCount < 10) {
                    lsLogUtil.instance().i("lsVideoEncodeThread", "lsMediaNative.VideoEncode  success");
                    encodeState = 1;
                    logCount += 1;
                }
            }
            else {
                if (encodeState != 2 && logCount < 10) {
                    lsLogUtil.instance().e("lsVideoEncodeThread", "lsMediaNative.VideoEncode  failed code: " + ret);
                    encodeState = 2;
                    logCount += 1;
                }
            }
            long endT = System.currentTimeMillis();
            // Sleeps 1 ms when the encode time plus 10 ms exceeds the frame interval, and 10 ms
            // otherwise. At 30 fps the interval is 1000/30 = 33: a 25 ms encode gives 35 > 33, so
            // it sleeps 1 ms, while a 5 ms encode gives 15, so it sleeps 10 ms. A targetFps of 0
            // always sleeps 10 ms.
            if (this.targetFps != 0 && endT - startT + 10 > (long) (1000 / this.targetFps)) {
                SystemClock.sleep(1);
            } else {
                SystemClock.sleep(10);
            }
        }
        if (this.owner != null) {
            ((CaptureController)this.owner).encodeRunning = false;
        }
    }

    public VideoEncodeThread(EncodeTarget target, int fps){
        encodeState = 0;
        logCount = 0;
        running = false;
        owner = target;
        targetFps = fps;
    }
}
