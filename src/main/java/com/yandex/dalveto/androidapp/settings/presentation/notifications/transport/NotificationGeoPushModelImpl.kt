/*
 * Keeps an immutable copy of the geo-push properties, replacing it through data-class copy on each
 * update. A sticky flag records whether any update differed from the value held at that moment.
 * The flag decides whether getGeoPushPropertiesChanges returns the current properties or null.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType

internal class NotificationGeoPushModelImpl(
    properties: GeoPushNotificationProperties
) : NotificationGeoPushModel {

    /**
     * Never reset: editing frequency A to B and back to A still counts as changed, and the
     * returned properties equal the original ones.
     */
    private var propertiesHasBeenChanged: Boolean = false

    private var properties: GeoPushNotificationProperties = properties

    override fun updateGeoPushFrequency(frequency: NotificationFrequency) {
        if (properties.notificationFrequency != frequency) {
            propertiesHasBeenChanged = true
        }

        // The copy runs even when the value is equal, which leaves the properties unchanged.
        properties = properties.copy(notificationFrequency = frequency)
    }

    override fun updateGeoPushMinPrice(minPrice: Int) {
        if (properties.minPrice != minPrice) {
            propertiesHasBeenChanged = true
        }

        properties = properties.copy(minPrice = minPrice)
    }

    override fun updateGeoPushType(type: NotificationType) {
        if (properties.notificationType != type) {
            propertiesHasBeenChanged = true
        }

        properties = properties.copy(notificationType = type)
    }

    /**
     * Gives the full current properties, not just the edited fields.
     */
    override fun getGeoPushPropertiesChanges(): GeoPushNotificationProperties? {
        return if (!propertiesHasBeenChanged) {
            null
        } else {
            properties
        }
    }
}
