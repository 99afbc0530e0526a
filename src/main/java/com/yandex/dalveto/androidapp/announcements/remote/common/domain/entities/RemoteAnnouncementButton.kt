/*
 * Pairs a button's localized label with one of the fixed styles, PRIMARY or SECONDARY.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

data class RemoteAnnouncementButton(
    val text: LocalizedString,
    val style: RemoteAnnouncementButtonStyle,
)
