/*
 * List multimap on a LinkedHashMap: keys iterate in insertion order, and replace moves a key to
 * the end.
 */
package net.rentarex;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 使用LinkedHashMap实现MultiMap
 */
public class LinkedMultiMap<K, V> extends ListMultiMap<K, V> {

    public LinkedMultiMap() {
        super(new LinkedHashMap<K, List<V>>());
    }

}
