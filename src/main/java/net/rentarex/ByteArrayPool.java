/*
 * Keeps released byte arrays for reuse, tracking each in put order and in ascending length. put
 * adds to both lists, then evicts the oldest first until the summed lengths fit sizeLimit; getBuf
 * removes the smallest fitting array from both. Synchronized methods keep the two lists and
 * currentSize in step.
 */
package net.rentarex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 字节数组池，用于重用字节数组。
 */
public class ByteArrayPool {

    /**
     * 按大小排序的字节数组（最低到最高）。
     */
    public static final Comparator<byte[]> SIZE_COMPARATOR = new ByteArraySizeComparator();

    public List<byte[]> lruList = new LinkedList<>();
    public List<byte[]> sizeSortedList = new ArrayList<>(64);

    public final int sizeLimit;
    public int currentSize = 0;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * 尽量减少池子
     */
    public final synchronized void trim() {
        while (currentSize > sizeLimit) {
            // The front of the put-order list is the oldest array still held; list removal matches
            // arrays by identity.
            byte[] buf = lruList.remove(0);
            sizeSortedList.remove(buf);
            currentSize -= buf.length;
        }
    }

    public synchronized void put(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }

        lruList.add(buf);

        int pos = Collections.binarySearch(sizeSortedList, buf, SIZE_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        sizeSortedList.add(pos, buf);

        currentSize += buf.length;
        trim();
    }

    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < sizeSortedList.size(); i++) {
            byte[] buf = sizeSortedList.get(i);
            // This is the smallest array of at least len: with 100 and 300 held, getBuf(200)
            // returns the 300-long array.
            if (buf.length >= len) {
                currentSize -= buf.length;
                sizeSortedList.remove(i);
                lruList.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }


}
