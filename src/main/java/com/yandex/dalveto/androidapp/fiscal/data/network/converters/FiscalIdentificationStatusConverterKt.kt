/*
 * Reports an unknown status string as a fiscal-status parse error without throwing, so a converter
 * can still return a fallback value.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import reporting.ErrorReporter

internal fun reportAboutIllegalArgument(message: String) {
    val exception = IllegalArgumentException(message)
    ErrorReporter.report(AssignmentErrorType.PARSE_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER.wrap(exception))
}
