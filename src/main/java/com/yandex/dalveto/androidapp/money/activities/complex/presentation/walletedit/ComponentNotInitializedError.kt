/*
 * Supplies the throwable used when the wallet component is missing; each invoke builds a new app
 * exception and reports it before returning it.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import com.yandex.crowd.core.errors.ErrorCategory

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import reporting.ErrorReporter

// Reports and returns the error used when the wallet component cannot be found.
internal object ComponentNotInitializedError : () -> Throwable {
    /**
     * The exception code and category mark this as a complex wallet failure, and the cause carries
     * the readable message.
     */
    override fun invoke(): Throwable = ErrorEvent(
        exceptionCode = SandboxErrorCode.COMPLEX_WALLET_FRAGMENT_COMPONENT_ERROR,
        code = ErrorCategory.COMPLEX_WALLET_WALLET_ERROR,
        cause = IllegalStateException("Component was not initialized")
    ).apply { ErrorReporter.report(this) }
}
