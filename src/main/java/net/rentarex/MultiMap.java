package net.rentarex;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类似于 <code>Map</code>, <code>MultiMap</code>是数据结构，用于存储名称
 *（键）和（可能是多个）值之间的关联。而映射只能包含每个键的单个值，
 * <code>MultiMap</code>可能与单个键（多值映射）相关联的多个值。
 * <p>
 * 此类的实现不应针对特定地图实现（<code>TreeMap</code>, <code>HashMap</code>等），
 * 但可以针对{@link Map}接口。
 *
 * @param <K> the key type （键类型）
 * @param <V> the value type （值类型）
 */
public interface MultiMap <K, V>{

    /**
     * Leaves exactly the given value under the key, dropping earlier ones.
     */
    void replace(K key, V value);

    /**
     * In ListMultiMap this clears existing entries before copying.
     */
    void putAll(Map<K, List<V>> map);

    List<V> get(K key);

    Set<K> keySet();

}
