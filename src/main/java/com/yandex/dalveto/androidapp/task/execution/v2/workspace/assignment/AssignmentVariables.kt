/*
 * Holds per-assignment state that is set once through init. The pool, read-only flag and view spec
 * settings are read straight through from WorkspaceVariables on every access.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class AssignmentVariables(
    private val workspaceVariables: WorkspaceVariables,
) {

    private val initializedRef = AtomicBoolean(false)
    private val assignmentRef = AtomicReference<AssignmentExecution?>(null)

    val assignment: AssignmentExecution
        get() = checkNotNull(assignmentRef.get())

    val pool: TaskSuitePool
        get() = workspaceVariables.pool

    val isReadOnly: Boolean
        get() = workspaceVariables.isReadOnly

    val viewSpecSettings: SpecsRepresentation.SettingsRepresentation
        get() = workspaceVariables.viewSpecSettings

    val isInitialized: Boolean
        get() = initializedRef.get()

    fun init(assignment: AssignmentExecution) {
        // compareAndSet makes a second init throw, even with the same assignment, so one instance
        // serves exactly one assignment.
        if (!initializedRef.compareAndSet(false, true)) {
            error("Assignment variables already initialized")
        }
        assignmentRef.set(assignment)
    }
}
