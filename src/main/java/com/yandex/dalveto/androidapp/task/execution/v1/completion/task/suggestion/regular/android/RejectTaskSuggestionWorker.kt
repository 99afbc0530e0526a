/*
 * Runs as a WorkManager job that reports a rejected regular task suggestion to the server. The
 * suggestion is rebuilt from the worker's input data, and the API is taken lazily from the module
 * on first use.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.android

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionModule
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api.RegularTaskSuggestionApi
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Send report to the server that suggestion with given [KEY_PROJECT_ID] and [KEY_POOL_ID] was rejected.
 */
class RejectTaskSuggestionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    private val api: RegularTaskSuggestionApi by lazy { RegularTaskSuggestionModule.api() }

    override fun createWork(): Single<Result> {
        // defer delays parsing until subscription, so a throw from fromDataOrThrow becomes a
        // stream error; onErrorReturn maps that or any API error to failure, so WorkManager does
        // not retry the job.
        return Completable.defer {
            val suggestion = RegularTaskSuggestion.fromDataOrThrow(inputData)
            api.rejectSuggestion(suggestion)
        }
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    companion object {

        const val KEY_PROJECT_ID = "projectId"
        const val KEY_POOL_ID = "poolId"
        const val KEY_REASON = "reason"
    }
}
