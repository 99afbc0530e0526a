/*
 * Bundles a pool, an optional task suite, an assignment execution and the bookmark flag into one
 * row. sameAs counts two aggregations as the same item when their assignment ids are equal,
 * whatever their other fields hold.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

data class TaskItemAggregation(
    val taskSuitePool: TaskSuitePool,
    val taskSuite: TaskSuiteData?,
    val assignment: AssignmentExecution,
    val bookmarkFeatureEnabled: Boolean,
) {
    fun sameAs(other: TaskItemAggregation): Boolean {
        return assignment.id == other.assignment.id
    }

    fun exactlyMatches(other: TaskItemAggregation): Boolean {
        return false
    }
}
