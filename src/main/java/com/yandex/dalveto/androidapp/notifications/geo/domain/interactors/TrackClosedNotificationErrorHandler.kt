/*
 * Error callback for closed-notification tracking. It reports any throwable to ErrorReporter
 * without rethrowing.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import reporting.ErrorReporter

internal object TrackClosedNotificationErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(value: Throwable) {
        ErrorReporter.report(value)
    }

}
