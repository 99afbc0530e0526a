/*
 * Converts a ProjectComplaint.Type to and from its integer persistenceValue.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.converters

import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint

internal object ProjectComplaintTypeConverter {

    @JvmStatic
    fun serialize(type: ProjectComplaint.Type): Int = type.persistenceValue

    @JvmStatic
    fun deserialize(value: Int): ProjectComplaint.Type {
        // Throws NoSuchElementException when no type has this value.
        return ProjectComplaint.Type.values().first { it.persistenceValue == value }
    }
}
