/*
 * Wraps the developer options visibility flag into a DeveloperOptionsUpdate side effect, passing
 * the Boolean through unchanged.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

internal object SettingsPresenterDeveloperOptionsUpdates : (Boolean) -> SettingsAction.SideEffect {
    override fun invoke(isVisible: Boolean): SettingsAction.SideEffect =
        SettingsAction.SideEffect.DeveloperOptionsUpdate(isVisible)
}
