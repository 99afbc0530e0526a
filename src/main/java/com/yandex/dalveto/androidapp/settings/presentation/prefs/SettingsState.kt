/*
 * Holds the adapter items for the settings list, empty until items are supplied.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class SettingsState(
  val items: List<AdapterItem> = emptyList()
)
