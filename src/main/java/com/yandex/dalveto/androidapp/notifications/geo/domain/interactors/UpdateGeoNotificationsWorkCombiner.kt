/*
 * Combines two flags: the result is true only when services are present and the setting is
 * enabled.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

internal object UpdateGeoNotificationsWorkCombiner : (Boolean, Boolean) -> Boolean {
    override operator fun invoke(servicesPresent: Boolean, settingEnabled: Boolean): Boolean {
        return servicesPresent && settingEnabled
    }
}
