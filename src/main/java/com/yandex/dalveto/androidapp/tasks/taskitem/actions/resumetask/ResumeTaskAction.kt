/*
 * Declares resuming an already created assignment in a pool, given the assignment's execution
 * data.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

interface ResumeTaskAction {
    fun resumeTask(pool: TaskSuitePool, assignment: AssignmentExecution)
}
