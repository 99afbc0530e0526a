/*
 * Models a remote announcement as one of two display variants behind a sealed interface, so an
 * exhaustive `when` over it must handle both Thick and Slim. Each variant carries the shared id
 * and type set, plus its own title, message, icon, tap-hide flag and optional localized action
 * URL.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

sealed interface RemoteAnnouncementPresentation {
    val announcementId: String
    val types: Set<RemoteAnnouncementType>

    data class Thick(
        override val announcementId: String,
        val button: RemoteAnnouncementButton?,
        val title: LocalizedString,
        val message: LocalizedString,
        override val types: Set<RemoteAnnouncementType>,
        val iconType: RemoteAnnouncementPresentationIconType,
        val shouldHideAnnouncementAfterTap: Boolean,
        val actionUrl: LocalizedString?
    ) : RemoteAnnouncementPresentation

    /**
     * Unlike Thick, the title may be null and there is no button, while the closable flag exists
     * only here.
     */
    data class Slim(
        override val announcementId: String,
        val title: LocalizedString?,
        val message: LocalizedString,
        override val types: Set<RemoteAnnouncementType>,
        val iconType: RemoteAnnouncementPresentationIconType,
        val shouldHideAnnouncementAfterTap: Boolean,
        val actionUrl: LocalizedString?,
        val closable: Boolean
    ) : RemoteAnnouncementPresentation
}
