/*
 * Tracks with an atomic flag whether the bookmarked tasks need reloading, and sends update signals
 * through a subject. scheduleUpdate only raises the flag, while scheduleDirectUpdate also pushes a
 * signal to current subscribers.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BookmarkedTasksUpdatesListenerImpl(
) : BookmarkedTasksUpdatesListener {

    private val updateScheduled = AtomicBoolean(false)
    private val updates = PublishSubject.create<Unit>()

    override fun scheduleUpdate() {
        updateScheduled.set(true)
    }

    override fun scheduleDirectUpdate() {
        updateScheduled.set(true)
        updates.onNext(Unit)
    }

    override fun setUpdated() {
        updateScheduled.set(false)
    }

    override fun updates(): Observable<Unit> {
        // On subscription, emits one update first if an update was scheduled meanwhile
        fun getLoadBookmarksTask(): Observable<Unit> = Observable.defer {
            // compareAndSet reads and clears the flag in one step, so a pending update is replayed
            // to one subscriber only; setUpdated also clears it.
            return@defer if (updateScheduled.compareAndSet(true, false)) Observable.just(Unit) else Observable.empty()
        }

        return updates.hide().startWith(getLoadBookmarksTask())
    }
}
