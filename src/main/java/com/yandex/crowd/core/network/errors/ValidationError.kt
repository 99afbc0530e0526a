/*
 * Wraps an error code with an optional JSON payload of per-field details and checks, ignoring
 * case, whether a field's "code" string equals an expected value.
 */
package com.yandex.crowd.core.network.errors

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Ignorable
import org.json.JSONObject

class ValidationError(
    private val payload: JSONObject?,
    code: ErrorCode,
    message: String? = null,
    throwable: Throwable? = null,
) : ErrorBase(code, message, throwable), Ignorable {

    /**
     * An absent payload, field object or code all give an empty string, which then matches only an
     * empty value.
     */
    private fun getCodeFor(field: String): String =
        payload?.optJSONObject(field).let { json ->
            json?.optString("code")
        }.orEmpty()

    fun matchesCode(field: String, value: String): Boolean =
        getCodeFor(field).equals(value, true)
}
