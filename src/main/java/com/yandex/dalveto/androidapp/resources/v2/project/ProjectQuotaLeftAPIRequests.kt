/*
 * Fetches how many assignments are still left in one project's quota, as an Optional. The Optional
 * is empty when JsonFieldReader yields no value for the field. Request failures are mapped to
 * FETCH_PROJECT_QUOTA_ERROR.
 */
package com.yandex.dalveto.androidapp.resources.v2.project

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Single
import java.util.Locale

/**
 * fetchRx fills %d with the project id under Locale.ENGLISH, so the digits stay ASCII in any
 * device locale. Project 42 gives /api/worker/projects/42/project-assignments-quota-left.
 */
private const val PATH = "/api/worker/projects/%d/project-assignments-quota-left"
private const val FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft"

@WorkerScope
class ProjectQuotaLeftAPIRequests {

    fun fetchRx(projectId: Long): Single<Optional<Int>> {
        return APIRequest
            .Builder<Optional<Int>>()
            .withPath(String.format(Locale.ENGLISH, PATH, projectId))
            .build { Optional.ofNullable(parse(it)) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_PROJECT_QUOTA_ERROR.wrapSingle())
    }

    companion object {
        private fun parse(json: String): Int? {
            // The !! turns a null from the builder into a NullPointerException rather than passing
            // null on to the reader.
            val obj = JSONUtils.ObjectBuilder(json).build()!!
            return JsonFieldReader.readInt(obj, FIELD_PROJECT_ASSIGNMENTS_QUOTA_LEFT)
        }
    }
}
