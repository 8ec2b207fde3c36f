/*
 * Stores a minimum, a maximum and an exclusive flag in final fields set once by the constructor.
 */
package com.qiyukf;

/**
 * 取值范围，-1 表示不限
 */
public class RangeSpecImpl extends RangeSpec {
    private final int min;
    private final int max;
    private final boolean exclusive;

    public RangeSpecImpl(int min, int max, boolean exclusive) {
        this.min = min;
        this.max = max;
        this.exclusive = exclusive;
    }
}
