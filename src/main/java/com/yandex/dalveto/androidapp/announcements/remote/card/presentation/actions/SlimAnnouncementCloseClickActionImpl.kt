/*
 * Data class implementing the sealed close-tap interface; it sits in that interface's package, as
 * Kotlin requires of sealed subtypes.
 */
package com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

data class SlimAnnouncementCloseClickActionImpl(
    override val announcementId: String,
    override val type: RemoteAnnouncementType
) : SlimAnnouncementCloseClickAction
