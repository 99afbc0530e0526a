/*
 * Holds one snapshot of the user's app settings.
 */
package com.yandex.dalveto.androidapp.settings.entity

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import ve.MapSupplier

/**
 * Every field except geoPushNotificationProperties is nullable, so readers must handle values that
 * are absent.
 */
data class AppSettings(
    val isWifiOnly: Boolean?,
    val isOpenMapByDefault: Boolean?,
    val isSuggestMapTasks: Boolean?,
    val keepTasksByDefault: Boolean?,
    val pinViewType: PinViewType?,
    val geoPushNotificationProperties: GeoPushNotificationProperties,
    val defaultMapSupplier: MapSupplier?
)
