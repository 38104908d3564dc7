/*
 * Builds small unmodifiable sets and maps. Up to 256 entries the backing store is the array-based
 * ArraySet or ArrayMap; above that it is a HashSet or HashMap sized to the count with load factor
 * 1.0. Sets of size 0 and 1 use the Collections empty and singleton sets instead. Every result is
 * a Collections unmodifiable view, so callers cannot change it through the returned reference.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {
    public static <T> Set<T> setOf(T... elements) {
        // The branch depends on how many arguments were passed, not on how many distinct elements
        // there are: setOf("a", "a") takes the two-element path and returns a set of size 1.
        switch (elements.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2: {
                T first = elements[0];
                T second = elements[1];
                Set set = createSet(2, false);
                set.add(first);
                set.add(second);
                return Collections.unmodifiableSet(set);
            }
            case 3:
                return setOf3(elements[0], elements[1], elements[2]);
            case 4: {
                T first = elements[0];
                T second = elements[1];
                T third = elements[2];
                T fourth = elements[3];
                Set set = createSet(4, false);
                set.add(first);
                set.add(second);
                set.add(third);
                set.add(fourth);
                return Collections.unmodifiableSet(set);
            }
            default:
                // For example, 300 elements exceed 256, so a HashSet with capacity 300 and load
                // factor 1.0 holds them without resizing.
                Set set = createSet(elements.length, false);
                Collections.addAll(set, elements);
                return Collections.unmodifiableSet(set);
        }
    }

    /**
     * A later pair replaces an earlier one with an equal key, so repeated keys give fewer than six
     * entries.
     */
    public static <K, V> Map<K, V> mapOf6Pairs(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map map = createMap(6, false);
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        map.put(k6, v6);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> mapOf(K k1, V v1, K k2, V v2) {
        Map map = createMap(2, false);
        map.put(k1, v1);
        map.put(k2, v2);
        return Collections.unmodifiableMap(map);
    }

    public static <T> Set<T> setOf3(T t1, T t2, T t3) {
        Set set = createSet(3, false);
        set.add(t1);
        set.add(t2);
        set.add(t3);
        return Collections.unmodifiableSet(set);
    }

    // small collections use the array-backed types
    private static <T> Set<T> createSet(int capacity, boolean flag) {
        // The bound is inclusive: exactly 256 still gets an ArraySet. Load factor 1.0 lets a
        // hashed set fill its table before it resizes.
        return capacity <= 256 ? new ArraySet(capacity) : new HashSet(capacity, 1.0f);
    }

    private static <K, V> Map<K, V> createMap(int capacity, boolean flag) {
        // Maps follow the same 256 bound as sets, with the same 1.0 load factor above it.
        return capacity <= 256 ? new ArrayMap(capacity) : new HashMap(capacity, 1.0f);
    }
}
