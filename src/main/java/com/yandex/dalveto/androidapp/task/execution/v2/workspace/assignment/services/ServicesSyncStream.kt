/*
 * Tracks how many service syncs are still pending and lets callers wait until none are.
 * syncScheduled and syncFinished adjust a shared counter and push a tick. waitForSyncFinished
 * re-reads the counter on each tick.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

class ServicesSyncStream {

    private val syncRequestsCount = AtomicInteger(0)
    private val updatesSubject = BehaviorSubject.createDefault(Unit)

    private fun notifyObservers() {
        updatesSubject.onNext(Unit)
    }

    fun syncFinished() {
        syncRequestsCount.decrementAndGet()
        notifyObservers()
    }

    fun syncScheduled() {
        syncRequestsCount.incrementAndGet()
        notifyObservers()
    }

    /**
     * The subject replays its latest tick on subscribe, so this completes at once when the count
     * is already zero. Otherwise it waits for the first later tick that finds zero. Errors become
     * completion.
     */
    fun waitForSyncFinished(): Completable {
        return updatesSubject
            .map { syncRequestsCount.get() }
            .filter { it == 0 }
            .firstOrError()
            .ignoreElement()
            .onErrorComplete()
    }
}
