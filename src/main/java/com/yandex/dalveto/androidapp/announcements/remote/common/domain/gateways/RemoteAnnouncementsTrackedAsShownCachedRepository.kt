/*
 * Declares the asynchronous write and read pair that remembers, per announcement id, whether its
 * display was already tracked.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteAnnouncementsTrackedAsShownCachedRepository {
    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementTrackedAsShown(id: String): Completable

    fun wasAnnouncementTrackedAsShown(id: String): Single<Boolean>
}
