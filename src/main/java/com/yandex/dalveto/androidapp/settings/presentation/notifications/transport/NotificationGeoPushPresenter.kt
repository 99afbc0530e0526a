/*
 * Contract between the geo-push settings screen and its presenter: lifecycle callbacks plus one
 * callback for each editable setting (frequency, minimum price, type).
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType

interface NotificationGeoPushPresenter {

    fun onViewCreated()

    fun onBackPressed()

    fun onDestroyView()

    fun notificationFrequencyChanged(frequency: NotificationFrequency)

    fun notificationMinPriceChanged(minPrice: Int)

    fun notificationTypeChanged(type: NotificationType)
}
