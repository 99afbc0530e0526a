/*
 * Wraps the two network calls for regular task suggestions: fetching the next one after a pool and
 * reporting one as canceled. Each call builds an APIRequest, runs it as an Rx type and replaces
 * any failure through its own AssignmentErrorType entry.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api

import org.json.JSONObject

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType

import io.reactivex.Completable
import io.reactivex.Single

class RegularTaskSuggestionApi {

    /**
     * GETs PATH_SUGGESTED with previousPoolId set to poolId; a body that fromJsonOrThrow cannot
     * parse fails the Single just like a network error.
     */
    fun nextSuggestion(poolId: Long): Single<RegularTaskSuggestion> {
        return APIRequest.Builder<RegularTaskSuggestion>()
                .withPath(PATH_SUGGESTED)
                .withMethod(APIRequest.Method.GET)
                .withGetParam(PARAM_PREV_POOL_ID, poolId)
                .build {
                    RegularTaskSuggestion.fromJsonOrThrow(JSONObject(it))
                }.runRx()
                .onErrorResumeNext(AssignmentErrorType.REGULAR_TASK_SUGGESTION_NEXT.wrapSingle())
    }

    /**
     * PUTs the toCanceledBody JSON and discards the response; ignoreElement turns the Single into
     * a Completable that only signals completion or the wrapped error.
     */
    fun rejectSuggestion(suggestion: RegularTaskSuggestion): Completable {
        return APIRequest.Builder<Unit>()
                .withPath(PATH_CANCELED)
                .withMethod(APIRequest.Method.PUT)
                .withData(
                        suggestion.toCanceledBody()
                )
                .build { }
                .runRx()
                .ignoreElement()
                .onErrorResumeNext(AssignmentErrorType.REGULAR_TASK_SUGGESTION_REJECT.wrapCompletable())
    }

    companion object {
        private const val PATH_SUGGESTED = "/api/task-suite-pool-groups/suggested"
        private const val PATH_CANCELED = "/api/task-suite-pool-groups/suggested/canceled"

        private const val PARAM_PREV_POOL_ID = "previousPoolId"
    }
}
