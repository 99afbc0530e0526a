/*
 * Row model for one complaint type and its display name. Diffing treats two rows as the same item
 * when their types match, even if their names differ.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.presentation.list

import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint

data class TaskComplaintViewModel(
    val type: ProjectComplaint.Type,
    val name: String
) : DiffItem {
    override fun areItemsTheSame(other: DiffItem): Boolean =
        other is TaskComplaintViewModel && type == other.type
}
