/*
 * Drives the native audio encoder. While running is true it calls lsMediaNative.AudioEncode about
 * every 3 ms (1000/300 in integer math), and it keeps the controller's audioEncodeRunning true for
 * the whole run. running must be set before start, or the loop exits at once.
 */
package app.effect;

import android.os.SystemClock;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaNative;

public class AudioEncodeThread extends Thread {
    /**
     * encodeState is 1 after a logged success and 2 after a logged failure. A line is logged only
     * when the outcome changes, and errorCount counts those lines, so after 10 changes, such as
     * five success-failure swings, logging stops.
     */
    public int encodeState = 0;
    public int errorCount = 0;
    public volatile boolean running = false;
    public AudioEncodeListener listener;

    @Override
    public void run() {
        if (null!=listener)
            ((CaptureController) listener).audioEncodeRunning=true;
        while(running) {
            final int ret = lsMediaNative.AudioEncode();
            if( ret == 0 ){
                if( encodeState != 1 && errorCount < 10 )
                {
                    lsLogUtil.instance().i("lsAudioEncodeThread", "lsMediaNative.AudioEncode  success");
                    encodeState = 1;
                    errorCount ++;
                }
            }else {
                if( encodeState != 2 && errorCount < 10 ){
                    lsLogUtil.instance().e("lsAudioEncodeThread", "lsMediaNative.AudioEncode  failed code: " + ret);
                    encodeState = 2;
                    errorCount ++;
                }
            }
            SystemClock.sleep(1000/300);
        }
        if (null!=listener)
            ((CaptureController) listener).audioEncodeRunning=false;
    }

    public AudioEncodeThread(AudioEncodeListener listener) {
        this.listener = listener;
    }
}
