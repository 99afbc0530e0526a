/*
 * Lists remote announcement types, each with a tracking string and a backend string, and exposes
 * backend-string parsing through the companion.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import backendvalue.BackendValueConverter
import backendvalue.BackendValueEnum

enum class RemoteAnnouncementType(
    val trackingValue: String,
    override val backendValue: String
) : BackendValueEnum {
    SETTINGS_HEADER("SETTINGS_HEADER", "SETTINGS_HEADER"),
    MONEY_HEADER("MONEY_HEADER", "MONEY_HEADER"),
    AVAILABLE_TASKS_HEADER("AVAILABLE_ONLY_TASKS_HEADER", "AVAILABLE_ONLY_TASKS_HEADER");

    /**
     * Delegation lets callers invoke the parsing methods on RemoteAnnouncementType itself.
     */
    companion object :
        BackendValueConverter<RemoteAnnouncementType> by RemoteAnnouncementTypeBackendValueConverter()
}
