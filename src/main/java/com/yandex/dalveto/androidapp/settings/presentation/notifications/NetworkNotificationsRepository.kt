/*
 * Declares the source of server-side notification settings: fetch streams the notification list
 * under a given cache mode, and update sends on/off states per transport for one notification,
 * returning the resulting transports.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.NetworkNotification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport
import cache.CacheMode
import io.reactivex.Observable
import io.reactivex.Single

interface NetworkNotificationsRepository {
    fun fetch(cachePolicy: CacheMode): Observable<List<NetworkNotification>>
    fun update(notification: String, transportStates: Map<String, Boolean>): Single<List<NotificationTransport>>
}
