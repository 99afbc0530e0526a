/*
 * Keeps a separate double-ended queue of values for each map object, created on first access and
 * looked up through the object's equals and hashCode. Callers offer at the tail and take from
 * either end.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import com.yandex.mapkit.map.MapObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;

public class MapObjectDequeue<T> {
    private final HashMap<MapObject, Deque<T>> map = new HashMap<>();

    /**
     * Every accessor, even size and peek, goes through here, so reading an unknown object leaves
     * an empty deque in the map.
     */
    private final Deque<T> getDequeue(MapObject mapObject) {
        Deque<T> deque = this.map.get(mapObject);
        if (deque == null) {
            deque = new ArrayDeque<>();
            this.map.put(mapObject, deque);
        }
        return deque;
    }

    public final void clearAll() {
        this.map.clear();
    }

    // empty when no object has any queued value
    public final boolean isEmpty() {
        // Map entries may hold empty deques, so an empty map is only a shortcut; otherwise each
        // deque is checked.
        if (this.map.isEmpty()) {
            return true;
        }
        for (Deque<T> deque : this.map.values()) {
            if (!deque.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isNotEmpty() {
        return !isEmpty();
    }

    public void clear(MapObject mapObject) {
        getDequeue(mapObject).clear();
    }

    public void offer(MapObject mapObject, T value) {
        // ArrayDeque rejects null, so offering null throws NullPointerException.
        getDequeue(mapObject).offer(value);
    }

    public T pollFirst(MapObject mapObject) {
        return getDequeue(mapObject).pollFirst();
    }

    public T pollLast(MapObject mapObject) {
        return getDequeue(mapObject).pollLast();
    }

    public final int size(MapObject mapObject) {
        return getDequeue(mapObject).size();
    }

    public final Iterable<T> iterable(MapObject mapObject) {
        return getDequeue(mapObject);
    }

    public final T peekFirst(MapObject mapObject) {
        return getDequeue(mapObject).peekFirst();
    }

    public final T peekLast(MapObject mapObject) {
        return getDequeue(mapObject).peekLast();
    }
}
