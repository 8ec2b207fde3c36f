/*
 * Process-wide holder of one RequestQueue, created lazily with double-checked locking on the
 * class. The first caller's context is reduced to its application context, and later contexts are
 * ignored. Constructing the manager creates and starts the queue's dispatcher threads.
 */
package net.rentarex;

import android.content.Context;

/**
 * Request manager in application
 */
public class RequestManager {

    public volatile static RequestManager instance;

    public RequestQueue queue;

    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
        queue = getQueue();
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = RequestQueue.newInstance(context);
        }
        return queue;
    }

    public void add(Request request) {
        getQueue().add(request);
    }

}
