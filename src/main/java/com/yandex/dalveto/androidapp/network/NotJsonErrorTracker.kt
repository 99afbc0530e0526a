/*
 * Reports an error event through ErrorReporter when a network response body starts with something
 * other than '{' or '['. The event carries the endpoint, the body and the headers. Headers are
 * split by an allowlist: allowed ones are sent with their values, and all others are sent by name
 * only.
 */
package com.yandex.dalveto.androidapp.network

import reporting.ErrorReporter
import java.util.Locale

/**
 * Reports responses whose body does not start like a JSON object or array.
 */
internal object NotJsonErrorTracker {

    private val JSON_CORRECT_START_SYMBOL = listOf('{', '[')
    /**
     * Header names are lowercased with the English locale before lookup, so entries here must stay
     * lowercase.
     */
    private val ALLOWED_HEADERS = listOf(
        "cache-control",
        "connection",
        "content-length",
        "content-type",
        "date",
        "strict-transport-security",
        "transfer-encoding",
        "vary",
        "x-content-type-options",
        "x-frame-options",
        "x-xss-protection",
        "x-api-ver"
    )

    /**
     * Reports only when the fast check fails, for example for a body "<html>", whose first
     * character is '<'.
     */
    fun trackIfNotJson(response: NetworkResponse) {
        if (!isJsonFastCheck(response)) {
            track(response)
        }
    }

    // Only the first non-whitespace character is checked; an empty or blank body counts as JSON.
    private fun isJsonFastCheck(response: NetworkResponse): Boolean =
        response.body.firstOrNull { symbol ->
            !symbol.isWhitespace()
        }?.let { firsSymbol ->
            firsSymbol in JSON_CORRECT_START_SYMBOL
        } ?: true

    private fun track(response: NetworkResponse) {
        val params = generateParams(response)
        ErrorReporter.report(
            "try_to_parse_not_json_from_response_error",
            params
        )
    }

    /**
     * Allowed header values are joined with "; ", so ["a", "b"] becomes "a; b". Unsupported
     * headers map to true, so their values are never included.
     */
    private fun generateParams(response: NetworkResponse) = mapOf<String, Any>(
        "endpoint" to response.urlPath,
        "body" to response.body,
        "response_headers" to response.headers.map { header ->
            header.takeIf { it.key.lowercase(Locale.ENGLISH) in ALLOWED_HEADERS }
        }.filterNotNull().associate { header ->
            header.key to header.value.joinToString(separator = "; ")
        },
        "unsupported_headers" to response.headers.map { header ->
            header.takeIf { it.key.lowercase(Locale.ENGLISH) !in ALLOWED_HEADERS }
        }.filterNotNull().associate { header ->
            header.key to true
        }
    )
}
