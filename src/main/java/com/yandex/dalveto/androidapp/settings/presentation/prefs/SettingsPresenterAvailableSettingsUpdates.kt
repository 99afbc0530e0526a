/*
 * Maps each AvailableSettings value to an AvailableSettingsUpdate side effect, as a stateless
 * function object that any mapping step can reuse.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings

internal object SettingsPresenterAvailableSettingsUpdates : (AvailableSettings) -> SettingsAction.SideEffect {
    override fun invoke(availableSettings: AvailableSettings): SettingsAction.SideEffect =
        SettingsAction.SideEffect.AvailableSettingsUpdate(availableSettings)
}
