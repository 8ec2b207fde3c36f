/*
 * Factories for one-sided ranges that pass -1 for the bound not given.
 */
package com.qiyukf;

public class RangeSpec {

    public static RangeSpec ofMax(int max) {
        return new RangeSpecImpl(-1, max, false);
    }

    public static RangeSpec ofMin(int min) {
        return new RangeSpecImpl(min, -1, false);
    }
}
