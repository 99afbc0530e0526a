/*
 * Prepares errors for reporting. It trims or tags stack traces, renders them as text, and turns
 * DalvetoAppException and ErrorBase errors into a map with four parameters. Both stack trace
 * helpers replace the trace array on the Throwable itself and return nothing.
 */
@file:JvmName("TrackingDelegateKt")

package com.yandex.dalveto.androidapp.core.analytics

import com.yandex.crowd.core.errors.ErrorBase
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

/**
 * Zero-width match before each capital except the first character, so replacing it with an
 * underscore splits camel case; a run of capitals such as "UserID" becomes "user_i_d".
 */
private val SNAKE_CASE_PATTERN = "(?<!^)(?=[A-Z])".toRegex()

/**
 * Removes the leading stack frames that belong to CrowdTrackingDelegate.
 */
internal fun cropNotSignificantStackTrace(error: Throwable) = error.run {
    val thisClassName = CrowdTrackingDelegate::class.java.name

    var didFoundThisClass = false
    // Once the first frame from another class is seen, the flag keeps every later frame, including
    // any CrowdTrackingDelegate frames deeper in the trace.
    stackTrace = stackTrace.filter {
        if (didFoundThisClass) {
            return@filter true
        }

        // contains also matches nested and anonymous classes whose names start with this class
        // name.
        if (it.className.contains(thisClassName)) {
            return@filter false
        }

        didFoundThisClass = true
        true
    }.toTypedArray()
}

internal fun modifyStackTrace(error: Throwable, tag: String) = error.run {
    var cause: Throwable = this
    while (true) {
        cause = cause.cause ?: break
    }

    cause.stackTrace = arrayListOf<StackTraceElement>().apply {
        add(StackTraceElement(tag, "", null, 0))
        addAll(cause.stackTrace)
    }.toTypedArray()
}

private fun stackTraceString(t: Throwable): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    t.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

private fun String.toSnakeCase(): String = replace(SNAKE_CASE_PATTERN, "_").lowercase(Locale.ENGLISH)

internal fun buildExceptionParams(error: DalvetoAppException): Map<String, Any> = error.run {
    val title = exceptionCode.name.lowercase(Locale.ENGLISH)
    mapOf(
        "title" to title,
        "system_message" to errorBody.orEmpty(),
        "short_codes_string" to traceCode(),
        "exception" to stackTraceString(this)
    )
}

internal fun buildExceptionParams(error: ErrorBase): Map<String, Any> = error.run {
    // "NetworkTimeoutError" gives the title "network_timeout". This builder emits the same four
    // keys as the DalvetoAppException one.
    var className = this::class.java.simpleName
    if (className.endsWith("Error")) {
        className = className.dropLast("Error".length)
    }

    mapOf(
        "title" to className.toSnakeCase(),
        "system_message" to message.orEmpty(),
        "short_codes_string" to traceCode,
        "exception" to stackTraceString(this)
    )
}
