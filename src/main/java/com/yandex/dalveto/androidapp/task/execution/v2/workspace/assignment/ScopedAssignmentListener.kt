/*
 * Wraps another assignment listener so that both the error and the success callback first detach
 * the scope provider and then forward the same value unchanged.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

/**
 * Detaches the [assignmentScopeProvider] when a final assignment action is performed.
 */
class ScopedAssignmentListener(
    private val assignmentScopeProvider: AssignmentScopeProvider,
    private val listener: AssignmentInteractor.Listener,
) : AssignmentInteractor.Listener {
    override fun onError(error: Throwable) {
        // Detaching runs before the wrapped listener sees the result.
        assignmentScopeProvider.detach()
        listener.onError(error)
    }

    override fun onSuccess(data: AssignmentInteractor.Output) {
        assignmentScopeProvider.detach()
        listener.onSuccess(data)
    }
}
