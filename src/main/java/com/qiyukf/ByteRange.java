/*
 * Immutable triple of type, offset and length, built only through create; nothing checks that the
 * values are non-negative or consistent.
 */
package com.qiyukf;

/**
 * 一段同类型的字节区间
 */
public final class ByteRange {
    private final int type;
    private final int offset;
    private final int length;

    private ByteRange(int type, int offset, int length) {
        this.type = type;
        this.offset = offset;
        this.length = length;
    }

    public static ByteRange create(int type, int offset, int length) {
        return new ByteRange(type, offset, length);
    }

    public int getType() {
        return type;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
