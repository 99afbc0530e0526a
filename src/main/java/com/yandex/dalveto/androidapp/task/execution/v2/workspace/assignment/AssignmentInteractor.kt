package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import org.json.JSONObject

/**
 * A null object or a missing "solutions" array yields an empty list.
 */
private fun JSONObject?.getSolutions(): List<SolutionRepresentation> =
    this?.optJSONArray("solutions")?.let { array ->
        SolutionRepresentation.fromJsonArray(array)
    }.orEmpty()
