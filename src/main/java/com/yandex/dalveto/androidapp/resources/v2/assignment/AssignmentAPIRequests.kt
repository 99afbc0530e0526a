package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext
import org.json.JSONArray
import wf.c0_2

/**
 * Each call returns an untyped result, so callers must know the shape of each response.
 */
interface AssignmentAPIRequests {
    fun create(poolId: Long, taskSuiteId: String?, selectionContext: TaskSelectionContext): c0_2<*>

    fun fetchOne(assignmentId: String): c0_2<*>

    fun fetchByIds(ids: Collection<String>): c0_2<*>

    fun submit(assignmentId: String, solutions: JSONArray): c0_2<*>

    fun skip(assignmentId: String): c0_2<*>

    fun expire(assignmentId: String): c0_2<*>
}
