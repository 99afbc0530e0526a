/*
 * Gateway for stored app settings: get streams the current settings, and each setter persists one
 * value and reports success or failure through its Completable.
 */
package com.yandex.dalveto.androidapp.settings.interaction.gateways

import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import io.reactivex.Completable
import io.reactivex.Observable
import ve.MapSupplier

interface AppSettingsRepository {
    /**
     * Fields of the emitted AppSettings may be null; GetAppSettingsUseCaseImpl fills those from
     * defaults before anything else sees them.
     */
    fun get(): Observable<AppSettings>

    fun setWifiOnly(wifiOnly: Boolean): Completable
    fun setOpenMapByDefault(openMap: Boolean): Completable
    fun setSuggestMapTasks(suggestMapTasks: Boolean): Completable
    fun setKeepTasksByDefault(keepTasks: Boolean): Completable
    fun setPinViewType(pinViewType: PinViewType): Completable
    fun setGeoPushNotificationProperties(properties: GeoPushNotificationProperties): Completable
    fun setDefaultMapSupplier(supplier: MapSupplier): Completable
}
