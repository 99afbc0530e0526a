package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

/**
 * As a data class, two clicks with equal fields compare equal.
 */
data class AnnouncementButtonClickActionImpl(
    override val announcementId: String,
    override val actionUrl: String?,
    override val shouldHideAnnouncementAfterTap: Boolean,
    override val type: RemoteAnnouncementType,
) : AnnouncementButtonClickAction
