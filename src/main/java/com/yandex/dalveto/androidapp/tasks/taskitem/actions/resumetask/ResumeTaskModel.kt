/*
 * Declares the side effects run before a resumed task is shown: clearing the selection context and
 * reporting the resume.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

interface ResumeTaskModel {
    fun clearSelectionContext()

    fun reportTaskResumed(pool: TaskSuitePool, assignment: AssignmentExecution)
}
