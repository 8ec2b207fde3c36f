// Stand-in for com.github.mikephil.charting.utils.ObjectPool (MPAndroidChart): a small pool that hands out and takes back reusable objects.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class ObjectPool<T extends ObjectPool.Poolable> {
    private final ArrayDeque<T> objects = new ArrayDeque<>();
    private final int capacity;
    private final T modelObject;

    private ObjectPool(int capacity, T modelObject) {
        this.capacity = capacity;
        this.modelObject = modelObject;
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T modelObject) {
        return new ObjectPool<>(capacity, modelObject);
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        T object = objects.poll();
        return object != null ? object : (T) modelObject.instantiate();
    }

    /**
     * Drops the object once capacity objects are held, while MPAndroidChart's pool doubles its
     * size.
     */
    public synchronized void recycle(T object) {
        if (objects.size() < capacity) {
            objects.push(object);
        }
    }

    public abstract static class Poolable {
        protected abstract Poolable instantiate();
    }
}
