/*
 * Collects pending on/off changes keyed by transport name and pushes a notification's transport
 * states to the server, returning a Single that emits the resulting transport list.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import io.reactivex.Single

interface NotificationTransportsModel {

    val updatedNotificationTransports: Map<String, Boolean>

    fun updateNotificationTranport(transport: String, enabled: Boolean)

    fun updateRemote(
        notification: String,
        transportStates: Map<String, Boolean>
    ): Single<List<com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport>>

}
