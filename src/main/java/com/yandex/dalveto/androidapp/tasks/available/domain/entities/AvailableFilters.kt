/*
 * Holds the filter switches plus the selected requester ids and project classes.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag

data class AvailableFilters @JvmOverloads constructor(
    val showAdult: Boolean,
    val showIgnored: Boolean,
    val showMapTasks: Boolean,
    val showPostAccepted: Boolean,
    val showTraining: Boolean,
    val showUnavailable: Boolean,
    val selectedRequesterIds: List<String>,
    val selectedProjectClasses: List<ProjectClassTag.TagClass> = listOf()
)
