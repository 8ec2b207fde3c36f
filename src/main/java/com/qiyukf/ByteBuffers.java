/*
 * Wraps ByteBuffer.allocate, returning a heap buffer of the given capacity.
 */
package com.qiyukf;

import java.nio.ByteBuffer;

public class ByteBuffers {
    public static ByteBuffer allocate(int capacity) {
        return ByteBuffer.allocate(capacity);
    }
}
