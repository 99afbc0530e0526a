package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import reporting.ErrorReporter

/**
 * Reports a resume failure via ErrorReporter.report; invoke itself never rethrows.
 */
internal object ResumeErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }
}
