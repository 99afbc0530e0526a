/*
 * Wraps the geo notifications feature flag into a GeoNotificationsExperimentUpdate side effect
 * without changing the Boolean.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

internal object SettingsPresenterGeoNotificationsEnabledUpdates : (Boolean) -> SettingsAction.SideEffect {
    override fun invoke(featureEnabled: Boolean): SettingsAction.SideEffect =
        SettingsAction.SideEffect.GeoNotificationsExperimentUpdate(featureEnabled)
}
