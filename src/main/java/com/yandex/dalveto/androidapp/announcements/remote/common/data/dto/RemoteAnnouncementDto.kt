/*
 * Carries one remote announcement as a required presentation plus optional user and version
 * details.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.data.dto

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementUserInfo
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementVersionInfo

/**
 * userInfo and versionInfo are nullable, so readers must handle either being absent.
 */
data class RemoteAnnouncementDto(
    val presentation: RemoteAnnouncementPresentationDto,
    val userInfo: RemoteAnnouncementUserInfo?,
    val versionInfo: RemoteAnnouncementVersionInfo?
)
