/*
 * Wraps a URL string into a ResolveUrlSuccess side effect; the URL transformer in this package
 * calls it on success.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

internal object SettingsPresenterResolveUrlSuccess : (String) -> SettingsAction.SideEffect.ResolveUrlSuccess {
    override fun invoke(url: String): SettingsAction.SideEffect.ResolveUrlSuccess =
        SettingsAction.SideEffect.ResolveUrlSuccess(url)
}
