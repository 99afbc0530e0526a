/*
 * Error handler that passes each Throwable to ErrorReporter.report and returns nothing.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import reporting.ErrorReporter

internal object SettingsPresenterRefreshFiscalIdentificationStatus : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = ErrorReporter.report(throwable)
}
