package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.mapkit.map.MapObject as d_2
import java.util.ArrayDeque
import java.util.Deque

open class MapObjectDequeue<T : Any> {
    private val map = HashMap<d_2, Deque<T>>()

    /**
     * Creates and stores an empty deque on first lookup, so reads such as size or peekFirst also
     * add a key to the map.
     */
    private fun getDequeue(mapObject: d_2): Deque<T> {
        return map.getOrPut(mapObject) {
            ArrayDeque<T>()
        }
    }

    open fun clear(mapObject: d_2) {
        getDequeue(mapObject).clear()
    }

    fun clearAll() {
        map.clear()
    }

    /**
     * A key can still map to an empty deque after clear or polling, so every deque is checked, not
     * just the map.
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
     * Returns the stored deque itself, so later offers and polls show through it.
     */
    fun iterable(mapObject: d_2): Iterable<T> {
        return getDequeue(mapObject)
    }

    open fun offer(mapObject: d_2, value: T) {
        getDequeue(mapObject).offer(value)
    }

    fun peekFirst(mapObject: d_2): T? {
        return getDequeue(mapObject).peekFirst()
    }

    fun peekLast(mapObject: d_2): T? {
        return getDequeue(mapObject).peekLast()
    }

    open fun pollFirst(mapObject: d_2): T? {
        return getDequeue(mapObject).pollFirst()
    }

    open fun pollLast(mapObject: d_2): T? {
        return getDequeue(mapObject).pollLast()
    }

    fun size(mapObject: d_2): Int {
        return getDequeue(mapObject).size
    }
}
