package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import reporting.ErrorReporter

/**
 * Reports a failure from repainting pins via ErrorReporter.report; invoke itself never rethrows.
 */
internal object RepaintPinsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
