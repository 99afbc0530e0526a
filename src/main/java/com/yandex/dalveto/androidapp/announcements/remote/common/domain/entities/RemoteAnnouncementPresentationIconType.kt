/*
 * Maps backend icon strings to an icon enum; the companion delegates conversion to
 * BackendValueConverter and exposes INFO as the default icon type.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import backendvalue.BackendValueConverter
import backendvalue.BackendValueEnum

/**
 * Each constant's backend value is spelled exactly like its name.
 */
enum class RemoteAnnouncementPresentationIconType(override val backendValue: String) : BackendValueEnum {
    INFO("INFO"),
    CAUTION("CAUTION"),
    CRITICAL("CRITICAL");

    // Lookup by backend value is case-insensitive
    companion object : BackendValueConverter<RemoteAnnouncementPresentationIconType> by BackendValueConverter<RemoteAnnouncementPresentationIconType>() {
        val DEFAULT_ICON_TYPE = INFO
    }
}
