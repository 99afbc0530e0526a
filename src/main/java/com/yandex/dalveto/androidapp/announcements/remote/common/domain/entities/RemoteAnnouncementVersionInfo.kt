/*
 * Holds nullable version strings: a minimum, a maximum, and a first-install maximum.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

data class RemoteAnnouncementVersionInfo(
    val min: String?,
    val max: String?,
    val firstInstallMaxVersion: String?
)
