/*
 * Worker thread that takes Requests from a shared blocking queue, runs each through
 * Network.performRequest and logs the outcome: either the body decoded with the charset from the
 * response headers, or the error. It loops until quit is set; quit also interrupts the thread so
 * that a blocked take wakes and sees the flag.
 */
package net.rentarex;

import android.os.Process;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.BlockingQueue;

import logging.Logger;

/**
 * 使用给定的网络实现Worker
 */
public class NetworkDispatcher extends Thread {


    public volatile boolean quit = false;

    public final BlockingQueue<Request> queue;

    public final Network network;

    public NetworkDispatcher(BlockingQueue<Request> queue, Network network) {
        this.queue = queue;
        this.network = network;
    }

    public void quit() {
        quit = true;
        // The flag is set before interrupting so that the woken run loop finds it true and
        // returns.
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            SystemClock.elapsedRealtime();
            Request request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                // We may have been interrupted because it was time to quit.
                if (quit) {
                    return;
                }
                // An interrupt without quit keeps the loop serving.
                continue;
            }

            NetworkResponse networkResponse = network.performRequest(request);
            if (networkResponse.isSuccess()) {
                try {
                    Logger.debug("response:" + new String(networkResponse.data, NetworkResponse.parseCharset(networkResponse.headers)));
                } catch (UnsupportedEncodingException e) {
                }
            } else {
                Logger.debug("response error:" + networkResponse.error.toString());
            }
        }
    }

}
