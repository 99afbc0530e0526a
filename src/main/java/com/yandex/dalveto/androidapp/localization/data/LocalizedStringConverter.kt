/*
 * Converts LocalizedString values to and from JSON. Null or empty input always gives
 * LocalizedString.EMPTY. With isBackendTankerValue set, each language key whose value is missing
 * or blank is reported to ErrorReporter. The input is still accepted as is. The string overload
 * and the two backend helpers only pick the input form and the flag before reaching the JSONObject
 * overload.
 */
package com.yandex.dalveto.androidapp.localization.data

import reporting.ErrorReporter
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.utils.isEmpty
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import json.optStringOrNull
import org.json.JSONObject

object LocalizedStringConverter {

    @JvmStatic
    fun deserialize(jsonObject: JSONObject?, isBackendTankerValue: Boolean): LocalizedString {
        // Null and empty objects return early, so no per-language check runs on them.
        return if (jsonObject == null || jsonObject.isEmpty()) {
            LocalizedString.EMPTY
        } else {
            if (isBackendTankerValue) {
                // Reporting never rejects input. For example, an object with one readable and one
                // blank language value produces one report and still becomes a LocalizedString
                // holding both keys.
                jsonObject.keys().forEach { language ->
                    if (jsonObject.optStringOrNull(language).isNullOrBlank()) {
                        val error = IllegalArgumentException("Missing localization for language: $language")
                        ErrorReporter.report(
                            ErrorEvent(AssignmentErrorType.PARSE_LOCALIZED_VALUES_ERROR, ErrorCategory.UNKNOWN_ERROR, error)
                        )
                    }
                }
            }
            // The whole object is wrapped, blank entries included.
            LocalizedString(jsonObject)
        }
    }

    @JvmStatic
    fun deserialize(jsonString: String?): LocalizedString {
        // Blank strings never reach JSONObject. Malformed non-blank text makes the JSONObject
        // constructor throw JSONException, and this method does not catch it.
        return jsonString?.takeIf { it.isNotBlank() }?.let {
            // Strings parsed here skip the per-language check.
            deserialize(JSONObject(it), false)
        } ?: LocalizedString.EMPTY
    }

    @JvmStatic
    fun serialize(localizedString: LocalizedString): String = localizedString.toJsonString()

    fun deserializeBackendCommonValue(jsonObject: JSONObject?): LocalizedString {
        return deserialize(jsonObject, isBackendTankerValue = false)
    }

    fun deserializeBackendTankerValue(jsonObject: JSONObject?): LocalizedString {
        return deserialize(jsonObject, isBackendTankerValue = true)
    }
}
