/*
 * Defines the list items for remote card announcements: a sealed item type with a Thick and a Slim
 * variant. Both variants share identity, text, icon, tap-action and hide-after-tap fields, and the
 * converters build them from domain presentations with their strings already localized.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementButtonStyle
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentationIconType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

/**
 * Both variants expose these abstract fields, so list code can read type, message, icon and action
 * without checking which variant it holds.
 */
sealed class CardAnnouncementViewModel : AdapterItem {
    abstract val type: RemoteAnnouncementType
    abstract val announcementId: String
    abstract val message: String
    abstract val iconType: RemoteAnnouncementPresentationIconType
    abstract val actionUrl: String?
    abstract val shouldHideAnnouncementAfterTap: Boolean

    /**
     * Identity rests on announcementId alone, so a Thick and a Slim with the same id count as the
     * same item.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is CardAnnouncementViewModel &&
                announcementId == other.announcementId
    }

    data class AnnouncementButtonViewModel(
        val text: String,
        val style: RemoteAnnouncementButtonStyle,
    )

    /**
     * A Thick item always has a title, but its button may be absent.
     */
    data class Thick(
        override val announcementId: String,
        val title: String,
        override val message: String,
        val button: AnnouncementButtonViewModel?,
        override val shouldHideAnnouncementAfterTap: Boolean,
        override val type: RemoteAnnouncementType,
        override val iconType: RemoteAnnouncementPresentationIconType,
        override val actionUrl: String?,
    ) : CardAnnouncementViewModel()

    /**
     * A Slim item may lack a title, and its showCloseIcon is filled from the presentation's
     * closable flag.
     */
    data class Slim(
        override val announcementId: String,
        val title: String?,
        override val message: String,
        override val type: RemoteAnnouncementType,
        override val iconType: RemoteAnnouncementPresentationIconType,
        override val actionUrl: String?,
        override val shouldHideAnnouncementAfterTap: Boolean,
        val showCloseIcon: Boolean,
    ) : CardAnnouncementViewModel()
}
