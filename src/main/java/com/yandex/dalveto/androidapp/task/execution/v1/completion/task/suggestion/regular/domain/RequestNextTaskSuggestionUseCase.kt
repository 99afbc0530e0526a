/*
 * Fetches the next suggestion after the given pool through RegularTaskSuggestionApi.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation

import io.reactivex.Single

class RequestNextTaskSuggestionUseCase(
        private val api: RegularTaskSuggestionApi
) {

    /**
     * The API already replaces its errors with AssignmentErrorType.REGULAR_TASK_SUGGESTION_NEXT;
     * any error reaching here also goes through
     * SettingsOperation.REGULAR_TASK_SUGGESTION_REQUEST_NEXT.
     */
    fun execute(poolId: Long): Single<RegularTaskSuggestion> =
            api.nextSuggestion(poolId)
                    .onErrorResumeNext(SettingsOperation.REGULAR_TASK_SUGGESTION_REQUEST_NEXT.wrapSingle())

}
