package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

/**
 * This interface is implemented by items that appear with close icon inside slim announcement layout
 */
sealed interface SlimAnnouncementCloseClickAction {

    /**
     * Together with type, identifies the slim announcement whose close icon this item belongs to.
     */
    val announcementId: String

    val type: RemoteAnnouncementType
}
