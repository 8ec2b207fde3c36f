/*
 * Holds one video capturer for the manager and stops it, logging rather than passing on an
 * interrupt raised while stopping.
 */
package app.video;

import com.netease.vcloud.video.capture.VideoCapturer;

public class CapturerWrapper {
    public final VideoCapturer capturer;

    public CapturerWrapper(VideoCapturer capturer) {
        this.capturer = capturer;
    }

    public void stop() {
        try {
            capturer.stopCapture();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
