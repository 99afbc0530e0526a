/*
 * Pairs each assignment with its pool and indexes the resulting data by the assignment's project
 * id.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

internal class AssignmentDataByProjectMapper(
    private val assignments: List<AssignmentExecution>
) : (Map<Long, TaskSuitePool>) -> Map<Long, AssignmentData> {

    /**
     * Assignments whose pool id is absent from the map are dropped; if two assignments share a
     * project id, associateBy keeps the later one.
     */
    override fun invoke(poolsById: Map<Long, TaskSuitePool>): Map<Long, AssignmentData> =
        assignments.mapNotNull { assignment -> poolsById[assignment.poolId]?.let { pool -> AssignmentData(pool, assignment) } }
            .associateBy { assignmentData -> assignmentData.assignment.projectId }

}
