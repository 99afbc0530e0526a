package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import reporting.ErrorReporter

internal object LogUpdateWorkErrorFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Reports via ErrorReporter.report and swallows the throwable instead of rethrowing.
        ErrorReporter.report(it)
    }
}
