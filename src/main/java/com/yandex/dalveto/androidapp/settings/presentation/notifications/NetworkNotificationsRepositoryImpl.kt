/*
 * Serves notification settings by pairing an in-memory cache with the notification API. fetch
 * hands a fresh chain context to the given CacheMode, which reads the cache, loads from the
 * network, tests for emptiness and saves through that context. update goes straight to the API and
 * never writes to the cache.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification.NetworkNotification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationTransport
import cache.CacheMode
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

@WorkerScope
class NetworkNotificationsRepositoryImpl(
    private val notificationsApiRequests: NotificationsApiRequests
) : NetworkNotificationsRepository {

    /**
     * Starts as an empty list so cache subscribers get a value at once; isNotEmpty treats that empty
     * list as having no cached data.
     */
    private val cache = BehaviorSubject.createDefault(emptyList<NetworkNotification>())

    private fun createChainContext() = NetworkNotificationChainContext()

    override fun fetch(cachePolicy: CacheMode): Observable<List<NetworkNotification>> {
        return cachePolicy.observe(createChainContext())
    }

    override fun update(
        notification: String,
        transportStates: Map<String, Boolean>
    ): Single<List<NotificationTransport>> {
        return notificationsApiRequests.update(notification, transportStates)
    }

    /**
     * It is an inner class so it can reach the outer cache; every context made by
     * createChainContext shares that one subject.
     */
    private inner class NetworkNotificationChainContext : ChainContext<List<NetworkNotification>, List<NetworkNotification>> {
        override fun getFromCache(): Observable<List<NetworkNotification>> {
            // hide exposes the subject as a plain Observable, so callers cannot push values into
            // the cache.
            return cache.hide()
        }

        override fun getFromNetwork(): Single<List<NetworkNotification>> {
            return notificationsApiRequests.fetch()
        }

        override fun isNotEmpty(data: List<NetworkNotification>): Boolean {
            return data.isNotEmpty()
        }

        override fun save(data: List<NetworkNotification>): Completable {
            // fromAction defers onNext until the Completable is subscribed, so the cache changes
            // only then, and every cache subscriber then receives the new list.
            return Completable.fromAction { cache.onNext(data) }
        }
    }
}
