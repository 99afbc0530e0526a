/*
 * Pairs a task suite pool with one assignment execution as one value.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

data class AssignmentData(
        val taskSuitePool: TaskSuitePool,
        val assignment: AssignmentExecution
)
