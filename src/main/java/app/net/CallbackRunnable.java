/*
 * Wraps an HttpRequest as a Runnable whose run simply calls its execute method.
 */
package app.net;

public class CallbackRunnable implements Runnable {

    public final HttpRequest callback;


    public CallbackRunnable(HttpRequest callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.execute();
    }
}
