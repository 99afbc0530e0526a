/*
 * Builds SmsData from a JSON object by reading three string fields and converting the deny time
 * with UtcDateFormat.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.utils.UtcDateFormat
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import org.json.JSONException
import org.json.JSONObject

class SmsDataParser {

    @Throws(JSONException::class)
    fun parse(json: JSONObject): SmsData {
        return try {
            val requestId = json.getString(JSON_KEY_SMS_KEY)
            val phoneNumber = json.getString(JSON_KEY_PHONE)
            val denyUntil = UtcDateFormat.parse(json.getString(JSON_KEY_DENY_UNTIL))
            SmsData(requestId, phoneNumber, denyUntil)
        } catch (th: Throwable) {
            val error = ErrorEvent(
                AssignmentErrorType.SMS_DATA_PARSING_ERROR,
                ErrorCategory.KEYCLOAK_SMS_DATA_PARSING_ERROR,
                th
            )
            ErrorReporter.report(error)
            // Reporting comes before the throw, so the failure is recorded even if a caller
            // swallows the exception.
            throw error
        }
    }

    companion object {
        const val JSON_KEY_SMS_KEY = "key"
        const val JSON_KEY_PHONE = "phoneNumber"
        const val JSON_KEY_DENY_UNTIL = "denyUntil"
    }
}
