package net.rentarex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类似于<code>Map</code>，<code>MultiMap</code>是数据结构，用于存储名称
 *（键）和（可能是多个）值之间的关联。而映射只能包含每个键的单个值，
 * <code>MultiMap</code>可能与单个键（多值映射）相关联的多个值。
 * <p>
 * 此类的实现不应针对特定地图实现（<code>TreeMap</code>,
 * <code>HashMap</code>等），但可以针对<code>Map</code>接口。
 *
 * @param <K> the key type （键类型）
 * @param <V> the value type （值类型）
 */
public class ListMultiMap<K, V> implements MultiMap<K, V> {
    /**
     * The backing map decides key order; each key holds a list of its values in insertion order.
     */
    public Map<K, List<V>> map;

    public ListMultiMap(Map<K, List<V>> map) {
        this.map = map;
    }

    @Override
    public void replace(K key, V value) {
        // Removing first drops every earlier value, so the key ends with exactly one; for a null
        // key add adds nothing.
        this.map.remove(key);
        this.add(key, value);
    }

    @Override
    public Set<K> keySet() {
        return this.map.keySet();
    }

    /**
     * Null keys are skipped; null values are kept. A new key starts with a list of capacity 2.
     */
    public void add(K key, V value) {
        if (key != null) {
            if (!this.map.containsKey(key)) {
                this.map.put(key, new ArrayList<>(2));
            }
            map.get(key).add(value);
        }
    }

    public void addAll(K key, List<V> values) {
        for (V value : values) {
            add(key, value);
        }
    }

    public Set<Map.Entry<K, List<V>>> entrySet() {
        return this.map.entrySet();
    }

    @Override
    public List<V> get(K key) {
        return this.map.get(key);
    }

    @Override
    public void putAll(Map<K, List<V>> map) {
        // Clears first, so this replaces all content rather than merging; values are copied into
        // fresh lists, not shared.
        this.map.clear();

        for (Map.Entry<K, List<V>> entry : map.entrySet()) {
            this.addAll(entry.getKey(), entry.getValue());
        }

    }

    public V getValue(K key, int index) {
        List<V> values = this.map.get(key);

        // Null when the key is absent or the index is past the end.
        return values != null && index < ((List) values).size() ? values.get(index) : null;
    }
}
