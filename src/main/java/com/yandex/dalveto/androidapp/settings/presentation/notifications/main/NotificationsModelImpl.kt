/*
 * Loads the notification settings from the network repository, bypassing the cache, and returns
 * them as a Single. Its repository is injected by the constructor, so fetch can be called as soon
 * as the object exists.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import io.reactivex.Single
import javax.inject.Inject
import cache.CacheMode

class NotificationsModelImpl(injector: WorkerComponent) :
    NotificationsModel {

    @Inject
    lateinit var networkNotificationsRepository: NetworkNotificationsRepository

    init {
        injector.inject(this)
    }

    override fun fetch(): Single<List<Notification>> {
        // firstOrError takes only the first emission. If the stream completes without emitting,
        // the Single fails with NoSuchElementException. The map passes each value through
        // unchanged.
        return networkNotificationsRepository.fetch(CacheMode.NO_CACHE).firstOrError().map { it }
    }
}
