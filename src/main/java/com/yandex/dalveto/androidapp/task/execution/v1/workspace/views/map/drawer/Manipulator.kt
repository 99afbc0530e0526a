/*
 * Base for objects that react to map taps and tell registered listeners when a manipulation ends.
 * Subclasses call notifyManipulationDone and may hook listener registration.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.mapkit.geometry.Point

abstract class Manipulator {

    protected open fun onManipulationDoneListenerAdded(listener: () -> Unit) {}

    protected open fun onManipulationDoneListenerRemoved(listener: () -> Unit) {}

    protected val manipulationDoneListeners = mutableListOf<() -> Unit>()

    fun addOnManipulationDoneListener(listener: () -> Unit) {
        // The hook runs after the listener is in the list. Duplicates are kept and each one is
        // called, while remove drops only the first match.
        manipulationDoneListeners.add(listener)
        onManipulationDoneListenerAdded(listener)
    }

    fun removeOnManipulationDoneListener(listener: () -> Unit) {
        manipulationDoneListeners.remove(listener)
        onManipulationDoneListenerRemoved(listener)
    }

    protected fun notifyManipulationDone() {
        for (listener in manipulationDoneListeners) {
            listener.invoke()
        }
    }

    open fun onTap(point: Point) {}
}
