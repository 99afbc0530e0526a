/*
 * Contract for holding in-progress geo-push notification settings while the user edits them. Each
 * update method replaces one field, and getGeoPushPropertiesChanges reports the result only if
 * something was actually edited.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType

interface NotificationGeoPushModel {

    /**
     * Returns null when nothing was changed, so callers can skip saving.
     */
    fun getGeoPushPropertiesChanges(): GeoPushNotificationProperties?

    fun updateGeoPushFrequency(frequency: NotificationFrequency)

    fun updateGeoPushMinPrice(minPrice: Int)

    fun updateGeoPushType(type: NotificationType)

}
