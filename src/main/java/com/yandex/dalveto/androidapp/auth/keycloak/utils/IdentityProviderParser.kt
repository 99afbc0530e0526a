/*
 * Turns a JSON object into an AuthProvider from its "type" and "alias" fields.
 * parseOrThrowRawException does the work, parse wraps any failure from it in an app exception that
 * is reported before being thrown, and parseOrNull turns that exception into null. Types not found
 * in the lookup are reported and rejected unless the environment is a test build.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.utils

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import auth.AuthProvider
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import org.json.JSONObject
import reporting.ErrorReporter
import java.util.NoSuchElementException

class IdentityProviderParser(private val environmentUtils: EnvironmentUtils) {

    companion object {
        const val JSON_KEY_TYPE = "type"
        const val JSON_KEY_ALIAS = "alias"
    }

    /**
     * Lazy, so the environment is queried on the first parse and then reused.
     */
    private val allowUnknownType: Boolean by lazy { environmentUtils.isTestBuild() }

    fun parse(json: JSONObject): AuthProvider =
        runCatching {
            parseOrThrowRawException(json)
        }.getOrElse { e ->
            throw ErrorEvent(
                exceptionCode = AssignmentErrorType.IDENTITY_PROVIDER_PARSING_ERROR,
                code = ErrorCategory.KEYCLOAK_IDENTITY_PROVIDER_PARSING_ERROR,
                cause = e,
            ).also { ErrorReporter.report(it) }
        }

    /**
     * Goes through parse, so a failure is still reported even though null is returned.
     */
    fun parseOrNull(json: JSONObject): AuthProvider? =
        runCatching { parse(json) }.getOrNull()

    fun parseOrThrowRawException(json: JSONObject): AuthProvider {
        val typeString = json.optString(JSON_KEY_TYPE)
        val type: AuthProvider.Type =
            AuthProvider.Type.lookup.find(typeString, default = AuthProvider.Type.UNKNOWN)

        // In test builds an unrecognised type passes through as UNKNOWN instead of failing.
        if (!allowUnknownType && type == AuthProvider.Type.UNKNOWN) {
            ErrorReporter.report("unsupported_auth_options", mapOf("type" to typeString))
            throw NoSuchElementException("'$typeString' is not supported")
        }
        // getString throws JSONException when "alias" is absent, and parse wraps that like any
        // other failure.
        return AuthProvider(
            type = type,
            alias = json.getString(JSON_KEY_ALIAS),
        )
    }
}
