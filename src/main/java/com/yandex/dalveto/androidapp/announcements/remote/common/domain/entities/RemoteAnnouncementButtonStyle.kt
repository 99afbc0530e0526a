/*
 * Lists the announcement button styles, each tied to the string the backend sends; the companion
 * delegates lookup of a style by that string to a shared converter and names PRIMARY as the
 * default.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import backendvalue.BackendValue
import backendvalue.BackendValueConverter

enum class RemoteAnnouncementButtonStyle constructor(
    override val backendValue: String,
) : BackendValue {
    PRIMARY(backendValue = "PRIMARY"),
    SECONDARY(backendValue = "SECONDARY"),
    ;

    // Lookup by backend value, case-insensitive, over all entries
    companion object :
        BackendValueConverter<RemoteAnnouncementButtonStyle> by BackendValueConverter() {
        val DEFAULT_BUTTON_STYLE = PRIMARY
    }
}
