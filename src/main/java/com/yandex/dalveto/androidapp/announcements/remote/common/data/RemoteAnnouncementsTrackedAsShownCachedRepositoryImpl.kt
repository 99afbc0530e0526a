/*
 * Puts an in-memory cache, keyed by announcement id, in front of RemoteAnnouncementsRepositoryImpl
 * for the tracked-as-shown flag only. The setter marks the id true in the cache and then returns
 * the repository write. The reader answers from the cache when the id is there. Otherwise it loads
 * the flag from the repository and stores the result.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

@WorkerScope
internal class RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl(private val remoteAnnouncementsRepository: RemoteAnnouncementsRepositoryImpl) : RemoteAnnouncementsTrackedAsShownCachedRepository {
    private val trackedAsShownAnnouncementsCache = ConcurrentHashMap<String, Boolean>()

    override fun setAnnouncementTrackedAsShown(id: String): Completable {
        // The cache is set when this method is called, before the returned Completable is
        // subscribed, so reads return true straight away.
        trackedAsShownAnnouncementsCache[id] = true
        return remoteAnnouncementsRepository.setAnnouncementTrackedAsShown(id)
    }

    override fun wasAnnouncementTrackedAsShown(id: String): Single<Boolean> {
        // defer postpones the cache lookup until subscription, so a reused Single sees the cache
        // as it is at that moment.
        return Single.defer {
            if (!trackedAsShownAnnouncementsCache.containsKey(id)) {
                // The merge ORs the loaded value with any value stored in the meantime: if the
                // cache holds true and false is loaded, true stays.
                remoteAnnouncementsRepository.wasAnnouncementTrackedAsShown(id)
                    .doOnSuccess { isTrackedAsShown -> trackedAsShownAnnouncementsCache.merge(id, isTrackedAsShown) { old, new -> old || new } }
            } else {
                // A cache hit still delivers its value on an IO scheduler thread.
                Single.just(trackedAsShownAnnouncementsCache.getValue(id))
                    .subscribeOn(Schedulers.io())
            }
        }
    }
}
