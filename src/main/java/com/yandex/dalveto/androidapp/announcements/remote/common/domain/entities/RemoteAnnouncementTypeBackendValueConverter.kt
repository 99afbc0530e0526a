/*
 * Maps a backend string to a RemoteAnnouncementType by scanning the constants in declaration order
 * and comparing backendValue case-insensitively; the three methods differ only on no match,
 * returning a default, returning null, or throwing.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities

import backendvalue.BackendValueConverter
import java.util.NoSuchElementException

internal class RemoteAnnouncementTypeBackendValueConverter :
    BackendValueConverter<RemoteAnnouncementType> {
    override fun fromBackendValueOrElse(
        backendValue: String,
        defaultValue: RemoteAnnouncementType
    ): RemoteAnnouncementType {
        // Matching uses backendValue, not the constant name, so "available_tasks_header" finds
        // nothing while "available_only_tasks_header" yields AVAILABLE_TASKS_HEADER.
        return enumValues<RemoteAnnouncementType>().firstOrNull {
            it.backendValue.equals(
                backendValue,
                ignoreCase = true
            )
        }
            ?: defaultValue
    }

    override fun fromBackendValueOrNull(backendValue: String): RemoteAnnouncementType? {
        return enumValues<RemoteAnnouncementType>().firstOrNull {
            it.backendValue.equals(
                backendValue,
                ignoreCase = true
            )
        }
    }

    override fun fromBackendValueOrThrow(backendValue: String): RemoteAnnouncementType {
        // For "foo" the message reads 'foo' is not any of
        // [SETTINGS_HEADER,MONEY_HEADER,AVAILABLE_ONLY_TASKS_HEADER].
        return enumValues<RemoteAnnouncementType>().firstOrNull {
            it.backendValue.equals(
                backendValue,
                ignoreCase = true
            )
        }
            ?: throw NoSuchElementException("'$backendValue' is not any of ${enumValues<RemoteAnnouncementType>().joinToString(
                ",",
                "[",
                "]"
            ) { it.backendValue }}")
    }
}
