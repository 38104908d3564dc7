/*
 * Set backed by an ArrayMap that maps each element to itself. Membership, insertion and removal
 * are key operations on that map, and iteration walks its key set. add and remove check
 * containsKey first, so they can report whether the set changed. addAll from another ArraySet
 * copies the whole map with one putAll and detects a change by comparing sizes.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public final class ArraySet<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> backingMap;

    public ArraySet() {
        this.backingMap = new ArrayMap();
    }

    public ArraySet(int capacity) {
        this.backingMap = new ArrayMap(capacity);
    }

    @Override
    public final boolean add(E element) {
        // Checking containsKey, rather than the value put returns, gives the right answer for a
        // null element, whose previous value would also be null.
        if (this.backingMap.containsKey(element)) {
            return false;
        }
        this.backingMap.put(element, element);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        if (collection instanceof ArraySet) {
            ArraySet arraySet = (ArraySet) collection;
            int size = size();
            this.backingMap.putAll((SimpleArrayMap) arraySet.backingMap);
            // For example, {a, b} plus {b, c} grows from 2 to 3 and returns true; adding {a} keeps
            // size 2 and returns false.
            return size() > size;
        }
        // Any other collection is added one element at a time through add.
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final Iterator<E> iterator() {
        return this.backingMap.keySet().iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        if (!this.backingMap.containsKey(obj)) {
            return false;
        }
        this.backingMap.remove(obj);
        return true;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
