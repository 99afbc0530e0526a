/*
 * Turns the JSON array body of the attestable-skills response into a list of AttestableSkill. The
 * public parse builds a JSONArray and walks it, handing each object entry to the per-object parse.
 * That parse reads type and status first, then fills the remaining fields through small read
 * helpers. A bad entry is dropped rather than failing the whole list: entries with an unknown type
 * or status are skipped silently, while entries that throw are reported to ErrorReporter and
 * skipped.
 */
package com.yandex.dalveto.androidapp.skills.data.api

import json.readNullableInt as readOptionalInt
import json.optLongOrNull as readOptionalLong
import json.readOptionalString
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import nb.DateFormats
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

internal class AttestableSkillsParser : APIRequest.Parser<List<AttestableSkill>> {
    /**
     * A body that is not a JSON array makes the JSONArray constructor throw, and that exception is
     * not caught here.
     */
    override fun parse(str: String): List<AttestableSkill> = parse(JSONArray(str))

    private fun parse(arr: JSONArray): List<AttestableSkill> {
        val skills = mutableListOf<AttestableSkill>()
        for (i in 0 until arr.length()) {
            // optJSONObject gives null for entries that are not objects, so those are skipped; the
            // result keeps the order of the remaining entries.
            arr.optJSONObject(i)?.let {
                parse(it)?.let { attestableSkill -> skills.add(attestableSkill) }
            }
        }
        return skills
    }

    private fun parse(obj: JSONObject): AttestableSkill? {
        return try {
            // These early returns happen inside try without throwing, so an unmatched type or
            // status string drops the entry without a report.
            val type = readType(obj) ?: return null
            val status = readStatus(obj) ?: return null
            AttestableSkill(
                type = type,
                status = status,
                projectId = readProjectId(obj),
                poolId = readPoolId(obj),
                skillId = readSkillId(obj),
                skillName = readSkillName(obj),
                skillValue = readSkillValue(obj),
                retryDate = readRetryDate(obj),
                metadata = readMetadata(obj, type)
            )
        } catch (exception: Exception) {
            // A missing required key, a failed date parse, or missing or empty language metadata
            // all throw and land here; the error is reported and the entry becomes null.
            ErrorReporter.report(
                ErrorEvent(
                    exceptionCode = AssignmentErrorType.PARSE_ATTESTABLE_SKILLS_ERROR,
                    code = ErrorCategory.JSON_ERROR,
                    cause = exception
                )
            )
            null
        }
    }

    private fun readMetadata(obj: JSONObject, type: AttestableSkill.Type): AttestableSkill.Metadata {
        val metadataObject = obj.optJSONObject("metadata")
        return when (type) {
            AttestableSkill.Type.LANGUAGE -> {
                // Only the first element of lang is used, so ["en","fr"] gives a LanguageId built
                // from "en"; a missing metadata object fails checkNotNull.
                val languageId = LanguageId(checkNotNull(metadataObject).getJSONArray("lang").getString(0))
                AttestableSkill.Metadata.Language(languageId)
            }
        }
    }

    private fun readRetryDate(obj: JSONObject): Date? {
        return obj.readOptionalString("retryDate")?.let {
            DateFormats.ISO_8601.parse(it)
        }
    }

    private fun readSkillValue(obj: JSONObject): Int? {
        return obj.readOptionalInt("value")
    }

    private fun readSkillName(obj: JSONObject): LocalizedString {
        return LocalizedStringConverter.deserialize(obj.getJSONObject("skillPublicName"), false)
    }

    private fun readSkillId(obj: JSONObject): Long {
        return obj.getLong("skillId")
    }

    private fun readPoolId(obj: JSONObject): Long? {
        return obj.readOptionalLong("poolId")
    }

    private fun readProjectId(obj: JSONObject): Long {
        return obj.getLong("projectId")
    }

    private fun readStatus(obj: JSONObject): AttestableSkill.Status? {
        val valueStr = obj.getString("status")
        // Matching ignores case against each Status networkValue. No match gives null, while a
        // missing status key throws from getString.
        return AttestableSkill.Status.values().firstOrNull { it.networkValue.equals(valueStr, ignoreCase = true) }
    }

    private fun readType(obj: JSONObject): AttestableSkill.Type? {
        val valueStr = obj.getString("type")
        return AttestableSkill.Type.values().firstOrNull { it.networkValue.equals(valueStr, ignoreCase = true) }
    }
}
