/*
 * Turns exceptions into string-keyed parameter maps and sends them as tracker events whose names
 * start with "tech_", or hands them to Timber for logging. Some report methods first drop errors
 * whose ErrorCategory appears in a black list the caller supplies.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.yandex.dalveto.androidapp.utils.CollectionUtils.entry;
import static com.yandex.dalveto.androidapp.utils.CollectionUtils.newHashMap;

public class AnalyticUtils {
    private AnalyticUtils() {
    }

    /**
     * Fills five keys from the app exception: its code name as the title, the error body, the
     * short and extended trace codes, and the full stack trace text.
     */
    public static Map<String, String> buildAppExceptionParams(DalvetoAppException appException) {
        return newHashMap(
                entry("title", appException.getExceptionCode().getName()),
                entry("system_message", appException.getErrorBody()),
                entry("short_codes_string", appException.traceCode()),
                entry("error_codes_stack", appException.extTraceCode()),
                entry("exception", stackTrace(appException))
        );
    }

    /**
     * Generic variant with only three keys: the exception's class name, its message (which may be
     * null), and the stack trace text.
     */
    public static Map<String, String> buildAppExceptionParams(Throwable e) {
        return newHashMap(
                entry("title", e.getClass().getName()),
                entry("system_message", e.getMessage()),
                entry("exception", stackTrace(e))
        );
    }

    /**
     * An error is reportable unless the category that DalvetoAppException.extractCode finds for it
     * is in the black list. With no black-list arguments the list is empty, so every error passes.
     */
    private static boolean isReportableError(Throwable e, ErrorCategory... codeBlackList) {
        ErrorCategory errorCode = DalvetoAppException.extractCode(e);

        List<ErrorCategory> blackList = Arrays.asList(codeBlackList);

        return !blackList.contains(errorCode);
    }

    public static void reportApiError(DalvetoAppException exception) {
        // Called with no black list, so this always reports; for example, trace code X gives the
        // event "tech_error_api_X".
        if (isReportableError(exception)) {
            reportApiErrorInner(exception);
        }
    }

    private static void reportApiErrorInner(DalvetoAppException exception) {
        AnalyticUtils.reportTech("error_api_" + exception.traceCode(), buildAppExceptionParams(exception));
    }

    public static void reportFilteredApiError(DalvetoAppException exception, ErrorCategory... blackList) {
        if (isReportableError(exception, blackList)) {
            reportApiErrorInner(exception);
        }
    }

    /**
     * Errors whose code is in codeBlackList are dropped before reaching Timber.e.
     */
    public static void reportFilteredNonFatal(Throwable e, ErrorCategory... codeBlackList) {
        if (isReportableError(e, codeBlackList)) {
            Timber.e(e);
        }
    }

    /**
     * Reported without filtering, under the "tech_error_login_" prefix followed by the trace code.
     */
    public static void reportNoConnectionError(DalvetoAppException exception) {
        AnalyticUtils.reportTech("error_login_" + exception.traceCode(), buildAppExceptionParams(exception));
    }

    public static void reportTech(String value) {
        TrackerUtils.trackEvent("tech_" + value);
    }

    public static void reportTech(String value, Map<String, String> params) {
        TrackerUtils.trackEvent("tech_" + value, params);
    }

    public static void reportUnknownError(DalvetoAppException appException) {
        // The original is wrapped in UNKNOWN_ERROR and logged through Timber, with the wrapped
        // exception's trace code as the message.
        DalvetoAppException wrappedException = ApplicationError.UNKNOWN_ERROR.wrap(appException);
        Timber.e(wrappedException, wrappedException.traceCode());
    }

    public static String stackTrace(Throwable t) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);
        t.printStackTrace(printWriter);
        // A PrintWriter over a raw stream buffers its output, so without this flush the returned
        // text could be empty or cut short. toString decodes with the platform default charset.
        printWriter.flush();
        return byteArrayOutputStream.toString();
    }
}
