package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

/**
 * This interface is implemented by announcement items that have an action control with an optional URL
 */
interface AnnouncementActionControlClickAction {

    val announcementId: String

    /**
     * Null when the action control has no URL; hiding after the tap is set separately by the flag
     * below.
     */
    val actionUrl: String?

    val shouldHideAnnouncementAfterTap: Boolean

    val type: RemoteAnnouncementType
}
