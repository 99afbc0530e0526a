/*
 * Holds an announcement's id, optional action URL, hide-after-tap flag and type for a button tap,
 * and returns each through the matching interface getter.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

data class AnnouncementButtonClickActionImpl(
    private val announcementId: String,
    private val actionUrl: String?,
    private val shouldHideAnnouncementAfterTap: Boolean,
    private val type: RemoteAnnouncementType,
) : AnnouncementButtonClickAction {
    override fun getAnnouncementId() = announcementId
    override fun getActionUrl() = actionUrl
    override fun getShouldHideAnnouncementAfterTap() = shouldHideAnnouncementAfterTap
    override fun getType() = type
}
