/*
 * Events for the settings screen, each carrying a Throwable error.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

sealed class SettingsEvent {
    class Error(val error: Throwable) : SettingsEvent()
    class ProfileSyncError(val error: Throwable) : SettingsEvent()
}
