package app.effect;

import com.netease.LSMediaCapture.lsMessageHandler;

/**
 * The live capture's controller as its stats reporter sees it: events go on to the app's message
 * handler.
 */
public class CaptureController {

    public lsMessageHandler messageHandler;

    public void notifyEvent(int what, Object obj) {
        if (messageHandler != null) {
            messageHandler.handleMessage(what, obj);
        }
    }
}
