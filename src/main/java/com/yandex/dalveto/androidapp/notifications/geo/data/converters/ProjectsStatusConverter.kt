/*
 * Room type converters that store a ProjectStatus as its persisted Int and map a stored Int back
 * to a status.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data.converters

import androidx.room.TypeConverter
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus

@Suppress("UNUSED")
object ProjectsStatusConverter {

    @TypeConverter
    @JvmStatic
    fun toDataInt(status: ProjectStatus): Int {
        return status.persistanceValue
    }

    @TypeConverter
    @JvmStatic
    fun toProjectStatusType(persistanceValue: Int): ProjectStatus {
        // An Int with no matching status reads back as NO_STATUS rather than failing, so unknown
        // stored values never reach callers as null.
        return ProjectStatus.fromPersistanceValueOrNull(persistanceValue) ?: ProjectStatus.NO_STATUS
    }
}
