/*
 * List multimap on a TreeMap, so keys iterate sorted and match by the given comparator.
 */
package net.rentarex;

import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * 使用TreeMap实现MultiMap
 */
public class SortedMultiMap<K, V> extends ListMultiMap<K, V> {

    public SortedMultiMap(Comparator<K> comparator) {
        super(new TreeMap<K, List<V>>(comparator));
    }

}
