package com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Should remember clicks on remote announement action and close buttons.
 */
interface RemoteAnnouncementsRepository {

    /**
     * Stream can return less entries than RemoteAnnouncements
     * Stream will trigger only when we store a new announcements.
     */
    fun announcementsUpdates(): Observable<Unit>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementTrackedAsShown(id: String): Completable

    /**
     * Reads back the mark written by setAnnouncementTrackedAsShown for the same id.
     */
    fun wasAnnouncementTrackedAsShown(id: String): Single<Boolean>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementCloseButtonWasClicked(id: String): Completable

    /**
     * Paired with setAnnouncementCloseButtonWasClicked and keyed by the same announcement id.
     */
    fun wasAnnouncementCloseButtonClicked(id: String): Single<Boolean>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementButtonWasClicked(id: String): Completable

    /**
     * Paired with setAnnouncementButtonWasClicked and keyed by the same id.
     */
    fun wasAnnouncementButtonClicked(id: String): Single<Boolean>

}
