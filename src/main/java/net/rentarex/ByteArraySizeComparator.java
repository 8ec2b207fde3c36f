package net.rentarex;

import java.util.Comparator;

/**
 * 字节数组按大小比较的类。
 * </p>
 * Used to sort for the LRU byte array buffer pool.
 */
public final class ByteArraySizeComparator implements Comparator<byte[]> {

    /**
     * 比较两个字节数组的大小
     */
    public int compareSize(byte[] lhs, byte[] rhs) {
        // Lengths are non-negative, so this cannot overflow; shorter arrays sort first.
        return lhs.length - rhs.length;
    }

    /**
     * 使用compareSize方法比较两个字节数组的大小。
     */
    @Override
    public int compare(byte[] lhs, byte[] rhs) {
        return compareSize(lhs, rhs);
    }
}
