/*
 * Reports any throwable it receives to ErrorReporter and returns Unit without rethrowing.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import reporting.ErrorReporter

internal object LogGeofenceErrorFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ErrorReporter.report(it)
    }
}
