/*
 * Recoverable validation error whose optional JSON payload maps field names to objects holding a
 * code.
 */
package com.yandex.crowd.core.errors.errors

import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Recoverable
import org.json.JSONObject

class ValidationError(
    private val payload: JSONObject?,
    code: ErrorCode,
    message: String? = null,
    cause: Throwable? = null,
) : BaseError(code, message, cause), Recoverable {

    /**
     * A missing payload, field or code each yields an empty string.
     */
    private fun getFieldErrorCode(field: String): String =
        payload?.optJSONObject(field)?.optString("code") ?: ""

    /**
     * Case-insensitive: code "required" matches "REQUIRED".
     */
    fun matchesFieldCode(field: String, value: String): Boolean =
        getFieldErrorCode(field).equals(value, ignoreCase = true)
}
