package com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways

import wf.b_2
import wf.c0_2

/**
 * Covers only the tracked-as-shown pair of RemoteAnnouncementsRepository.
 */
interface RemoteAnnouncementsTrackedAsShownCachedRepository {
    /**
     * @param id A [RemoteAnnouncement.id]
     */
    fun setAnnouncementTrackedAsShown(id: String): b_2

    fun wasAnnouncementTrackedAsShown(id: String): c0_2<Boolean>
}
