/*
 * Counts running long actions: start hands out an id and end removes it, each reporting the live
 * count to the subclass under the same lock.
 */
package com.yandex.dalveto.androidapp.common

import android.util.SparseBooleanArray

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener

abstract class CountedLongActionListener : LongRunningActionListener() {
    private var idGenerator: Int = 0

    private val runningIds = SparseBooleanArray(5)

    @Synchronized
    override fun end(id: Int) {
        // Deleting an unknown id changes nothing, but the count is still reported.
        runningIds.delete(id)
        update()
    }

    @Synchronized
    override fun start(): Int {
        // Ids run from 0 to 10000, then start again at 0.
        val takenId = idGenerator++
        // The generator wraps around after the id 10000 has been handed out.
        if (takenId >= 10000) {
            idGenerator = 0
        }
        runningIds.append(takenId, true)
        update()
        return takenId
    }

    protected fun update() {
        val size = runningIds.size()
        update(size)
    }

    abstract fun update(count: Int)
}
