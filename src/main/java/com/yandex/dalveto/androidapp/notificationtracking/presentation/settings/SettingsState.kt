/*
 * Immutable snapshot of the settings screen that reduce copies for each action; the defaults
 * describe an idle screen with no picker, errors or items.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings

import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter.SettingsListItem

data class SettingsState(
    val loading: Boolean = false,
    val typePicker: TrackingTypePicker? = null,
    val typeSavingError: Throwable? = null,
    val settingsLoadingError: LoadingErrorViewModel? = null,
    val listItems: List<SettingsListItem> = emptyList()
)
