package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.optLanguageId
import json.JsonFieldReader
import org.json.JSONObject

/**
 * The full task description of a pool (/api/tecs/{poolId}): its instructions, the task page's
 * spec and whether the project asks to be rated.
 */
data class ExtTec(
    private val hasInstructions: Boolean,
    val instructions: String?,
    val taskSpec: SpecsRepresentation?,
    val isNeedGrade: Boolean,
    val lang: LanguageId
) {

    fun hasInstructions(): Boolean = hasInstructions

    companion object {

        @JvmStatic
        fun fromJson(json: JSONObject): ExtTec = ExtTec(
            hasInstructions = json.optBoolean("hasInstructions"),
            instructions = JsonFieldReader.readString(json, "instructions"),
            taskSpec = SpecsRepresentation.fromJson(json.optJSONObject("taskSpec")),
            isNeedGrade = json.optBoolean("needGrade"),
            lang = json.optLanguageId("lang", LanguageId.UNKNOWN)
        )
    }
}
