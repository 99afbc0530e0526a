/*
 * Rejects a suggestion without waiting on the network: it enqueues a one-time background work
 * request for RejectTaskSuggestionWorker carrying the suggestion, then reports a rejected event.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.domain

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.android.RejectTaskSuggestionWorker
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.android.putRegularTaskSuggestion
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor

import reporting.ErrorReporter

class RejectTaskSuggestionUseCase(
        private val workRequestsProcessor: WorkRequestsProcessor
) {

    /**
     * Returns nothing, so the rejected event is reported right after enqueueing, whether or not
     * the work later runs or succeeds.
     */
    fun execute(suggestion: RegularTaskSuggestion) {
        enqueueBackgroundWork(suggestion)
        trackAnalyticsEvent(suggestion)
    }

    private fun enqueueBackgroundWork(suggestion: RegularTaskSuggestion) {
        val request = BackgroundWorkRequest.workRequest(RejectTaskSuggestionWorker::class.java)
                .putRegularTaskSuggestion(suggestion)
                .withNetwork()
                .buildOneTimeWork()
        workRequestsProcessor.enqueue(request)
    }

    private fun trackAnalyticsEvent(suggestion: RegularTaskSuggestion) {
        // Same event shape as the accept path: only the reason's trackingValue is sent, under
        // suggest_reason.
        ErrorReporter.report(
                "non_map_task_suggest_rejected",
                mapOf("suggest_reason" to suggestion.reason.trackingValue)
        )
    }
}
