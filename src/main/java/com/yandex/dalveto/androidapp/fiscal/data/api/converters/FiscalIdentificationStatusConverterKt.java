/*
 * Reports an unexpected value seen while parsing fiscal status as an IllegalArgumentException
 * wrapped in the parse error. It does not throw, so the caller can continue with a fallback value.
 */
package com.yandex.dalveto.androidapp.fiscal.data.api.converters;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import reporting.ErrorReporter;

public final class FiscalIdentificationStatusConverterKt {
    static final void reportAboutIllegalArgument(String message) {
        IllegalArgumentException exception = new IllegalArgumentException(message);
        ErrorReporter.report(ApiRequestError.PARSE_FISCAL_IDENTIFICATION_STATUS_FOR_WORKER.wrap(exception));
    }
}
