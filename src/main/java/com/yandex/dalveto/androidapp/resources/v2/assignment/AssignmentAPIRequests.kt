/*
 * Declares the server calls for an assignment: create from a pool with an optional task suite,
 * fetch one or several by id, submit solutions as a JSONArray, skip and expire. Results are
 * untyped Single<*>, so callers must know each payload's shape.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext
import org.json.JSONArray
import io.reactivex.Single

interface AssignmentAPIRequests {
    fun create(poolId: Long, taskSuiteId: String?, selectionContext: TaskSelectionContext): Single<*>

    fun fetchOne(assignmentId: String): Single<*>

    fun fetchByIds(ids: Collection<String>): Single<*>

    fun submit(assignmentId: String, solutions: JSONArray): Single<*>

    fun skip(assignmentId: String): Single<*>

    fun expire(assignmentId: String): Single<*>
}
