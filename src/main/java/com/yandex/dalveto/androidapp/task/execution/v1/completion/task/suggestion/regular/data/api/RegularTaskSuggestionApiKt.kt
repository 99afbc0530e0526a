/*
 * Builds the PUT body for canceling a suggestion from its pool id, project id and reason; the
 * reason is sent as backendValue, not trackingValue.
 */
@file:JvmName("RegularTaskSuggestionApiKt")

package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.data.api

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import org.json.JSONObject

internal fun RegularTaskSuggestion.toCanceledBody(): JSONObject {
    return JSONObject().apply {
        put("suggestedPoolId", poolId)
        put("suggestedProjectId", projectId)
        put("suggestReason", reason.backendValue)
    }
}
