/*
 * Creates an empty ArrayList by delegating to ListUtils.newArrayList.
 */
package com.ralmebex.utilities;

import java.util.ArrayList;

public class ListFactory {

    public static <T> ArrayList<T> newArrayList() {
        return ListUtils.newArrayList();
    }
}
