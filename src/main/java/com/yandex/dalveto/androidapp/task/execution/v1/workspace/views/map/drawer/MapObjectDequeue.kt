/*
 * Keeps a separate double-ended queue of values for each map object, created on first access to
 * that object. Subclasses can hook the open offer, poll and clear methods, while the emptiness
 * checks look across every queue.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.mapkit.map.MapObject
import java.util.ArrayDeque
import java.util.Deque

open class MapObjectDequeue<T : Any> {
    private val map = HashMap<MapObject, Deque<T>>()

    /**
     * Every lookup, including peeks, size and iterable, stores an empty deque for an unseen key,
     * so the map can hold entries whose queues are empty.
     */
    private fun getDequeue(mapObject: MapObject): Deque<T> {
        return map.getOrPut(mapObject) {
            ArrayDeque<T>()
        }
    }

    /**
     * Empties the queue but keeps its entry, whereas clearAll drops every entry.
     */
    open fun clear(mapObject: MapObject) {
        getDequeue(mapObject).clear()
    }

    fun clearAll() {
        map.clear()
    }

    /**
     * Entries with empty queues can exist, so an empty map alone is not enough: the result is true
     * only if every queue is empty.
     */
    fun isEmpty(): Boolean {
        return map.isEmpty() || map.entries.all {
            it.value.isEmpty()
        }
    }

    fun isNotEmpty(): Boolean {
        return map.isNotEmpty() && map.entries.any {
            it.value.isNotEmpty()
        }
    }


    /**
     * Returns the live deque, iterated head to tail, not a copy.
     */
    fun iterable(mapObject: MapObject): Iterable<T> {
        return getDequeue(mapObject)
    }

    /**
     * Adds at the tail, so pollFirst yields values in offer order and pollLast yields the newest.
     */
    open fun offer(mapObject: MapObject, value: T) {
        getDequeue(mapObject).offer(value)
    }

    fun peekFirst(mapObject: MapObject): T? {
        return getDequeue(mapObject).peekFirst()
    }

    fun peekLast(mapObject: MapObject): T? {
        return getDequeue(mapObject).peekLast()
    }

    open fun pollFirst(mapObject: MapObject): T? {
        return getDequeue(mapObject).pollFirst()
    }

    open fun pollLast(mapObject: MapObject): T? {
        return getDequeue(mapObject).pollLast()
    }

    fun size(mapObject: MapObject): Int {
        return getDequeue(mapObject).size
    }
}
