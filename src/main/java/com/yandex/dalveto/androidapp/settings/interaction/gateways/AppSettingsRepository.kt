package com.yandex.dalveto.androidapp.settings.interaction.gateways

import com.yandex.dalveto.androidapp.settings.entity.AppSettings
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import wf.b_2
import wf.t_2

/**
 * Fields of the AppSettings read here may be null when the user never chose a value.
 * GetAppSettingsUseCaseImpl fills those nulls from defaults.
 */
interface AppSettingsRepository {
    fun get(): t_2<AppSettings>

    fun setWifiOnly(wifiOnly: Boolean): b_2
    fun setOpenMapByDefault(openMap: Boolean): b_2
    fun setSuggestMapTasks(suggestMapTasks: Boolean): b_2
    fun setKeepTasksByDefault(keepTasks: Boolean): b_2
    fun setPinViewType(pinViewType: PinViewType): b_2
    fun setGeoPushNotificationProperties(properties: GeoPushNotificationProperties): b_2
}
