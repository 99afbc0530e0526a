/*
 * Selects the geo push notification properties from app settings; the object can be passed
 * wherever an AppSettings mapper is expected.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties

internal object GetGeoPushNotificationPropertiesFunction : (AppSettings) -> GeoPushNotificationProperties {
    override fun invoke(it: AppSettings) = it.geoPushNotificationProperties
}
