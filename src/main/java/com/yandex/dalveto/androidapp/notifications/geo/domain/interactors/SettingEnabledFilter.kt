/*
 * Filters notification properties: every setting passes except one whose type is NO_NOTIFICATION.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType

internal object SettingEnabledFilter : (GeoPushNotificationProperties) -> Boolean {
    override operator fun invoke(value: GeoPushNotificationProperties): Boolean {
        // Each other NotificationType value returns true, so it counts as enabled.
        return value.notificationType != NotificationType.NO_NOTIFICATION
    }
}
