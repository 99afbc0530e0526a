/*
 * Writes a suggestion's project id, pool id and backend reason string into a background work
 * request under RejectTaskSuggestionWorker's companion keys. JvmName sets the Java class name that
 * holds this top-level extension.
 */
@file:JvmName("RejectTaskSuggestionWorkerKt")

package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.android

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest

import androidx.work.ListenableWorker

fun <T : ListenableWorker> BackgroundWorkRequest.Builder<T>.putRegularTaskSuggestion(
    suggestion: RegularTaskSuggestion
) = putLong(RejectTaskSuggestionWorker.KEY_PROJECT_ID, suggestion.projectId)
    .putLong(RejectTaskSuggestionWorker.KEY_POOL_ID, suggestion.poolId)
    .putString(RejectTaskSuggestionWorker.KEY_REASON, suggestion.reason.backendValue)
