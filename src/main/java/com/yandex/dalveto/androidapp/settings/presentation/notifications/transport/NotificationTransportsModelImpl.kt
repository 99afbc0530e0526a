/*
 * Keeps pending switch changes in an in-memory map, where the last write per transport name wins,
 * and forwards remote updates to the injected NetworkNotificationsRepository. The map is never
 * cleared here, so it accumulates every change made during this instance's life.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository

import javax.inject.Inject

import io.reactivex.Single

internal class NotificationTransportsModelImpl(injector: WorkerComponent) :
    NotificationTransportsModel {

    private val notificationTransports = HashMap<String, Boolean>()

    @Inject
    lateinit var networkNotificationsRepository: NetworkNotificationsRepository

    init {
        // Injection runs in init, so the repository is set before updateRemote can be called.
        injector.inject(this)
    }

    override val updatedNotificationTransports: Map<String, Boolean>
        get() = notificationTransports

    override fun updateNotificationTranport(transport: String, enabled: Boolean) {
        notificationTransports[transport] = enabled
    }

    override fun updateRemote(
        notification: String,
        transportStates: Map<String, Boolean>
    ): Single<List<com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport>> {
        return networkNotificationsRepository.update(notification, transportStates)
    }
}
