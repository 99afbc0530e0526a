/*
 * Keeps, per event key, a list of Consumer callbacks and passes trigger data to each callback
 * registered for that event. Every method is synchronized on the instance, so registering,
 * removing and delivering never interleave across threads.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import io.reactivex.functions.Consumer

class EventCallbackCollection<EventType, DataType> {

    private val callbacks: MutableMap<EventType, MutableList<Consumer<DataType>>> = hashMapOf()

    @Synchronized
    fun registerCallback(event: EventType, callback: Consumer<DataType>) {
        callbacks.getOrPut(event) { mutableListOf() }.add(callback)
    }

    @Synchronized
    fun trigger(event: EventType, data: DataType) {
        // An event with no registered callbacks is ignored.
        val triggeredEventCallbacks = callbacks[event] ?: return

        // Iterating a copy, under a reentrant lock, lets a callback unregister itself mid-delivery
        // without a ConcurrentModificationException.
        triggeredEventCallbacks.toList().forEach { callback ->
            callback.accept(data)
        }
    }

    @Synchronized
    fun unregisterCallback(event: EventType, callback: Consumer<DataType>) {
        callbacks[event]?.let {
            it.remove(callback)
            // Dropping empty lists keeps the map from collecting dead keys.
            if (it.isEmpty()) callbacks.remove(event)
        }
    }

}
