/*
 * Accepts a suggestion by creating an assignment in its pool. Each call first records
 * Source.NON_MAP_SUGGEST in SourceTrackingPrefs, then asks TaskSuitePoolsManager for the
 * assignment and reports an accepted event once the assignment arrives.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import com.yandex.dalveto.androidapp.utils.task.Source

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation

import reporting.ErrorReporter

import io.reactivex.Single

class AcceptTaskSuggestionUseCase(
        private val taskSuitePoolsManager: TaskSuitePoolsManager,
        private val sourceTrackingPrefs: SourceTrackingPrefs
) {

    fun execute(suggestion: RegularTaskSuggestion): Single<AssignmentData> {
        // The source is stored on each execute call, not when the use case is built.
        sourceTrackingPrefs.edit()
                .setSource(Source.NON_MAP_SUGGEST)
                .apply()
        // Failures are replaced via REGULAR_TASK_SUGGESTION_ACCEPT_SUGGESTION before doOnSuccess,
        // so the accepted event, tagged with the reason's trackingValue, is reported only when
        // creation succeeds; the stored source is not reverted on failure.
        return taskSuitePoolsManager
                .createAssignment(suggestion.poolId, null, false)
                .onErrorResumeNext(SettingsOperation.REGULAR_TASK_SUGGESTION_ACCEPT_SUGGESTION.wrapSingle())
                .doOnSuccess { assignment ->
                    ErrorReporter.report(
                            "non_map_task_suggest_accepted",
                            mapOf("suggest_reason" to suggestion.reason.trackingValue)
                    )
                }
    }
}
