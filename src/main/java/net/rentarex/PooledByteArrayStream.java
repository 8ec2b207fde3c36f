/*
 * ByteArrayOutputStream whose internal buffer comes from, and returns to, a ByteArrayPool. Every
 * write first ensures room, swapping to a larger pooled buffer so the parent never grows its own
 * array; close hands the buffer back.
 */
package net.rentarex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 类似于{@link ByteArrayOutputStream}，但是使用字节池，因此缓冲区被重用。
 * </p>
 * 与其父级{@link ByteArrayOutputStream}的区别在于，创建该类的新实例时，
 * 初始缓冲区来自池.
 * </p>
 *
 * @see ByteArrayOutputStream
 */
public class PooledByteArrayStream extends ByteArrayOutputStream {

    public final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        buf = pool.getBuf(Math.max(size, 256));
    }

    public final void ensureCapacity(int need) {
        if (count + need <= buf.length) {
            return;
        }
        // Doubles the needed total: with count 200 in a 256 buffer, writing 100 bytes requests
        // 600.
        byte[] newBuf = pool.getBuf((count + need) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.put(buf);
        buf = newBuf;
    }

    @Override
    public void close() throws IOException {
        pool.put(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        // After close, buf is null, which put ignores.
        pool.put(buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

}
