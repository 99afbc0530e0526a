/*
 * Holds an ordered list of selected map objects and tells registered listeners about each addition
 * (true) and removal (false). Lookups filter by the integer from getUserPriority, which defaults
 * to 0, and can be narrowed to a class. A listener registered later first receives true for every
 * object already selected, so it can match the current state without asking.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.mapkit.map.MapObject
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserPriority

class Selection {
    private val mapObjects = mutableListOf<MapObject>()

    private val selectionChangedListeners = mutableListOf<OnSelectionChangedListener>()

    private fun notifySelectionChanged(mapObject: MapObject, value: Boolean) {
        selectionChangedListeners
                .forEach {
                    it.onSelectionChanged(mapObject, value)
                }
    }

    /**
     * Duplicates are not checked, so the same object can be held twice and is announced each time
     * it is added.
     */
    fun add(mapObject: MapObject) {
        mapObjects.add(mapObject)
        notifySelectionChanged(mapObject, true)
    }

    operator fun plusAssign(mapObject: MapObject) {
        add(mapObject)
    }

    /**
     * Replays the current selection, in list order, to this new listener only.
     */
    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        selectionChangedListeners.add(listener)
        mapObjects.forEach {
            listener.onSelectionChanged(it, true)
        }
    }

    /**
     * Each object is announced false before its removal, in list order. Listeners run while the
     * iterator is open, so they must not change this selection.
     */
    fun clear() {
        val iterator = mapObjects.iterator()
        while (iterator.hasNext()) {
            notifySelectionChanged(iterator.next(), false)
            iterator.remove()
        }
    }

    fun <T : MapObject> contains(clazz: Class<out T>, priority: Int = 0): Boolean {
        return mapObjects.any {
            clazz.isInstance(it) && it.getUserPriority() == priority
        }
    }

    fun find(priority: Int = 0): MapObject? {
        return mapObjects.find {
            it.getUserPriority() == priority
        }
    }

    fun <T : MapObject> findIsInstance(clazz: Class<out T>, priority: Int = 0): T? {
        return mapObjects.find {
            clazz.isInstance(it) && it.getUserPriority() == priority
        }?.run {
            clazz.cast(this)
        }
    }

    /**
     * Throws NoSuchElementException when no object has that priority, unlike find, which returns
     * null.
     */
    fun first(priority: Int = 0): MapObject {
        return mapObjects.first {
            it.getUserPriority() == priority
        }
    }

    /**
     * The priority still applies: a matching object at priority 1 makes the default call with 0
     * throw, while passing 1 returns it cast to the class.
     */
    fun <T : MapObject> firstIsInstance(clazz: Class<out T>, priority: Int = 0): T {
        return mapObjects.first {
            clazz.isInstance(it) && it.getUserPriority() == priority
        }.let {
            clazz.cast(it)
        }
    }

    operator fun get(position: Int): MapObject {
        return mapObjects[position]
    }

    fun getSize(): Int {
        return mapObjects.size
    }

    fun isEmpty(): Boolean {
        return mapObjects.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return mapObjects.isNotEmpty()
    }

    /**
     * Removes only the first occurrence, and notifies false even if the object was not selected.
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
