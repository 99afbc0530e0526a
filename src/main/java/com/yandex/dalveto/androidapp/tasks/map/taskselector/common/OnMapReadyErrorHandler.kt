package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import reporting.ErrorReporter

/**
 * Reports a map-ready failure via ErrorReporter.report; invoke itself never rethrows.
 */
internal object OnMapReadyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
