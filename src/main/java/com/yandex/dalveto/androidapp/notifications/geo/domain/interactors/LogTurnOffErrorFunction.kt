/*
 * Forwards each throwable to ErrorReporter.report; the error is not rethrown afterwards.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import reporting.ErrorReporter

internal object LogTurnOffErrorFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ErrorReporter.report(it)
    }
}
