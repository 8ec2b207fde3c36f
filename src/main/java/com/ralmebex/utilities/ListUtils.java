/*
 * Creates a new, empty, mutable ArrayList of any element type.
 */
package com.ralmebex.utilities;

import java.util.ArrayList;

public class ListUtils {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }
}
