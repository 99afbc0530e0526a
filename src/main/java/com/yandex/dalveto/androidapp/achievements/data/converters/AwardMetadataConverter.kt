/*
 * Holds the award metadata conversions that AwardConverter calls. The string overload parses its
 * input into a JSONObject, and both strict overloads throw NullPointerException whenever
 * convertOrNull yields null.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.dalveto.androidapp.achievements.domain.entities.AwardMetadata
import org.json.JSONObject

object AwardMetadataConverter {

    fun convertToJson(metadata: AwardMetadata): String {
        return ""
    }

    fun convert(json: String): AwardMetadata {
        val jsonObject = JSONObject(json)
        return convert(jsonObject)
    }

    fun convert(jsonObject: JSONObject): AwardMetadata {
        return convertOrNull(jsonObject)
                ?: throw NullPointerException("Award metadata is null")
    }

    fun convertOrNull(jsonObject: JSONObject): AwardMetadata? {
        return null
    }
}
