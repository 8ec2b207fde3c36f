package app.mainthread;

import android.os.Handler;

/**
 * Runs each block through the main looper's handler.
 */
public class HandlerMainDispatcher extends MainDispatcher {

    private final Handler handler;

    public HandlerMainDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(Runnable block) {
        handler.post(block);
    }
}
