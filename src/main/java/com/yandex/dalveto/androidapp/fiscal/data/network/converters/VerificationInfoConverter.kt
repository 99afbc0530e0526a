/*
 * Parses a JSON string into one VerificationInfo subtype, chosen by the "type" field. The public
 * deserialize wraps the string in a JSONObject and dispatches to one reader per type. Any missing
 * required key makes org.json throw JSONException, and an unknown type throws
 * IllegalArgumentException. Unlike the status converters, nothing here reports an error or falls
 * back to a default.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.utils.DateFormatter

import org.json.JSONObject

object VerificationInfoConverter {

    fun deserialize(value: String): VerificationInfo {
        return deserialize(JSONObject(value))
    }

    private fun deserialize(obj: JSONObject): VerificationInfo {
        // Matching is exact, so "ru" throws IllegalArgumentException. A missing "type" throws
        // JSONException before any branch runs.
        return when(obj.getString("type")) {
            "RU" -> deserializeRu(obj)
            "US" -> deserializeUs(obj)
            "OTHER" -> deserializeOther(obj)
            else -> throw IllegalArgumentException("Unsupported verification info type: ${obj.getString("type")}")
        }
    }

    private fun deserializeRu(obj: JSONObject): VerificationInfo.Ru {
        // The series, number and issue date sit inside "passport", while innNumber is a top-level
        // field. The date goes through DateFormatter, not UtcDateFormat.
        val passport: JSONObject = obj.getJSONObject("passport")
        return VerificationInfo.Ru(
            passportSeries = passport.getString("series"),
            passportNumber = passport.getString("number"),
            passportDateOfIssue = passport.getString("dateOfIssue").run(DateFormatter::parse),
            innNumber = obj.getString("innNumber"),
        )
    }

    private fun deserializeUs(obj: JSONObject): VerificationInfo.Us {
        // US and OTHER both read documentInfo from the verificationDocument object, and only US
        // also requires a top-level "itin".
        val metadata: JSONObject = obj.getJSONObject(KEY_VERIFICATION_DOCUMENT)
        return VerificationInfo.Us(
            documentInfo = metadata.getString(KEY_DOCUMENT_INFO),
            itinNumber = obj.getString("itin"),
        )
    }

    private fun deserializeOther(obj: JSONObject): VerificationInfo.Other {
        val metadata: JSONObject = obj.getJSONObject(KEY_VERIFICATION_DOCUMENT)
        return VerificationInfo.Other(
            documentInfo = metadata.getString(KEY_DOCUMENT_INFO),
        )
    }

    private const val KEY_VERIFICATION_DOCUMENT = "verificationDocument"
    private const val KEY_DOCUMENT_INFO = "documentInfo"
}
