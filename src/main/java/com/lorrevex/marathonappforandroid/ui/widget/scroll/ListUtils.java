/*
 * Both overloads treat null the same as an empty container, so callers need no separate null
 * check.
 */
package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness of lists and maps.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
