/*
 * Timber tree that turns logged problems into crash reports and analytics; subclasses supply the
 * three sinks. log drops verbose and debug, writes the rest to the Crashlytics log, tracks a "wtf"
 * event for WTF, and sorts ERROR throwables by kind. Plain throwables and app exceptions with an
 * unknown code become non-fatal reports plus an "error_extended" event. Listed flow codes become
 * "flow_error_<CODE>" tech reports. Before a non-fatal app exception is reported, modifyStackTrace
 * changes its root cause's stack in place.
 */
package com.yandex.dalveto.androidapp.utils.logtrees;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApplicationError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.trace.TraceCodeException;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Map;

public abstract class BaseReportingLogTree extends Timber.Tree {

    /**
     * Picks the backend-internal event name when DalvetoBackendError.INTERNAL_ERROR.inCause(e) is
     * true, and the generic name otherwise.
     */
    private String errorExtendedEventName(DalvetoAppException e) {
        return DalvetoBackendError.INTERNAL_ERROR.inCause(e) ?
                "error_extended_backend_internal" :
                "error_extended";
    }

    private DalvetoAppException modifyStackTrace(DalvetoAppException tae) {
        try {
            // Exceptions coded RAW_EXCEPTION or UNDELIVERED_RX_ERROR keep their stack unchanged
            // unless their direct cause is a TraceCodeException.
            if (!(tae.getCause() instanceof TraceCodeException) &&
                    (tae.getExceptionCode().equals(ApplicationError.RAW_EXCEPTION) ||
                            tae.getExceptionCode().equals(ApplicationError.UNDELIVERED_RX_ERROR))) {
                return tae;
            }
            Throwable throwWithStackTrace = tae;    // to set new stackTrace
            // Walks to the innermost cause, because the stack that gets changed is the root
            // cause's and not tae's own.
            while (throwWithStackTrace.getCause() != null) {
                throwWithStackTrace = throwWithStackTrace.getCause();
            }
            StackTraceElement[] oldStackTraceElements = throwWithStackTrace.getStackTrace();

            // A root cause with 5 frames gets an array of 6; the old frames move to indices 1 to
            // 5, which leaves slot 0 for the synthetic frame.
            StackTraceElement[] newStackTraceElements = new StackTraceElement[oldStackTraceElements.length + 1];
            System.arraycopy(oldStackTraceElements, 0, newStackTraceElements, 1, oldStackTraceElements.length);

            String extClass = tae.traceCode();
            String extClassPostfix = tae.extTraceCode();

            newStackTraceElements[0] = new StackTraceElement(extClassPostfix, "", extClass, 0); // where the error happened.
            throwWithStackTrace.setStackTrace(newStackTraceElements);
        } catch (Exception e) {
            reportError("Can't set traceCode inside cause.stackTrace", e);
        }
        return tae;
    }

    private void reportIfUnexpectedError(String message, DalvetoAppException e) {
        // For the listed codes, a "flow_error_" + code name tech event is sent (NO_CONNECTION
        // gives "flow_error_NO_CONNECTION"), and nothing at all when the exception code is
        // UNDELIVERED_RX_ERROR. Every other code becomes a non-fatal report.
        switch (e.getCode()) {
            case PASSPORT_NOT_AUTHORIZED:
            case PASSPORT_AUTOLOGIN_DISABLED:
            case PASSPORT_ACCOUNT_ACCOUNT_NOT_FOUND:
            case PDD_USER:
            case VALIDATION_ERROR:
            case CONFLICT_STATE:
            case UNSUPPORTED_REGION:
            case SECURE_PHONE_MISSING:
            case SECURE_PHONE_DUPLICATION:
            case SECURE_PHONE_WAS_CHANGED:
            case TASK_VALIDATION_ERROR:
            case CAPTCHA_REQUIRED:
            case TOO_MANY_ACTIVE_ASSIGNMENTS:
            case ALL_ASSIGNMENTS_EXHAUSTED:
            case POOL_ASSIGNMENTS_EXHAUSTED:
            case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
            case ACCOUNT_ALREADY_USED:
            case NOT_ENOUGH_BALANCE:
            case PAYPAL_AUTH_CODE_INVALID:
            case PAYPAL_UNVERIFIED_USER:
            case REGISTRATION_FIELDS_VALIDATION:
            case WIFI_ONLY_ERROR:
            case RECAPTCHA:
            case ACCESS_DENIED:
            case DOES_NOT_EXIST:
            case NO_CONNECTION:
            case NO_SERVER_CONNECTION:
            case NO_SECURITY_CONNECTION:
            case SERVER_UNAVAILABLE:
            case REQUEST_CANCELLED:
            case FILE_SERVICE_FLOW_ERROR:
            case GEOLOCATION_WATCHER_INTERRUPTED:
                if (e.getExceptionCode().equals(ApplicationError.UNDELIVERED_RX_ERROR)) {
                    break;
                }
                reportTech("flow_error_" + e.getCode().name(), AnalyticUtils.buildAppExceptionParams(e));
                break;
            default:
                reportNonFatalAppEx(message, e);
                break;
        }
    }

    private void reportNonFatalAppEx(String message, DalvetoAppException tae) {
        // The stack is rewritten before reportError so the report carries the trace-code frame;
        // the event then gets parameters built from the same exception.
        Throwable modifiedTrowableEx = modifyStackTrace(tae);
        reportError(message, modifiedTrowableEx);

        Map<String, String> params = AnalyticUtils.buildAppExceptionParams(tae);
        trackEvent(errorExtendedEventName(tae), params);
    }

    private void reportNonFatalRawEx(String message, Throwable throwable) {
        // App exceptions take the path that rewrites the stack; any other throwable is reported as
        // given, with a fixed "error_extended" event.
        if (throwable instanceof DalvetoAppException) {
            reportNonFatalAppEx(message, (DalvetoAppException) throwable);
        } else {
            reportError(message, throwable);
            trackEvent("error_extended", AnalyticUtils.buildAppExceptionParams(throwable));
        }
    }

    /**
     * Sinks the subclass provides; every report this class makes goes through these three methods.
     */
    protected abstract void trackEvent(String eventName, Map<String, String> additionalParams);

    protected abstract void reportError(String message, Throwable throwable);

    protected abstract void reportTech(String errorName, Map<String, String> additionalParams);

    /**
     * The exception is created here, then leading frames from BaseReportingLogTree,
     * ErrorsReportingLogTree and Timber's package are dropped so the top frame is the caller of
     * the log call. If every frame matches, the full trace is kept.
     */
    protected static Throwable throwableWithStackTrace(String message, Throwable cause) {
        Throwable result;

        if (cause == null) {
            result = new RuntimeException(message);
        } else {
            result = new RuntimeException(message, cause);
        }
        // The trace is captured when the exception is constructed, so it starts inside this method
        // and the logging frames above it.
        StackTraceElement[] trace = result.getStackTrace();
        String className;
        int prefixLen = 0;
        // skip the frames of the logging machinery itself
        while (prefixLen < trace.length
                && ((className = trace[prefixLen].getClassName()).equals(ErrorsReportingLogTree.class.getName())
                || className.equals(BaseReportingLogTree.class.getName())
                || className.startsWith(Timber.class.getPackage().getName()))) {
            ++prefixLen;
        }
        if (prefixLen < trace.length) {
            result.setStackTrace(Arrays.copyOfRange(result.getStackTrace(), prefixLen, trace.length));
        }

        return result;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // Verbose and debug messages go nowhere, not even to the Crashlytics log.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        message = DalvetoTextUtils.nullToEmpty(message);

        // Every INFO, WARN, ERROR and WTF message is written to the Crashlytics log; only ERROR
        // and WTF continue past the switch.
        Crashlytics.log(priority, tag, message);

        switch (priority) {
            case Log.WTF :
                // WTF only tracks an event with the message, and no exception is reported.
                trackEvent("wtf", CollectionUtils.newHashMap(CollectionUtils.entry("message", message)));
                break;
            case Log.ERROR :
                DalvetoAppException tae = DalvetoAppException.castNullable(throwable);
                // When tae is null, the result is a plain RuntimeException carrying just the
                // message, with its top frame at the caller of the log call. It is never a
                // DalvetoAppException, so reportNonFatalRawEx sends it to reportError and
                // "error_extended".
                Throwable throwableEx = throwableWithStackTrace(message, tae);
                if (tae == null) {
                    reportNonFatalRawEx(message, throwableEx);
                } else if (tae.getCode() == ErrorCategory.UNKNOWN_ERROR || tae.getExceptionCode().equals(ApplicationError.UNKNOWN_ERROR)) {
                    reportNonFatalAppEx(message, tae);
                } else {
                    reportIfUnexpectedError(message, tae);
                }
                break;
        }

    }

}
