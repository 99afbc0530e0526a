/*
 * Holds the chosen PIN view type, null until loaded or clicked, and a lifecycle event.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

import com.yandex.dalveto.androidapp.settings.entity.PinViewType

data class PinViewTypeSettingsState(
    val type: PinViewType? = null,
    val lifecycleEvent: LifecycleEvent? = null
)
