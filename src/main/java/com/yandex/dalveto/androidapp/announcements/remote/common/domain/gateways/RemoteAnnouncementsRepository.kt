package com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways

import wf.b_2
import wf.c0_2
import wf.t_2

/**
 * Should remember clicks on remote announement action and close buttons.
 */
interface RemoteAnnouncementsRepository {

    /**
     * Stream can return less entries than RemoteAnnouncements
     * Stream will trigger only when we store a new announcements.
     */
    fun announcementsUpdates(): t_2<Any>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementTrackedAsShown(id: String): b_2

    /**
     * Reads back the mark written by setAnnouncementTrackedAsShown for the same id.
     */
    fun wasAnnouncementTrackedAsShown(id: String): c0_2<Boolean>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementCloseButtonWasClicked(id: String): b_2

    /**
     * Paired with setAnnouncementCloseButtonWasClicked and keyed by the same announcement id.
     */
    fun wasAnnouncementCloseButtonClicked(id: String): c0_2<Boolean>

    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementButtonWasClicked(id: String): b_2

    /**
     * Paired with setAnnouncementButtonWasClicked and keyed by the same id.
     */
    fun wasAnnouncementButtonClicked(id: String): c0_2<Boolean>

}
