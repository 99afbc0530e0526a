/*
 * Groups one announcement's presentation with optional user and version info; either of the last
 * two may be null.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

data class RemoteAnnouncement(
    val presentation: RemoteAnnouncementPresentation,
    val userInfo: RemoteAnnouncementUserInfo?,
    val versionInfo: RemoteAnnouncementVersionInfo?,
)
