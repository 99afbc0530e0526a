/*
 * Error callback for geo notification update work. Each throwable goes to ErrorReporter and is not
 * rethrown.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import reporting.ErrorReporter

internal object UpdateGeoNotificationsWorkErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(value: Throwable) {
        ErrorReporter.report(value)
    }
}
