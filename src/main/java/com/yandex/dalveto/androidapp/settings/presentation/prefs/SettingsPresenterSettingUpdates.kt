/*
 * Wraps each AppSettingsOutput in a SettingsUpdate side effect, so settings output takes the same
 * action type as the other updates here.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.settings.interaction.interactors.AppSettingsOutput

internal object SettingsPresenterSettingUpdates : (AppSettingsOutput) -> SettingsAction.SideEffect {
    override fun invoke(setting: AppSettingsOutput): SettingsAction.SideEffect {
        return SettingsAction.SideEffect.SettingsUpdate(setting)
    }
}
