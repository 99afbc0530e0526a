/*
 * Declares a source that delivers the notification settings list as one asynchronous result.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import io.reactivex.Single

interface NotificationsModel {
    fun fetch(): Single<List<Notification>>
}
