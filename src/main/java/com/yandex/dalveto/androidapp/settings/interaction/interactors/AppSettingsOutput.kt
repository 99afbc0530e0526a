/*
 * Holds resolved app settings with non-null values; data-class equality lets
 * GetAppSettingsUseCaseImpl drop repeated emissions through distinctUntilChanged.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import ve.MapSupplier

data class AppSettingsOutput(
    val isWifiOnly: Boolean = false,

    val isOpenMapByDefault: Boolean = true,
    val isSuggestMapTasks: Boolean = true,
    val keepTasksByDefault: Boolean = true,
    val pinViewType: PinViewType = PinViewType.REWARD_RANGE,
    val defaultMapSupplier: MapSupplier = MapSupplier.YANDEX
)
