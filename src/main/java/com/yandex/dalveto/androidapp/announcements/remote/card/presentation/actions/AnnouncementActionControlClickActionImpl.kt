/*
 * Immutable value describing a tap on an announcement's action control; as a data class it
 * compares by all four fields, so identical taps are equal.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

data class AnnouncementActionControlClickActionImpl(
    override val announcementId: String,
    override val actionUrl: String?,
    override val shouldHideAnnouncementAfterTap: Boolean,
    override val type: RemoteAnnouncementType
) : AnnouncementActionControlClickAction
