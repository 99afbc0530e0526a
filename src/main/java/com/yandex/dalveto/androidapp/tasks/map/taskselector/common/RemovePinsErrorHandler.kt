package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import reporting.ErrorReporter

/**
 * Reports a failure from removing pins via ErrorReporter.report; invoke itself never rethrows.
 */
internal object RemovePinsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
