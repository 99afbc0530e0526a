/*
 * Per-map-object command dequeue that notifies registered SyncObservers when it drains or is
 * cancelled. Observers are one-shot: each is detached just before its callback runs, so it gets
 * one notification per registration. A removal by pollFirst, pollLast or clear fires onComplete
 * once isEmpty() reports true. addObserver on an already empty dequeue fires onComplete at once.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.SyncObserver
import com.yandex.mapkit.map.MapObject

class SyncCommandsDequeue : MapObjectDequeue<Command>() {

    private val observers = mutableListOf<SyncObserver>()

    private fun notifyIfEmpty() {
        if (isEmpty()) {
            notifyObservers(SyncObserver::onComplete)
        }
    }

    // Every observer is notified once and then detached
    private fun notifyObservers(action: SyncObserver.() -> Unit) {
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val observer = iterator.next()
            // Removing before the callback runs keeps a callback from receiving the same
            // notification twice.
            iterator.remove()
            observer.action()
        }
    }

    fun addObserver(observer: SyncObserver) {
        observers.add(observer)
        notifyIfEmpty()
    }

    fun cancel(mapObject: MapObject) {
        super.clear(mapObject)
        // onCancel goes to every observer even if commands for other objects remain.
        notifyObservers(SyncObserver::onCancel)
    }

    override fun clear(mapObject: MapObject) {
        super.clear(mapObject)
        notifyIfEmpty()
    }

    fun removeObserver(observer: SyncObserver) {
        observers.remove(observer)
    }

    /**
     * The emptiness check runs after the poll, even when it returned null.
     */
    override fun pollFirst(mapObject: MapObject): Command? = super.pollFirst(mapObject).also {
        notifyIfEmpty()
    }

    override fun pollLast(mapObject: MapObject): Command? = super.pollLast(mapObject).also {
        notifyIfEmpty()
    }
}
