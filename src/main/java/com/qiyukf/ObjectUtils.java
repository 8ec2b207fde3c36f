/*
 * Null-safe equality: two nulls are equal, one null is not.
 */
package com.qiyukf;

import java.util.Objects;

public class ObjectUtils {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
