/*
 * Holds what is needed to display one remote announcement: its text, optional button and link,
 * icon, types, and flags for closing and hiding after a tap.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data.dto

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButton
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentationIconType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

/**
 * Of the text fields only message is required; title, button and actionUrl may be null. Because
 * types is a Set, a repeated type is kept only once.
 */
data class RemoteAnnouncementPresentationDto(
    val announcementId: String,
    val button: RemoteAnnouncementButton?,
    val title: LocalizedString?,
    val message: LocalizedString,
    val types: Set<RemoteAnnouncementType>,
    val iconType: RemoteAnnouncementPresentationIconType,
    val shouldHideAnnouncementAfterTap: Boolean,
    val actionUrl: LocalizedString?,
    val closable: Boolean
)
