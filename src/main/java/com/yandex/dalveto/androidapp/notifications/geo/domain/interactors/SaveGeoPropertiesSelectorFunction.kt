/*
 * Reads geoPushNotificationProperties from the given app settings; its code matches
 * GetGeoPushNotificationPropertiesFunction, so both objects give the same result.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties

internal object SaveGeoPropertiesSelectorFunction : (AppSettings) -> GeoPushNotificationProperties {
    override fun invoke(it: AppSettings) = it.geoPushNotificationProperties
}
