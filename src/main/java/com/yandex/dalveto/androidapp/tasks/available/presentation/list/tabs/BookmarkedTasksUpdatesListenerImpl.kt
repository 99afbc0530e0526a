package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import java.util.concurrent.atomic.AtomicBoolean
import wf.t_2
import xg.d_2

internal class BookmarkedTasksUpdatesListenerImpl(
) : BookmarkedTasksUpdatesListener {

    /**
     * Stays true until setUpdated() or a subscription consumes it, so scheduled updates that
     * arrive with no subscriber are not lost.
     */
    private val updateScheduled = AtomicBoolean(false)
    private val updates = d_2.e2<Unit>()

    /**
     * Only marks the update as pending. Nothing is pushed to current subscribers.
     */
    override fun scheduleUpdate() {
        updateScheduled.set(true)
    }

    /**
     * Pushes to current subscribers and also leaves the flag set.
     */
    override fun scheduleDirectUpdate() {
        updateScheduled.set(true)
        updates.e(Unit)
    }

    override fun setUpdated() {
        updateScheduled.set(false)
    }

    override fun updates(): t_2<Unit> {
        // On subscription, emits one update first if an update was scheduled meanwhile
        fun getLoadBookmarksTask(): t_2<Unit> = t_2.X {
            // compareAndSet lets at most one check consume a pending flag, so concurrent
            // subscriptions cannot both see it.
            return@X if (updateScheduled.compareAndSet(true, false)) t_2.T0(Unit) else t_2.r0()
        }

        return updates.M0().A1(getLoadBookmarksTask())
    }
}
