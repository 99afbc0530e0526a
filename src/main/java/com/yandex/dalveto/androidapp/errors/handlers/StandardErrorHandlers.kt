/*
 * Maps terminal error categories to reactions on an optional StandardErrorsView, on top of the
 * base ErrorHandlers class. The handle and handleWithOverride overloads fill in defaults, namely
 * an empty override map, the ErrorEvent::code extractor and the base unknownHandler(). They then
 * funnel into the base class's handleWithOverride. handler() gives a toast action for each code, a
 * no-op for cancellations and a few silent codes, and null for all others. A null view turns every
 * display into a no-op.
 */
package com.yandex.dalveto.androidapp.errors.handlers

import android.app.Activity
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.utils.Function
import io.reactivex.functions.Consumer as Consumer2
import com.yandex.crowd.core.errors.TerminalErrorCode
import com.yandex.crowd.core.errors.ErrorCategory.*
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import com.yandex.crowd.core.errors.ErrorCategory
import io.reactivex.functions.Consumer

class StandardErrorHandlers(val view: StandardErrorsView?): ErrorHandlers<TerminalErrorCode>() {

    /**
     * The activity here is non-null, so create always yields a view, even though its type is
     * nullable.
     */
    constructor(activity: Activity) : this(SimpleStandardErrorsView.create(activity))

    fun handle(
        rawError: Throwable,
        knownErrorCode: ExceptionCode? = null
    ) {
        // With no overrides, the base unknownHandler() is used for any uncategorised error.
        handleWithOverride(rawError, unknownHandler(), knownErrorCode)
    }

    override fun handleUnknown(e: ErrorEvent) {
        view?.showUnknownError(e.traceCode())
    }

    fun handleWithOverride(
        rawError: Throwable,
        overrideUnknownErrorHandler: Consumer2<ErrorEvent>,
        knownErrorCode: ExceptionCode?
    ) {
        handleWithOverride(rawError, mapOf(), overrideUnknownErrorHandler, knownErrorCode)
    }

    /**
     * A null result means this class has no reaction for that code.
     */
    override fun handler(code: TerminalErrorCode): Consumer2<ErrorEvent>? = when (code) {
        NO_CONNECTION -> Consumer2 { view?.showNoConnectionError() }
        NO_SECURITY_CONNECTION -> Consumer2 { view?.showNoSecurityConnectionError() }
        NO_SERVER_CONNECTION -> Consumer2 { view?.showNoServerConnectionError() }
        SERVER_UNAVAILABLE -> Consumer2 { view?.showServiceUnavailableError() }

        NEED_PHONE_CONFIRMATION -> Consumer2 { view?.showNeedPhoneConfirmation() }
        ACCOUNT_IS_UNDER_VALIDATION -> Consumer2 { view?.showAccountIsUnderValidation() }
        SMS_LIMIT_EXCEEDED -> Consumer2 { view?.showSmsLimitExceeded() }
        NEED_CAPTCHA_CONFIRMATION -> Consumer2 { view?.showNeedCaptchaConfirmation() }
        // The captcha limit is also reported to ErrorReporter, wrapped as an interactor error,
        // before the toast is shown.
        CAPTCHA_LIMIT_EXCEEDED -> Consumer2<ErrorEvent> {
            ErrorReporter.report(SandboxErrorCode.CAPTCHA_LIMIT_EXCEEDED.wrap(it))
            view?.showCaptchaLimitExceeded()
        }

        // These codes are consumed silently, so they produce no toast and no unknown-error
        // fallback.
        RX_SUBSCRIPTION_CANCELLED,
        REQUEST_CANCELLED,
        AGREEMENTS_ERROR,
        UNACCEPTABLE_USER_ROLE -> Consumer2 { }

        else -> null
    }

    fun handleWithOverride(
        rawError: Throwable,
        overrideHandlers: Map<out TerminalErrorCode, Consumer2<ErrorEvent>>,
        overrideUnknownErrorHandler: Consumer2<ErrorEvent>,
        knownErrorCode: ExceptionCode?
    ) {
        // ErrorEvent::code tells the base class how to read the category from the wrapped event.
        handleWithOverride(rawError, ErrorEvent::code, overrideHandlers, overrideUnknownErrorHandler, knownErrorCode)
    }

    fun handleWithOverride(
        rawError: Throwable,
        overrideHandlers: Map<out TerminalErrorCode, Consumer2<ErrorEvent>>,
        knownErrorCode: ExceptionCode?
    ) {
        handleWithOverride(rawError, ErrorEvent::code, overrideHandlers, unknownHandler(), knownErrorCode)
    }

    fun handleWithOverride(
        rawError: Throwable,
        overrideHandlers: Function<in TerminalErrorCode, out ErrorConsumer>,
        knownErrorCode: ExceptionCode?
    ) {
        handleWithOverride(rawError, overrideHandlers, unknownHandler(), knownErrorCode)
    }

    fun handleWithOverride(
        rawError: Throwable,
        overrideHandlers: Function<in TerminalErrorCode, out ErrorConsumer>,
        overrideUnknownErrorHandler: Consumer2<ErrorEvent>,
        knownErrorCode: ExceptionCode?
    ) {
        // The lookup function and the unknown handler are bundled into one DelegatedErrorHandler
        // and passed to a different base overload.
        handleWithOverride(
            rawError,
            ErrorEvent::code,
            DelegatedErrorHandler(overrideHandlers, overrideUnknownErrorHandler),
            knownErrorCode
        )
    }
}

/**
 * This is the Kotlin-friendly overload: each lambda is adapted to an RxJava Consumer, and
 * initCause is passed on as the known error code.
 */
fun StandardErrorHandlers.handleWithOverrideKt(
    rawError: Throwable,
    overrideHandlers: Map<ErrorCategory, (ErrorEvent) -> Unit>,
    initCause: ExceptionCode?
) {
    // This resolves to the map overload that falls back to unknownHandler().
    this.handleWithOverride(
        rawError,
        overrideHandlers.mapValues { Consumer<ErrorEvent> { event -> it.value(event) } },
        initCause
    )
}
