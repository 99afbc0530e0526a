/*
 * Holds the selected map objects in insertion order and tells each registered listener about every
 * addition and removal. Lookups match on class and on the priority that getUserPriority reads from
 * each object, with priority 0 when none is given. A newly added listener is first told about
 * every object already selected, so it starts with the same state as earlier listeners.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer

import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getUserPriority

class Selection {
    private val mapObjects = mutableListOf<MapObject>()
    private val selectionChangedListeners = mutableListOf<OnSelectionChangedListener>()

    private fun notifySelectionChanged(mapObject: MapObject, selected: Boolean) {
        selectionChangedListeners.forEach { it.onSelectionChanged(mapObject, selected) }
    }

    /**
     * No duplicate check: adding the same object twice stores it twice and notifies twice.
     */
    fun add(mapObject: MapObject) {
        mapObjects.add(mapObject)
        notifySelectionChanged(mapObject, true)
    }

    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        selectionChangedListeners.add(listener)
        // Replays the current selection to the new listener only.
        mapObjects.forEach { listener.onSelectionChanged(it, true) }
    }

    fun clear() {
        // Each object is removed right after its listeners are notified
        val iterator = mapObjects.iterator()
        while (iterator.hasNext()) {
            notifySelectionChanged(iterator.next(), false)
            iterator.remove()
        }
    }

    /**
     * Both class and priority must match, so an object with priority 1 is not found by a call that
     * uses the default 0.
     */
    fun <T : MapObject> contains(clazz: Class<out T>, priority: Int = 0): Boolean {
        return mapObjects.any { clazz.isInstance(it) && getUserPriority(it) == priority }
    }

    /**
     * Returns null when nothing matches, whereas first throws NoSuchElementException.
     */
    fun find(priority: Int = 0): MapObject? {
        return mapObjects.find { getUserPriority(it) == priority }
    }

    /**
     * Same matching as contains, cast to the requested type; null when nothing matches.
     */
    fun <T : MapObject> findIsInstance(clazz: Class<out T>, priority: Int = 0): T? {
        return mapObjects
            .find { clazz.isInstance(it) && getUserPriority(it) == priority }
            ?.let { clazz.cast(it) }
    }

    fun first(priority: Int = 0): MapObject {
        return mapObjects.first { getUserPriority(it) == priority }
    }

    /**
     * Throws NoSuchElementException when nothing matches.
     */
    fun <T : MapObject> firstIsInstance(clazz: Class<out T>, priority: Int = 0): T {
        return mapObjects
            .first { clazz.isInstance(it) && getUserPriority(it) == priority }
            .let { clazz.cast(it) }
    }

    fun get(index: Int): MapObject {
        return mapObjects[index]
    }

    val size: Int
        get() = mapObjects.size

    val isEmpty: Boolean
        get() = mapObjects.isEmpty()

    val isNotEmpty: Boolean
        get() = mapObjects.isNotEmpty()

    operator fun plusAssign(mapObject: MapObject) {
        add(mapObject)
    }

    /**
     * Listeners are notified even if the object was not selected, and only its first occurrence is
     * removed.
     */
    fun remove(mapObject: MapObject) {
        mapObjects.remove(mapObject)
        notifySelectionChanged(mapObject, false)
    }

    fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        selectionChangedListeners.remove(listener)
    }

    /**
     * Returns a copy, so callers can iterate it while the selection changes.
     */
    fun toList(): List<MapObject> {
        return mapObjects.toList()
    }
}
