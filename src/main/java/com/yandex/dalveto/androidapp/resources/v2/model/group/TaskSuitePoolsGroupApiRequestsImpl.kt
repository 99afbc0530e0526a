/*
 * Implements the group fetches against one endpoint path. The listing and bookmark requests send
 * their filters as get parameters, and the project request sends a PUT with a JSON body. Each
 * response body is parsed with TaskSuitePoolsGroup.fromJsonArray. Each chain ends with
 * onErrorResumeNext, which replaces any error with the ApiRequestError specific to that request.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.interactors.toGetParam
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.utils.toJsonArray

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType

import org.json.JSONObject

import io.reactivex.Single

class TaskSuitePoolsGroupApiRequestsImpl : TaskSuitePoolsGroupApiRequests {

    companion object {
        private const val PATH = "/api/task-suite-pool-groups"
    }

    override fun fetch(
        isWithActiveAssignmentsOnly: Boolean,
        filterOutPoolsWithHints: Boolean,
        userLangs: List<LanguageId>
    ): Single<List<TaskSuitePoolsGroup>> =
        APIRequest.Builder<List<TaskSuitePoolsGroup>>()
            .withPath(PATH)
            .withGetParam(
                "withActiveAssignmentsOnly",
                isWithActiveAssignmentsOnly
            )
            .withGetParam(
                "filterOutPoolsWithHints",
                filterOutPoolsWithHints
            )
            .withGetParam(
                "userLangs",
                userLangs.toGetParam()
            )
            .build {
                // For the listing, the response body is expected to be a top-level JSON array of
                // groups.
                TaskSuitePoolsGroup.fromJsonArray(it)
            }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_TASK_SUITE_GROUPS_ERROR.wrapSingle())


    /**
     * Uses the same base path with a "/bookmarked" suffix and only the language parameter.
     */
    override fun fetchBookmarked(userLangs: List<LanguageId>): Single<List<TaskSuitePoolsGroup>> =
        APIRequest.Builder<List<TaskSuitePoolsGroup>>()
            .withPath("$PATH/bookmarked")
            .withGetParam(
                "userLangs",
                userLangs.toGetParam()
            )
            .build {
                TaskSuitePoolsGroup.fromJsonArray(it)
            }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_TASK_SUITE_GROUPS_BOOKMARKED_ERROR.wrapSingle())


    override fun fetchByProjectId(
        projectIds: List<Long>,
        userLangs: List<LanguageId>
    ): Single<List<TaskSuitePoolsGroup>> =
        APIRequest.Builder<List<TaskSuitePoolsGroup>>()
            .withPath(PATH)
            .withMethod(APIRequest.Method.PUT)
            .withData(
                JSONObject()
                    .put("projectsIds", projectIds.toJsonArray())
                    .put("userLangs", userLangs.map { it.value }.toJsonArray())
            )
            .build {
                // Here the groups are wrapped in an object under "poolGroups"; getJSONArray throws
                // JSONException if that key is absent or is not an array.
                val jsonArray = JSONObject(it).getJSONArray("poolGroups")
                TaskSuitePoolsGroup.fromJsonArray(jsonArray)
            }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_TASK_SUITE_GROUPS_PROJECT_ID_ERROR.wrapSingle())
}
