/*
 * Models one skill entry and builds it from JSON, either from raw text stamped with the current
 * time or from a parsed object with a caller-supplied load time. Missing fields fall back to
 * defaults rather than failing: id becomes 0, value becomes -1 and an absent modification date
 * becomes 0.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.entities

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import org.json.JSONObject

data class Skill(
    val id: Long,
    val skillName: String?,
    val skillPublicName: LocalizedString,
    val value: Int,
    val requesterName: LocalizedString,
    val lastModifiedTs: Long,
    val loadTs: Long
) {

    companion object {
        /**
         * Stored in lastModifiedTs when the JSON has no modification date string.
         */
        private const val EMPTY_TS = 0L
        /**
         * Stored in value when the field is missing or cannot be read as an int.
         */
        private const val NO_SKILL_VALUE = -1
        private const val FIELD_SKILL_ID = "skillId"
        private const val FIELD_SKILL_NAME = "skillName"
        private const val FIELD_SKILL_PUBLIC_NAME = "skillPublicName"
        private const val FIELD_SKILL_VALUE = "value"
        private const val FIELD_REQUESTER_NAME = "requesterName"
        private const val FIELD_LAST_MODIFIED_DATE = "lastModifiedDate"

        @JvmStatic
        fun fromJson(json: String): Skill {
            // Throws JSONException if the text is not a JSON object; loadTs is the current
            // wall-clock time in milliseconds.
            return fromJson(JSONObject(json), System.currentTimeMillis())
        }

        @JvmStatic
        fun fromJson(obj: JSONObject, loadTs: Long): Skill {
            // Both localized names go through LocalizedStringConverter with false as the second
            // argument. A present date string is parsed by UtcDateFormat and turned into epoch
            // milliseconds via Date.time; a missing one gives 0.
            return Skill(
                id = obj.optLong(FIELD_SKILL_ID),
                skillName = JsonFieldReader.readString(obj, FIELD_SKILL_NAME),
                skillPublicName = LocalizedStringConverter.deserialize(
                    obj.optJSONObject(FIELD_SKILL_PUBLIC_NAME),
                    false
                ),
                value = obj.optInt(FIELD_SKILL_VALUE, NO_SKILL_VALUE),
                requesterName = LocalizedStringConverter.deserialize(
                    obj.optJSONObject(FIELD_REQUESTER_NAME),
                    false
                ),
                lastModifiedTs = JsonFieldReader.readString(obj, FIELD_LAST_MODIFIED_DATE)
                    ?.let { UtcDateFormat.parse(it).time } ?: EMPTY_TS,
                loadTs = loadTs
            )
        }
    }
}
