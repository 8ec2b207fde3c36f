package net.rentarex;

import android.content.Context;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 请求队列
 */
public class RequestQueue {

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    public AtomicInteger sequenceGenerator;

    /**
     * 网络调度线程的数量。
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 2;

    /**
     * The queue of requests that are actually going out to the network.
     */
    public final PriorityBlockingQueue<Request> queue = new PriorityBlockingQueue<Request>();

    /**
     * Each of these is a separate thread, that dispatches requests in the network queue.
     */
    public NetworkDispatcher[] dispatchers;

    public RequestQueue() {
        this.sequenceGenerator = new AtomicInteger();
        // Slots start null; stop() skips them before the first start.
        this.dispatchers = new NetworkDispatcher[DEFAULT_NETWORK_THREAD_POOL_SIZE];
    }

    /**
     * 创建并开始RequestQueue
     */
    public static RequestQueue newInstance(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }

    /**
     * 向请求队列添加请求
     */
    public Request add(Request request) {
        // 每个请求都有一个对应的顺序号
        request.setSequence(getSequenceNumber());
        // Sequence must be set before adding, because the priority queue's compareTo reads it:
        // higher priority first, then lower sequence.
        queue.add(request);
        return request;
    }

    public void start() {
        // Old dispatchers are only signalled, not joined, so one may finish its current request
        // after new ones start.
        stop();  // Make sure any currently running dispatchers are stopped.
        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < dispatchers.length; i++) {
            // Each thread gets its own Network but all share one queue, so at most two requests
            // run at once.
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue, new Network());
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        for (int i = 0; i <dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                // Stopped threads stay in their slots until start() replaces them.
                dispatchers[i].quit();
            }
        }
    }

    /**
     * 获取请求唯一的序列号
     */
    public int getSequenceNumber() {
        // Starts at 1; past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
        return sequenceGenerator.incrementAndGet();
    }

}
