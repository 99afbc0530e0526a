/*
 * State of one switch row: its key, whether it is on, and whether it accepts taps, which is
 * enabled unless stated otherwise.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.SwitchPreferenceKey

internal data class SwitchViewModel(
    val key: SwitchPreferenceKey,
    val isChecked: Boolean,
    val isEnabled: Boolean = true
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is SwitchViewModel
    }
}
