/*
 * Read-only lookups over the fetcher's assignment and quota maps that return null when there is no
 * entry; because the maps are live, results follow later updates.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution

data class TaskFetcherData(
    private val taskSuiteIdToAssignment: Map<String, AssignmentExecution>,
    private val projectToQuotaLeft: Map<Long, Int?>,
) {
    fun getActiveAssignment(taskSuiteId: String): AssignmentExecution? {
        return taskSuiteIdToAssignment[taskSuiteId]
    }

    fun getProjectQuotaLeft(projectId: Long): Int? {
        return projectToQuotaLeft[projectId]
    }
}
