/*
 * Fans each WorkspaceInteractor.Listener callback out to every registered observer, in
 * registration order.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceInteractor
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor

class CompositeWorkspaceListener : WorkspaceInteractor.Listener {

    private val observers: MutableList<WorkspaceInteractor.Listener> = mutableListOf()

    fun addObserver(observer: WorkspaceInteractor.Listener) {
        // Duplicates are allowed and are notified once per entry; removal drops one occurrence.
        observers += observer
    }

    fun removeObserver(observer: WorkspaceInteractor.Listener) {
        observers -= observer
    }

    override fun onError(error: Throwable) {
        // Iterating over a copy lets an observer add or remove observers during dispatch without
        // breaking this loop.
        observers.toList().forEach { it.onError(error) }
    }

    override fun onSuccess(data: AssignmentInteractor.Output) {
        observers.toList().forEach { it.onSuccess(data) }
    }
}
