/*
 * Wraps any Throwable into a WorkerFetchFailed side effect that carries that same error.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

internal object SettingsPresenterRefreshWorker : (Throwable) -> SettingsAction.SideEffect {
    override fun invoke(it: Throwable): SettingsAction.SideEffect = SettingsAction.SideEffect.WorkerFetchFailed(it)
}
